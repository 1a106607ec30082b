// Stand-in for MMKV (com.tencent.mmkv; served, but initialize loads its native library, which can't
// load on the JVM): only the call the app makes.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Returns the folder MMKV would keep its files in; nothing is stored. */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
