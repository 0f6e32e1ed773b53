/*
 * Encrypts a string with an RSA public key kept encrypted in an app asset. The asset's hex text is
 * AES-decrypted with key through AesUtil, parsed by CryptoUtils, and used with
 * RSA/ECB/PKCS1Padding.
 */
package app.util;

import java.security.Key;

import com.blankj.utilcode.util.ResourceUtils;

import app.util.CryptoUtils;

public class RsaUtil {

    public static String encrypt(String keyBuf, String key, String dataBuf) {
        try {
            // 先用AES解出公钥，再用RSA处理数据
            String publicKeyPem = AesUtil.decryptString(key, ResourceUtils.readAssets2String(keyBuf));
            Key publicKey = CryptoUtils.parsePublicKey(publicKeyPem);
            byte[] encrypt = CryptoUtils.encryptRsa(dataBuf.getBytes(), publicKey, 1024, "RSA/ECB/PKCS1Padding");
            return new String(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
