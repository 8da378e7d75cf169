package com.meldelix.words2.common.network.utils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request payloads with AES under a key derived from the secret the caller passes, in
 * the same form as the framework's economy provider.
 */
public class AESEncryptionHelper {

    /**
     * The 256-bit AES key is the SHA-256 digest of the secret's UTF-8 bytes.
     */
    public static SecretKeySpec getAESKeyWithSha256(String secret)
            throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8"));
        return new SecretKeySpec(digest, "AES");
    }

    /**
     * AES/ECB/PKCS5Padding, Base64 encoded without line breaks.
     */
    public static String encrypt(SecretKeySpec key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }
}
