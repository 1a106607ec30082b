/*
 * Category tab model for the sticker bar, holding its cover URL and selection flag.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;

public class EmoticonCateItem implements Serializable {
    public String id;
    public int drawable;
    public String cover;
    public boolean selected;
}
