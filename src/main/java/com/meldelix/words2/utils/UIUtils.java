/*
 * Static Android UI helpers. It covers null-guarded view setters, display and density
 * measurements, height collapse/expand and fade animations, bitmap downscaling, link and span text
 * formatting, and thread dispatch. Most guards report bad input through the application's
 * caughtException with a UIUtilsException or BitmapException and then return quietly or return -1,
 * rather than throwing. All UI-thread posting goes through one shared main-looper Handler, and all
 * background work goes through one shared cached thread pool; collapseView also uses the Handler
 * to fire its completion callback. A single lazily created WebView kept in a static field is the
 * handle for pausing and resuming WebView timers.
 */
package com.meldelix.words2.utils;



import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.typeface.TypefaceCache;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.words2.Words2Application;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldelix.words2.common.typeface.CustomTypefaceSpan;

import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {

    private static String logTag = UIUtils.class.getSimpleName();

    /**
     * Created by the first call to pauseWebViews or resumeWebViews using the application context,
     * then kept for the life of the process; the timer calls made on it are process-wide, so this
     * one instance can pause or resume every WebView.
     */
    private static WebView webView;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread no matter
     * which thread posts it.
     */
    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * A cached pool reuses idle threads and creates new ones on demand with no upper bound, so
     * many slow tasks at once mean many threads.
     */
    private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    /**
     * Private so the class is used only through its static methods.
     */
    private UIUtils() { }

    @SuppressLint("NewApi")
    public static void setBackground(View view, Drawable drawable) {
        if (view == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setBackground: ");
            if (view == null) {
                sb.append("view is null ");
            }

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        view.setBackground(drawable);
    }

    @SuppressLint("NewApi")
    public static void removeOnGlobalLayoutListener(ViewTreeObserver vto, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (vto == null || listener == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("removeOnGlobalLayoutListener: ");
            if (vto == null) {
                sb.append("vto is null ");
            }
            if (listener == null) {
                sb.append("listener is null");
            }

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }

        vto.removeOnGlobalLayoutListener(listener);
    }

    /**
     * Wraps every http or https URL in an anchor whose href swaps the scheme for the app's custom
     * webview scheme, while the link text keeps the full URL. A null message throws a
     * NullPointerException from the StringBuilder constructor.
     */
    public static String parseAndAddMarkersForWebLinks(String message) {
        StringBuilder messageBuilder = new StringBuilder(message);

        Pattern urlPattern = Pattern.compile("\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = urlPattern.matcher(message);
        // Shift between positions in the original message and in the builder after earlier replacements
        int offset = 0;
        while (matcher.find()) {
            try {
                // Matches are found in the unchanged original message, so substring and the
                // matcher indices refer to it and not to the builder. A URL that fails to parse is
                // reported and left as plain text, with the offset untouched.
                URL url = new URL(message.substring(matcher.start(0), matcher.end(0)));
                String protocolStrippedUrl = url.toExternalForm().replaceFirst("\\b(https?)://", "");
                String fullUrl = String.valueOf(url);

                // Replace the old URL with one wrapped in HTML tags
                String replacement = "<a href=\"com.meldelix.wwf2.free.webview://" + protocolStrippedUrl + "\">" + fullUrl + "</a>";
                messageBuilder.replace(matcher.start(0) + offset, matcher.end(0) + offset, replacement);
                offset += replacement.length() - (matcher.end(0) - matcher.start(0));
            } catch (MalformedURLException exception) {
                Words2Application.getInstance().caughtException(exception);
            }
        }

        return messageBuilder.toString();
    }

    /**
     * Returns -1 as a sentinel for a null display, so callers must check for it before using the
     * value as a size in pixels.
     */
    public static int getDisplayWidth(Display display) {
        if (display == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("getDisplayWidth: display is null"));
            return -1;
        }
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    @SuppressLint("NewApi")
    public static int getDisplayHeight(Display display) {
        if (display == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("getDisplayHeight: display is null"));
            return -1;
        }
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    /**
     * Goes through the application context's window manager, so it needs no Activity; the size is
     * in pixels and follows the current rotation.
     */
    public static Point getDefaultDisplaySize() {
        WindowManager wm = (WindowManager)Words2Application.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    public static int getDefaultDisplayHeight() {
        return getDefaultDisplaySize().y;
    }

    /**
     * The threshold is in raw pixels of the current height, not dp. For example, a 1280-pixel-high
     * screen is neither small nor medium-or-less, and the result can change when the device
     * rotates.
     */
    public static boolean isDeviceSmall() {
        return getDefaultDisplayHeight() <= 800;
    }

    public static boolean isDeviceMediumOrLess() {
        return getDefaultDisplayHeight() <= 1200;
    }

    public static int getDefaultDisplayWidth() {
        return getDefaultDisplaySize().x;
    }

    /**
     * Looks the platform dimension up by name; getIdentifier returns 0 when it is absent, so the
     * method then returns 0.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = Words2Application.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = Words2Application.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Orientation comes purely from comparing width and height: equal gives ORIENTATION_SQUARE,
     * and a null display gives -1.
     */
    public static int getScreenOrientation(Display display) {
        if (display == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("getScreenOrienation: display is null"));
            return -1;
        }
        Point size = new Point(0, 0);
        display.getSize(size);
        if (size.x == size.y) {
            return Configuration.ORIENTATION_SQUARE;
        } else if (size.x < size.y) {
            return Configuration.ORIENTATION_PORTRAIT;
        } else {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @SuppressLint("NewApi")
    public static void setTextViewAlpha(TextView textView, float alpha) {
        if (textView == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setTextViewAlpha: textView is null"));
            return;
        }
        textView.setAlpha(alpha);
    }

    @SuppressLint("NewApi")
    public static void setImageViewAlpha(ImageView imageView, float alpha) {
        if (imageView == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setImageViewAlpha: imageView is null"));
            return;
        }
        // Maps a 0 to 1 alpha onto the 0 to 255 image alpha by truncation, so 0.5 becomes 127.
        // Values outside 0 to 1 are not clamped here.
        imageView.setImageAlpha((int)(255.0f * alpha));
        imageView.invalidate();
    }

    @SuppressLint("NewApi")
    public static void setViewAlpha(View view, float alpha) {
        if (view == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setViewAlpha: view is null"));
            return;
        }
        view.setAlpha(alpha);
        view.invalidate();
    }

    @SuppressLint("NewApi")
    public static void setTextViewAllCaps(TextView textView) {
        if (textView == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setTextViewAllCaps: textView is null"));
            return;
        }
        textView.setAllCaps(true);
    }

    /**
     * Measures the current text with the given font and a size in pixels, then requires the bounds
     * to be strictly narrower than the view's max width. A null textView throws.
     */
    public static boolean textFitsOnTextView(TextView textView, String fontFileName, float textSize) {
        Context context = textView.getContext();
        String text = textView.getText().toString();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(TypefaceCache.get(context, fontFileName));

        Rect textBoundaries = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBoundaries);
        return textBoundaries.width() < textView.getMaxWidth();
    }

    public static void collapseView(final View view, int duration, final Runnable completionRunnable) {
        // The height is captured once, before the animation, so the view must already be measured;
        // each frame shrinks it linearly, for example from 200 to 150 at time 0.25. Visibility is
        // left unchanged, and the view ends at height 0.
        final int startHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int newHeight = startHeight - (int)(startHeight * interpolatedTime);
                layoutParams.height = newHeight;
                view.requestLayout();

                // The completion is posted 50 ms after the final frame and on the main thread; a
                // null completion is reported by runOnUIThreadDelayed rather than thrown.
                if (interpolatedTime >= 1.0) {
                    // Animation is done, call this in main thread to make sure animation is finished
                    UIUtils.runOnUIThreadDelayed(completionRunnable, 50);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    public static void expandView(final View view, int duration, Runnable completionRunnable) {
        // The completion runs synchronously, before measuring or animating, unlike in
        // collapseView; a null completion throws a NullPointerException.
        completionRunnable.run();

        // Measures at exactly the parent's current width with unbounded height to get the full
        // content height; the parent must be a View and already laid out, otherwise the width used
        // is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int startHeight = view.getMeasuredHeight();
        // Starts from a height of 1 pixel and made visible, so the view grows from almost nothing.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Heights scale linearly, for example 150 at time 0.5 for a content height of 300;
                // the last frame switches to WRAP_CONTENT so later content changes still resize
                // the view.
                int newHeight = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(startHeight * interpolatedTime);
                view.getLayoutParams().height = newHeight;
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    /**
     * Decides by the resource's type name; an id that does not exist makes getResourceTypeName
     * throw Resources.NotFoundException.
     */
    public static boolean isPluralsResouce(int resId) {
        String resourceType = Words2Application.getInstance().getResources().getResourceTypeName(resId);
        return resourceType.equalsIgnoreCase("plurals");
    }

    public static void setFinishOnTouchOutside(final FragmentActivity activity) {
        if (activity != null) {
            activity.setFinishOnTouchOutside(true);
        }
    }

    public static void setViewRotation(View view, float rotation) {
        if (view == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setViewRotation: view is null"));
            return;
        }
        view.setRotation(rotation);
    }

    public static void safeSetX(final View view, final float x) {
        if (view != null) {
            view.setX(x);
        }
    }

    public static void safeSetY(final View view, final float y) {
        if (view != null) {
            view.setY(y);
        }
    }

    /**
     * Shrinks the sp size by shrinkSize for each digit beyond the given number of digits. Example:
     * cashAmount 12345 has floor(log10)+1 = 5 digits; with baseSize 20, digits 3 and shrinkSize 2
     * the size is 20 - 2*2 = 16. Zero or negative amounts keep baseSize.
     */
    public static void setTextViewSize(TextView textView, int cashAmount, int baseSize, int digits, int shrinkSize) {
        if (textView == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("setTextViewSize: textView is null"));
            return;
        }
        int textSize = baseSize;
        if(cashAmount > 0) {
            double length = Math.floor(Math.log10(cashAmount)) + 1;
            textSize = (int)(textSize - (Math.max(0, length - digits) * shrinkSize));
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Only downscales, keeping the aspect ratio and rounding. Example: 2000x1000 with limits
     * 1024x1024 gives height 1024/2000*1000+0.5 = 512.5, so 512x1024. When width does not exceed
     * height, only the height limit is checked.
     */
    public static Bitmap scaleBitmapIfOversized(Bitmap src, int maxWidth, int maxHeight) {
        if (src != null && !src.isRecycled()) {
            int width = src.getWidth();
            int height = src.getHeight();
            if (width <= 0 || height <= 0) {
                Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale incorrectly initialized or uninitialized bitmap"));
                return src;
            } else {
                try {
                    if (width > height && width > maxWidth) {
                        height = (int)(((float)maxWidth / width * height) + 0.5f);
                        width = maxWidth;
                        // Filtering is off, so scaling samples the nearest pixel; the source is
                        // not recycled here and stays the caller's to manage.
                        src = Bitmap.createScaledBitmap(src, width, height, false);
                    } else if (height > maxHeight) {
                        width = (int)(width * ((float)maxHeight / height) + 0.5f);
                        height = maxHeight;
                        src = Bitmap.createScaledBitmap(src, width, height, false);
                    }
                } catch (OutOfMemoryError error) {
                    Words2Application.getInstance().caughtException(error);
                }
                return src;
            }
        } else {
            // A null or recycled input is reported and handed back as is, so null stays null.
            Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale null or recycled bitmap"));
            return src;
        }
    }

    public static void disableHardwareAcceleration(View view) {
        if (view == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("disableHardwareAcceleration: view is null"));
        }
    }

    @TargetApi(21)
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Utils.isLowerThanLollipop()) {
            return;
        }
        if (activity != null) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }

    }

    /**
     * Compares thread identity with the main looper's thread, so it works from any thread without
     * needing a Looper.
     */
    public static boolean isCallingOnUiThread() {
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * On the UI thread the runnable runs synchronously and the method returns true; from any other
     * thread it is posted, and the result of Handler.post is returned.
     */
    public static boolean runOnUIThreadImmediate(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadImmediate: runnable is null"));
            return false;
        }
        if (isCallingOnUiThread()) {
            runnable.run();
            return true;
        }
        return runOnUIThread(runnable);
    }

    public static boolean runOnUIThread(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThread: runnable is null"));
            return false;
        }
        return mainThreadHandler.post(runnable);
    }

    /**
     * The delay counts from the time of the call; false means the runnable was null or the main
     * looper refused the post.
     */
    public static boolean runOnUIThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadDelayed: runnable is null"));
            return false;
        }
        return mainThreadHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Creating the WebView needs the UI thread; any failure, including being called from another
     * thread, is reported with only the exception message.
     */
    public static void pauseWebViews() {
        try {
            if (webView == null) {
                webView = new WebView(Words2Application.getInstance());
            }

            webView.pauseTimers();

        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(new UIUtilsException(ex.getMessage()));
        }
    }

    public static void resumeWebViews() {
        try {
            if (webView == null) {
                webView = new WebView(Words2Application.getInstance());
            }

            webView.resumeTimers();

        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(new UIUtilsException(ex.getMessage()));
        }
    }

    /**
     * Counts pixel-data bytes as rows times the row stride in bytes, which includes any row
     * padding.
     */
    public static Long getBitmapSize(Bitmap bmp) {
        return (long)(bmp.getHeight()* bmp.getRowBytes());
    }

    /**
     * Uses the system display metrics and truncates, so at density 1.5 ten dp gives 15 pixels and
     * three dp gives 4.
     */
    public static int convertDpToPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Reads a framework bool by name; if the resource is missing, the id is 0 and the result is
     * false.
     */
    public static boolean hasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return (id > 0 && context.getResources().getBoolean(id));
    }


    /**
     * Keeps only the first character; if it is one of the listed a variants, it becomes a plain a.
     * An empty string throws StringIndexOutOfBoundsException.
     */
    public static String replaceSimilarLetters(String letter) {
        return letter.substring(0, 1).replaceFirst("[aàáâäæãåā]","a");
    }

    @NonNull
    public static String getScreenDensityString(Context context) {
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        String screenDensity;
        if (density <= 1.0f) {
            // At most 1, device is the notional MDPI
            screenDensity = "mdpi";
        } else if (density <= 1.5) {
            // At most 1.5, device is the notional HDPI
            screenDensity = "hdpi";
        } else if (density <= 2.0f) {
            // At most 2, device is the notional XHDPI
            screenDensity = "xhdpi";
        } else {
            // Above 2, device is treated as XXHDPI
            screenDensity = "xxhdpi";
        }
        return screenDensity;
    }

    /**
     * Profile pictures are hidden only for users that the block manager reports as blocked.
     */
    public static boolean shouldShowProfilePicture(long userId) {
        if(BlockUsersManager.getInstance().isUserBlocked(userId)) {
            return false;
        }
        return true;
    }

    /**
     * Plain concatenation, so dir must already end with a separator. For example, dir img/ with
     * name tile on an xhdpi device gives img/xhdpi/tile.png.
     */
    public static String getVariableDensityImageUrl(Context context, String dir, String imageName) {
        StringBuilder dirBuilder = new StringBuilder();
        dirBuilder.append(dir);
        dirBuilder.append(getScreenDensityString(context)).append("/");
        dirBuilder.append(imageName).append(".png");

        return dirBuilder.toString();
    }

    /**
     * For plurals, the value only picks the quantity form; no format arguments are applied, so
     * placeholders stay as written.
     */
    public static String getStringFromPluralOrStringRes(Context context, int resourceId, int value) {
        if (UIUtils.isPluralsResouce(resourceId)) {
            return context.getResources().getQuantityString(resourceId, value);
        } else {
            return context.getString(resourceId);
        }
    }

    /**
     * Posts the runnable to the shared background pool; it never runs on the calling thread.
     */
    public static boolean runOnBackgroundThread(Runnable runnable) {
        // A null runnable is reported and false returned; otherwise the task is handed to the
        // shared pool and true is returned at once.
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnBackgroundThread: runnable is null"));
            return false;
        }
        backgroundExecutor.execute(runnable);
        return true;
    }

    /**
     * Off the UI thread the runnable runs inline; on the UI thread it goes to the background pool.
     */
    public static boolean runOnBackgroundThreadImmediate(Runnable runnable) {
        // A null runnable on any thread falls through to runOnBackgroundThread, which reports it.
        if (runnable != null && !isCallingOnUiThread()) {
            runnable.run();
            return true;
        }
        return runOnBackgroundThread(runnable);
    }

    public static ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        // The cast throws ClassCastException when the parent's layout params do not carry margins,
        // and a null view throws a NullPointerException.
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    /**
     * True when the user turned animations off in the developer settings.
     */
    public static boolean isSystemAnimatorScaleDisabled(Context context) {
        // An unset value defaults to 1.0, and only an exact scale of 0 counts as disabled.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f;
    }

    /**
     * Fades the view in (made visible first) or out (made gone at the end).
     */
    public static void fadeVisibility(final View view, final boolean visible, long duration, long delay) {
        if (view == null) {
            return;
        }
        // A view shares one property animator, so cancelling first stops an earlier fade, and
        // clearing the listener drops one left from an earlier use; the fade-in forces alpha to 0,
        // while a fade-out starts from the current alpha.
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(duration).setStartDelay(delay).setListener(null);
        } else {
            view.animate().alpha(0.0f).setDuration(duration).setStartDelay(delay).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Applies the span to the first occurrence of each given part inside the text.
     */
    public static Spannable createSpannableString(String text, CustomTypefaceSpan span, String... parts) {
        // Each match gets its own span instance, because setting one span object again on a
        // Spannable moves it instead of adding a second range. Null parts and parts not found are
        // skipped, and only the first occurrence of each part is styled.
        SpannableString spannable = new SpannableString(text);
        for (String part : parts) {
            int start = part == null ? -1 : text.indexOf(part);
            if (start >= 0) {
                spannable.setSpan(new CustomTypefaceSpan(span.getTypeface()), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Opens this app's page in the Play store.
     */
    public static void sendToPlay(Context context, boolean newTask, boolean clearTop) {
        // Uses the market scheme with this package's name; without an app that handles it,
        // startActivity throws ActivityNotFoundException. newTask is needed when the context is
        // not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Wraps guard messages so they can go through caughtException as ordinary exceptions.
     */
    static class UIUtilsException extends Exception {
        public UIUtilsException(String error) {
            super(error);
        }
    }

    /**
     * Prefixes every message so bitmap failures stand apart from other reports.
     */
    static class BitmapException extends Exception {
        public BitmapException(String error) {
            super("BitmapException: " + error);
        }
    }

}
