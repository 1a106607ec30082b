/*
 * Writes the bytes from authpack.loadAuthBytes to the path DIR.FACEU_AUTH, split into parent
 * directory and file name; an IOException is caught and dropped.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.faceuauth.authpack;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.io.IOException;

import lib.util.DataTransUtil;

public class FaceUAuthHelper {

    public static void copyAuth() {
        File f = new File(DIR.FACEU_AUTH);
        try {
            DataTransUtil.byte2File(authpack.loadAuthBytes(), f.getParent(), f.getName());
        } catch (IOException e) {
        }
    }

}
