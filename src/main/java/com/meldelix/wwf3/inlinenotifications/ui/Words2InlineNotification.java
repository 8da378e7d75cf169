/*
 * Builds and runs a sliding banner notification inside the current activity, showing a title,
 * message, avatar and an optional call-to-action button. The public makeInlineNotif overloads lead
 * into the protected one. It fills the inflated view, stores view, duration and floating flag in
 * base-class fields, and wires the three default click listeners. Those listeners run the caller's
 * listener, call cancel() and count an open or close through Words2ZTrackHelper using the three
 * analytics strings. Animation callbacks play the optional sound when the in-animation starts,
 * reveal the dismiss area and notify the VisualListener when it ends, and remove() hides the
 * dismiss area again.
 */
package com.meldelix.wwf3.inlinenotifications.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

public class Words2InlineNotification extends InlineNotification {
  /**
   * Shared by every instance and pre-incremented before each PendingIntent is built, so the first
   * gets request code 1, the next 2, and so on, keeping their PendingIntents distinct from each
   * other.
   */
  protected static int requestCodeCounter = 0;

  /**
   * Called from onAnimationEnd: onDisplayed when the in-animation finishes, onDismissed when any
   * other animation finishes.
   */
  public interface VisualListener {
    void onDisplayed(Words2InlineNotification notification);
    void onDismissed(Words2InlineNotification notification);
  }

  /**
   * Handles taps on the whole banner and on the call-to-action button. The caller's listener
   * receives null instead of the tapped view, then the notification is cancelled and counted as
   * opened.
   */
  protected View.OnClickListener defaultClickListener =  new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (clickListener != null) {
        clickListener.onClick(null);
      }

      cancel();
      Words2ZTrackHelper.getInstance().countInAppPNOpen(analyticsPlacement, analyticsType, analyticsDetail);
    }
  };

  /**
   * Handles the X button. Besides the close callback and cancel, it suppresses further inline
   * notifications through InlineNotificationManager for the configured suppression duration.
   */
  protected View.OnClickListener defaultXClickListener =  new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (closeClickListener != null) {
        closeClickListener.onClick(null);
      }

      InlineNotificationManager.supressNotifications(Words2Config.getInlineNotifSupressionDuration());
      cancel();
      Words2ZTrackHelper.getInstance().countInAppPNClose(analyticsPlacement, analyticsType, analyticsDetail);
    }
  };

  /**
   * Handles taps on the dismiss area. It cancels and counts a close but, unlike the X button,
   * calls no caller listener and sets no suppression.
   */
  protected View.OnClickListener defaultOutsideClickListener =  new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      cancel();
      Words2ZTrackHelper.getInstance().countInAppPNClose(analyticsPlacement, analyticsType, analyticsDetail);
    }
  };

  protected View.OnClickListener clickListener;
  protected View.OnClickListener closeClickListener;

  /**
   * These analytics labels stay null until setZTrackParameters is called, and are passed unchanged
   * to every open, close and view count.
   */
  private String analyticsPlacement;
  private String analyticsType;
  private String analyticsDetail;

  /**
   * Assigned from the root view by setViewReferences. onAnimationEnd and hideDismissArea use it
   * without a null check, so it must be set before the in-animation ends or remove runs.
   */
  protected View dismissArea;
  /**
   * When null, onAnimationStart plays no sound.
   */
  protected Uri soundUri;
  protected VisualListener visualListener;

  public Words2InlineNotification(Activity context) {
    super(context);
    setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
  }

  public void setViewReferences(View rootView) {
    dismissArea = rootView.findViewById(R.id.dismiss_area);
  }

  public void setSoundUri(Uri notificationSound) {
    soundUri = notificationSound;
  }

  public void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

  protected View.OnClickListener getDefaultClickListener() {
    return defaultClickListener;
  }

  public void setCloseClickListener(View.OnClickListener listener) {
    closeClickListener = listener;
  }

  protected View.OnClickListener getDefaultXClickListener() {
    return defaultXClickListener;
  }

  protected View.OnClickListener getDefaultOutsideClickListener() {
    return defaultOutsideClickListener;
  }

  public void setVisualListener(VisualListener listener) {
    visualListener = listener;
  }

  public void setZTrackParameters(String placement, String type, String detail) {
    analyticsPlacement = placement;
    analyticsType = type;
    analyticsDetail = detail;
  }

  public static Words2InlineNotification makeInlineNotif(Activity context,
      final User user,
      Bitmap userPic,
      CharSequence title, CharSequence msg, CharSequence ctaButtonText,
      final Intent onClickIntent,
      Uri soundUri) {
    if (context == null) {
      return null;
    }


    View.OnClickListener listener = null;
    if (onClickIntent != null) {
      // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_UPDATE_CURRENT would
      // overwrite the extras of a matching existing PendingIntent, and the fresh request code
      // keeps it from matching one made for an earlier notification.
      final PendingIntent pi = PendingIntent.getActivity(Words2Application.getInstance(), ++requestCodeCounter, onClickIntent,
                                                 PendingIntent.FLAG_UPDATE_CURRENT |
                                                 PendingIntent.FLAG_ONE_SHOT);
      listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            // A cancelled PendingIntent, such as one already sent under FLAG_ONE_SHOT, is reported
            // to the application rather than thrown out of the click handler.
            pi.send();
          } catch (PendingIntent.CanceledException e) {
            Words2Application.getInstance().caughtException(e);
          }
        }
      };
    }
    // Uses the configured show duration and no close listener. The sound is set afterwards because
    // the lower overloads take no sound parameter.
    final Words2InlineNotification inlineNotif = makeInlineNotif(context, user, userPic, title, msg, ctaButtonText, Words2Config.getInlineNotifShowDuration(), listener, null);
    inlineNotif.setSoundUri(soundUri);
    return inlineNotif;
  }

  public static Words2InlineNotification makeInlineNotif(Activity context,
          final User user,
          Bitmap userPic,
          CharSequence title, CharSequence msg, CharSequence ctaButtonText,
          int duration,
          View.OnClickListener inlineNotifClickListener,
          View.OnClickListener closeButtonClickListener) {
    if (context == null) {
      return null;
    }

    View view = null;
    LayoutInflater inflate = context.getLayoutInflater();
    view = inflate.inflate(R.layout.inline_notif, null);

    if (view == null) {
      return null;
    }

    // Views inflated here from inline_notif are always passed with isFloatingView set to true.
    return makeInlineNotif(context, user, userPic, title, msg, ctaButtonText, duration, view, true, inlineNotifClickListener, closeButtonClickListener);
  }

  protected static Words2InlineNotification makeInlineNotif(Activity context,
                                   final User user,
                                   Bitmap userPic,
                                   CharSequence title, CharSequence msg,
                                   CharSequence ctaButtonText,
                                   int duration,
                                   View view,
                                   boolean isFloatingView,
                                   View.OnClickListener inlineNotifClickListener,
                                   View.OnClickListener closeButtonClickListener) {
    // The caller's listeners and the dismiss-area reference are stored before the view is filled.
    // The default listeners read clickListener and closeClickListener only at click time, so later
    // setter calls still take effect.
    Words2InlineNotification result = new Words2InlineNotification(context);
    result.setClickListener(inlineNotifClickListener);
    result.setCloseClickListener(closeButtonClickListener);
    result.setViewReferences(view);
    view.setClickable(true);

    TextView titleTV = null;
    TextView messageTV = null;
    View xButton = null;
    View dismissArea = null;
    View userPicView = null;
    Button ctaButton = null;

    if (view != null) {
      titleTV = (TextView) view.findViewById(android.R.id.title);
      messageTV = (TextView)view.findViewById(android.R.id.message);
      xButton = view.findViewById(R.id.x_button);
      dismissArea = view.findViewById(R.id.dismiss_area);
      userPicView = view.findViewById(R.id.image);
      ctaButton = (Button) view.findViewById(R.id.inline_notif_cta_button);
    }

    // A null or empty title hides the TextView with GONE, so it takes no space, and clears its
    // text. The message below follows the same rule.
    if (titleTV != null) {
      if (TextUtils.isEmpty(title)) {
        titleTV.setVisibility(View.GONE);
        titleTV.setText("");
      } else {
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText(title);
      }
    }

    if (messageTV != null) {
      if (TextUtils.isEmpty(msg)) {
        messageTV.setVisibility(View.GONE);
        messageTV.setText("");
      } else {
        messageTV.setVisibility(View.VISIBLE);
        messageTV.setText(msg);
      }
    }

    // This boolean resource chooses between the AvatarView layout and the older plain ImageView
    // layout.
    final boolean newInlineNotifLayout = context.getResources().getBoolean(R.bool.inline_notification_new);
    final Words2UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();

    if (newInlineNotifLayout) {
      if (userPicView instanceof AvatarView) {
        // For the coach account the avatar shows only the fixed drawable, with no URL or initial.
        // For a null user the URL and initial are null, the resource is 0, presence is INVISIBLE
        // and the user id is -1.
        boolean isForCoach = user != null && Words2Config.isWordsCoachId(user.getUserId());
        AvatarView avatarView = (AvatarView) userPicView;

        // Cancels any load already running on this AvatarView before starting the new one.
        avatarView.cancelAvatarLoad();

        avatarView.loadAvatar(AvatarViewData.builder()
                .avatarUrl(user != null && !isForCoach ? user.getProfilePictureURL() : null)
                .avatarResource(isForCoach ? R.drawable.icon_fab_soloplay : 0)
                .avatarBitmap(userPic)
                .letterText(user != null && !isForCoach ? StringUtils.firstLetterUpper(user.getDisplayName()) : null)
                .presenceVisibility(user != null && userCenter.isCurrentlyOnline(user.getUserId()) ? View.VISIBLE : View.INVISIBLE)
                .avatarWidth(Words2UXMetrics.PIC_MEDIUM_56_WIDTH)
                .avatarHeight(Words2UXMetrics.PIC_MEDIUM_56_HEIGHT)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .avatarIsCircular(true)
                .userId(user != null ? user.getUserId() : -1L)
                .build());
      }
    } else {
      // In the older layout a supplied bitmap is shown only when the view is an ImageView.
      // Otherwise the layout's own image stays.
      if ((userPicView != null) && (userPic != null)) {
        if (userPicView instanceof ImageView) {
          ImageView img = (ImageView) userPicView;
          img.setImageBitmap(userPic);
        }
      }
    }

    // These base-class fields are set directly once the view has been filled.
    result.view = view;
    result.duration = duration;
    result.floating = isFloatingView;

    if (result.view != null) {
      result.view.setOnClickListener(result.getDefaultClickListener());
    }

    if (xButton != null) {
      xButton.setOnClickListener(result.getDefaultXClickListener());
    }

    if (dismissArea != null) {
      dismissArea.setOnClickListener(result.getDefaultOutsideClickListener());
    }

    // The call-to-action button appears only with non-empty text. It reuses the default click
    // listener, so tapping it counts as an open. In the new layout it also hides the X button.
    if (ctaButton != null && !TextUtils.isEmpty(ctaButtonText)) {
      ctaButton.setText(ctaButtonText);
      ctaButton.setVisibility(View.VISIBLE);
      ctaButton.setOnClickListener(result.getDefaultClickListener());

      if (newInlineNotifLayout && xButton != null) {
        xButton.setVisibility(View.GONE);
      }
    }

    return result;
  }

  /**
   * Sound plays only for the in-animation, and only when a URI is set and notification sound is
   * enabled in settings.
   */
  @Override
  public void onAnimationStart(Animation animation) {
    super.onAnimationStart(animation);

    // play sound when animation starts
    if (animation == inAnimation && soundUri != null && W2ComponentProvider.get().provideSettingsManager().isNotificationSoundEnabled()) {
      //create player and set the path to retrieve the ringtone from
      MediaPlayer player = new MediaPlayer();
      // If the stream type or data source cannot be set, the player is released at once and no
      // sound plays.
      try {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDataSource(Words2Application.getInstance(), soundUri);
      } catch (Exception e) {
        player.release();
        return;
      }
      player.setOnPreparedListener(new OnPreparedListener() {
        @Override
        public synchronized void onPrepared(MediaPlayer player) {
          //start playback
          player.start();
          // The completion listener releases the player after playback ends, so a successfully
          // prepared player is freed once it finishes.
          player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
              player.release();
            }
          });
        }
      });
      player.setOnErrorListener(new OnErrorListener() {
        @Override
        public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
          // release the player and return true to indicate we've handled the error (and prevent player from calling onCompletion)
          mp.release();
          return true;
        }
      });
      // Preparation runs asynchronously so the animation is not held up. After this point the
      // player is reachable only through its listeners.
      player.prepareAsync();
    }
  }

  /**
   * When the in-animation ends, the dismiss area becomes clickable, the view is counted and
   * onDisplayed fires. The end of any other animation reports onDismissed.
   */
  @Override
  public void onAnimationEnd(Animation animation) {
    super.onAnimationEnd(animation);

    if (animation == inAnimation) {
      dismissArea.setVisibility(View.VISIBLE);
      Words2ZTrackHelper.getInstance().countInAppPNView(analyticsPlacement, analyticsType, analyticsDetail);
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

    // After the base removal, hiding is run through UIUtils.runOnUIThread, so the dismiss area
    // stops taking taps once the banner is gone.
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        hideDismissArea();
      }
    });
  }

  private void hideDismissArea() {
    dismissArea.setVisibility(View.GONE);
  }

  /**
   * Returns true only when all five checks pass: a current activity that is not finishing, the app
   * in the foreground, no interstitial, no popup, and the application allowing inline
   * notifications.
   */
  public static boolean canShowInlineNotif() {
    Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
    boolean applicationIsActive = (activity != null) && !activity.isFinishing();

    boolean w2Active = W2ComponentProvider.get().provideActivityLifecycleListener().isForeground();
    boolean notShowingInterstitial = !Words2Application.getInstance().isShowingInterstitial();
    boolean notShowingPopup= !W2ComponentProvider.get().providePopUpManager().isShowingPopup();
    boolean applicationAllowsInlineNotifications = WFApplication.getInstance().canShowInlineNotifications();


    // If the game or any full screen interstitial is up, don't show popup
    return applicationIsActive && w2Active && notShowingInterstitial && notShowingPopup && applicationAllowsInlineNotifications;
  }
}
