/*
 * Pairs an AuthStatusResponse with an int hashCode, both public and mutable.
 */
package com.bratetix.commonapp.module.identy.merge;

import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;

public class AuthStatusData {
    public int hashCode;
    public AuthStatusResponse status;
}
