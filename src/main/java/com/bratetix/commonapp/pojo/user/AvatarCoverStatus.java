/*
 * Reports the review state of avatar and cover as codes 0 to 3 and answers whether each may be
 * uploaded or is under review.
 */
package com.bratetix.commonapp.pojo.user;

import java.io.Serializable;

/**
 * 头像 封面 审核状态
 */
public class AvatarCoverStatus implements Serializable {
    public String avatar_pass;//头像状态
    public String cover_pass;//封面状态
//0 审核通过
//1 审核中
//2 未提交
//3 打回


    public boolean canUpAvatar() {
        // Codes 0, 2 and 3 allow an upload; code 1, null or any other value blocks it.
        if ("0".equals(avatar_pass)) {
            return true;// 可以修改
        }

        if ("3".equals(avatar_pass)) {
            return true;// 可以修改
        }

        if ("2".equals(avatar_pass)) {
            return true;// 可以修改
        }

        return false;
    }

    public boolean isAvatar() {
        // True only for code 1, the one code in 0 to 3 that canUpAvatar rejects.
        if ("1".equals(avatar_pass)) {
            return true;// 审核中
        }
        return false;
    }

    public boolean canUpCover() {
        // Same rule as for the avatar: 0, 2 and 3 allow an upload of the cover, anything else
        // blocks it.
        if ("0".equals(cover_pass)) {
            return true;// 可以修改
        }

        if ("3".equals(cover_pass)) {
            return true;// 可以修改
        }

        if ("2".equals(cover_pass)) {
            return true;// 可以修改
        }

        return false;
    }

    public boolean isAuditCover() {
        if ("1".equals(cover_pass)) {
            return true;// 审核中
        }
        return false;
    }

}
