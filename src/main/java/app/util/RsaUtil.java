package app.util;

import java.security.Key;

import app.base.util.core.ApiService;
import app.base.util.core.Base64Utils;
import app.base.util.core.ParamList;

public class RsaUtil {

    public static String encrypt(String keyBuf, String key, String dataBuf) {
        try {
            // 先用AES解出公钥，再用RSA处理数据
            String publicKeyPem = AesUtil.decryptString(key, Base64Utils.decode(keyBuf));
            Key publicKey = ApiService.parsePublicKey(publicKeyPem);
            byte[] encrypt = ParamList.doCipher(dataBuf.getBytes(), publicKey, 1024, "RSA/ECB/PKCS1Padding");
            return new String(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
