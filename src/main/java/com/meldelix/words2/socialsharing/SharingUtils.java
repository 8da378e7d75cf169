/*
 * Builds images for social sharing and launches Android share intents. A board image is read off
 * the current OpenGL surface, and a View image comes from its drawing cache. Either bitmap is
 * written as a JPEG into the app cache, exposed through a FileProvider URI and handed to a system
 * chooser on the UI thread. The chooser's outcome comes back as EventBus events, which
 * onShareEvent turns into SharingListener calls using the shared dialogItemChosen flag. That flag
 * is set by the item event, read by the later closed event, and cleared by resetShareFlags.
 */
package com.meldelix.words2.socialsharing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.screenshot.domain.ScreenshotShareBroadcastReceiver;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

public class SharingUtils {
    // when set, all share and capture calls are skipped
    private static boolean sharingDisabled;
    /**
     * Set when the chooser reports a picked app and read when it closes, to tell a pick from a
     * cancel; only resetShareFlags clears it.
     */
    private static boolean dialogItemChosen;

    /**
     * The one handler for the current chooser, kept static so the next chooser and onShareEvent
     * can deregister it.
     */
    private static EventBus.IEventHandler shareEventHandler;

    /// Captures a Bitmap of the rows between rowStart and rowEnd from the current OpenGL surface
    public static Bitmap captureBoard(int cols, int rowEnd, int rowStart) {
        if (sharingDisabled) {
            return null;
        }

        int piecesW = cols;
        // rowEnd is exclusive, so rowStart 10 and rowEnd 30 read 20 rows beginning at GL y = 10;
        // column and row counts are used directly as pixel counts.
        int piecesH = rowEnd - rowStart;
        int screenWidthInPx = piecesW;
        int screenHeightInPx = piecesH;

        int bitmapBuffer[] = new int[screenWidthInPx * screenHeightInPx];
        int bitmapSource[] = new int[screenWidthInPx * screenHeightInPx];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);

        // Reads from whatever framebuffer is bound, so this must run on a thread with a current GL
        // context.
        GLES20.glReadPixels(0, rowStart, screenWidthInPx, piecesH, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
        int offset1;
        int offset2;
        for (int i = 0; i < piecesH; i++) {
            offset1 = i * piecesW;
            // GL rows run bottom-up while Bitmap rows run top-down, so source row i goes to row
            // piecesH - 1 - i; with 20 rows, row 0 lands in row 19.
            offset2 = (piecesH - i - 1) * screenWidthInPx;
            for (int j = 0; j < piecesW; j++) {
                int texturePixel = bitmapBuffer[offset1 + j];
                // Each int holds the R, G, B, A bytes, which read as 0xAABBGGRR on little-endian
                // devices; swapping the low and third bytes gives the 0xAARRGGBB layout
                // createBitmap expects. For example, 0xFF0000FF becomes 0xFF000000 | 0x00FF0000 |
                // 0x00 = 0xFFFF0000.
                int blue = (texturePixel >> 16) & 0xff;
                int red = (texturePixel << 16) & 0x00ff0000;
                int pixel = (texturePixel & 0xff00ff00) | red | blue;
                bitmapSource[offset2 + j] = pixel;
            }
        }
        return Bitmap.createBitmap(bitmapSource, piecesW, piecesH, Bitmap.Config.ARGB_8888);
    }

    /**
     * Shows an entry chooser with all installed apps who can handle social sharing
     * @param message Message to share
     * @param node node to capture as a screenshot and share
     */
    public static void showSocialShareChooser(final Context context, String message, View node, SharingListener cancelEventHandler) {

        // Does nothing when the node is null or sharing is disabled.
        if (node != null && !sharingDisabled) {
            node.setDrawingCacheEnabled(true);
            Bitmap bitmap = node.getDrawingCache();
            if (bitmap == null) {
                // something went wrong, this should never be null
                return;
            }
            // The bitmap is written to the cache file before this call returns, so the drawing
            // cache can be turned off right after.
            showSocialShareChooser(context, message, bitmap, cancelEventHandler);
            node.setDrawingCacheEnabled(false);
        }
    }

    /**
     * @param bitmap Image to share, if null, will just use the posted message for sharing
     * @param message Message to share
     */
    public static void showSocialShareChooser(final Context context, final String message, final Bitmap bitmap, final SharingListener cancelEventHandler) {
        if (sharingDisabled) {
            return;
        }


        Uri fileURI = null;
        if(bitmap != null) {
            // Write out compressed JPEG image to file cache
            final File tmpFile = writeBitmapToCache(context, bitmap, "share.png");
            if (tmpFile == null) {
                return;
            }
            // The authority must match the FileProvider authority the app declares, or
            // getUriForFile cannot resolve the file.
            fileURI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tmpFile);
        } else if (TextUtils.isEmpty(message)) {
            // NO IMAGE AND NO MESSAGE TO SHARE, skip
            return;
        }

        final Uri finalUri = fileURI;

        // Make Android share and take us back to this activity on share completion
        UIUtils.runOnUIThread(() -> shareViaChooser(cancelEventHandler, message, context, finalUri));

    }

    /**
     * context is cast to Activity at launch, so callers must pass an Activity. Any earlier handler
     * is swapped for one bound to this call's listener before the chooser starts.
     */
    private static void shareViaChooser(SharingListener cancelEventHandler, String message, Context context, Uri uri) {
        // handles the share dialog's selection and dismissal; an earlier chooser's handler,
        // left registered when no item was picked, is dropped first
        EventBus.getInstance().deregisterEvent(new Event.Type[]{Event.Type.SHARE_DIALOG_ITEM_SELECTED, Event.Type.SHARE_DIALOG_CLOSED}, shareEventHandler);
        shareEventHandler = event ->
                onShareEvent(cancelEventHandler, event);

        // register for share EventBus events
        EventBus eventBus = EventBus.getInstance();
        eventBus.registerEvent(new Event.Type[]{Event.Type.SHARE_DIALOG_ITEM_SELECTED, Event.Type.SHARE_DIALOG_CLOSED}, shareEventHandler);

        // Despite its name, this holds the share URL. For example, a subject reads "message URL
        // hashtag".
        final String appName = Words2Config.getSocialShareUrl();
        String subject = message + " " + appName + " " +
                context.getString(R.string.leaderboard_share_hashtag);


        // Intent for sharing with a selected app
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        // The MIME type follows whether an image is attached, so the chooser lists apps that
        // accept images or plain text.
        shareIntent.setType(uri != null ? "image/jpeg" : "text/plain");

        // The chooser fires this broadcast through its IntentSender when a target is picked.
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so only the latest chooser's
        // sender stays live.
        Intent receiverIntent = new Intent(context, ScreenshotShareBroadcastReceiver.class);
        // Intent to receive Intent fired when completing the multi-app sharing Intent
        PendingIntent pendingAction = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Start intent to show apps to share via
        Intent shareChooser = Intent.createChooser(shareIntent, context.getString(R.string.social_share_share_with), pendingAction.getIntentSender());
        ((Activity) context).startActivityForResult(shareChooser, 1);
    }

    /**
     * An item event with a non-empty activity name notifies the listener, marks the pick and drops
     * only the item registration. The closed event then reports a cancel only if nothing was
     * picked, resets the flags and drops the closed registration.
     */
    private static void onShareEvent(SharingListener cancelEventHandler, Event event) {
        switch (event.getEventType()) {
            case SHARE_DIALOG_ITEM_SELECTED: {
                if (!(event instanceof ParametizedEvent)) {
                    return;
                }
                // Assumes the event parameter is a String; an empty name leaves the handler
                // registered and the pick unmarked.
                String activityName = (String) ((ParametizedEvent) event).getParamObject();
                if (!TextUtils.isEmpty(activityName)) {
                    if (cancelEventHandler != null) {
                        cancelEventHandler.dialogItemSelected(activityName);
                    }
                    dialogItemChosen = true;
                    EventBus.getInstance().deregisterEvent(Event.Type.SHARE_DIALOG_ITEM_SELECTED, shareEventHandler);
                }
                break;
            }
            case SHARE_DIALOG_CLOSED: {
                if (!dialogItemChosen) {
                    // nothing was selected
                    if (cancelEventHandler != null) {
                        cancelEventHandler.dialogCancelled();
                    }
                }

                // This also clears sharingDisabled.
                resetShareFlags();
                EventBus.getInstance().deregisterEvent(Event.Type.SHARE_DIALOG_CLOSED, shareEventHandler);
                break;
            }
        }
    }

    /**
     * Returns null only when the cache file cannot be prepared. If compressing fails, the failure
     * is reported to the application and the file is still returned.
     */
    private static File writeBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        File tmpFile = null;
        try {
            // Removes the previous share image first, so a stale file is not reused under the same
            // name.
            CurrentDevice.deleteCacheData(context, fileName);
            tmpFile = CurrentDevice.getCacheFile(context, fileName);
        } catch (IOException e) {
            return null;
        }

        try (FileOutputStream fOut = new FileOutputStream(tmpFile)) {
            // Writes JPEG at quality 100 regardless of the file name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (FileNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IOException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return tmpFile;
    }

    /**
     * True when some activity in the com.facebook.orca package handles a plain-text ACTION_SEND.
     */
    public static boolean shouldShowFBMessenger(Words2Application app) {
        Intent messengerIntent = new Intent(Intent.ACTION_SEND);
        messengerIntent.setPackage("com.facebook.orca");
        messengerIntent.setType("text/plain");

        return checkActivityAvailable(app, messengerIntent);
    }

    /**
     * Does nothing without a current activity. An empty URL falls back to the config value, and an
     * empty message is built from a string resource that has the URL inserted.
     */
    public static void shareWithFBMessenger(Words2Application app, String fbMessengerUrl, String message) {
        final Activity activity = app.getCurrentActivity();
        if (activity != null) {
            // Set default url and message for FB Messenger if they're empty.
            if (TextUtils.isEmpty(fbMessengerUrl)) {
                fbMessengerUrl = Words2Config.getLapserInviteFbMessengerUrl();
            }
            if(TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.lapser_invite_sms_text, fbMessengerUrl);
            }
            Intent messengerIntent = new Intent(Intent.ACTION_SEND);
            messengerIntent.setPackage("com.facebook.orca");
            messengerIntent.setType("text/plain");
            messengerIntent.putExtra(Intent.EXTRA_TEXT, message);

            activity.startActivityForResult(messengerIntent, 1);
        }
    }

    /**
     * Asks the package manager for matching activities with no flags; any match counts as
     * available.
     */
    public static boolean checkActivityAvailable(Words2Application app, Intent intent) {
        return !ListUtils.isEmpty(app.getPackageManager()
                .queryIntentActivities(intent, 0));
    }

    /**
     * Called when a chooser closes, so the next share starts with no pick recorded and sharing
     * enabled.
     */
    public static void resetShareFlags() {
        sharingDisabled = false;
        dialogItemChosen = false;
    }

    /**
     * Counts the share under its type and values, then shows the chooser for the node's screenshot.
     */
    public static void showSocialShareChooser(final Context context, String message, View node, String shareType,
                                              String shareValue1, String shareValue2, SharingListener cancelEventHandler) {
        // The share is counted before the null and disabled checks in the overload, so it is
        // recorded even when no chooser opens.
        com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper.getInstance().countFlowsSocialShare(shareType, shareValue1, shareValue2);
        showSocialShareChooser(context, message, node, cancelEventHandler);
    }
}
