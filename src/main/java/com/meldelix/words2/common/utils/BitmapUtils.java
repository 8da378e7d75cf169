package com.meldelix.words2.common.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * The bitmap's pixels as ARGB ints, row by row.
     */
    public static int[] getBitMap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * Scales the pixels (nearest neighbour) to fit within maxWidth x maxHeight, keeping the aspect
     * ratio, and centres them on a transparent maxWidth x maxHeight canvas.
     */
    public static int[] RescaleBitmapFit(int[] pixels, int width, int height, int maxWidth, int maxHeight) {
        int[] result = new int[maxWidth * maxHeight];
        if (width <= 0 || height <= 0) {
            return result;
        }
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        int scaledWidth = Math.max(1, Math.min(maxWidth, Math.round(width * scale)));
        int scaledHeight = Math.max(1, Math.min(maxHeight, Math.round(height * scale)));
        int offsetX = (maxWidth - scaledWidth) / 2;
        int offsetY = (maxHeight - scaledHeight) / 2;
        for (int y = 0; y < scaledHeight; y++) {
            int sourceY = Math.min(height - 1, (int) (y / scale));
            for (int x = 0; x < scaledWidth; x++) {
                int sourceX = Math.min(width - 1, (int) (x / scale));
                result[(y + offsetY) * maxWidth + x + offsetX] = pixels[sourceY * width + sourceX];
            }
        }
        return result;
    }
}
