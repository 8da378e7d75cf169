/*
 * Wires a co-op profile card holder to its layout. The constructor looks up each required child of
 * source by resource id, casts it to the holder field's type and stores it there. For four of
 * those views it also installs a debounced click listener that calls the matching holder method.
 * Those four views are kept in their own fields, so unbind can detach their listeners after it has
 * nulled every holder field. Every lookup goes through a static wrapper that, when the butterknife
 * SDK is switched off, skips the library and returns placeholder objects not taken from source.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class CoopProfileCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means unbind has already run,
   * so a second unbind throws.
   */
  private CoopProfileCardViewHolder target;

  /**
   * The clickable views are kept here, apart from the holder's fields, so unbind can still remove
   * their listeners after it has nulled the holder's references.
   */
  private View view7f09009f;

  private View view7f0900b3;

  private View view7f090415;

  private View view7f0900b2;

  /**
   * Lookups run one after another, and the library throws on a missing id or a wrong type. A
   * layout lacking any of these ids therefore stops binding partway, with earlier holder fields
   * set and later ones untouched.
   */
  public CoopProfileCardViewHolder_ViewBinding(final CoopProfileCardViewHolder target, View source) {
    this.target = target;

    View view;
    // The who text names both the field and the click method, so an error for this id points at
    // both. The view is fetched untyped first because the listener is set on that raw view and
    // only the field gets the cast.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.avatarview_coop_user, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = (AvatarView) safedk_Utils_castView_02fdb2695e0e771a5d33581341edc167(view, R.id.avatarview_coop_user, "field 'mAvatarView'", AvatarView.class);
    view7f09009f = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so a fast
    // double tap calls onAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAvatarClicked();
      }
    });
    // Views without a click handler use the combined find-and-cast call. The TextView and
    // ImageView wrappers differ only in the placeholder type they return when the SDK is off.
    target.mUserNameText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.text_coop_username, "field 'mUserNameText'", TextView.class);
    target.mGradientBackground = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.image_coop_gradient_bg, "field 'mGradientBackground'", ImageView.class);
    target.mSubtitleText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.text_coop_subtitle, "field 'mSubtitleText'", TextView.class);
    target.mTotalPointsText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.text_coop_total_points, "field 'mTotalPointsText'", TextView.class);
    target.mTotalWordsPlayedText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.text_coop_total_words_played, "field 'mTotalWordsPlayedText'", TextView.class);
    target.mBestWordPlayedText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.text_coop_best_word_played, "field 'mBestWordPlayedText'", TextView.class);
    target.mTotalPointsMedalImage = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.image_coop_medal_total_points, "field 'mTotalPointsMedalImage'", ImageView.class);
    target.mTotalWordsMedalImage = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.image_coop_medal_total_words, "field 'mTotalWordsMedalImage'", ImageView.class);
    target.mBestWordScoreMedalImage = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.image_coop_medal_best_word, "field 'mBestWordScoreMedalImage'", ImageView.class);
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.btn_coop_play_now, "field 'mPlayNowBtn' and method 'onPlayNowClicked'");
    // Play now and Done both go through the Button cast wrapper.
    target.mPlayNowBtn = (Button) safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(view, R.id.btn_coop_play_now, "field 'mPlayNowBtn'", Button.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayNowClicked();
      }
    });
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.text_coop_goto_profile, "field 'mViewFullProfileText' and method 'onViewFullProfileClicked'");
    target.mViewFullProfileText = (TextView) safedk_Utils_castView_d2a338d93563aae9f69962954accb41c(view, R.id.text_coop_goto_profile, "field 'mViewFullProfileText'", TextView.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewFullProfileClicked();
      }
    });
    target.mDescriptionView = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.description_textview, "field 'mDescriptionView'", TextView.class);
    // mDivider stays a plain View, so it needs only the lookup and no cast.
    target.mDivider = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.divider_under_description, "field 'mDivider'");
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.btn_coop_done, "field 'mDoneButton' and method 'onDoneClicked'");
    target.mDoneButton = (Button) safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(view, R.id.btn_coop_done, "field 'mDoneButton'", Button.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so any later call sees
    // null and throws instead of touching the holder again.
    CoopProfileCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the views, even if the holder outlives
    // its layout.
    target.mAvatarView = null;
    target.mUserNameText = null;
    target.mGradientBackground = null;
    target.mSubtitleText = null;
    target.mTotalPointsText = null;
    target.mTotalWordsPlayedText = null;
    target.mBestWordPlayedText = null;
    target.mTotalPointsMedalImage = null;
    target.mTotalWordsMedalImage = null;
    target.mBestWordScoreMedalImage = null;
    target.mPlayNowBtn = null;
    target.mViewFullProfileText = null;
    target.mDescriptionView = null;
    target.mDivider = null;
    target.mDoneButton = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Nulling the field afterwards leaves this instance holding no view.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }

  // SafeDK-instrumented wrappers: when the ButterKnife SDK is disabled they return placeholder objects
  public static Object safedk_Utils_castView_02fdb2695e0e771a5d33581341edc167(View source, int id, String who, Class cls) {
    // Every call is logged first, even when the library call is then skipped.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With butterknife disabled, the real cast never runs and an empty AvatarView-typed object is
    // returned instead, which the caller still casts to AvatarView.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    // The start and stop pair brackets only the library call, so the measured time leaves out the
    // logging and the SDK check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same as the AvatarView wrapper, but its placeholder is a TextView; it is used only for
   * mViewFullProfileText.
   */
  public static Object safedk_Utils_castView_d2a338d93563aae9f69962954accb41c(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Button variant, used for both mPlayNowBtn and mDoneButton.
   */
  public static Object safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Used for each TextView field bound without a click handler; when disabled it returns a
   * TextView placeholder.
   */
  public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * ImageView counterpart, used for the gradient background and the three medal images.
   */
  public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Unlike the other wrappers, the disabled path builds a fresh plain View on the application
   * context rather than an empty typed object. Each such call therefore returns a new view, and a
   * listener set on it is not reached by touches on the real layout.
   */
  public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The library throws if source has no view with this id, naming who in the message.
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
