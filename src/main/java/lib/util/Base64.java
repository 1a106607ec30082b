package lib.util;

/**
 * URL- and file-name-safe Base64 (no '/', no '+', no padding): encoded text is used as a file
 * name. decode also reads the standard alphabet with padding.
 */
public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    public static byte[] decode(String str) {
        String s = str.trim().replace('+', '-').replace('/', '_').replace("=", "").replaceAll("\\s", "");
        return java.util.Base64.getUrlDecoder().decode(s);
    }
}
