/*
 * AES/CBC/PKCS7Padding helpers whose keys and IVs come from native methods as strings that
 * createKey and createIV Base64-decode. There are three key sources: a fixed key with a fixed IV,
 * a per-product key, and a per-phone key with a per-phone IV. Most methods catch and print
 * exceptions and return null, while the random-IV path returns an empty array instead.
 * encryptString2Base64ByRandom appends its fresh 16-byte IV after the ciphertext. The native
 * library must load in the static block before any of these methods can run.
 */
package com.valsanix.lib_utils.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    /**
     * The one transformation used for both encryption and decryption throughout the class.
     */
    private static final String CipherMode = "AES/CBC/PKCS7Padding";
    /**
     * AES block size; it is the length of every random IV and of the trailer appended to random-IV
     * ciphertext.
     */
    private static final int IV_LENGTH = 16;

    static {
        // Loads the native library before any native method is called; if it is missing, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("secret");
    }

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    // 获取AES密钥，base64编码
    public native static String getAesKey();

    // 获取AES向量偏移量，base64编码
    public native static String getAesIv();

    /**
     * The returned string goes through createKey, so it must be Base64 text that decodes to a
     * valid AES key length.
     */
    public native static String getAesKeyByProduct(String productName);

    public native static String getDynamicAesKey(String phone);

    public native static String getDynamicAesIv(String phone);

    public static String getFixedAesKey() {
        return getAesKey();
    }

    public static String getProjectFixedAesKey(String productName) {
        return getAesKeyByProduct(productName);
    }

    //根据用户手机号 获取AES密钥.
    public static String getPersonAesKey(String phone) {
        return getDynamicAesKey(phone);
    }


    //加密 String -> base64
    public static String encryptString2Base64(String data) {
        // Uses the fixed key and fixed IV through encryptByte2Byte(byte[]), then encodes the
        // result without line breaks.
        byte[] rawData = null;

        try {
            rawData = data.getBytes(CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encryptData = encryptByte2Byte(rawData);
        return new String(Base64.encode(encryptData, Base64.NO_WRAP));
    }


    //加密 byte -> base64
    public static String encryptByte2Base64(String data, byte[] rawData, String phone, String key) {
        // data is passed as the phone, so the per-phone key and IV are used. Base64.DEFAULT wraps
        // lines and adds a trailing newline, unlike the NO_WRAP calls elsewhere.
        byte[] encryptData = encryptByte2Byte(data, rawData);
        return new String(Base64.encode(encryptData, Base64.DEFAULT));
    }

    //加密 byte -> byte
    public static byte[] encryptByte2Byte(byte[] rawData) {
        byte[] encrypted = null;
        try {
            // The key comes from getAesKey and the IV from getAesIv; any failure leaves the result
            // null.
            SecretKeySpec skeySpec = createKey(getFixedAesKey());
            Cipher cipher = Cipher.getInstance(CipherMode);
            IvParameterSpec iv = createIV(getAesIv());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            encrypted = cipher.doFinal(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    //加密 String -> byte
    public static byte[] encryptString2Byte(String data, String tag, String phone, String key) {
        byte[] rawData = null;

        try {
            // The UTF-8 bytes of tag are the plaintext, and data selects the per-phone key and IV.
            rawData = tag.getBytes(CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptByte2Byte(data, rawData);
    }

    //加密 byte -> string
    public static String encryptByte2String(String data, byte[] rawData) {
        byte[] encryptData = encryptByte2Byte(data, rawData);
        // Turns the ciphertext bytes straight into a String using the platform default charset.
        return new String(encryptData);
    }

    //加密 string -> string
    public static String encryptString2String(String data, String tag, String phone, String key) {
        byte[] rawData = null;

        try {
            rawData = tag.getBytes(CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encryptData = encryptByte2Byte(data, rawData);
        return new String(encryptData);
    }

    public static byte[] decryptBase642Byte(String data, String tag, String phone) {
        //base64 -> byte
        byte[] rawData = null;
        try {
            // After decoding, tag is Base64-decoded as the key and phone as the IV in
            // decryptByte2Byte.
            rawData = Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptByte2Byte(rawData, tag, phone);
    }

    public static String decryptBase642String(String phone, String data) {
        //base64 -> byte
        byte[] rawData = Base64.decode(data, Base64.NO_WRAP);

        // Decrypts with the per-phone key and IV; this is the counterpart of
        // encryptString2Base64(phone, data), and both use NO_WRAP.
        return decryptByte2String(rawData, getPersonAesKey(phone), getDynamicAesIv(phone));
    }

    //加密 string -> base64
    public static String encryptString2Base64(String phone, String data) {
        byte[] rawData = null;

        try {
            rawData = data.getBytes(CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encryptData = encryptByte2Byte(phone, rawData);
        return new String(Base64.encode(encryptData, Base64.NO_WRAP));
    }

    private static IvParameterSpec createIV(String vi) {
        // The decoded IV must be 16 bytes, or cipher.init throws, which the calling methods catch.
        byte[] decodedBytes = Base64.decode(vi, Base64.NO_WRAP);
        return new IvParameterSpec(decodedBytes);
    }

    private static SecretKeySpec createKey(String key) {

        // The decoded key must be 16, 24 or 32 bytes for AES.
        byte[] decodedBytes = Base64.decode(key, Base64.NO_WRAP);
        return new SecretKeySpec(decodedBytes, "AES");
    }


    // 随机向量加密接口 Byte->Byte.
    public static byte[] encryptByte2ByteByRandom(byte[] rawData, byte[] iv) {
        // An empty productName is handed to the native per-product key lookup.
        return encryptByte2ByteByRandom(rawData, iv, "");
    }


    public static byte[] encryptByte2Byte(String phone, byte[] rawData) {
        byte[] encrypted = null;
        try {
            // Both the key and the IV are derived from the phone through native methods.
            SecretKeySpec skeySpec = createKey(getPersonAesKey(phone));
            Cipher cipher = Cipher.getInstance(CipherMode);
            IvParameterSpec iv = createIV(getDynamicAesIv(phone));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            encrypted = cipher.doFinal(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }


    private static byte[] createRandomIv() throws NoSuchAlgorithmException {
        // A fresh SHA1PRNG instance fills 16 random bytes for each call.
        SecureRandom rd = SecureRandom.getInstance("SHA1PRNG");
        byte[] iv = new byte[IV_LENGTH];
        rd.nextBytes(iv);
        return iv;
    }


    // 加密 Byte -> Byte
    public static byte[] encryptByte2ByteByRandom(byte[] rawData, byte[] iv, String productName) {
        byte[] encrypted = null;
        try {
            SecretKeySpec skeySpec = createKey(getAesKeyByProduct(productName));
            Cipher cipher = Cipher.getInstance(CipherMode);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            encrypted = cipher.doFinal(rawData);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty array on failure, unlike the null returned by the other encryption
            // methods.
            return new byte[0];
        }
        return encrypted;
    }


    // 加密 String -> Base64
    public static String encryptString2Base64ByRandom(String data) {
        return encryptString2Base64ByRandom(data, "");
    }

    public static String encryptString2Base64ByRandom(String data, String productName) {
        byte[] rawData = new byte[0];
        byte[] iv = new byte[0];
        try {
            rawData = data.getBytes(CHARSET_UTF8);
            iv = createRandomIv();
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encryptData = encryptByte2ByteByRandom(rawData, iv, productName);
        // 密文后追加16字节随机向量
        byte[] encryptDataTotal = new byte[encryptData.length + IV_LENGTH];
        System.arraycopy(encryptData, 0, encryptDataTotal, 0, encryptData.length);
        System.arraycopy(iv, 0, encryptDataTotal, encryptData.length, IV_LENGTH);
        return new String(Base64.encode(encryptDataTotal, Base64.NO_WRAP));
    }


    /**
     * 解密 byte -> byte
     */
    public static byte[] decryptByte2Byte(byte[] data, String tag, String phone) {
        byte[] decrypted = null;
        try {
            // tag is Base64-decoded as the key and phone as the IV, so both must be Base64
            // strings.
            SecretKeySpec skeySpec = createKey(tag);
            Cipher cipher = Cipher.getInstance(CipherMode);
            IvParameterSpec ivSpec = createIV(phone);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            decrypted = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    public static String decryptByte2String(byte[] data, String tag, String phone) {
        byte[] decrypted = decryptByte2Byte(data, tag, phone);
        if (decrypted == null) {
            // A failed decryption yields an empty string instead of null.
            return "";
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        return new String(decrypted);
    }

    public static byte[] decryptString2Byte(String data, String tag, String phone) {
        byte[] rawData = null;

        try {
            // The string's UTF-8 bytes are treated directly as ciphertext, with no Base64
            // decoding.
            rawData = data.getBytes(CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptByte2Byte(rawData, tag, phone);
    }
}
