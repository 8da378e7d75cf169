/*
 * Binds the views of a reward dialog's layout to fields of GenericLottieRewardsDialogView and
 * routes clicks on its two buttons to the dialog's handlers. The constructor looks up each id
 * once, in a fixed order, through static wrappers. Each wrapper logs the call, times it and
 * forwards it to ButterKnife's Utils, or returns a detached placeholder view when the butterknife
 * SDK is reported disabled. Required lookups fail on a missing id and optional ones yield null.
 * unbind undoes the binding by clearing every bound field and both listeners, and may run only
 * once per binding.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class GenericLottieRewardsDialogView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private GenericLottieRewardsDialogView target;

  /**
   * Kept so unbind can remove the button's listener; a completed constructor always leaves it
   * non-null, because a required lookup either returns a view or throws.
   */
  private View buttonView;

  /**
   * Stays null when the layout has no progress button, which is why unbind checks it before
   * touching the listener.
   */
  private View progressButtonView;

  public GenericLottieRewardsDialogView_ViewBinding(GenericLottieRewardsDialogView target) {
    // Uses the target's window decor view as the search root, so every id below is found anywhere
    // in that window; getWindow must already return a window here.
    this(target, target.getWindow().getDecorView());
  }

  public GenericLottieRewardsDialogView_ViewBinding(GenericLottieRewardsDialogView target, View source) {
    this.target = target;

    // Each description string goes into ButterKnife's error message, so a missing
    // generic_rewards_container fails with a message naming field 'mRewardsContainer'.
    target.mRewardsContainer = (ViewGroup) findRequiredViewGroup(source, R.id.generic_rewards_container, "field 'mRewardsContainer'", ViewGroup.class);
    // Optional lookup: if the layout omits generic_rewards_main_container, the field is left null
    // instead of failing, so code reading mRewardsMainContainer must allow null.
    target.mRewardsMainContainer = (LinearLayout) findOptionalLinearLayout(source, R.id.generic_rewards_main_container, "field 'mRewardsMainContainer'", LinearLayout.class);
    target.mContentViewsContainer = findRequiredView(source, R.id.generic_rewards_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = (ImageView) findRequiredImageView(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mProfileAvatarView = (AvatarView) findRequiredAvatarView(source, R.id.avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    target.mPreTitleView = (TextView) findRequiredTextView(source, R.id.generic_rewards_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = (TextView) findRequiredTextView(source, R.id.generic_rewards_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = (TextView) findRequiredTextView(source, R.id.generic_rewards_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = (TextView) findRequiredTextView(source, R.id.generic_rewards_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The button is first fetched untyped so that one view can be cast into mButton and also
    // receive the click listener; the description names both the field and the handler.
    View view = findRequiredView(source, R.id.generic_rewards_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = (TextView) castViewToTextView(view, R.id.generic_rewards_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the next main-thread pass, so a fast double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
    // All three tile views are optional, so a layout without the word tiles still binds and leaves
    // these fields null.
    target.mWordTilesContainer = (RelativeLayout) findOptionalRelativeLayout(source, R.id.reward_tiles_container, "field 'mWordTilesContainer'", RelativeLayout.class);
    target.mWordTiles = (ImageView) findOptionalImageView(source, R.id.generic_rewards_word_tiles, "field 'mWordTiles'", ImageView.class);
    target.mWordTilesCheckmark = (ImageView) findOptionalImageView(source, R.id.generic_rewards_word_tiles_completed, "field 'mWordTilesCheckmark'", ImageView.class);
    // Looked up directly rather than through a wrapper, so the result is null when the id is
    // absent; with the SDK enabled, castViewToTextView passes that null through because casting
    // null succeeds.
    view = source.findViewById(R.id.generic_rewards_progress_button);
    target.mProgressButton = (TextView) castViewToTextView(view, R.id.generic_rewards_progress_button, "field 'mProgressButton'", TextView.class);
    // Only a present button gets a listener and is remembered for unbind.
    if (view != null) {
      progressButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onProgressButtonClicked();
        }
      });
    }
    // Bound as a plain View, so any view class under this id is accepted and only its absence
    // fails.
    target.mProgress = findRequiredView(source, R.id.generic_rewards_dialog_progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any clearing makes a second call throw
    // instead of repeating the work.
    GenericLottieRewardsDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the dialog no longer holds the views after unbinding.
    target.mRewardsContainer = null;
    target.mRewardsMainContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mProfileAvatarView = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mWordTilesContainer = null;
    target.mWordTiles = null;
    target.mWordTilesCheckmark = null;
    target.mProgressButton = null;
    target.mProgress = null;

    // Removing the listener cuts the link from the view to the anonymous listener, which itself
    // refers to target.
    buttonView.setOnClickListener(null);
    buttonView = null;
    if (progressButtonView != null) {
      progressButtonView.setOnClickListener(null);
      progressButtonView = null;
    }
  }

  // SafeDK wrappers around the ButterKnife lookups: each logs and times the call,
  // and returns an empty placeholder view when the ButterKnife SDK is disabled.
  public static Object castViewToTextView(View view, int id, String fieldName, Class type) {
    // The log line comes first, so the call is recorded even when the SDK is disabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, the view argument is ignored and a placeholder TextView is returned, so the
    // field is non-null even if the id is missing from the layout.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    // startMeasure and stopMeasure bracket only the ButterKnife call, so the recorded time covers
    // the lookup alone.
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView checks the view against type; a view of the wrong class raises
    // IllegalStateException naming fieldName.
    Object result = Utils.castView(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findOptionalRelativeLayout(View view, int id, String fieldName, Class type) {
    // Same pattern as above, delegating to an optional lookup that returns null when the id is
    // absent.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // A present view of a class other than type still fails, so optional means only that absence
    // is tolerated.
    Object result = Utils.findOptionalViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findOptionalLinearLayout(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The placeholder is a LinearLayout, so when disabled mRewardsMainContainer is non-null even
    // where an enabled lookup would give null.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findOptionalImageView(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Used for the three tile views; when enabled, each may come back null.
    Object result = Utils.findOptionalViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredLottieAnimationView(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The placeholder matches the Lottie field type, so when disabled both animation fields
    // receive a detached LottieAnimationView.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Required lookup: a missing id or a wrong class throws IllegalStateException, which aborts
    // the constructor partway and leaves the later fields unset.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredViewGroup(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The ViewGroup placeholder fills mRewardsContainer when disabled, though it holds none of the
    // layout's children.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Example: generic_rewards_container present as a FrameLayout passes, because a FrameLayout is
    // a ViewGroup; absent, it throws with the message naming mRewardsContainer.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredTextView(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Shared by all four title and subtitle fields, so when disabled each of them receives its own
    // placeholder TextView.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Any TextView subclass placed under the id satisfies the type check.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredImageView(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Used only for image_badge; word tile images go through the optional wrapper instead.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredAvatarView(View view, int id, String fieldName, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The placeholder is created from the AvatarView class descriptor, so it has the field's exact
    // type.
    if (!DexBridge.isSDKEnabled("butterknife"))
        return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // A view under avatar_view that is not an AvatarView fails here, not later when the field is
    // used.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, type);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View findRequiredView(View view, int id, String fieldName) {
    // Untyped variant: whatever view has the id is returned, with no class check.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife"))
        return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Throws IllegalStateException naming fieldName when the id is absent; this is what keeps
    // buttonView non-null.
    View result = Utils.findRequiredView(view, id, fieldName);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
