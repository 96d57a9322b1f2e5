/*
 * Process-wide RSA helper that creates a fresh key pair on first use and offers encryption,
 * decryption, signing and verification over Base64 text. Keys live only in memory as Base64
 * strings in mKeyPairs, so data encrypted or signed with the no-key overloads can only be handled
 * by the same process instance. Each key-taking overload decodes its Base64 key, builds the key
 * from X.509 (public) or PKCS#8 (private) encoding, and returns null or false on any failure.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.content.Context;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA 加解密助手 </br>
 *          - 目前仅支持对非长文本的加解密
 */
public class RSAHelper extends CodeHelper {

    /**
     * 公钥
     */
    private final String PUBLIC_KEY = "PUBLIC_KEY";

    /**
     * 私钥
     */
    private final String PRIVATE_KEY = "PRIVATE_KEY";

    /**
     * 随机生成密钥的大小
     */
    private final int RSA_KEY_SIZE = 1024;

    /**
     * 秘钥密码方式
     */
    private final String KEY_PROVIDER = "BC";

    /**
     * 密钥算法 使用 getInstance("算法")来获取密钥
     */
    private final String KEY_ALGORITHM = "RSA";

    /**
     * Cipher 负责完成加密或解密工作，基于RSA
     */
    private final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 签名算法
     */
    private final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private final Context mContext;

    /**
     * Holds the Base64 public and private keys under the PUBLIC_KEY and PRIVATE_KEY names; it is
     * empty if key generation failed.
     */
    private final Map<String, String> mKeyPairs;

    private static RSAHelper mInstance;

    /**
     * 获取单例
     */
    public synchronized static RSAHelper getInstance() {

        if (mInstance == null) {
            mInstance = new RSAHelper();
        }

        return mInstance;
    }

    private RSAHelper() {
        mContext = AppHelper.getApplication();
        mKeyPairs = generatorKeyPair();
    }

    /**
     * 随机生成RSA密钥对
     *
     * @return 此密钥对
     */
    public Map<String, String> generatorKeyPair() {
        // Anonymous HashMap subclass filled in its initializer. A failure is logged and leaves the
        // map empty, so later key lookups return null and the crypto calls fail inside their own
        // catch blocks.
        return new HashMap<String, String>() {{

            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
                keyPairGenerator.initialize(RSA_KEY_SIZE, new SecureRandom());

                KeyPair keyPair = keyPairGenerator.generateKeyPair();

                put(PUBLIC_KEY, encode(keyPair.getPublic().getEncoded()));
                put(PRIVATE_KEY, encode(keyPair.getPrivate().getEncoded()));

            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }};
    }

    public String encryptBase64(String plaintext) {
        return encryptBase64(mKeyPairs.get(PUBLIC_KEY), plaintext);
    }

    public String encryptBase64(String PUBLIC_KEY, String plaintext) {
        // plaintext must be non-null, because getBytes runs outside any try. The bytes use the
        // platform default charset, which decryptBase64 also uses when it rebuilds the text.
        byte[] encrypt = encrypt(PUBLIC_KEY, plaintext.getBytes());

        // With 1024-bit keys and PKCS#1 padding, at most 128 - 11 = 117 bytes fit in one block.
        // Longer input makes doFinal throw, which is logged, and null is returned.
        return (encrypt == null) ? null : encode(encrypt);
    }

    public String  decryptBase64(String ciphertext) {

        return decryptBase64(mKeyPairs.get(PRIVATE_KEY), ciphertext);
    }

    public String decryptBase64(String PRIVATE_KEY, String ciphertext) {
        // The ciphertext must be valid Base64, since decode runs outside the try here and bad
        // input throws to the caller.
        byte[] bytes = decrypt(PRIVATE_KEY, decode(ciphertext));

        return (bytes == null) ? null : new String(bytes);
    }

    public String signature(byte[] content) {
        return signature(mKeyPairs.get(PRIVATE_KEY), content);
    }

    public boolean verify(byte[] content, String signData) {
        return verify(mKeyPairs.get(PUBLIC_KEY), content, signData);
    }

    public byte[] encrypt(byte[] plaintext) {
        return encrypt(mKeyPairs.get(PUBLIC_KEY), plaintext);
    }

    public byte[] decrypt(byte[] ciphertext) {
        return decrypt(mKeyPairs.get(PRIVATE_KEY), ciphertext);
    }

    public byte[] encrypt(String PUBLIC_KEY, byte[] plaintext) {
        byte[] bytes = null;
        try {
            // The KeyFactory is requested from the "BC" provider; if that provider is not
            // available, getInstance throws and the method returns null.
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, KEY_PROVIDER);

            // 创建一个适用于 PKCS1 padding 的 RSA Cipher
            Cipher encryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            encryptCipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(new X509EncodedKeySpec(decode(PUBLIC_KEY))));

            bytes = encryptCipher.doFinal(plaintext);

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return bytes;
    }

    public byte[] decrypt(String PRIVATE_KEY, byte[] ciphertext) {
        byte[] bytes = null;
        try {

            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, KEY_PROVIDER);

            // 创建一个适用于 PKCS1 padding 的RSA Cipher
            Cipher decryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            decryptCipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(PRIVATE_KEY))));

            bytes = decryptCipher.doFinal(ciphertext);

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return bytes;
    }

    public String signature(String PRIVATE_KEY, byte[] plaintext) {
        String signature = null;
        try {
            // Signing and verification use the default KeyFactory provider, unlike encrypt and
            // decrypt.
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

            Signature signatureCipher = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureCipher.initSign(keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(PRIVATE_KEY))));
            signatureCipher.update(plaintext);

            // The raw signature is returned as Base64 text, which is the form verify expects for
            // signData.
            signature = encode(signatureCipher.sign());

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return signature;
    }

    /**
     * 使用公钥验证签名
     *
     * @param PUBLIC_KEY 公钥
     * @param plaintext 明文
     * @param signData  签名信息
     * @return 验证结果
     */
    public boolean verify(String PUBLIC_KEY, byte[] plaintext, String signData) {
        boolean verify = false;
        try {

            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

            Signature signatureCipher = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureCipher.initVerify(keyFactory.generatePublic(new X509EncodedKeySpec(decode(PUBLIC_KEY))));
            signatureCipher.update(plaintext);

            // Returns false both for a mismatched signature and for any exception, such as a
            // malformed key or bad Base64.
            verify = signatureCipher.verify(decode(signData));

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return verify;
    }
}
