/*
 * Pins reply decryption and request signing to fixed results. A reply encrypted here with the same
 * cipher settings must decrypt back to its JSON, plain JSON must make decryptDES throw, and MD5
 * and the User-Agent must produce fixed lowercase hex.
 */
package lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bratetix.commonapp.BuildConfig;
import com.bratetix.commonapp.EasyHttpHelper;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES as HttpUtilsImp uses it on every reply (cipher text is decrypted, plain JSON throws and is
 * kept), and MD5 as the request signature in the User-Agent.
 */
public class DesMd5Test {
    private static final String KEY = "YOUR_DES_KEY";

    @Test
    public void encryptedReplyIsDecrypted() throws Exception {
        String json = "{\"api_code\":\"200\",\"api_msg\":\"成功\"}";
        // Only the first 8 key bytes are used, as both the DES key and the CBC IV, which is the
        // setup decryptDES must undo.
        byte[] k = KEY.substring(0, 8).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k));
        String reply = Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        assertEquals(json, DES.decryptDES(reply, KEY));
    }

    @Test
    public void plainJsonReplyThrowsSoItIsKept() {
        try {
            DES.decryptDES("{\"api_code\":\"200\"}", KEY);
            // Reaching this line means decryptDES accepted text that is not Base64 cipher text.
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void md5IsLowerCaseHexWithLeadingZeros() {
        // The first digest starts with two zeros, so this fails if leading zero nibbles are
        // dropped when bytes are turned into hex.
        assertEquals("00838200651ccb6aeadd6b0371356c69", MD5.encode("ts1019"));
        assertEquals("7bbe8e2fc717dcd127692b7ae1f1f76b", MD5.encode("直播"));
    }

    @Test
    public void userAgentSignsTheTimestamp() {
        assertEquals("1000/989ee5d2fe4843c2fdc7807e0c713057/android/" + BuildConfig.VERSION_NAME,
                EasyHttpHelper.genUserAgent("1000"));
    }
}
