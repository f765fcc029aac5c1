/*
 * Converts text to and from Base64 strings using Triple DES in CBC mode with PKCS5 padding. Both
 * methods use the same fixed key and IV, so decrypt reverses what encrypt produces.
 */
package cn.telnemex.telnemex.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
    /**
     * 加密
     */
    public static String encrypt(String txt) throws Exception {
        String key = "PLACEHOLDER_DESEDE_KEY_24B";
        String iv = "201612$6";

        // DESedeKeySpec takes the first 24 bytes of the key in the default charset and throws if
        // there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = factory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

        // The plain text is encoded as UTF-8, and NO_WRAP keeps the Base64 result on one line.
        byte[] encryptData = cipher.doFinal(txt.getBytes("utf-8"));

        String base64Str = Base64.encodeToString(encryptData,
                Base64.NO_WRAP);

        return base64Str;
    }

    /**
     * 解密
     */
    public static String decrypt(String txt) throws Exception {
        String key = "PLACEHOLDER_DESEDE_KEY_24B";
        String iv = "201612$6";

        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = factory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

        // DEFAULT decoding accepts the unwrapped string that encrypt produces. Input made with
        // another key or IV, or damaged input, can make doFinal throw.
        byte[] decryptData = cipher.doFinal(Base64.decode(txt,
                Base64.DEFAULT));

        return new String(decryptData, "utf-8");
    }
}
