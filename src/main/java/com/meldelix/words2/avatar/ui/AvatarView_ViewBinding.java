/*
 * Binds six child views of an AvatarView into its fields by resource id, and clears those fields
 * in unbind. Each lookup goes through a static helper. When SafeDK reports ButterKnife as enabled,
 * the helper times a call to Utils.findRequiredViewAsType; otherwise it returns an empty object of
 * the widget type from DexBridge. unbind works once, and a second call throws.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  public AvatarView_ViewBinding(AvatarView target) {
    // Looks the views up inside the AvatarView itself.
    this(target, target);
  }

  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    // The 'who' text is handed to findRequiredViewAsType, which includes it in the exception
    // thrown when the id is missing or the view has another type.
    target.mImageViewAvatar = (ImageView) findRequiredImageView(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAvatarLetter = (TextView) findRequiredTextView(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
    target.mTextEditOverlay = (TextView) findRequiredTextView(source, R.id.textview_common_section_edit_overlay, "field 'mTextEditOverlay'", TextView.class);
    target.mImageViewPresence = (ImageView) findRequiredImageView(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
    target.mImageViewProfileFrame = (ImageView) findRequiredImageView(source, R.id.imageview_common_section_entry_normal_profile_frame, "field 'mImageViewProfileFrame'", ImageView.class);
    target.mProgressBar = (ProgressBar) findRequiredProgressBar(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AvatarView target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAvatarLetter = null;
    target.mTextEditOverlay = null;
    target.mImageViewPresence = null;
    target.mImageViewProfileFrame = null;
    target.mProgressBar = null;
  }

  // Looks up a required view through SafeDK; returns an empty placeholder when ButterKnife is disabled
  public static Object findRequiredProgressBar(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The start and stop measurements wrap only the lookup. The disabled branch returns before
    // either one runs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Follows the same steps as findRequiredProgressBar, returning an empty TextView when disabled.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Follows the same steps as findRequiredProgressBar, returning an empty ImageView when disabled.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
