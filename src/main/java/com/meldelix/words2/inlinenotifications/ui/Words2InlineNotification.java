/*
 * Builds in-app banner notifications that slide in from the top of an activity and handles their
 * clicks, sound and show/hide callbacks. The static makeInlineNotif factories inflate the
 * inline_notif layout or take a given view, fill in the header, message, avatar and call-to-action
 * button, and attach click handlers that forward to caller listeners. Body, CTA and X-button
 * clicks run the caller's listener and then remove(), while clicks on the dismiss area only
 * forward to the close listener. Animation callbacks then play an optional sound, reveal the
 * dismiss area, record a tracking view and tell the visual listener. canShowInlineNotif lets
 * callers check the app's state before showing one.
 */
package com.meldelix.words2.inlinenotifications.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustVideoBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

public class Words2InlineNotification extends InlineNotification {

    /**
     * Both callbacks come from onAnimationEnd: onDisplayed once the in-animation has finished,
     * onDismissed when any other animation finishes.
     */
    public static interface VisualListener {
      void onDisplayed(Words2InlineNotification notification);
      void onDismissed(Words2InlineNotification notification);
    }

    /**
     * The same listener told only that the notification was shown or hidden.
     */
    public static interface InlineNotificationVisualListener extends VisualListener {
      void onInlineNotificationShown();
      void onInlineNotificationHidden();

      /**
       * These defaults let implementers write only the two argument-free methods, since the
       * notification argument is dropped.
       */
      @Override
      default void onDisplayed(Words2InlineNotification notification) {
        onInlineNotificationShown();
      }

      @Override
      default void onDismissed(Words2InlineNotification notification) {
        onInlineNotificationHidden();
      }
    }

    /**
     * Found by setViewReferences and dereferenced without a null check in onAnimationEnd and
     * hideDismissView, so the content layout must contain R.id.dismiss_area before the
     * notification animates or is removed.
     */
    protected View dismissView;
    protected View.OnClickListener clickListener;
    /**
     * May be null; defaultXClickListener and defaultOutsideClickListener both check for this
     * before calling it.
     */
    protected View.OnClickListener closeClickListener;
    protected Words2InlineNotification.VisualListener visualListener;
    protected Uri soundUri;
    /**
     * Shared by every instance and incremented before each use, so successive intent-based
     * notifications get request codes 1, 2, 3 and so on. Distinct request codes keep
     * FLAG_UPDATE_CURRENT from replacing an earlier notification's pending intent.
     */
    protected static int requestCode = 0;
    /**
     * Handles body and CTA-button clicks: the caller's listener runs first, then the notification
     * is removed whether or not a listener was set.
     */
    protected View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            remove();
        }
    };
    protected View.OnClickListener defaultXClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closeClickListener != null) {
                closeClickListener.onClick(v);
            }
            remove();
        }
    };
    /**
     * Unlike the X button, this handler leaves the notification on screen, so removing it is up to
     * the close listener.
     */
    protected View.OnClickListener defaultOutsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closeClickListener != null) {
                closeClickListener.onClick(v);
            }
            // dont remove
        }
    };
    /**
     * Passed to countInAppPNView when the in-animation ends; they stay null unless
     * setZTrackParameters is called first.
     */
    String zTrackCategory;
    String zTrackAction;
    String zTrackLabel;

    // Static initialisation, timed by SafeDK while the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inlinenotifications/ui/Words2InlineNotification;-><clinit>()V");
        // When the SDK is reported disabled staticInit is skipped; it is empty, so class loading
        // has the same effect either way.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/inlinenotifications/ui/Words2InlineNotification;-><clinit>()V");
            staticInit();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/inlinenotifications/ui/Words2InlineNotification;-><clinit>()V");
        }
    }

    public Words2InlineNotification(Activity activity) {
        super(activity);
        setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

    /**
     * Must be given the same view that becomes the notification content, because the animation
     * callbacks and remove() change the visibility of the dismiss area found here.
     */
    public void setViewReferences(View view) {
        dismissView = view.findViewById(R.id.dismiss_area);
    }

    public void setSoundUri(Uri soundUri) {
        this.soundUri = soundUri;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    protected View.OnClickListener getDefaultClickListener(){
        return defaultClickListener;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
    }

    protected View.OnClickListener getDefaultXClickListener(){
        return defaultXClickListener;
    }

    protected View.OnClickListener getDefaultOutsideClickListener(){
        return defaultOutsideClickListener;
    }

    public void setVisualListener(Words2InlineNotification.VisualListener visualListener) {
        this.visualListener = visualListener;
    }

    public void setZTrackParameters(String category, String action, String label) {
        this.zTrackCategory = category;
        this.zTrackAction = action;
        this.zTrackLabel = label;
    }

    public void showXButton() {
        setXButtonVisibility(View.VISIBLE);
    }

    public void hideXButton() {
        setXButtonVisibility(View.GONE);
    }

    /**
     * The button is looked up again on each call and nothing happens if the layout has none. The
     * inherited view must already be set, which makeInlineNotif does.
     */
    private void setXButtonVisibility(int visibility) {
        View x_button = view.findViewById(R.id.x_button);
        if (x_button != null) {
            x_button.setVisibility(visibility);
        }
    }

    static public Words2InlineNotification makeInlineNotif(Activity activity, User user,
            Bitmap userPixmap, CharSequence headerText,
            CharSequence messageText, CharSequence ctaText,
            final Intent intent, Uri soundUri) {
        // This factory uses the configured show duration and no close listener, and it attaches
        // the sound that is played when the in-animation starts.
        if (activity == null) {
            return null;
        }

        final PendingIntent pendingIntent;
        View.OnClickListener listener = null;
        if (intent != null) {
            Words2Application activityContext = Words2Application.getInstance();
            // The request code is incremented before use, so the first notification uses 1.
            // FLAG_ONE_SHOT means the pending intent can be sent only once.
            pendingIntent = PendingIntent.getActivity(activityContext, ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // When the intent is null no listener is set, so a click only removes the
            // notification.
            listener = v -> sendPendingIntent(pendingIntent, v);
        }

        Words2InlineNotification notif = makeInlineNotif(activity, user, userPixmap, headerText, messageText, ctaText, Words2Config.getInlineNotifShowDuration(), listener, null);

        notif.setSoundUri(soundUri);

        return notif;
    }

    private static void sendPendingIntent(PendingIntent pendingIntent, View v) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled pending intent is reported to the application's exception handler
            // instead of escaping from the click handler.
            Words2Application.getInstance().caughtException(e);
        }
    }

    // Create instance of SW inline notification
    static public Words2InlineNotification makeInlineNotif(Activity activity, User user,
            Bitmap userPixmap, CharSequence headerText,
            CharSequence messageText, CharSequence ctaText,
            int showDuration, View.OnClickListener clickListener,
            View.OnClickListener closeClickListener) {
        // This factory inflates the stock layout with no parent and delegates with floating set to
        // true. It returns null for a null activity or when inflation yields no view.
        if (activity == null) {
            return null;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View notificationContent = inflater.inflate(R.layout.inline_notif, null);
        if (notificationContent == null) {
            return null;
        } else {
            return makeInlineNotif(activity, user, userPixmap, headerText, messageText, ctaText, showDuration, notificationContent, true, clickListener, closeClickListener);
        }
    }

    // Half baked SW inline notification. Consider this "protected"
    static protected Words2InlineNotification makeInlineNotif(Activity activity, User user,
            Bitmap userPixmap, CharSequence headerText, CharSequence messageText, CharSequence ctaText,
            int showDuration, View notificationContent,
            boolean floating,
            View.OnClickListener clickListener,
            View.OnClickListener closeClickListener) {

        // Each child view is looked up by id and skipped when absent, so a custom layout may omit
        // any of the title, message, X button, dismiss area, image or CTA button.
        // notificationContent itself must not be null.
        Words2InlineNotification inlineNotif = new Words2InlineNotification(activity);
        inlineNotif.setClickListener(clickListener);
        inlineNotif.setCloseClickListener(closeClickListener);
        inlineNotif.setViewReferences(notificationContent);
        // Make sure the notification content itself receives clicks
        notificationContent.setClickable(true);

        TextView headerTextView = notificationContent.findViewById(android.R.id.title);
        TextView messageTextView = notificationContent.findViewById(android.R.id.message);
        View xButtonView = notificationContent.findViewById(R.id.x_button);
        View dismissTouchArea = notificationContent.findViewById(R.id.dismiss_area);
        View userImageView = notificationContent.findViewById(R.id.image);
        Button ctaButton = notificationContent.findViewById(R.id.inline_notif_cta_button);

        // Set header text
        if (headerTextView != null) {
            // A null or empty header hides its TextView and clears any text already there, so no
            // blank line is left in the banner.
            if (TextUtils.isEmpty(headerText)) {
                headerTextView.setVisibility(View.GONE);
                headerTextView.setText("");
            } else {
                headerTextView.setVisibility(View.VISIBLE);
                headerTextView.setText(headerText);
            }
        }

        // Set message text
        if (messageTextView != null) {
            if (TextUtils.isEmpty(messageText)) {
                messageTextView.setVisibility(View.GONE);
                messageTextView.setText("");
            } else {
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(messageText);
            }
        }

        Resources resources = activity.getResources();
        // The boolean resource chooses the layout style: true loads an AvatarView through
        // AvatarViewData, and false only sets the bitmap on a plain ImageView.
        boolean newLayout = resources.getBoolean(R.bool.inline_notification_new);
        Words2UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();
        if(newLayout){
            if(userImageView instanceof AvatarView) {
                // For the coach id the avatar shows a fixed drawable with no URL or initial. Other
                // users get their picture URL and the uppercase first letter of their display
                // name. With a null user only the bitmap is passed, presence stays invisible and
                // userId becomes -1.
                boolean isCoach = user != null && Words2Config.isWordsCoachId(user.getUserId());
                AvatarView avatarView = (AvatarView) userImageView;
                // Any load still pending on this view is cancelled before a new one is requested.
                avatarView.cancelAvatarLoad();
                avatarView
                    .loadAvatar(AvatarViewData.builder()
                                              .avatarUrl(user != null && !isCoach ? user.getProfilePictureURL() : null)
                                              .avatarResource(isCoach ? R.drawable.icon_fab_soloplay : 0)
                                              .avatarBitmap(userPixmap)
                                              .letterText(user != null && !isCoach ? StringUtils.firstLetterUpper(user.getDisplayName()) : null)
                                              .presenceVisibility(user != null && userCenter.isCurrentlyOnline(user.getUserId()) ? View.VISIBLE : View.INVISIBLE)
                                              .avatarWidth(Words2UXMetrics.inlineNotifAvatarWidth)
                                              .avatarHeight(Words2UXMetrics.inlineNotifAvatarHeight)
                                              .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                                              .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                                              .avatarIsCircular(true)
                                              .userId(user != null ? user.getUserId() : -1L)
                                              .build());
            }
        } else {
            // In the old layout a null bitmap leaves the image as the layout defines it.
            if (userImageView != null && userPixmap != null && userImageView instanceof ImageView) {
                ((ImageView) userImageView).setImageBitmap(userPixmap);
            }
        }

        // These inherited fields are assigned directly. For the intent-based factory, duration is
        // the configured show duration.
        inlineNotif.view = notificationContent;
        inlineNotif.duration = showDuration;
        inlineNotif.floating = floating;

        if (notificationContent != null) {
            notificationContent.setOnClickListener(inlineNotif.getDefaultClickListener());
        }
        if (xButtonView != null) {
            xButtonView.setOnClickListener(inlineNotif.getDefaultXClickListener());
        }
        if (dismissTouchArea != null) {
            dismissTouchArea.setOnClickListener(inlineNotif.getDefaultOutsideClickListener());
        }
        // The CTA button is shown only when it exists and ctaText is non-empty; otherwise its
        // visibility is left as the layout sets it. It shares the body handler, so tapping it also
        // removes the notification, and in the new layout it takes the X button's place.
        if (ctaButton != null && !TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
            ctaButton.setOnClickListener(inlineNotif.getDefaultClickListener());
            if(newLayout && xButtonView != null) {
                xButtonView.setVisibility(View.GONE);
            }
        }

        return inlineNotif;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        super.onAnimationStart(animation);

        if (animation == inAnimation) {
            if (soundUri != null && W2ComponentProvider.get().provideSettingsManager().isNotificationSoundEnabled()) {
                // MediaPlayer.create returns null when the URI cannot be prepared, and then
                // nothing plays. Otherwise playback starts through AdjustVideoBridge, and the
                // player is released when it completes.
                MediaPlayer playSound = MediaPlayer.create(Words2Application.getInstance(), soundUri);
                if (playSound != null) {
                    AdjustVideoBridge.MediaPlayerStart(playSound);
                    playSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                    {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer)
                        {
                            mediaPlayer.release();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        if (animation == inAnimation) {
            dismissView.setVisibility(View.VISIBLE);
            Words2ZTrackHelper.getInstance().countInAppPNView(zTrackCategory, zTrackAction, zTrackLabel);
            if (visualListener != null) {
                visualListener.onDisplayed(this);
            }
        } else {
            if (visualListener != null) {
                visualListener.onDismissed(this);
            }
        }
    }

    @Override
    public void remove() {
        super.remove();
        UIUtils.runOnUIThread(this::hideDismissView);
    }

    private void hideDismissView(){
        dismissView.setVisibility(View.GONE);
    }

    /**
     * Returns true only when all of these hold: the app allows inline notifications, there is a
     * current activity that is not finishing, the app is in the foreground, and neither an
     * interstitial nor a popup is showing. For example, a foreground app with a popup open returns
     * false.
     */
    static public boolean canShowInlineNotif() {

        Words2Application sw = Words2Application.getInstance();
        Words2UXBaseActivity activity = sw.getCurrentActivity(); // may be null here, should be ok
        boolean canShow;

        boolean isActivityValid = activity != null && !activity.isFinishing();
        boolean isVisible = W2ComponentProvider.get().provideActivityLifecycleListener().isForeground();
        boolean isFullscreenAdNotVisible = ! sw.isShowingInterstitial();
        boolean isPopupNotVisible = !W2ComponentProvider.get().providePopUpManager().isShowingPopup();

        canShow = WFApplication.getInstance().canShowInlineNotifications();

        canShow = canShow && isActivityValid && isVisible
                && isFullscreenAdNotVisible
                && isPopupNotVisible;


        return canShow;
    }

    // Nothing to set up; called from the measured static initialiser
    static void staticInit() {}
}
