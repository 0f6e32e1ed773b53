/*
 * Checks `AesUtil.decryptString` against text that the JDK's own AES cipher encrypted and wrote as
 * uppercase hex. The same key must give back the exact text, including its line breaks, and a
 * different key must be refused.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The activation request key is AES-decrypted from hex text with AesUtil. */
public class AesUtilTest {

    /**
     * Pads or cuts the key's bytes to 32 with `Arrays.copyOf`, which gives AES-256, and writes
     * each cipher byte as two uppercase hex digits; for example, a byte of value 10 becomes "0A".
     */
    private static String encryptToHex(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(), 32), "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    @Test
    public void decryptStringReadsTextEncryptedWithTheSameKey() throws Exception {
        String pem = "-----BEGIN PUBLIC KEY-----\nMFwwDQYJ\n-----END PUBLIC KEY-----";
        assertEquals(pem, AesUtil.decryptString("test-key", encryptToHex("test-key", pem)));
    }

    /**
     * Decrypting with the wrong key leaves the last block's padding invalid, so the cipher throws
     * `BadPaddingException` instead of returning bytes that make no sense.
     */
    @Test(expected = javax.crypto.BadPaddingException.class)
    public void decryptStringWithAnotherKeyIsRefused() throws Exception {
        AesUtil.decryptString("other-key", encryptToHex("test-key", "payload"));
    }
}
