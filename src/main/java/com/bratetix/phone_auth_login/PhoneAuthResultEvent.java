package com.bratetix.phone_auth_login;

/**
 * One-tap phone login finished: token is the SDK's login token, result the raw reply of the SDK.
 */
public class PhoneAuthResultEvent {
    public String token;
    public String result;
}
