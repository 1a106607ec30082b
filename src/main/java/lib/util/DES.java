package lib.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {
    /**
     * DES/CBC/PKCS5Padding; the first 8 bytes of the key are both key and IV. Input is Base64
     * text, output UTF-8 text. Text that is not such cipher text throws, and callers keep it as is.
     */
    public static String decryptDES(String decryptString, String decryptKey) throws Exception {
        byte[] keyBytes = new byte[8];
        byte[] k = decryptKey.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(k, 0, keyBytes, 0, Math.min(8, k.length));
        byte[] data = java.util.Base64.getDecoder().decode(decryptString.trim());
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
