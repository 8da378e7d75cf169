/*
 * Describes one inline notification: its view, in and out animations, duration, layout params,
 * optional parent and ShowCriteria gate. It holds its Activity through a WeakReference, so this
 * reference alone does not keep the activity alive, and show, cancel, setText, setAnimation and
 * setParent do nothing once the activity is gone. show and cancel hand the object to that
 * activity's InlineNotificationManager, which queues it, attaches the view and plays the
 * animations. When it is the listener of its out animation, it takes the view down as that
 * animation ends: a floating view is detached and any other view is set to GONE.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class InlineNotification implements Animation.AnimationListener {
  /**
   * Stays null unless the Adjust SDK is enabled when the class loads, because initStaticFields
   * runs only inside that check.
   */
  private static String logTag = null;
  /**
   * Delay in milliseconds before the manager schedules removal; -1 means no removal is scheduled
   * and the notification stays up until it is cancelled.
   */
  public int duration = 3000;
  public View view;
  /**
   * true means the view is shown by attaching it to a parent and hidden by detaching it; false
   * means it is shown and hidden by visibility. The flag also decides how isShowing answers.
   */
  public boolean floating;
  public Animation inAnimation;
  public Animation outAnimation;
  private final WeakReference<Activity> activityRef;
  private ViewGroup.LayoutParams layoutParams;
  /**
   * Stays null unless setParent finds a view; the manager then adds the view to the activity's
   * content view instead.
   */
  private ViewGroup parent;
  private ShowCriteria showCriteria;

  // SafeDK-instrumented static initialisation: logged, and only run and timed while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inlinenotifications/domain/InlineNotification;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
                         "Lcom/meldelix/words2/inlinenotifications/domain/InlineNotification;-><clinit>()V");
      initStaticFields();
      stats.stopMeasure("Lcom/meldelix/words2/inlinenotifications/domain/InlineNotification;-><clinit>()V");
    }
  }

  static void initStaticFields() {
    logTag = InlineNotification.class.getSimpleName();
  }

  public InlineNotification(Activity context) {
    this.activityRef = new WeakReference(context);
  }

  protected static InlineNotification makeText(Activity context,
                                               CharSequence text,
                                               int animResourceId,
                                               View view,
                                               boolean floating,
                                               View.OnClickListener onClickListener) {
    // view must be non-null. The text is set on the child with the fixed id only when that child
    // exists.
    InlineNotification inlineNotif = new InlineNotification(context);
    view.setClickable(true);
    TextView textView = (TextView)view.findViewById(16908299);
    if (textView != null) {
      textView.setText(text);
    }

    inlineNotif.view = view;
    inlineNotif.duration = animResourceId;
    inlineNotif.floating = floating;
    if (onClickListener != null) {
      view.setOnClickListener(onClickListener);
    }

    return inlineNotif;
  }

  public void remove() {
    // Only starts the out animation. The view is hidden or detached later, in onAnimationEnd, and
    // only when this object is that animation's listener.
    if (this.view != null && this.outAnimation != null) {
      this.view.clearAnimation();
      this.view.startAnimation(this.outAnimation);
    }
  }

  public void show() {
    Activity activity = this.getActivity();
    if (activity != null) {
      // Creates the activity's manager on first use. enqueue may start showing at once if nothing
      // is ahead and showing is allowed.
      InlineNotificationManager.getInstance(activity).enqueue(this);
    }
  }

  public boolean shouldShow() {
    return this.showCriteria != null ? this.showCriteria.shouldShow() : true;
  }

  public void setShowCriteria(ShowCriteria showCriteria) {
    this.showCriteria = showCriteria;
  }

  public boolean isShowing() {
    // A floating view counts as showing while it is attached to any parent; a non-floating one
    // counts as showing when VISIBLE, whether attached or not.
    return this.floating?this.view != null && this.view.getParent() != null:this.view.getVisibility() == View.VISIBLE;
  }

  public void onBecomeVisible() {
  }

  public void cancel() {
    Activity activity = this.getActivity();
    if (null != activity) {
      InlineNotificationManager.getInstance(activity).removeNotification(this);
    }
  }

  public static void cancelAll() {
    InlineNotificationManager.removeAll();
  }

  public static void cancelAll(Activity activity) {
    InlineNotificationManager.removeForActivity(activity);
  }

  public Activity getActivity() {
    return this.activityRef.get();
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return this.view;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public int getDuration() {
    return this.duration;
  }

  public void setText(int resId) {
    Activity activity = this.getActivity();
    if (activity != null) {
      CharSequence text = activity.getText(resId);
      if (this.view == null) {
        throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
      } else {
        TextView tv = (TextView)this.view.findViewById(16908299);
        if (tv == null) {
          throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
        } else {
          tv.setText(text);
        }
      }
    }
  }

  public ViewGroup.LayoutParams getLayoutParams() {
    if (this.layoutParams == null) {
      // Default is full-width and content-height.
      this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    return this.layoutParams;
  }

  public InlineNotification setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    this.layoutParams = layoutParams;
    return this;
  }

  public InlineNotification setLayoutGravity(int gravity) {
    this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
    return this;
  }

  public void setFloating(boolean floating) {
    this.floating = floating;
  }

  public InlineNotification setAnimation(int inResId, int outResId) {
    Activity activity = this.getActivity();
    if (activity != null) {
      Animation in = AnimationUtils.loadAnimation(activity, inResId);
      Animation out = AnimationUtils.loadAnimation(activity, outResId);
      this.inAnimation = in;
      // Registering this object as the listener is what lets onAnimationEnd hide the view. The
      // default animations the manager loads in enqueue get no such listener.
      this.inAnimation.setAnimationListener(this);
      this.outAnimation = out;
      this.outAnimation.setAnimationListener(this);
    }

    return this;
  }

  public ViewGroup getParent() {
    return this.parent;
  }

  public void setParent(int parent) {
    Activity activity = this.getActivity();
    if (activity != null) {
      // parent is a view id. A missing id leaves parent null, so the manager adds the view to the
      // content view instead.
      this.parent = (ViewGroup)activity.findViewById(parent);
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Only the end of the out animation acts; when the in animation ends, the view stays up.
    if (animation == this.outAnimation) {
      final View v = this.getView();
      if (this.floating) {
        ViewGroup parent = (ViewGroup)v.getParent();
        if (parent != null) {
          // Removal is posted to run after the current callback. It re-checks the parent, so a
          // view that was moved or removed in the meantime is left alone.
          parent.post(new Runnable() {
            public void run() {
              if (v.getParent() == parent) {
                parent.removeView(v);
              }
            }
          });
        }
      } else {
        // A non-floating view stays attached and is only hidden; the manager's ADD handling makes
        // it VISIBLE again.
        v.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  /**
   * Asked right before a queued inline notification is shown; false keeps it from showing.
   */
  public interface ShowCriteria {
    boolean shouldShow();
  }
}
