/*
 * Connects MatchOfTheDayCardDialog to its layout. The constructor looks up each view by id, stores
 * it in the dialog's field and attaches debounced click listeners that call the dialog's handlers.
 * The clicked views are kept here so unbind() can detach their listeners after nulling the
 * dialog's fields. unbind() may run once per binding; a second call throws.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

/**
 * Binds the views of MatchOfTheDayCardDialog from source and wires its listeners; unbind() clears them.
 */
public class MatchOfTheDayCardDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; the guard in unbind() relies on that.
   */
  private MatchOfTheDayCardDialog target;

  /**
   * Held only so unbind() can remove the listener from this view; the next two fields serve the
   * same purpose.
   */
  private View viewStartGameClicked;

  private View viewViewProfileClicked;

  private View viewAvatarClicked;

  /**
   * Searches under the dialog window's decor view, so the dialog's views must already be inflated
   * into that window.
   */
  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(MatchOfTheDayCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(final MatchOfTheDayCardDialog target, View source) {
    this.target = target;

    // Reused for each of the three click targets; each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, when the
    // id is absent or the view has another type.
    target.mTextInstructions = Utils.findRequiredViewAsType(source, R.id.create_game_header_frame, "field 'mTextInstructions'", TextView.class);
    target.mTextCompareScoreYours = Utils.findRequiredViewAsType(source, R.id.linearlayout_dialogbuttons, "field 'mTextCompareScoreYours'", TextView.class);
    target.mTextCompareScoreFriend = Utils.findRequiredViewAsType(source, R.id.create_fragment_root, "field 'mTextCompareScoreFriend'", TextView.class);
    target.mTextFriendType = Utils.findRequiredViewAsType(source, R.id.language_collection_active_selection, "field 'mTextFriendType'", TextView.class);
    target.mIconFriendType = Utils.findRequiredViewAsType(source, R.id.language_collection_selection_layout, "field 'mIconFriendType'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.locale_game_language_stub, "field 'mTextUserName'", TextView.class);
    target.mTextRewardNoAds = Utils.findRequiredViewAsType(source, R.id.create_recycler_view, "field 'mTextRewardNoAds'", TextView.class);
    // Kept as a plain View, so only the presence of the id is checked, not its class.
    target.mViewRewardCoins = Utils.findRequiredView(source, R.id.create_game_header_back, "field 'mViewRewardCoins'");
    target.mImageRewardCoins = Utils.findRequiredViewAsType(source, R.id.layout_creategame_entry, "field 'mImageRewardCoins'", ImageView.class);
    target.mViewRewardNoAds = Utils.findRequiredView(source, R.id.create_no_network_stub, "field 'mViewRewardNoAds'");
    target.mTextRewardCoins = Utils.findRequiredViewAsType(source, R.id.imageview_creategame_entry_icon, "field 'mTextRewardCoins'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.locale_gridview, "field 'mAvatarView'", AvatarView.class);
    target.mAvatarCompareFriend = Utils.findRequiredViewAsType(source, R.id.button_confirmation_dialog_positive, "field 'mAvatarCompareFriend'", AvatarView.class);
    target.mAvatarCompareYou = Utils.findRequiredViewAsType(source, R.id.language_collection_spinner, "field 'mAvatarCompareYou'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.create_game_launch_button, "method 'onStartGameClicked'");
    viewStartGameClicked = view;
    // The listener captures target, so while attached it keeps the dialog reachable from the view;
    // DebouncingOnClickListener also drops clicks that arrive before the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartGameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_creategame_entry, "method 'onViewProfileClicked'");
    viewViewProfileClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_avatar, "method 'onAvatarClicked'");
    viewAvatarClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfTheDayCardDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind() throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInstructions = null;
    target.mTextCompareScoreYours = null;
    target.mTextCompareScoreFriend = null;
    target.mTextFriendType = null;
    target.mIconFriendType = null;
    target.mTextUserName = null;
    target.mTextRewardNoAds = null;
    target.mViewRewardCoins = null;
    target.mImageRewardCoins = null;
    target.mViewRewardNoAds = null;
    target.mTextRewardCoins = null;
    target.mAvatarView = null;
    target.mAvatarCompareFriend = null;
    target.mAvatarCompareYou = null;

    // Detaching the listeners drops the views' references to the dialog held by the anonymous
    // listeners.
    viewStartGameClicked.setOnClickListener(null);
    viewStartGameClicked = null;
    viewViewProfileClicked.setOnClickListener(null);
    viewViewProfileClicked = null;
    viewAvatarClicked.setOnClickListener(null);
    viewAvatarClicked = null;
  }
}
