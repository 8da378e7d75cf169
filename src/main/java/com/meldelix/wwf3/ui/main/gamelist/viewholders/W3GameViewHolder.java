/*
 * Binds one game-list cell. bindPresenterData reads the presenter's W3GameViewModel once and sets
 * every view from it. It asks the presenter only for the values kept outside the model:
 * connection, whether the opponent is online, the identification colour and whether the cell is
 * last. Holders are reused for other games, so every optional view is set in both its shown and
 * hidden state, and the avatar load is cancelled on each bind and on recycle. Taps on the cell and
 * on the right-hand button are forwarded to the presenter unchanged.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GameViewModel;

/**
 * One game in the games list: opponent, status, score, time and the right-hand action button, all
 * read from the presenter's W3GameViewModel. Taps go to the presenter.
 */
public class W3GameViewHolder extends ViewHolder<W3GameViewHolder.Presenter> {

  public interface Presenter {
    W3GameViewModel getGameViewModel();

    boolean isConnected();

    boolean isCurrentlyOnline(long opponentId);

    int getIdentificationColor();

    boolean isLast();

    void onCellClicked();

    void onRightButtonClicked();
  }

  ViewGroup mBaseContainer;
  View mColorIdentifier;
  AvatarView mAvatar;
  TextView mTextViewMain;
  ImageView mImageViewWordTiles;
  TextView mTextViewSubtitle;
  TextView mTextViewScore;
  TextView mNewOpponentLabel;
  TextView mTextViewTimestamp;
  TextView mTextViewNudged;
  ViewGroup mRightButtonContainer;
  Button mRightButton;
  ImageView mImageViewFlag;
  View mDivider;
  ViewStub mViewStubUnreadChats;

  public W3GameViewHolder(ViewGroup container) {
    super(container, R.layout.new_game_cell_layout);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    W3GameViewModel model = presenter.getGameViewModel();

    mColorIdentifier.setBackgroundColor(presenter.getIdentificationColor());

    // Stops any load still running for the game this holder showed before, so that image can't
    // arrive over this one.
    mAvatar.cancelAvatarLoad();
    // Width and height both take avatarSize, so the avatar is square. The presence dot is GONE,
    // not just hidden, when the opponent is offline.
    mAvatar.loadAvatar(AvatarViewData.builder()
        .avatarUrl(model.opponentPictureUrl)
        .avatarDimOnTouch(true)
        .avatarWidth(model.avatarSize)
        .avatarHeight(model.avatarSize)
        .avatarDefaultLoadingResource(model.avatarDrawable)
        .letterTextSizeRes(model.initialTextSize)
        .letterText(model.opponentTileLetter)
        .presenceVisibility(presenter.isCurrentlyOnline(model.opponentId) ? View.VISIBLE : View.GONE)
        .presenceResource(model.presenceIconDrawable)
        .presenceMarginLeftRes(model.presenceMarginLeft)
        .presenceMarginTopRes(model.presenceMarginTop)
        .build());

    mTextViewMain.setText(model.opponentName);

    // The subtitle shows the game's status; an empty status hides the line.
    if (!TextUtils.isEmpty(model.statusText)) {
      mTextViewSubtitle.setText(model.statusText);
      mTextViewSubtitle.setVisibility(View.VISIBLE);
    } else {
      mTextViewSubtitle.setVisibility(View.GONE);
    }

    mTextViewScore.setText(model.scoreText);
    // scoreColor is a colour resource id and is resolved here, so a raw ARGB value would not be
    // found as a resource.
    mTextViewScore.setTextColor(getContext().getResources().getColor(model.scoreColor));

    // Unlike the subtitle, only null hides the timestamp: an empty string still shows the row and
    // its icon. The else branch also clears the icon and the text.
    if (model.timestampText != null) {
      mTextViewTimestamp.setVisibility(View.VISIBLE);
      mTextViewTimestamp.setCompoundDrawablesWithIntrinsicBounds(model.timeIconDrawable, 0, 0, 0);
      mTextViewTimestamp.setText(model.timestampText);
    } else {
      mTextViewTimestamp.setVisibility(View.GONE);
      mTextViewTimestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      mTextViewTimestamp.setText(null);
    }

    mNewOpponentLabel.setVisibility(model.isFirstMoveForUser ? View.VISIBLE : View.GONE);
    // Both conditions must hold, so an unstarted game outside THEIR_MOVE, or a started one in it,
    // hides the label.
    mTextViewNudged.setVisibility(model.isUnstarted && model.section == com.meldelix.words2.gameslist.ui.GamePresenter.GameSection.THEIR_MOVE ? View.VISIBLE : View.GONE);

    // 0 means no flag, because Android never assigns 0 as a resource id.
    if (model.flagSmallResId != 0) {
      mImageViewFlag.setImageResource(model.flagSmallResId);
      mImageViewFlag.setVisibility(View.VISIBLE);
    } else {
      mImageViewFlag.setVisibility(View.GONE);
    }

    // No button for this cell: the container is hidden. An icon-only button shows but takes no taps.
    W3GameViewModel.CellButton cellButton = model.cellButton;
    if (cellButton == null) {
      mRightButtonContainer.setVisibility(View.GONE);
    } else {
      mRightButtonContainer.setVisibility(View.VISIBLE);
      mRightButton.setBackgroundResource(cellButton.mButtonDrawable);
      // The button is also disabled while offline, so an interactable button stops taking taps,
      // and it only re-enables on the next bind.
      mRightButton.setEnabled(cellButton.mIsInteractable && presenter.isConnected());
    }

    mDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);
  }

  void onCellClicked() {
    mPresenter.onCellClicked();
  }

  void onRightButtonClicked() {
    mPresenter.onRightButtonClicked();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    mAvatar.cancelAvatarLoad();
  }
}
