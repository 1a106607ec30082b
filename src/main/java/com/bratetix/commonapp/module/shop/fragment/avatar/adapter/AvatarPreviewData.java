package com.bratetix.commonapp.module.shop.fragment.avatar.adapter;

import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;

/**
 * The avatar frame tapped for a preview.
 */
public class AvatarPreviewData {
    public AvatarItem avatarData;
}
