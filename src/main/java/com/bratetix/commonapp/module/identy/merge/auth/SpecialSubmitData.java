/*
 * Carries a single public int hashCode field and no other state.
 */
package com.bratetix.commonapp.module.identy.merge.auth;

public class SpecialSubmitData {
    public int hashCode;
}
