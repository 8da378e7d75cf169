// Stands in for the ad engine's ZAPImage: the built-in close button images (a cross in a circle; "on" while pressed).
package com.meldelix.sdk.mobileads.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public class ZAPImage {
    private static final int SIZE_DP = 30;

    public static BitmapDrawable getCloseButtonOnDrawable(Context context) {
        return drawCloseButton(context, Color.LTGRAY);
    }

    public static BitmapDrawable getCloseButtonOffDrawable(Context context) {
        return drawCloseButton(context, Color.WHITE);
    }

    private static BitmapDrawable drawCloseButton(Context context, int color) {
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(color);
        paint.setStrokeWidth(size / 10f);
        float inset = size * 0.3f;
        canvas.drawLine(inset, inset, size - inset, size - inset, paint);
        canvas.drawLine(size - inset, inset, inset, size - inset, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
