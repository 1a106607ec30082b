// Stand-in for the one-tap phone number login SDK (com.mobile.auth.gatewayauth, not served on Maven
// Central; needs the carrier network): no login page is shown and no one is signed in.
package com.mobile.auth.gatewayauth;

/** The login page is never shown, so no click is reported and no token is issued. */
public class PhoneNumberAuthHelper {

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void quitLoginPage() {
    }
}
