package com.bratetix.commonapp.module.editinfo;

import com.bratetix.commonapp.pojo.user.AvatarCoverStatus;

public class AvatarCoverStatusData {
    public int hashCode;
    /** Null when the query failed. */
    public AvatarCoverStatus status;
}
