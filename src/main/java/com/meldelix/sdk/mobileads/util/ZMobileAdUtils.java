package com.meldelix.sdk.mobileads.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers of the ads SDK: reading bundled text files and formatting prices.
 */
public class ZMobileAdUtils {
    /**
     * The value rounded half-up to two decimals ("1.50"); "0" for a value that is no number.
     */
    public static String roundToTwoDecimalPlacesDefaultZeroString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The raw resource as UTF-8 text, or null when it cannot be read.
     */
    public static String readRawTextFile(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return readAll(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetTextFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
