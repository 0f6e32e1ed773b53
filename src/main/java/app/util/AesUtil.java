/*
 * Decrypts hex-encoded AES ciphertext with a key made from a string's bytes. decryptString turns
 * the hex into bytes, fits the key bytes to 32, decrypts with the platform's "AES" transformation
 * and reads the plaintext as UTF-8.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String decryptString(String keyString, String sSrc) throws Exception {
        byte[] decrypt = decrypt(deriveKey(256, keyString.getBytes()), hexToBytes(sSrc));
        return new String(decrypt, "utf-8");
    }

    public static byte[] decrypt(byte[] keys, byte[] sSrc) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keys, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(sSrc);
        return original;
    }

    // 密钥固定取32字节
    public static byte[] deriveKey(int iKeySize, byte[] sSrc) throws Exception {
        // Always returns 32 bytes: longer input is cut, and shorter input is padded with zero
        // bytes by Arrays.copyOf.
        return java.util.Arrays.copyOf(sSrc, 32);
    }

    public static byte[] hexToBytes(String hexString) {
        // Two hex digits make one byte, so "0aFF" gives {10, -1}; an odd trailing digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int begin = i * 2;
            result[i] = (byte) Integer.valueOf(hexString.substring(begin, begin + 2), 16).intValue();
        }
        return result;
    }
}
