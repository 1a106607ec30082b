package com.bratetix.commonapp.faceuauth;

import java.security.MessageDigest;

public class authpack {

    // First four bytes of the SHA-1 digest as a big-endian int, 0 on failure
    public static int sha1_32(byte[] data) {
        int result;
        try {
            // An unavailable algorithm, or data being null, throws inside the try and ends in 0.
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            byte[] digest =  sha1.digest(data);
            // The 0xFF masks stop sign extension. Example: digest bytes 0x12 0x34 0x56 0x78 give
            // 0x12345678. A first byte of 0x80 or more yields a negative int.
            result = ((digest[0] & 0xFF) << 24) + ((digest[1] & 0xFF) << 16) + ((digest[2] & 0xFF) << 8) + ((digest[3] & 0xFF) << 0);
        } catch (Exception e) {
            return 0;
        }
        return result;
    }

    // No auth data is bundled; always returns null
    public static byte[] loadAuthBytes() {
        byte[] authBytes = null;
        return authBytes;
    }
}
