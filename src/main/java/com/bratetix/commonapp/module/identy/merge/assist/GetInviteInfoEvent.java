/*
 * Pairs an InviteInfo with an int hashCode, as plain public fields.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import com.bratetix.commonapp.pojo.iden.InviteInfo;

public class GetInviteInfoEvent {
    public int hashCode;
    public InviteInfo data;
}
