/*
 * Stateless RSA helpers: parsePublicKey turns PEM text into a PublicKey, and encryptRsa takes any
 * Key, passes its encoded bytes to EncryptUtils and returns what it gives back. keySize and
 * transformation go through unchanged.
 */
package app.util;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA 加密辅助：解析 PEM 公钥、公钥加密。
 */
public class CryptoUtils {

    /** Reads a PEM (or bare Base64) X.509 public key. */
    public static PublicKey parsePublicKey(String pem) throws Exception {
        // The first pattern strips the header and footer lines such as -----BEGIN PUBLIC KEY-----,
        // the second strips all whitespace, including line breaks, leaving just the Base64 body.
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        X509EncodedKeySpec spec = new X509EncodedKeySpec(EncodeUtils.base64Decode(body));
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    /** RSA-encrypts data with the key; the result is the Base64 text of the cipher bytes. */
    public static byte[] encryptRsa(byte[] data, Key key, int keySize, String transformation) {
        // Works from key.getEncoded(), so for a key from parsePublicKey this is the X.509 form
        // that was decoded there.
        return EncryptUtils.encryptRSA2Base64(data, key.getEncoded(), keySize, transformation);
    }
}
