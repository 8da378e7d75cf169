/*
 * Wires a W3CommsChannelViewHolder to its inflated layout: the constructor looks up ten views by
 * id, stores them in the holder's fields and attaches click listeners on the CTA and audio buttons
 * that call the holder's handlers. unbind undoes this, nulling the fields and detaching both
 * listeners, and may run once per binding. Every lookup goes through one of the static wrappers at
 * the end, which log the call and time ButterKnife's Utils method through SafeDK's start-time
 * stats, or skip the lookup and return a placeholder when ButterKnife is reported as disabled.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3CommsChannelViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared check.
   */
  private W3CommsChannelViewHolder target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View ctaButtonView;
  private View audioButtonView;

  @UiThread
  public W3CommsChannelViewHolder_ViewBinding(final W3CommsChannelViewHolder target, View source) {
    // The base class binds its own views before this class binds the cell's views.
    super(target, source);

    this.target = target;

    // The description string goes into ButterKnife's error when the id is missing from source or
    // the view has the wrong type.
    target.mBackground = (ImageView) safedkFindRequiredImageView(source, R.id.comms_channel_background, "field 'mBackground'", ImageView.class);
    target.mLeftHeader = (TextView) safedkFindRequiredTextView(source, R.id.comms_channel_left_header, "field 'mLeftHeader'", TextView.class);
    target.mRightHeader = (TextView) safedkFindRequiredTextView(source, R.id.comms_channel_right_header, "field 'mRightHeader'", TextView.class);
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.comms_channel_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.comms_channel_subtitle, "field 'mSubtitle'", TextView.class);
    target.mLeftImage = (ImageView) safedkFindRequiredImageView(source, R.id.comms_channel_left_image, "field 'mLeftImage'", ImageView.class);
    target.mRightImage = (ImageView) safedkFindRequiredImageView(source, R.id.comms_channel_right_image, "field 'mRightImage'", ImageView.class);
    // Looked up once as a plain View so the same object both fills mButton after the cast and
    // receives the click listener.
    View button = safedkFindRequiredView(source, R.id.comms_channel_cta_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = (TextView) safedkCastTextView(button, R.id.comms_channel_cta_button, "field 'mButton'", TextView.class);
    this.ctaButtonView = button;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButtonClicked();
      }
    });
    target.mWordTiles = (ImageView) safedkFindRequiredImageView(source, R.id.comms_channel_word_tiles, "field 'mWordTiles'", ImageView.class);
    // Same pattern as the CTA button: one lookup serves both the mAudioButton field and the
    // onAudioButtonClicked listener.
    View audioButton = safedkFindRequiredView(source, R.id.comms_channel_audio_button, "field 'mAudioButton' and method 'onAudioButtonClicked'");
    target.mAudioButton = (ImageView) safedkCastImageView(audioButton, R.id.comms_channel_audio_button, "field 'mAudioButton'", ImageView.class);
    this.audioButtonView = audioButton;
    audioButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onAudioButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    W3CommsChannelViewHolder target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so the already-cleared check holds even for a later
    // call.
    this.target = null;

    target.mBackground = null;
    target.mLeftHeader = null;
    target.mRightHeader = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mButton = null;
    target.mWordTiles = null;
    target.mAudioButton = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the button views
    // would keep the holder reachable after unbind.
    this.ctaButtonView.setOnClickListener(null);
    this.ctaButtonView = null;
    this.audioButtonView.setOnClickListener(null);
    this.audioButtonView = null;

    // The base class clears its own bindings after this class has cleared its own.
    super.unbind();
  }

  // SafeDK-instrumented wrappers around ButterKnife's Utils; return empty views when the SDK is disabled
  public static Object safedkCastTextView(View source, int id, String who, Class cls) {
    // Logs the call, then either returns a placeholder TextView or runs Utils.castView under a
    // start-time measurement.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK reports ButterKnife as disabled, no cast or check is done and no exception can
    // come from a wrong view type.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // The measurement brackets only the Utils call; if that call throws, stopMeasure is not
    // reached and the exception propagates to the binding constructor.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkCastImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same as the TextView variant except that the placeholder is an ImageView.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // In the disabled case the id is never looked up, so a layout without this id does not fail
    // here.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // In the enabled case this throws when the id is absent, using the who string in its message.
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The placeholder replaces the real ImageView in the holder's field, so later image loads
    // target a view that is not in the layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Used for the two clickable views, so the caller attaches its listener to whatever this
    // returns.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled path builds a new View on the application context, not part of source; the
      // click listener set by the constructor then goes to this detached view.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The enabled path returns the view from source and throws if the id is absent.
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
