package com.bratetix.commonapp.module.login.protect;

/**
 * Posted by UserHelper when the account-protection check passed.
 */
public class ProtectValiResult {
}
