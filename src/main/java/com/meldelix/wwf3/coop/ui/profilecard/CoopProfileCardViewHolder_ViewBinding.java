/*
 * Connects a CoopProfileCardViewHolder to its layout. The constructor finds each view in source by
 * id, stores it in the holder's fields, and attaches click listeners that call the holder's
 * handlers. The four clickable views are also kept here so that unbind() can detach their
 * listeners. unbind() clears the holder's fields and those listeners, and may run only once per
 * binding; a second call throws. Lookups fail fast: a missing or wrongly typed view throws while
 * the constructor is still running.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

/**
 * Binds the views of CoopProfileCardViewHolder from source and wires its listeners; unbind() clears them.
 */
public class CoopProfileCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that to detect a repeat call.
   */
  private CoopProfileCardViewHolder target;

  /**
   * The clickable views are kept only so that unbind() can remove the listeners set on them.
   */
  private View viewPlayNowClicked;

  private View viewDoneClicked;

  private View viewViewFullProfileClicked;

  private View viewAvatarClicked;

  @UiThread
  public CoopProfileCardViewHolder_ViewBinding(final CoopProfileCardViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.text_coop_username, "field 'mUserNameText'", TextView.class);
    target.mSubtitleText = Utils.findRequiredViewAsType(source, R.id.text_coop_subtitle, "field 'mSubtitleText'", TextView.class);
    target.mTotalWordsPlayedText = Utils.findRequiredViewAsType(source, R.id.text_coop_total_words_played, "field 'mTotalWordsPlayedText'", TextView.class);
    target.mBestWordPlayedText = Utils.findRequiredViewAsType(source, R.id.text_coop_best_word_played, "field 'mBestWordPlayedText'", TextView.class);
    target.mTotalPointsText = Utils.findRequiredViewAsType(source, R.id.text_coop_total_points, "field 'mTotalPointsText'", TextView.class);
    // Found and cast in two steps because the same view also gets a listener; the description
    // names both the field and its handler for the error message.
    view = Utils.findRequiredView(source, R.id.btn_coop_play_now, "field 'mPlayNowBtn' and method 'onPlayNowClicked'");
    target.mPlayNowBtn = Utils.castView(view, R.id.btn_coop_play_now, "field 'mPlayNowBtn'", Button.class);
    viewPlayNowClicked = view;
    // The debouncing listener drops rapid repeat clicks, so they do not each reach
    // onPlayNowClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coop_done, "field 'mDoneButton' and method 'onDoneClicked'");
    target.mDoneButton = Utils.castView(view, R.id.btn_coop_done, "field 'mDoneButton'", Button.class);
    viewDoneClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coop_goto_profile, "field 'mViewFullProfileText' and method 'onViewFullProfileClicked'");
    target.mViewFullProfileText = Utils.castView(view, R.id.text_coop_goto_profile, "field 'mViewFullProfileText'", TextView.class);
    viewViewFullProfileClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewFullProfileClicked();
      }
    });
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'mDescriptionView'", TextView.class);
    // Kept as a plain View, so no cast or type check is done.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_under_description, "field 'mDivider'");
    target.mBestWordScoreMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_best_word, "field 'mBestWordScoreMedalImage'", ImageView.class);
    target.mTotalPointsMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_points, "field 'mTotalPointsMedalImage'", ImageView.class);
    target.mTotalWordsMedalImage = Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_words, "field 'mTotalWordsMedalImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatarview_coop_user, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview_coop_user, "field 'mAvatarView'", AvatarView.class);
    viewAvatarClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.image_coop_gradient_bg, "field 'mGradientBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before anything else, so a repeat call hits the check and throws
    // instead of touching the views again.
    CoopProfileCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameText = null;
    target.mSubtitleText = null;
    target.mTotalWordsPlayedText = null;
    target.mBestWordPlayedText = null;
    target.mTotalPointsText = null;
    target.mPlayNowBtn = null;
    target.mDoneButton = null;
    target.mViewFullProfileText = null;
    target.mDescriptionView = null;
    target.mDivider = null;
    target.mBestWordScoreMedalImage = null;
    target.mTotalPointsMedalImage = null;
    target.mTotalWordsMedalImage = null;
    target.mAvatarView = null;
    target.mGradientBackground = null;

    // The listeners refer to the holder, so removing them stops the views from calling into a
    // holder whose fields are now null.
    viewPlayNowClicked.setOnClickListener(null);
    viewPlayNowClicked = null;
    viewDoneClicked.setOnClickListener(null);
    viewDoneClicked = null;
    viewViewFullProfileClicked.setOnClickListener(null);
    viewViewFullProfileClicked = null;
    viewAvatarClicked.setOnClickListener(null);
    viewAvatarClicked = null;
  }
}
