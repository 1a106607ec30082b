package lib.appu;

import android.content.Context;

/**
 * Install attribution by channel secret. No attribution service is linked in, so no secret is
 * found and the given default U stays.
 */
public class JInstall {
    public static String getSecret(Context context) {
        return null;
    }

    public static String getRealAppU(Context context, String defaultU, String appKey) {
        return defaultU;
    }
}
