/*
 * Renders one solo-series game in the games list and forwards taps to its presenter. The
 * constructor passes the cell layout to W3ViewHolder and injects the image loader.
 * bindPresenterData then reads the presenter's view model and fills the name, color bar, divider
 * and avatar. It then shows one of two layouts: moves left, the bot's last move and both scores
 * for a started game, or an "available now" subtitle otherwise. The word-tile image is cached by
 * word and score, so rebinding the same move does not reload it.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesYourMoveGameViewHolder extends W3ViewHolder<W3SoloSeriesYourMoveGameViewHolder.Presenter> {
    @BindView(R.id.game_cell_color_identifier) View mColorIdentifier;
    @BindView(R.id.game_cell_separator) View mDivider;
    @BindView(R.id.avatar) AvatarView mAvatar;
    @BindView(R.id.textview_move_count) TextView mMoveCount;
    @BindView(R.id.textview_common_section_entry_normal_main) TextView mTextViewMain;
    @BindView(R.id.imageview_common_section_word_tiles) ImageView mImageViewWordTiles;
    @BindView(R.id.textview_common_section_entry_normal_sub) TextView mTextViewSubtitle;
    @BindView(R.id.textview_common_section_score) TextView mTextViewScore;
    @Inject ImageLoaderManager mImageLoader;
    private String mLastPlayedWordDisplayed = null;

    public W3SoloSeriesYourMoveGameViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_your_move_gamelist_cell);
        // Fills mImageLoader, which setLastMovePlayedDrawable needs.
        W3ComponentProvider.get().inject(this);

    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        W3SoloSeriesYourMoveGameViewModel gameViewModel = presenter.getGameViewModel();
        // With no model yet, nothing is changed, so the views keep whatever they showed before.
        if (gameViewModel != null) {
            mTextViewMain.setText(gameViewModel.botName());

            // Mark the cell with the solo series color
            mColorIdentifier.setBackgroundResource(R.color.gamelist_sidebar_soloseries);

            // Check if divider should be shown or not
            mDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);

            int avatarImageSize = (int) getContext().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
            mAvatar.cancelAvatarLoad();
            AvatarViewData avatarViewData = AvatarViewData.builder()
                                                          .avatarUrl(gameViewModel.avatarUrl())
                                                          .avatarDimOnTouch(true)
                                                          .avatarWidth(avatarImageSize)
                                                          .avatarHeight(avatarImageSize)
                                                          .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                                                          .shouldShowProfileFrame(false)
                                                          .build();
            mAvatar.loadAvatar(avatarViewData);

            // Default
            mMoveCount.setVisibility(View.GONE);
            // Every optional view is hidden on each bind because the holder is reused. Without
            // this, tiles or a subtitle from an earlier game could stay visible.
            mImageViewWordTiles.setVisibility(View.GONE);
            mTextViewSubtitle.setVisibility(View.GONE);
            mTextViewScore.setVisibility(View.GONE);

            if (gameViewModel.isGameStarted2()) {
                mMoveCount.setVisibility(View.VISIBLE);
                // getQuantityString picks the plural form for the count, and String.format fills
                // the count in. For example, 1 picks the singular form and 3 the plural.
                mMoveCount.setText(String.format(
                        getContext().getResources().getQuantityString(R.plurals.solo_series_moves_left, gameViewModel.numMovesLeft2()),
                        gameViewModel.numMovesLeft2()
                ));
                // Only Play, Swap and Pass change the cell. Unknown, SwapPlus, Resign and Decline
                // leave the tiles and subtitle hidden.
                switch (gameViewModel.lastBotMoveType2()) {
                    case Play:
                        boolean isWordEmpty = TextUtils.isEmpty(gameViewModel.lastBotWordPlayed());
                        // A Play with a null or empty word shows no tiles.
                        if (!isWordEmpty) {
                            mImageViewWordTiles.setVisibility(View.VISIBLE);
                            setLastMovePlayedDrawable(gameViewModel.lastBotWordPlayed(), gameViewModel.lastBotMoveScore2());
                        }
                        break;
                    case Swap:
                        mTextViewSubtitle.setVisibility(View.VISIBLE);
                        mTextViewSubtitle.setText(R.string.moves_swapped);
                        break;
                    case Pass:
                        mTextViewSubtitle.setVisibility(View.VISIBLE);
                        mTextViewSubtitle.setText(R.string.moves_passed);
                        break;
                }
                mTextViewScore.setVisibility(View.VISIBLE);
                // The player's score fills the first format argument and the bot's score the
                // second.
                mTextViewScore.setText(getContext().getString(R.string.gamelist_score, gameViewModel.playerScore2(), gameViewModel.botScore2()));
            } else {
                mTextViewSubtitle.setVisibility(View.VISIBLE);
                mTextViewSubtitle.setText(R.string.solo_series_is_available_now);
            }
        }
    }

    /**
     * Reloads the tile image only when word plus score differs, ignoring case, from the last one
     * fully displayed. For "QUIZ" and 22 the key is "QUIZ22", so a rebind with "quiz" and 22 keeps
     * the current bitmap.
     */
    private void setLastMovePlayedDrawable(String word, int score) {
        String wordWithScore = word + String.valueOf(score);

        if (!wordWithScore.equalsIgnoreCase(mLastPlayedWordDisplayed)) {
            // The old bitmap and key are cleared first. The key is set again only in the
            // completion callback, so a load that never completes leaves it null and the next bind
            // retries.
            mImageViewWordTiles.setImageBitmap(null);
            mLastPlayedWordDisplayed = null;
            mImageLoader.displayWordBitmap(mImageViewWordTiles, word, score, 1.0f, 0, () -> mLastPlayedWordDisplayed = wordWithScore);
        }
    }

    @OnClick(R.id.cell_click_viewgroup)
    protected void onCellClicked() {
        // Taps that arrive before a presenter is bound are ignored.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    /**
     * Covers everything the holder reads from or reports to its presenter.
     * W3SoloSeriesYourMoveGamePresenter implements it.
     */
    public interface Presenter {
        void onCellClicked();

        boolean isLast();

        W3SoloSeriesYourMoveGameViewModel getGameViewModel();
    }
}
