// Stand-in for the one-tap phone number login SDK (com.mobile.auth.gatewayauth, not served on Maven
// Central; needs the carrier network): no login page is shown and no one is signed in.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
