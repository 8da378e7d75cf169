/*
 * Connects a DefaultViewHolder to its inflated views, on top of the container binding of the base
 * class. The constructor looks up each required view and wires the title icon's click. unbind
 * clears every field and detaches that listener. The separator is the only optional view.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class DefaultViewHolder_ViewBinding<T extends DefaultViewHolder> extends ClickableViewHolder_ViewBinding<T> {

  private View titleRightImageView;

  @UiThread
  public DefaultViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    View view;
    // The title icon is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightImageView = view;
    // The debounced listener forwards only spaced taps to onTitleRightImageViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleRightImageViewClicked();
      }
    });
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    target.mTopRightTag = Utils.findRequiredViewAsType(source, R.id.cell_title_right_tag, "field 'mTopRightTag'", TextView.class);
    // A plain lookup leaves mSeparator null when the layout has no separator, which
    // DefaultViewHolder checks before use.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    // target is kept in a local so the fields of the same holder are cleared after super.unbind()
    // runs.
    T target = this.target;

    super.unbind();

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mRightIcon = null;
    target.mTopRightTag = null;
    target.mSeparator = null;

    // The listener is removed so the view no longer calls into the holder after unbinding.
    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;
  }
}
