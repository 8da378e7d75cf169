/*
 * Extends the ClickableViewHolder binding: it looks up every view DefaultViewHolder uses and wires
 * taps on the title-right icon to onTitleRightImageViewClicked. The superclass constructor runs
 * first, so mBaseContainer and its listener are set before the cell-specific views. unbind clears
 * this class's references and listener, then calls the superclass unbind to release the container.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.avatar.ui.AvatarView;

public class DefaultViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * A typed copy of the target; the superclass keeps its own copy for the container field.
   */
  private DefaultViewHolder target;

  private View titleRightImageView;

  public DefaultViewHolder_ViewBinding(final DefaultViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so every
    // one of these ids must exist in the cell layout with the stated class.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    // Kept so that unbind can detach the listener set just below.
    titleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleRightImageViewClicked();
      }
    });
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    target.mTopRightTag = Utils.findRequiredViewAsType(source, R.id.cell_title_right_tag, "field 'mTopRightTag'", TextView.class);
    // A plain lookup, unlike the required views above, so a layout without a separator still binds
    // and mSeparator is null; setupDivider checks for that.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    DefaultViewHolder target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mRightIcon = null;
    target.mTopRightTag = null;
    target.mSeparator = null;

    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;

    // Runs after this class's fields are cleared; without it, mBaseContainer and its click
    // listener would stay bound.
    super.unbind();
  }
}
