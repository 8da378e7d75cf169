/*
 * Fills the solo series your-move cell of the games list from the view model held by its Presenter
 * and forwards avatar taps back to that presenter. Each bind sets the bot name, sidebar color,
 * divider and avatar, hides the move count, word tiles, subtitle and score, and then shows only
 * those that fit the game's state. The last played word is drawn by the injected image loader, and
 * the view holder remembers which word it last finished drawing so a rebind with the same word
 * skips the reload.
 */
package com.meldelix.wwf3.soloseries.ui;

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
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesYourMoveGameViewHolder extends W3ViewHolder<W3SoloSeriesYourMoveGameViewHolder.Presenter> {

    @BindView(R.id.imageview_common_section_word_tiles)
    ImageView mImageViewWordTiles;
    @BindView(R.id.textview_move_count)
    TextView mMoveCount;
    @BindView(R.id.textview_common_section_entry_normal_main)
    TextView mTextViewMain;
    @BindView(R.id.textview_common_section_score)
    TextView mTextViewScore;
    @BindView(R.id.textview_common_section_entry_normal_sub)
    TextView mTextViewSubtitle;
    @BindView(R.id.avatar)
    AvatarView mAvatar;
    @BindView(R.id.game_cell_color_identifier)
    View mColorIdentifier;
    @BindView(R.id.game_cell_separator)
    View mDivider;
    @Inject ImageLoaderManager mImageLoader;
    /**
     * Word-plus-score key of the tile image currently shown; set only in the loader's completion
     * callback and cleared when a new load starts.
     */
    private String mLastPlayedWordDisplayed = null;

    public W3SoloSeriesYourMoveGameViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_your_move_gamelist_cell);
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Bind the presenter's game view model to the cell views
     */
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        W3SoloSeriesYourMoveGameViewModel viewModel = presenter.getGameViewModel();
        // Without a view model only the base binding runs, so the cell keeps what the previous
        // bind set.
        if (viewModel == null) {
            return;
        }

        mTextViewMain.setText(viewModel.botName());

        mColorIdentifier.setBackgroundResource(R.color.gamelist_sidebar_soloseries);
        mDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);

        // getDimension gives pixels as a float and the cast truncates, so 52.5 becomes 52, used
        // for both width and height.
        int dimenSize = (int) getContext().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        mAvatar.cancelAvatarLoad();

        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(viewModel.avatarUrl())
                .avatarDimOnTouch(true)
                .avatarWidth(dimenSize)
                .avatarHeight(dimenSize)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .shouldShowProfileFrame(!TextUtils.isEmpty(viewModel.profileFrameId()))
                .profileFrameId(viewModel.profileFrameId())
                .shouldShowLevel(false)
                .build();
        mAvatar.loadAvatar(data);

        // hide optional views; they are shown below as needed
        mMoveCount.setVisibility(View.GONE);
        mImageViewWordTiles.setVisibility(View.GONE);
        mTextViewSubtitle.setVisibility(View.GONE);

        mTextViewScore.setVisibility(View.GONE);

        // A started game shows moves, a subtitle or word tiles, and the score; an unstarted one
        // shows only the available-now subtitle.
        if (viewModel.isGameStarted()) {
            // show move count if the view model's move count is >= 0
            if (viewModel.movesLeft() >= 0) {
                mMoveCount.setVisibility(View.VISIBLE);
                // The plural form is picked by movesLeft and then formatted with the same number,
                // so in English 1 picks the singular text and 3 the plural.
                mMoveCount.setText(
                        String.format(
                                getContext().getResources().getQuantityString(R.plurals.solo_series_moves_left, viewModel.movesLeft()),
                                viewModel.movesLeft()));
            } else {
                mMoveCount.setVisibility(View.GONE);
            }

            // isWaiting is a boxed value; null counts as not waiting and falls through to the
            // last-move switch.
            if (viewModel.isWaiting() != null && viewModel.isWaiting()) {
                mTextViewSubtitle.setVisibility(View.VISIBLE);
                mTextViewSubtitle.setText(R.string.solo_series_waiting);
            } else {
                // Swap and pass show text; a play shows the word tiles only when a word is
                // present; any other type leaves the subtitle hidden.
                switch (viewModel.lastMoveType()) {
                    case SWAP:
                        mTextViewSubtitle.setVisibility(View.VISIBLE);
                        mTextViewSubtitle.setText(R.string.moves_swapped);
                        break;
                    case PASS:
                        mTextViewSubtitle.setVisibility(View.VISIBLE);
                        mTextViewSubtitle.setText(R.string.moves_passed);
                        break;
                    case PLAY:
                        if (!TextUtils.isEmpty(viewModel.lastWordPlayed())) {
                            mImageViewWordTiles.setVisibility(View.VISIBLE);
                            setLastMovePlayedDrawable(viewModel.lastWordPlayed(), viewModel.lastWordScore());
                        }
                        break;
                    default:
                        break;
                }
            }

            mTextViewScore.setVisibility(View.VISIBLE);
            mTextViewScore.setText(getContext().getString(R.string.gamelist_score, viewModel.playerScore(), viewModel.botScore()));
        } else {
            mTextViewSubtitle.setVisibility(View.VISIBLE);
            mTextViewSubtitle.setText(R.string.solo_series_is_available_now);
        }
    }

    private void setLastMovePlayedDrawable(String lastWord, int lastWordScore) {
        // The key joins word and score, e.g. QUIZ and 42 give QUIZ42, compared ignoring case
        // against the shown key.
        String wordKey = lastWord + String.valueOf(lastWordScore);
        if (wordKey.equalsIgnoreCase(mLastPlayedWordDisplayed)) {
            return;
        }

        // Clearing the bitmap and key first means the old word is not left showing and a rebind
        // during this load won't be skipped as already drawn.
        mImageViewWordTiles.setImageBitmap(null);
        mLastPlayedWordDisplayed = null;

        // The key is recorded only when the loader calls back, so an unfinished load never counts
        // as displayed.
        mImageLoader.displayWordBitmap(mImageViewWordTiles, lastWord, lastWordScore, 1.0f, 0, () -> mLastPlayedWordDisplayed = wordKey);
    }

    @OnClick(R.id.avatar)
    protected void onCellClicked() {
        // Taps before a presenter is bound are dropped; only the avatar view is wired to this
        // handler.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    public interface Presenter {

        /**
         * Get the view model for the your move game
         */
        W3SoloSeriesYourMoveGameViewModel getGameViewModel();

        /**
         * Get if this presenter is last item in list. typically used for displaying dividers properly
         */
        boolean isLast();

        /**
         * When cell is clicked, opens the game if there is one; otherwise opens solo series or creates
         * a game, depending on the surfacing behavior.
         */
        void onCellClicked();
    }
}
