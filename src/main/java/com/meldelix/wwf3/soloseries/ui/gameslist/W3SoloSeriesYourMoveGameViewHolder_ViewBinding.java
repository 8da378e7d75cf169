/*
 * Connects a W3SoloSeriesYourMoveGameViewHolder to its views. The constructor finds each bound
 * view by id, stores it in the holder's field, and attaches a click listener that calls
 * onCellClicked. unbind clears all of it and may be called only once per binding.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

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

public class W3SoloSeriesYourMoveGameViewHolder_ViewBinding<T extends W3SoloSeriesYourMoveGameViewHolder> implements Unbinder {
  protected T target;

  private View cellClickView;

  @UiThread
  public W3SoloSeriesYourMoveGameViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing from the layout, naming the
    // field in the message. The AsType form also casts the view to the field's type.
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    target.mDivider = Utils.findRequiredView(source, R.id.game_cell_separator, "field 'mDivider'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mMoveCount = Utils.findRequiredViewAsType(source, R.id.textview_move_count, "field 'mMoveCount'", TextView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewScore = Utils.findRequiredViewAsType(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "method 'onCellClicked'");
    cellClickView = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so a rapid
    // double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mColorIdentifier = null;
    target.mDivider = null;
    target.mAvatar = null;
    target.mMoveCount = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mTextViewScore = null;

    // Removing the listener stops a later tap from calling into the unbound holder.
    cellClickView.setOnClickListener(null);
    cellClickView = null;

    this.target = null;
  }
}
