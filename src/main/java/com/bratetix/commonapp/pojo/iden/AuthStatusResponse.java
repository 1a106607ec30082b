/*
 * Holds one server reply with a status code per verification item, and answers questions about
 * those codes for the UI. Each item field uses the string codes "0" to "3" that the AUTH_STATU
 * constants name, while reply_setting is only ever checked for "0" or "1". Every check calls
 * equals on the literal, so a null field never matches and never throws. The set methods change
 * the local copy to the pending code "1", so the canEdit checks that follow report that item as
 * locked without a new reply.
 */
package com.bratetix.commonapp.pojo.iden;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.ResponseResult;

import lib.util.StringUtil;

public class AuthStatusResponse extends ResponseResult {
    /**
     * nag_pass, ne_pass, photo_pass and video_pass form the anchor group used by isAuthAnchorOk,
     * getAnchorProgress and the anchor canEdit methods.
     */
    public String nag_pass;
    public String ne_pass;
    public String photo_pass;
    public String video_pass;
    /**
     * Only "1" counts as set here; isAuthInviteOk needs it, but it is never compared with the
     * approved code "2".
     */
    public String reply_setting;
    /**
     * The three invite items are reduced to one code by getInviteSetStatus.
     */
    public String invite_video_pass;
    public String invite_radio_pass;
    public String invite_text_pass;

    public static final String AUTH_STATU_NOT = "0";//未认证/未填写
    public static final String AUTH_STATU_ING = "1";//申请中/待审核
    public static final String AUTH_STATU_OK = "2";//认证成功/已认证
    public static final String AUTH_STATU_REJECT = "3";//认证失败/已驳回

    public boolean hasSetReply(){
        return "1".equals(reply_setting);
    }

    /**
     * True only when all four anchor items equal "2". Every check runs even after one fails, so
     * the order of the ifs does not change the result.
     */
    public boolean isAuthAnchorOk() {
        boolean ok = true;
        if (!"2".equals(nag_pass)) {
            ok = false;
        }

        if (!"2".equals(ne_pass)) {
            ok = false;
        }
        if (!"2".equals(photo_pass)) {
            ok = false;
        }
        if (!"2".equals(video_pass)) {
            ok = false;
        }
        return ok;
    }


    /**
     * Needs all three invite items at "2" plus reply_setting at "1". An approved invite set with
     * no reply setting still returns false.
     */
    public boolean isAuthInviteOk() {
        boolean ok = true;
        if (!"2".equals(invite_video_pass)) {
            ok = false;
        }

        if (!"2".equals(invite_radio_pass)) {
            ok = false;
        }
        if (!"2".equals(invite_text_pass)) {
            ok = false;
        }

        if (!"1".equals(reply_setting)) {
            ok = false;
        }

        return ok;
    }

    /**
     * Each approved anchor item adds 25, giving 0, 25, 50, 75 or 100. For example, nag_pass and
     * photo_pass at "2" give "50%". A total of zero returns an empty string, not "0%".
     */
    public String getAnchorProgress() {
        int progress = 0;
        if ("2".equals(nag_pass)) {
            progress += 25;
        }

        if ("2".equals(ne_pass)) {
            progress += 25;
        }
        if ("2".equals(photo_pass)) {
            progress += 25;
        }
        if ("2".equals(video_pass)) {
            progress += 25;
        }

        if(progress==0){
            return "";
        }

        return progress + "%";
    }

    //任一项不为未提交状态即视为已提交
    public boolean hasSubmit() {
        // A null or empty field is not "0", so it also counts as submitted. All eight fields are
        // checked, reply_setting included.
        boolean hasSet = false;
        if (!"0".equals(nag_pass)) {
            hasSet = true;
        }

        if (!"0".equals(ne_pass)) {
            hasSet = true;
        }
        if (!"0".equals(photo_pass)) {
            hasSet = true;
        }

        if (!"0".equals(video_pass)) {
            hasSet = true;
        }

        if (!"0".equals(invite_video_pass)) {
            hasSet = true;
        }
        if (!"0".equals(invite_radio_pass)) {
            hasSet = true;
        }

        if (!"0".equals(invite_text_pass)) {
            hasSet = true;
        }

        if (!"0".equals(reply_setting)) {
            hasSet = true;
        }

        return hasSet;
    }


    /**
     * Null, or any code outside "0" to "3", falls back to the same text as not verified.
     */
    public String getAuth_Txt(Resources resources,String statu) {
        if (AUTH_STATU_NOT.equals(statu)) {
            return resources.getString(R.string.Verify_txt_null);
        }
        if (AUTH_STATU_ING.equals(statu)) {
            return resources.getString(R.string.Verify_txt_ing);
        }
        if (AUTH_STATU_OK.equals(statu)) {
            return resources.getString(R.string.Verify_txt_ok);
        }

        if (AUTH_STATU_REJECT.equals(statu)) {
            return resources.getString(R.string.Verify_txt_fail);
        }

        return resources.getString(R.string.Verify_txt_null);
    }

    /**
     * These three helpers take the code as an argument rather than reading a field, so one method
     * serves every item field.
     */
    public boolean isAuthing(String statu) {
        if (AUTH_STATU_ING.equals(statu)) {
            return true;
        }
        return false;
    }

    public boolean isAuthFail(String statu) {
        if (AUTH_STATU_REJECT.equals(statu)) {
            return true;
        }
        return false;
    }

    public boolean isAuthed(String statu) {
        if (AUTH_STATU_OK.equals(statu)) {
            return true;
        }
        return false;
    }

    /**
     * Any value but "1", null included, leaves the reply editable.
     */
    public boolean canEditReply() {
        if ("1".equals(reply_setting)) {
            return false;
        }
        return true;
    }

    /**
     * An item is editable only when not submitted ("0") or rejected ("3"). Pending "1", approved
     * "2" and null lock it. The other invite and anchor canEdit methods apply the same rule to
     * their own field.
     */
    public boolean canEditInviteRadio() {
        if ("0".equals(invite_radio_pass)) {
            return true;
        }
        if ("3".equals(invite_radio_pass)) {
            return true;
        }
        return false;
    }

    public boolean canEditInviteVideo() {
        if ("0".equals(invite_video_pass)) {
            return true;
        }
        if ("3".equals(invite_video_pass)) {
            return true;
        }
        return false;
    }

    public boolean canEditInviteText() {
        if ("0".equals(invite_text_pass)) {
            return true;
        }
        if ("3".equals(invite_text_pass)) {
            return true;
        }
        return false;
    }

    /**
     * Applies the 0-or-3 rule to the combined invite code, so one rejected invite item reopens the
     * whole set.
     */
    public boolean canEditInviteSet() {
        String s = getInviteSetStatus();
        if ("0".equals(s)) {
            return true;
        }
        if ("3".equals(s)) {
            return true;
        }
        return false;
    }
    /**
     * Reduces the three invite items to one code by priority. Any empty or "0" item gives "0";
     * otherwise any "3" gives "3"; otherwise any "1" gives "1"; otherwise the result is "2". For
     * example, video "2", radio "3" and text "1" give "3". Unknown codes in all three also fall
     * through to "2".
     */
    public String getInviteSetStatus() {
        if(StringUtil.isEmptyOrNull(invite_video_pass)){
            return "0";
        }
        if(StringUtil.isEmptyOrNull(invite_radio_pass)){
            return "0";
        }
        if(StringUtil.isEmptyOrNull(invite_text_pass)){
            return "0";
        }
        if ("0".equals(invite_video_pass)) {
            return "0";
        }
        if ("0".equals(invite_radio_pass)) {
            return "0";
        }
        if ("0".equals(invite_text_pass)) {
            return "0";
        }
        // Rejection outranks pending, so a rejected item plus a pending one reports "3" and the
        // set stays editable.
        if ("3".equals(invite_video_pass)) {
            return "3";
        }
        if ("3".equals(invite_radio_pass)) {
            return "3";
        }
        if ("3".equals(invite_text_pass)) {
            return "3";
        }
        if ("1".equals(invite_video_pass)) {
            return "1";
        }
        if ("1".equals(invite_radio_pass)) {
            return "1";
        }
        if ("1".equals(invite_text_pass)) {
            return "1";
        }
        return "2";
    }

    public boolean canEditData() {
        if ("0".equals(nag_pass)) {
            return true;
        }
        if ("3".equals(nag_pass)) {
            return true;
        }
        return false;
    }

    public boolean canEditContact() {
        if ("0".equals(ne_pass)) {
            return true;
        }
        if ("3".equals(ne_pass)) {
            return true;
        }
        return false;
    }

    public boolean canEditPhoto() {
        if ("0".equals(photo_pass)) {
            return true;
        }
        if ("3".equals(photo_pass)) {
            return true;
        }
        return false;
    }

    public boolean canEditVideo() {
        if ("0".equals(video_pass)) {
            return true;
        }
        if ("3".equals(video_pass)) {
            return true;
        }
        return false;
    }

    /**
     * Once this is set, canEditData returns false and hasSubmit returns true.
     */
    public void setDataAuthing() {
        nag_pass = "1";
    }

    public void setPhotoAuthing() {
        photo_pass = "1";
    }

    public void setVideoAuthing() {
        video_pass = "1";
    }

    public void setContactAuthing() {
        ne_pass = "1";
    }

    /**
     * After this, canEditReply returns false and hasSetReply returns true.
     */
    public void setReplySet() {
        reply_setting="1";
    }

    /**
     * If all three invite setters run, getInviteSetStatus returns "1" and canEditInviteSet becomes
     * false.
     */
    public void setInviteTextAuthing() {
        invite_text_pass="1";
    }
    public void setInviteVideoAuthing(){
        invite_video_pass="1";
    }
    public void setInviteRatioAuthing(){
        invite_radio_pass="1";
    }
}
