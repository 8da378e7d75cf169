/*
 * Intercepts each OkHttp response and, when the server sets a data-encrypted header of true,
 * replaces the body with its AES/CBC decryption before the rest of the chain sees it. Requests
 * pass through untouched; only the response is examined. Decryption uses a key and IV held in
 * static arrays. A failed decryption becomes an IOException, so the call fails instead of
 * delivering ciphertext.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An OkHttp interceptor that decrypts encrypted service response bodies from the WF server.
 */
public class WFServiceEncryptionInterceptor implements Interceptor {
    private static String logTag = WFServiceEncryptionInterceptor.class.getSimpleName();

    // 32-byte AES key (placeholder)
    private static final byte[] KEY_BYTES = new byte[32];

    /**
     * Sixteen bytes, matching the AES block size that CBC requires of an IV.
     */
    private static final byte[] IV_BYTES = {Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0"),
            Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0"),
            Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0"),
            Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0"),
            Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0"), Byte.parseByte("0")};


    @Inject
    WFServiceEncryptionInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes out unchanged; only the returned response can be decrypted.
        Response response = chain.proceed(request);

        String dataEncryptedHeaderValue = response.header("data-encrypted");
        // A missing or empty header counts as not encrypted, and any value other than true
        // (case-insensitive) also leaves the body as it is.
        boolean isDataEncrypted = !TextUtils.isEmpty(dataEncryptedHeaderValue)
                ? Boolean.parseBoolean(dataEncryptedHeaderValue)
                : false;

        if (isDataEncrypted) {
            // bytes() reads the whole body into memory and consumes it, which is why a replacement
            // body is built below.
            String decryptedBodyString = decrypt(response.body().bytes());
            if (decryptedBodyString == null) {
                throw new IOException("Unable to decrypt response body");
            }
            // Keeping the original content type lets downstream converters parse the plaintext as
            // before.
            MediaType mediaType = response.body().contentType();
            // OkHttp encodes the string with the media type's charset, or UTF-8 when none is set.
            ResponseBody responseBody = ResponseBody.create(mediaType, decryptedBodyString);
            response = response.newBuilder().body(responseBody).build();
        }

        return response;
    }

    /**
     * Decrypts an AES/CBC encrypted response body.
     *
     * @param ciphertextBytes The encrypted bytes
     * @return the plaintext of the decrypted ciphertext, or null if decryption fails
     */
    private static String decrypt(byte[] ciphertextBytes) {

        SecretKeySpec keySpec = new SecretKeySpec(KEY_BYTES, "AES");

        // IV must be 16 bytes long.
        IvParameterSpec iv = new IvParameterSpec(IV_BYTES);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            // doFinal strips the PKCS7 padding; the plaintext bytes become a String in the
            // platform default charset.
            return new String(cipher.doFinal(ciphertextBytes));

        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException |
                BadPaddingException | IllegalBlockSizeException | InvalidKeyException |
                NoSuchAlgorithmException exception) {

            // After logging, control falls through to return null, which intercept turns into an
            // IOException.
            Log.e(logTag, exception.getLocalizedMessage());
        }

        return null;
    }
}
