/*
 * Fills one game cell in a list from a presenter. Each bind calls setupForPresenter, which copies
 * titles, colours, drawables and flags into the views and starts async loads for the avatar, the
 * last word's tile image and the board thumbnail. Two fields, the word-score identifier and the
 * loaded thumbnail key, remember which image the cell already holds. A rebind with the same
 * content therefore skips the reload, and the thumbnail callback uses the key to drop stale
 * results. The unread-chat views are inflated only when first needed, and onRecycled cancels
 * running work and forgets both keys.
 */
package com.meldelix.words2.gameslist.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.animations.UnreadChatAnimation;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.imageloader.GameboardThumbnailGenerator;
import com.meldelix.words3.R;

import javax.inject.Inject;

/**
 * View holder used to render a cell in a recycler view.
 */
public class GameViewHolder
        extends ClickableViewHolder<GameViewHolder$Presenter> {

    /**
     * Filled by the injection in the constructor and read by the nudge listener to play a sound.
     */
    @Inject
    AudioManager mAudioManager;

    @BindView(R.id.help_tooltip_title)
    Button mRightButton;

    @Nullable
    @BindView(R.id.ftue_recycler_view)
    ViewGroup mBoardThumbnailContainer;

    @Nullable
    @BindView(R.id.ftue_search_shadow_bottom)
    ImageView mBoardThumbnailImageView;

    /**
     * Word plus score whose tile image has finished loading. Only the load callback sets it; it is
     * cleared whenever the tiles are hidden or the holder is recycled.
     */
    String mWordScoreImageIdentifier;
    /**
     * Cache key of the thumbnail last requested for this cell. The load callback compares against
     * it, so a bitmap for any other key is ignored.
     */
    String mLoadedThumbnailKey;

    @BindView(R.id.linearLayout2)
    ViewGroup mRightButtonContainer;

    @BindView(R.id.badge_detail_description)
    AvatarView mAvatarView;

    @BindView(R.id.button_ftue_skip)
    TextView mTextViewMain;

    @BindView(R.id.button_container)
    TextView mTextViewTimestamp;

    @BindView(R.id.exo_progress)
    ImageView mImageViewFastModeIcon;

    @BindView(R.id.ftue_search)
    ImageView mImageViewWordTiles;

    @BindView(R.id.ftue_footer_shadow_top)
    TextView mTextViewScore;

    @BindView(R.id.imageview_ftue_search)
    TextView mTextViewSubtitle;

    @BindView(R.id.edittext_ftue_search)
    TextView mTextViewNudged;

    @BindView(R.id.badge_case_carousel_section_title)
    ViewStub mViewStubUnreadChats;
    /**
     * Stays null until the first bind that has unread messages, because building it inflates the
     * stub.
     */
    private GameViewHolder$ChatView mChatView;

    /**
     * Created on the first unread bind and set to null by cancelChatAnimation; the delayed start
     * task checks for null before animating.
     */
    UnreadChatAnimation mUnreadChatAnimation;

    public GameViewHolder(ViewGroup container) {
        super(container, R.layout.new_game_cell_layout);
        // Injection happens here, before any bind, because the nudge animation's listener uses
        // mAudioManager.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(GameViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter(presenter);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Order matters. setupSubtitle sets the subtitle first, and setupLastPlayedWordImage may then
     * replace its text and visibility for your-move cells. The score layout and the thumbnail both
     * branch on shouldShowGameboardThumbnail, so they always agree.
     */
    protected void setupForPresenter(final GameViewHolder$Presenter givenPresenter) {
        final Context context = mBaseContainer.getContext();

        mTextViewMain.setText(givenPresenter.getTitle());
        mTextViewMain.setTextColor(givenPresenter.getTitleColor());

        setupSubtitle(givenPresenter);

        setupTimestamp(givenPresenter);

        setupScoreTextView(givenPresenter);

        mImageViewFastModeIcon.setVisibility(givenPresenter.showFastModeIcon() ? View.VISIBLE: View.GONE);

        // A null cell button hides the whole right-button container.
        configureRightButton(givenPresenter.getCellButton(), givenPresenter.isActionButtonBottomRight());

        setupAvatar(givenPresenter);

        setupLastPlayedWordImage(givenPresenter, context);

        mTextViewNudged.setVisibility(!givenPresenter.getShowNudged() ? View.GONE : View.VISIBLE);

        // Null hides an existing chat badge; any other string, including an empty one, shows it.
        setupUnreadChatMessages(givenPresenter.getNumberOfUnreadChatMessagesDisplayString());

        setupFixedWidth(givenPresenter);

        setupBoardThumbnail(givenPresenter);
    }

    /**
     * The score view is always made visible here. Only its drawable, text, colour and placement
     * change between binds.
     */
    private void setupScoreTextView(final GameViewHolder$Presenter presenter) {
        mTextViewScore.setVisibility(View.VISIBLE);
        mTextViewScore.setCompoundDrawablesWithIntrinsicBounds(presenter.getScoreTextDrawable(), 0, 0, 0);
        mTextViewScore.setText(presenter.getScoreString());
        mTextViewScore.setTextColor(presenter.getScoreTextColor());

        RelativeLayout.LayoutParams scoreLayoutParams =
                (RelativeLayout.LayoutParams) mTextViewScore.getLayoutParams();
        // Passing 0 to addRule removes that rule, so each branch clears the rule the other branch
        // may have left on a recycled cell.
        if (presenter.shouldShowGameboardThumbnail()) {
            scoreLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            scoreLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            mTextViewScore.setPadding(0, 0, 0, Words2UXMetrics.gameCellScoreThumbnailSpacing); // make space between score & Board Thumbnail
        } else {
            scoreLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            scoreLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.relativelayout_common_section_texts);
            mTextViewScore.setPadding(0, 0, 0, Words2UXMetrics.j_3);
        }
        // Setting the params back requests a new layout, so the changed rules take effect.
        mTextViewScore.setLayoutParams(scoreLayoutParams);
    }

    private void setupBoardThumbnail(final GameViewHolder$Presenter presenter) {
        // the thumbnail views are optional in the layout
        if (mBoardThumbnailContainer == null || mBoardThumbnailImageView == null) {
            return;
        }
        boolean shouldShowBoardThumbnail = presenter.shouldShowGameboardThumbnail();
        mBoardThumbnailContainer.setVisibility(shouldShowBoardThumbnail ? View.VISIBLE : View.GONE);

        if (shouldShowBoardThumbnail) {
            final Game game = presenter.getGame();
            String thumbnailKey = GameboardThumbnailGenerator.getCacheKeyForGame(game);

            // With the same key as the last bind, the view already holds or is still loading this
            // bitmap, so no request is made.
            boolean bitmapAlreadyLoaded = mLoadedThumbnailKey != null
                    && mLoadedThumbnailKey.equals(thumbnailKey);

            if (!bitmapAlreadyLoaded) {
                // Storing the key before the request makes a callback for this game match. A
                // callback still pending for the previous game no longer matches.
                mLoadedThumbnailKey = thumbnailKey;
                // set the background in case the thumbnail takes a moment to bind
                mBoardThumbnailImageView.setBackgroundResource(presenter.getGameboardThumbnailBackground());
                // always clear the previous bitmap so that the user does not see the old thumb appear for another turn
                // (looks weird, and there's a risk the wrong thumb could appear if we don't clear)
                mBoardThumbnailImageView.setImageBitmap(null);
                // try to load thumbnail
                Words2Application.getInstance().getImageLoader().getGameboardThumbnail(game,
                        new GameViewHolder$1(this));
            }
        } else {
            // just clear the bitmap & background since no thumbnail should be visible right now (wait until we actually have a thumb to show before setting a background)
            mBoardThumbnailImageView.setBackground(null);
            mBoardThumbnailImageView.setImageBitmap(null);
            // Clearing the key forces a fresh load the next time a thumbnail is shown. It also
            // makes any pending callback discard its bitmap.
            mLoadedThumbnailKey = null;
        }
    }

    /**
     * Only the width of the existing params changes. MATCH_PARENT is restored explicitly, so a
     * recycled cell does not keep a fixed width from an earlier game.
     */
    private void setupFixedWidth(GameViewHolder$Presenter presenter) {
        final ViewGroup.LayoutParams layoutParams = mBaseContainer.getLayoutParams();

        if (presenter.hasFixedWidth()) {
            layoutParams.width = presenter.getFixedWidth();
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mBaseContainer.setLayoutParams(layoutParams);
    }

    /**
     * The drawable and colour are applied even when the view is hidden; a drawable resource of 0
     * leaves no left drawable.
     */
    private void setupSubtitle(GameViewHolder$Presenter presenter) {
        final String subtitle = presenter.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            mTextViewSubtitle.setText(subtitle);
            mTextViewSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTextViewSubtitle.setVisibility(View.GONE);
        }

        mTextViewSubtitle.setCompoundDrawablesWithIntrinsicBounds(presenter.getSubtitleDrawable(), 0, 0, 0);
        mTextViewSubtitle.setTextColor(presenter.getSubtitleTextColor());
    }

    /**
     * The hidden branch also clears the drawable and text, so nothing stale appears if a later
     * bind shows the view again.
     */
    private void setupTimestamp(GameViewHolder$Presenter presenter) {
        if (presenter.shouldShowTimestampTextView()) {
            final String timestamp = presenter.getTimestampString();
            mTextViewTimestamp.setVisibility(View.VISIBLE);
            mTextViewTimestamp.setCompoundDrawablesWithIntrinsicBounds(presenter.getTimestampDrawable(), 0, 0, 0);
            mTextViewTimestamp.setText(timestamp);
        } else {
            mTextViewTimestamp.setVisibility(View.GONE);
            mTextViewTimestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTextViewTimestamp.setText(null);
        }
    }

    /**
     * Runs after setupSubtitle and may override it. For your-move cells, a null word means first
     * turn, and "Swapped" or "Passed" show text. Any other word with a positive score shows tiles,
     * and a score of zero or below hides the tiles and empties the subtitle text. Every other
     * section hides the tiles.
     */
    private void setupLastPlayedWordImage(final GameViewHolder$Presenter g, final Context context) {
        if (g.isSectionYourMove()) {
            if (g.getLastWordPlayed() != null) {
                if (g.getLastWordPlayed().equals("Swapped")) {
                    mTextViewSubtitle.setVisibility(View.VISIBLE);
                    mImageViewWordTiles.setVisibility(View.GONE);
                    mTextViewSubtitle.setText(R.string.moves_swapped);
                } else if (g.getLastWordPlayed().equals("Passed")) {
                    mTextViewSubtitle.setVisibility(View.VISIBLE);
                    mImageViewWordTiles.setVisibility(View.GONE);
                    mTextViewSubtitle.setText(R.string.moves_passed);
                } else {
                    // Handle showing last played word as image here.
                    // do not reload the word tile image if it hasn't changed
                    if (g.getLastWordPlayedScore() > 0) {
                        mTextViewSubtitle.setVisibility(View.GONE);
                        mImageViewWordTiles.setVisibility(View.VISIBLE);

                        final int tilesScore = g.getLastWordPlayedScore();
                        final String words = g.getLastWordPlayed();
                        // Example: word "QUIZ" with score 22 gives "QUIZ22". If the stored
                        // identifier is "quiz22", the case-insensitive match skips the load.
                        final String wordScoreIdentifier = words + String.valueOf(tilesScore);
                        // A null stored identifier never matches, so the image always loads after
                        // a recycle. The identifier is stored only once loading completes, so a
                        // rebind before that requests the image again.
                        if (!wordScoreIdentifier.equalsIgnoreCase(mWordScoreImageIdentifier)) {
                            final float density = 1;
                            final int baseline = 0;
                            Words2Application.getInstance().getImageLoader().displayWordBitmap(mImageViewWordTiles,
                                    words, tilesScore, density, baseline,
                                    new GameViewHolder$2(this, wordScoreIdentifier));
                        }


                    } else {
                        // The subtitle's visibility is left as setupSubtitle set it; only its text
                        // is emptied.
                        mImageViewWordTiles.setVisibility(View.GONE);
                        mTextViewSubtitle.setText("");
                    }
                }

            } else {
                //first turn
                mImageViewWordTiles.setImageBitmap(null);
                // Forgetting the identifier together with the bitmap makes the next real word load
                // instead of being skipped as unchanged.
                mWordScoreImageIdentifier = null;
                mImageViewWordTiles.setVisibility(View.GONE);
                mTextViewSubtitle.setText(context.getString(R.string.your_moves_first_turn));
                mTextViewSubtitle.setVisibility(View.VISIBLE);
            }
        } else { //Opponent's move or Game result
            // The identifier is cleared here too, so a later your-move bind with the same word
            // still reloads the emptied image view.
            mImageViewWordTiles.setImageDrawable(null);
            mWordScoreImageIdentifier = null;
            mImageViewWordTiles.setVisibility(View.GONE);
        }
    }

    /**
     * Used by setupUnreadChatMessages and onRecycled. After it runs, a pending delayed start sees
     * null and does nothing, and the next unread bind builds a fresh animation.
     */
    private void cancelChatAnimation() {
        if (mUnreadChatAnimation != null) {
            mUnreadChatAnimation.cancel();
            mUnreadChatAnimation = null;
        }
    }

    /**
     * Creates the animation before the chat view and both only once, then reuses them. Each bind
     * with messages refreshes the text and posts one more delayed start.
     */
    private void setupUnreadChatMessages(final String unreadMessages) {
        if (unreadMessages != null) {
            // Chat badge visible
            if (mUnreadChatAnimation == null) {
                mUnreadChatAnimation = new UnreadChatAnimation();
                mUnreadChatAnimation.init(mBaseContainer);
            }

            if (mChatView == null) {
                // Setup Chat View
                mChatView = new GameViewHolder$ChatView(this, mViewStubUnreadChats);
            }
            // Shown on every bind, because an earlier bind with no unread messages may have hidden
            // it.
            mChatView.mUnreadChats.setVisibility(View.VISIBLE);

            // Set the text for unread message amount
            mChatView.mUnreadBadgeText.setText(unreadMessages);
            mChatView.mUnreadChatBadge.setVisibility(View.VISIBLE);
                    // Begin chat bubble animation
                    ViewParent viewParent = mChatView.mUnreadChatBadge.getParent();
                    // The badge's parent is passed only when it is a View. Otherwise the animation
                    // keeps whatever badge it had.
                    if (viewParent instanceof View) {
                        mUnreadChatAnimation.setBadge((View) viewParent);
                    }

                    if (mBaseContainer != null) {
                        // The delay is the animation's own start time, and the posted task checks
                        // for null because cancelChatAnimation may run in between.
                        mBaseContainer.postDelayed(new GameViewHolder$3(this), mUnreadChatAnimation.getStartTime());
                    }


        } else if (mChatView != null) {
            // Chat badge invisible
            cancelChatAnimation();
            // Only the container is hidden. The chat view is kept, so a later unread bind reuses
            // it without inflating again.
            mChatView.mUnreadChats.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter's button is read at tap time. With no presenter or no button nothing happens,
     * and only Nudge adds the animation after the button handles the click.
     */
    @OnClick(R.id.help_tooltip_title)
    public void handleRightButtonClick() {
        final GamePresenter.CellButton cellButton = mPresenter == null ? null : mPresenter.getCellButton();
        if (cellButton != null) {
            cellButton.handleClick(mPresenter);

            if (cellButton == GamePresenter.CellButton.Nudge) {
                playNudgeAnimation();
            }
        }
    }
    /**
     * Every placement aligns right. The vertical rule switches between bottom and centre, with 0
     * clearing the one not wanted, and all changes are skipped when the container is hidden.
     */
    private void configureRightButton(GamePresenter.CellButton cellButton, boolean isBottomRight) {
        mRightButtonContainer.setVisibility(cellButton == null ? View.GONE : View.VISIBLE);

        if (cellButton != null) {
            mRightButton.setText(cellButton.mStringRes);
            mRightButton.setBackgroundResource(cellButton.mButtonDrawable);
            mRightButton.setTextColor(cellButton.mTextColor);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            if (isBottomRight) {
                lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            mRightButtonContainer.setLayoutParams(lp);
        }
    }

    /**
     * Any avatar load still running from an earlier bind is cancelled first, so a recycled cell
     * does not keep loading the previous opponent's picture.
     */
    private void setupAvatar(final GameViewHolder$Presenter givenPresenter) {
        mAvatarView.cancelAvatarLoad();

        GameViewModel viewModel = givenPresenter.getGameViewModel();

        boolean isOpponentOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(givenPresenter.getOpponentId());
        // For the coach id the avatar uses the solo-play drawable, no URL and a hidden letter;
        // others get the view model's URL and a visible letter. Presence shows only when the user
        // center reports the opponent online.
        boolean isWordsCoach = Words2Config.isWordsCoachId(viewModel.opponentId);

        final AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(mPresenter.getOpponentId())
                .letterText(mPresenter.getOpponentInitial())
                .letterTextSizeRes(mPresenter.getAvatarLetterTextSizeRes())
                .avatarUrl(isWordsCoach ? null : viewModel.profilePictureUrl)
                .avatarResource(isWordsCoach ? R.drawable.profile_pic_soloplay : 0)
                .letterVisibility(isWordsCoach ? View.INVISIBLE : View.VISIBLE)
                .avatarDefaultLoadingResource(mPresenter.getAvatarBackgroundRes())
                .avatarHeight(mPresenter.getAvatarHeight())
                .avatarWidth(mPresenter.getAvatarWidth())
                .presenceVisibility(isOpponentOnline ? View.VISIBLE : View.GONE).build();
        mAvatarView.loadAvatar(avatarViewData);
    }

    /**
     * Measures current widths, so the cell must already be laid out. The button slides left, then
     * back after 150 ms, while fading out over 300 ms. After 150 ms the avatar slides left for 100
     * ms and back for 100 ms.
     */
    private void playNudgeAnimation() {
        final FrameLayout.LayoutParams rightButtonLayoutParams = (FrameLayout.LayoutParams) mRightButton.getLayoutParams();
        final FrameLayout.LayoutParams rightAvatarLayoutParams = (FrameLayout.LayoutParams) mAvatarView.getAvatarLayoutParams();

        final int availableCellWidth = mBaseContainer.getWidth() - mBaseContainer.getPaddingLeft() - mBaseContainer.getPaddingRight();
        final int avatarDistanceFromLeftBorder = rightAvatarLayoutParams.leftMargin;
        // Example: cell width 1000 with padding 20 each side gives 960. An avatar margin of 16,
        // avatar width 120, button width 200, right margin 16 and j_3 of 8 leave
        // 960-16-120-200-16-8 = 600 pixels of slide.
        final int distanceBetweenLeftBorderAndNudgeButton = availableCellWidth
                - avatarDistanceFromLeftBorder
                - mAvatarView.getAvatarWidth()
                - mRightButton.getWidth()
                - rightButtonLayoutParams.rightMargin
                - Words2UXMetrics.j_3;

        TranslateAnimation buttonSlidingLeft = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -distanceBetweenLeftBorderAndNudgeButton, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        buttonSlidingLeft.setDuration(150);

        TranslateAnimation buttonSlidingRight = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distanceBetweenLeftBorderAndNudgeButton, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        buttonSlidingRight.setDuration(150);
        // The 150 ms offset makes this start as the left slide ends, carrying the button back
        // across the same distance.
        buttonSlidingRight.setStartOffset(150);

        AlphaAnimation fadeButtonOut = new AlphaAnimation(1.0f, 0.0f);
        fadeButtonOut.setDuration(300);

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet buttonAnimationSet = new AnimationSet(false);
        buttonAnimationSet.addAnimation(buttonSlidingLeft);
        buttonAnimationSet.addAnimation(buttonSlidingRight);
        buttonAnimationSet.addAnimation(fadeButtonOut);

        // The avatar moves left by its own left margin plus the button's left padding.
        final int horizontalDistanceToMoveAvatarBy = rightAvatarLayoutParams.leftMargin + mRightButton.getPaddingLeft();
        final TranslateAnimation avatarSlidingLeft = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -horizontalDistanceToMoveAvatarBy, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        avatarSlidingLeft.setDuration(100);

        final TranslateAnimation avatarSlidingCenter = new TranslateAnimation(Animation.ABSOLUTE, -horizontalDistanceToMoveAvatarBy, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        avatarSlidingCenter.setDuration(100);

        // Chaining through the listener starts the return slide only after the leftward slide
        // ends.
        avatarSlidingLeft.setAnimationListener(new GameViewHolder$4(this, avatarSlidingCenter));

        // Start sliding the avatar once the button has slid left
        mRightButton.postDelayed(new GameViewHolder$5(this, avatarSlidingLeft), 150);

        // The sound starts with the button's slide, and the timestamp replaces the button when the
        // slide ends.
        buttonSlidingLeft.setAnimationListener(new GameViewHolder$6(this));

        // Start animations
        mRightButton.startAnimation(buttonAnimationSet);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        cancelChatAnimation();
        mAvatarView.cancelAvatarLoad();
        mWordScoreImageIdentifier = null;
        mLoadedThumbnailKey = null;
    }
}
