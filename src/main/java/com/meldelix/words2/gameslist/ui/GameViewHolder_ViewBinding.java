/*
 * Connects a game row's view holder to the views of its inflated layout, and later undoes that
 * link. The constructor first lets the parent binding do its part. It then looks up each view by
 * id under the source view, stores it in the holder's fields and gives the right button a click
 * handler that calls the holder's handleRightButtonClick. unbind clears the same fields, removes
 * that listener and then hands over to the parent; a second call on the same instance throws.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class GameViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private GameViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View rightButtonView;

  @UiThread
  public GameViewHolder_ViewBinding(final GameViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail with an error naming the quoted field when the id is missing under the
    // source view or the view has another type.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewScore = Utils.findRequiredViewAsType(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    target.mTextViewTimestamp = Utils.findRequiredViewAsType(source, R.id.textview_common_section_time, "field 'mTextViewTimestamp'", TextView.class);
    target.mTextViewNudged = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_nudged, "field 'mTextViewNudged'", TextView.class);
    target.mRightButtonContainer = Utils.findRequiredViewAsType(source, R.id.right_button_container, "field 'mRightButtonContainer'", ViewGroup.class);
    // The view is looked up once and used both as the mRightButton field and as the click target,
    // which is why its description names both.
    View view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'handleRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    // The debouncing listener filters out repeat clicks that arrive before it re-enables itself,
    // so a quick double tap does not reach handleRightButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleRightButtonClick();
      }
    });
    target.mImageViewFastModeIcon = Utils.findRequiredViewAsType(source, R.id.fastmode_icon, "field 'mImageViewFastModeIcon'", ImageView.class);
    // These two lookups are optional, so the fields stay null when the layout lacks the ids;
    // holder code must check them before use.
    target.mBoardThumbnailContainer = Utils.findOptionalViewAsType(source, R.id.layout_common_section_boardthumb, "field 'mBoardThumbnailContainer'", ViewGroup.class);
    target.mBoardThumbnailImageView = Utils.findOptionalViewAsType(source, R.id.imageview_common_section_boardthumb, "field 'mBoardThumbnailImageView'", ImageView.class);
    target.mViewStubUnreadChats = Utils.findRequiredViewAsType(source, R.id.unread_chats_stub, "field 'mViewStubUnreadChats'", ViewStub.class);
  }

  @Override
  public void unbind() {
    GameViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mTextViewScore = null;
    target.mTextViewTimestamp = null;
    target.mTextViewNudged = null;
    target.mRightButtonContainer = null;
    target.mRightButton = null;
    target.mImageViewFastModeIcon = null;
    target.mBoardThumbnailContainer = null;
    target.mBoardThumbnailImageView = null;
    target.mViewStubUnreadChats = null;

    // The anonymous listener holds the holder, so removing it drops the last reference this
    // binding has to it.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    // The parent's bindings are cleared last, the reverse of the constructor, which binds them
    // first.
    super.unbind();
  }
}
