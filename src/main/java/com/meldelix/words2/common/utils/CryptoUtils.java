/*
 * Hashes text with SHA-1 and writes out the digest by hand, as two hex characters per byte.
 */
package com.meldelix.words2.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * SHA-1 of the text's UTF-8 bytes as 40 lower-case hex digits; null for null.
     */
    public static String sha1HexHash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        {
            // Each call gets its own digest, so concurrent calls share no state.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                // The mask removes sign-extended bits. Byte 0xA3 is -93, which shifts to -6, and &
                // 0x0f turns that into 10, giving 'a'; the low half, 3, gives '3'.
                hex[i * 2] = HEX_DIGITS[(hash[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
            }
            return new String(hex);
        }
    }
}
