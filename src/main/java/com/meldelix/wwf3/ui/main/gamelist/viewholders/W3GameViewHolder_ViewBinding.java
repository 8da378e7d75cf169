/*
 * Binds a game-list cell's views from its inflated layout onto a W3GameViewHolder and wires two
 * click handlers. The constructor looks up each view by id and writes it into a holder field. The
 * container and the right button also get debounced listeners that call back into the holder.
 * unbind() reverses this: it nulls every holder field, detaches both listeners and drops the
 * target. After that, a second unbind() is rejected, so each binding is released at most once.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

/**
 * The holder being bound, nulled by unbind(); the null value is how a repeated unbind() is
 * detected.
 */
public class W3GameViewHolder_ViewBinding<T extends W3GameViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener from the same view it was attached to.
   */
  private View cellClickView;

  private View rightButtonView;

  @UiThread
  public W3GameViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the same view is cast to ViewGroup
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    cellClickView = view;
    view.setOnClickListener(new W3GameViewHolder_ViewBinding$1(this, target));
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewScore = Utils.findRequiredViewAsType(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    target.mNewOpponentLabel = Utils.findRequiredViewAsType(source, R.id.textview_common_section_label_new, "field 'mNewOpponentLabel'", TextView.class);
    target.mTextViewTimestamp = Utils.findRequiredViewAsType(source, R.id.textview_common_section_time, "field 'mTextViewTimestamp'", TextView.class);
    target.mTextViewNudged = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_nudged, "field 'mTextViewNudged'", TextView.class);
    target.mRightButtonContainer = Utils.findRequiredViewAsType(source, R.id.right_button_container, "field 'mRightButtonContainer'", ViewGroup.class);
    // Same pattern as the container: the found view is stored as a Button and also keeps the
    // listener that forwards to onRightButtonClicked().
    view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new W3GameViewHolder_ViewBinding$2(this, target));
    target.mImageViewFlag = Utils.findRequiredViewAsType(source, R.id.imageview_flag, "field 'mImageViewFlag'", ImageView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.game_cell_separator, "field 'mDivider'");
    target.mViewStubUnreadChats = Utils.findRequiredViewAsType(source, R.id.unread_chats_stub, "field 'mViewStubUnreadChats'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseContainer = null;
    target.mColorIdentifier = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mTextViewScore = null;
    target.mNewOpponentLabel = null;
    target.mTextViewTimestamp = null;
    target.mTextViewNudged = null;
    target.mRightButtonContainer = null;
    target.mRightButton = null;
    target.mImageViewFlag = null;
    target.mDivider = null;
    target.mViewStubUnreadChats = null;

    // Clearing the listener breaks the link from the view back to this binding and holder, which
    // the listener object holds.
    cellClickView.setOnClickListener(null);
    cellClickView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
