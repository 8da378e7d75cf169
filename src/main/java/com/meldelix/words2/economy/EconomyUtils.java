/*
 * Static helpers for the economy code: a SHA-1 hex digest of a string, and checks that classify
 * package identifiers. The hash helper does not return a partial value: a missing algorithm or
 * encoding is logged and rethrown as IllegalStateException. The bundle checks test for a
 * substring, so any identifier containing it counts. The offers check needs an exact,
 * case-sensitive match against the configured list.
 */
package com.meldelix.words2.economy;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wfframework.economy.Package;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class EconomyUtils {
    private static String logTag = null;

    // The log tag is only set while the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/EconomyUtils;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/economy/EconomyUtils;-><clinit>()V");
            initLogTag();
            stats.stopMeasure("Lcom/meldelix/words2/economy/EconomyUtils;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = EconomyUtils.class.getSimpleName();
    }

    public static String computeHash(String input) {
        MessageDigest sha1;

        try {
            sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(input.getBytes("UTF-8"), 0, input.length());
            byte[] alloc = sha1.digest();

            // Each byte is written as two zero-padded lowercase hex digits, so a 20-byte SHA-1
            // digest becomes a 40-character string, and a byte of 0x0a gives "0a".
            Formatter formatter = new Formatter();
            for (byte b : alloc) {
                formatter.format("%02x", b);
            }

            return formatter.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(logTag, "SHA-1 is an invalid algorithm", e);
            throw new IllegalStateException("Could not generate signature", e);
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag, "UTF-8 encoding is unsupported", e);
            throw new IllegalStateException("Could not generate signature", e);
        }
    }

    /**
     * Throws NullPointerException when pack is null.
     */
    public static boolean isBundlePackage(Package pack) {
        return pack.packageIdentifier().contains("wwf3_bundle");
    }

    public static boolean isBundlePackage(String identifier) {
        return identifier.contains("wwf3_bundle");
    }

    /**
     * Linear scan over the configured list; an empty list means no identifier qualifies.
     */
    public static boolean isOffersPackage(String packageIdentifier) {
        for (String validPackage : Words2Config.getOffersValidPackages()) {
            if (packageIdentifier.equals(validPackage)) return true;
        }
        return false;
    }

}
