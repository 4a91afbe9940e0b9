/*
 * AES/CBC/PKCS5Padding helpers that share one key and one fixed IV. The key is CrypLib.getKey()
 * passed through getTextString, and each call builds a new Cipher. The String overloads wrap the
 * byte work in Base64 and swallow failures. The byte[] overloads throw instead.
 */
package com.gartetro.keep.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String AES = "AES";
    private static final String CHARSET = "UTF-8";
    private static final String IV_PARAMETER = "2346892432920300";

    private EncryptUtils() {

    }

    // AES 加密，结果为 Base64 字符串
    public static String encrypt(String content) {
        // If any step throws, this empty string is returned instead of an exception.
        String temp = "";
        try {
            String codeKey = getTextString(CrypLib.getKey());
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            byte[] raw = codeKey.getBytes(CHARSET);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes(CHARSET));
            // NO_WRAP keeps the Base64 text on one line without newline characters.
            temp = new String(Base64.encode(encrypted, Base64.NO_WRAP));
        } catch (Exception ignore) {
        }
        return temp;
    }

    /**
     * 加密字节数据
     */
    public static byte[] encrypt(byte[] content) throws Exception {

        // The UTF-8 bytes of the shifted key are used directly as the AES key, so they must be 16,
        // 24 or 32 bytes long or init throws.
        String codeKey = getTextString(CrypLib.getKey());
        IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
        SecretKeySpec skeySpec = new SecretKeySpec(codeKey.getBytes(CHARSET), AES);

        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);// 初始化
        return cipher.doFinal(content);

    }

    /**
     * Inverse of encrypt(byte[]) with the same key and IV; a wrong key or bad padding makes
     * doFinal throw.
     */
    public static byte[] decrypt(byte[] content) throws Exception {
        String codeKey = getTextString(CrypLib.getKey());
        IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
        SecretKeySpec skeySpec = new SecretKeySpec(codeKey.getBytes(CHARSET), AES);

        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);// 初始化
        return cipher.doFinal(content);
    }

    // 将每个字符后移 2 位，得到真正的密钥
    private static String getTextString(String temp) {
        char c;
        StringBuilder sp = new StringBuilder();
        for (int i = 0; i < temp.length(); i++) {
            // Adds 2 to each char code, e.g. "ab" becomes "cd".
            c = (char) (temp.charAt(i) + 2);
            sp.append(c);
        }
        return sp.toString();
    }

    // AES 解密 Base64 字符串
    public static String decrypt(String content) {
        String temp;
        try {
            String codeKey = getTextString(CrypLib.getKey());

            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
            SecretKeySpec skeySpec = new SecretKeySpec(codeKey.getBytes(CHARSET), AES);

            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);// 初始化
            // DEFAULT decoding also accepts text with line breaks, so output from encrypt(String)
            // decodes here.
            byte[] encrypted = Base64.decode(content, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted);
            temp = new String(original);
        } catch (Exception e) {
            // A failure returns null, whereas encrypt(String) returns "" on failure.
            temp = null;
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * Same shift as getTextString but with an offset chosen by the caller; a negative point undoes
     * a positive one, e.g. shifting "cd" by -2 gives "ab".
     */
    public static String encryptString(String temp, int point) {
        char c;
        StringBuilder sp = new StringBuilder();
        for (int i = 0; i < temp.length(); i++) {
            c = (char) (temp.charAt(i) + point);
            sp.append(c);
        }
        return sp.toString();
    }
}
