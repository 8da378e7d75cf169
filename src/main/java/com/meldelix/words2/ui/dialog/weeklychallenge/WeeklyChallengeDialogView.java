/*
 * Shows the weekly challenge dialog: a banner image, description texts, a list of goal widgets,
 * reward and time-remaining rows, and one of two button layouts. init() inflates the layout
 * returned by getLayoutResId() and binds the views. The presenter then fills the dialog through
 * the @UiThread setters, where setNew, setInProgress, setCompleted and setDescriptionAndLastWeek
 * each decide which of the header, time-remaining and last-week rows are visible. Every bound view
 * is nullable, so most setters check their view first and the class works with layouts that leave
 * some of them out. Clicks go back to the presenter: okay, dismiss and the container call
 * onOkayClicked, the badges row calls seeBadgesButtonPressed, and opt-out tracks the click, opens
 * settings and closes.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.imageloader.IImageLoader;
import com.meldelix.words2.badge.ui.GlimmerAnimator;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyChallengeDialogView extends DialogMvpView<WeeklyChallengeDialogPresenter, WeeklyChallengeDialogData> {

    @Nullable @BindView(R.id.weekly_challenge_banner) ImageView mBannerImageView;
    @Nullable @BindView(R.id.weekly_challenge_banner_text) TextView mBannerTextView;
    @Nullable @BindView(R.id.weekly_challenge_header) protected TextView mHeaderTextView;
    @Nullable @BindView(R.id.weekly_challenge_description) protected TextView mDescriptionTextView;

    @Nullable @BindView(R.id.weekly_challenge_last_week_status) TextView mLastWeekDescriptionTextView;
    @Nullable @BindView(R.id.weekly_challenge_goal_linearlayout) LinearLayout mGoalLayout;

    @Nullable @BindView(R.id.weekly_challenge_rewards_layout) ViewGroup mRewardLayout;
    @Nullable @BindView(R.id.weekly_challenge_coin_reward) TextView mCoinRewardTextView;

    @Nullable @BindView(R.id.weekly_challenge_time_remaining) TextView mTimeRemainingTextView;
    @Nullable @BindView(R.id.weekly_challenge_two_button) TwoButton mTwoButton;
    @Nullable @BindView(R.id.weekly_challenge_okay) Button mOkayButton;
    @Nullable @BindView(R.id.weekly_challenge_dialog_opt_out) TextView mOptOutTextView;

    @Nullable @BindView(R.id.weekly_challenge_dialog_see_badges_container) View mSeeBadgesButtonLayout;
    /**
     * Holds the widgets created by setGoals, one per goal presenter and in goal order; setGoals
     * clears it before refilling it.
     */
    List<WeeklyChallengeGoalWidget> goalWidgets = new ArrayList<>();


    /**
     * Created in init for the banner image; stopGlimmerAnimation destroys it and does nothing if
     * init has not run yet.
     */
    private GlimmerAnimator glimmerAnimator;

    /**
     * Package-private constructor that fixes the pop-in theme; the public constructor lets callers
     * pass any other theme id.
     */
    WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity context) {
        super(presenter, context, R.style.Theme_PopIn);
    }

    public WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity context, int themeId) {
        super(presenter, context, themeId);
    }

    @Override
    @OnClick({ R.id.weekly_challenge_okay, R.id.weekly_challenge_dismiss,
                    R.id.weekly_challenge_dialog_container })
    @Optional
    public void onNegativeButtonPressed() {
        mPresenter.onOkayClicked();
    }

    /**
     * A press on the badges row is the dialog's positive action and asks the presenter to show the
     * badges.
     */
    @Override
    @OnClick(R.id.weekly_challenge_dialog_see_badges_container)
    @Optional
    public void onPositiveButtonPressed() {
        mPresenter.seeBadgesButtonPressed();
    }

    @OnClick(R.id.weekly_challenge_dialog_opt_out)
    @Optional
    public void onOptOutPressed() {
        // The order matters: the click is tracked before the opt-out runs, and the dialog closes
        // only after the settings screen (row 2) has been opened. The activity cast throws if the presenter's
        // activity is not a Words2UXBaseActivity.
        WeeklyChallengeDialogPresenter presenter = mPresenter;
        presenter.trackHelper.countFlowsWeeklyChallenge("click_dialog", presenter.dialogTaxonomy.getZTrackString(), "opt_out", null);
        presenter.settingsNavigatorFactory.create((Words2UXBaseActivity) presenter.getActivity()).execute(2);
        presenter.close();
    }

    /**
     * Returning true consumes every touch on the background view, so the touch ends there and is
     * not handled as a click.
     */
    @OnTouch(R.id.weekly_challenge_dialog_background)
    @Optional
    public boolean consumeTouchEvent() {
        return true;
    }

    @Override
    public void init() {
        // The superclass setup runs first. setContentView must come before ButterKnife.bind,
        // because binding looks the views up in the inflated content, and the views must be bound
        // before the two-button, banner and opt-out setup below uses them.
        super.init();

        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        if (mTwoButton != null) {
            mTwoButton.init(this);
        }

        // The animator is always created, so stopGlimmerAnimation has something to destroy; the
        // touch bounce is attached only when the presenter reports the badge feature as enabled.
        glimmerAnimator = new GlimmerAnimator(mBannerImageView);
        if (mPresenter.badgeFeatureEnabled) {
            W2BadgeUtils.addBounceEffectOnTouch(mBannerImageView, glimmerAnimator);
        }
        keepStatusBar();

        // Wraps the existing opt-out label in a SpannableString and underlines it from index 0 to
        // its full length, so it reads as a link while the text stays the same.
        if (mOptOutTextView != null) {
            SpannableString text = new SpannableString(mOptOutTextView.getText());
            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            mOptOutTextView.setText(text);
        }
    }

    /**
     * Layout that init inflates; a subclass that overrides this swaps the layout but keeps the
     * same binding ids.
     */
    @LayoutRes public int getLayoutResId() {
        return R.layout.weekly_challenge_dialog_prestitial;
    }

    /**
     * Fetches the banner through the application's image loader, passing 0 for width and height. A
     * fetched bitmap replaces the banner image, and a failed fetch shows the default weekly
     * challenge avatar instead.
     */
    @UiThread
    final void loadBanner(@NonNull String url) {
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(url, 0, 0,
                new IImageLoader.AbstractImageLoaderCallback() {
                    @Override
                    public void onBitmapFetched(Bitmap bitmap) {
                        mBannerImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFetchFailed() {
                        mBannerImageView.setImageResource(R.drawable.icon_weekly_challenge_default_avatar);
                    }
                });
    }

    /**
     * Last-week state: the header is hidden, the last-week row is shown in the given color only
     * when lastWeek has text (null or empty text hides it), and the description is rendered from
     * HTML. The time-remaining row is left as it is.
     */
    @UiThread
    final void setDescriptionAndLastWeek(@NonNull String description, @Nullable String lastWeek, @ColorInt int lastWeekHistory) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }
        if (mLastWeekDescriptionTextView != null) {
            if (!TextUtils.isEmpty(lastWeek)) {
                mLastWeekDescriptionTextView.setVisibility(View.VISIBLE);
                mLastWeekDescriptionTextView.setText(Html.fromHtml(lastWeek));
                mLastWeekDescriptionTextView.setTextColor(lastWeekHistory);
            } else {
                mLastWeekDescriptionTextView.setVisibility(View.GONE);
            }
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            setDescriptionTextFontSize();
        }
    }

    /**
     * New-challenge state: the header and last-week rows are hidden, the time-remaining row is
     * shown, and the description is rendered from HTML in the given color and resized on small
     * Words3 devices.
     */
    @UiThread
    public void setNew(@NonNull String htmlDescription, @ColorInt int textColor) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(htmlDescription));
            mDescriptionTextView.setTextColor(textColor);
            setDescriptionTextFontSize();
        }
    }

    /**
     * Produces exactly the same view state as setNew, here for the in-progress case.
     */
    @UiThread
    public void setInProgress(@NonNull String htmlDescription, @ColorInt int textColor) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(htmlDescription));
            mDescriptionTextView.setTextColor(textColor);
            setDescriptionTextFontSize();
        }
    }

    @UiThread
    public void setTimeRemaining(@NonNull String timeRemaining, @ColorInt int textColor,
                    boolean timeIsShort) {
        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setText(timeRemaining);
            mTimeRemainingTextView.setTextColor(textColor);

            // Index 0 of getCompoundDrawables is the left drawable. The warning clock replaces it
            // only when a left icon already exists and the time is short, and nothing here
            // restores the normal icon when timeIsShort is false.
            Drawable drawable = mTimeRemainingTextView.getCompoundDrawables()[0];
            if (drawable != null && timeIsShort) {
                try {
                    mTimeRemainingTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_clock_wc_warning, 0, 0, 0);
                } catch (Resources.NotFoundException e) {
                    // Keep the current icon if the warning drawable can't be loaded
                }
            }
        }
    }

    /**
     * Completed state: the header is shown with HTML text and the given color, the time-remaining
     * and last-week rows are hidden, and the description keeps its current color.
     */
    @UiThread
    public void setCompleted(@NonNull String headerText, int textColor,
                    @NonNull String description) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.VISIBLE);
            mHeaderTextView.setText(Html.fromHtml(headerText));
            mHeaderTextView.setTextColor(textColor);
            setHeaderTextFontSize();
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.GONE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            setDescriptionTextFontSize();
        }
    }

    /**
     * Builds the goal list as a top divider, then each goal widget followed by a divider. The
     * divider after the last goal is dropped only when the layout has no opt-out view, the economy
     * is disabled and every goal of the weekly challenge is complete. Example: 3 goals that meet
     * all three conditions give 6 child views (divider, goal, divider, goal, divider, goal);
     * otherwise the list has 7.
     */
    @UiThread
    final void setGoals(List<WeeklyChallengeGoalPresenter> goals) {
        if (mGoalLayout != null) {
            goalWidgets.clear();

            ImageView top = new ImageView(getContext());
            top.setBackgroundResource(R.drawable.auth_divider_line);
            mGoalLayout.addView(top);
            for (WeeklyChallengeGoalPresenter goal : goals) {
                WeeklyChallengeGoalWidget goalWidget = new WeeklyChallengeGoalWidget(getContext());
                goalWidget.bindPresenter(goal);
                goalWidgets.add(goalWidget);
                mGoalLayout.addView(goalWidget);

                ImageView view = new ImageView(getContext());
                view.setBackgroundResource(R.drawable.auth_divider_line);

                boolean lastTrophyAndNoOptOut = goals.indexOf(goal) == goals.size() -1 &&
                                mOptOutTextView == null;
                if (lastTrophyAndNoOptOut) {
                    // Completion is read from the presenter's challenge manager, not from the
                    // goals list passed in.
                    ChallengeController weeklyChallenge = mPresenter.challengeManager.getWeeklyChallenge();
                    boolean addMarginToBottomTrophy = !mPresenter.economyManager.isEnabled() &&
                                    weeklyChallenge.getNumGoalsCompleted() == weeklyChallenge.getGoals().size();
                    // No divider after the last goal in this case
                    if (addMarginToBottomTrophy) {
                        continue;
                    }
                }

                mGoalLayout.addView(view);
            }
        }
    }

    /**
     * The two-button row and the single okay button are never shown together; init has already
     * initialised the two-button row with this view.
     */
    @UiThread
    public void showTwoButtons() {
        if (mTwoButton != null) {
            mTwoButton.setVisibility(View.VISIBLE);
        }
        if (mOkayButton != null) {
            mOkayButton.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void showSingleButton() {
        if (mTwoButton != null) {
            mTwoButton.setVisibility(View.GONE);
        }
        if (mOkayButton != null) {
            mOkayButton.setVisibility(View.VISIBLE);
        }
    }

    @UiThread
    public void hideSeeBadgesButton() {
        if (mSeeBadgesButtonLayout != null) {
            mSeeBadgesButtonLayout.setVisibility(View.GONE);
        }
    }

    public void stopGlimmerAnimation() {
        if (glimmerAnimator != null) {
            glimmerAnimator.destroy();
        }
    }

    /**
     * Scales the banner from 0 to full size around its centre. The animation waits 250 ms and then
     * grows for 500 ms, overshooting past full size, so it settles about 750 ms after the call.
     * The listener, if one is given, receives the animation callbacks.
     */
    public void bounceBadgeIn(@Nullable Animation.AnimationListener animationCompleteListener) {
        if (mBannerImageView != null) {
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setInterpolator(new OvershootInterpolator());
            animation.setStartOffset(250);

            if(animationCompleteListener != null) {
                animation.setAnimationListener(animationCompleteListener);
            }

            mBannerImageView.startAnimation(animation);
        }
    }

    protected TextView getHeader() {
        return mHeaderTextView;
    }

    protected ImageView getBannerImageView() {
        return mBannerImageView;
    }

    /**
     * The dialog window background is a flat color taken from the weekly challenge color resource.
     */
    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(getContext().getResources().getColor(R.color.weekly_challenge_dialog_background_color));
    }

    /**
     * Shrinks the description to the small size and caps it at 3 lines only on small devices
     * running the Words3 SKU. Callers in this class check mDescriptionTextView for null before
     * calling. On other devices the layout's own size is kept.
     */
    public void setDescriptionTextFontSize() {
        if (UIUtils.isDeviceSmall() &&
                        Words2Application.getInstance().getWordsSku().equals(WordsSku.Words3)) {
            mDescriptionTextView.setTextSize(Words2UXMetrics.SMALL_DESCRIPTION_TEXT_SIZE);
            mDescriptionTextView.setMaxLines(3);
        }
    }

    /**
     * Called by setCompleted after the header text is set; in this class it changes nothing.
     */
    public void setHeaderTextFontSize() {
    }
}
