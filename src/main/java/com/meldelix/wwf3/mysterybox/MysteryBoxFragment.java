/*
 * Drives the mystery box screen as the view of a presenter. onCreateView builds the layout, adds a
 * hidden coin balance view and injects dependencies configured from intent extras.
 * startIntroAnimation loads start compositions into two Lottie drawables and plays them once both
 * have loaded; the two listener fields then swap in looping idle animations. playOpenAnimation
 * loads a second drawable pair into separate views, hides the idle pair, pops up to six rewards
 * from the box into a grid, moves the title above them and reveals the close button. Closing
 * triggers back navigation and later tells the presenter the flow finished.
 */
package com.meldelix.wwf3.mysterybox;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.inventory.ui.view.ManualCoinBalanceView;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MysteryBoxFragment extends MvpFragment<MysteryBoxPresenter> implements MysteryBoxView {

    @BindView(R.id.mystery_box_backing_container)
    ViewGroup mMysteryBoxBackingContainer;

    @BindView(R.id.mystery_box_title)
    TextView mTitle;

    @BindView(R.id.mystery_box_description_text)
    TextView mDescription;

    @BindView(R.id.mystery_box_tap_instruction_text)
    TextView mInstruction;

    @BindView(R.id.mystery_box_animation_holder)
    View mMysteryBoxAnimationHolder;

    @BindView(R.id.mystery_box_center_point)
    View mCenter;

    @BindView(R.id.mystery_box_background)
    LottieAnimationView mMysteryBoxBackground;

    @BindView(R.id.mystery_box_foreground)
    LottieAnimationView mMysteryBoxForeground;

    @BindView(R.id.mystery_box_background_2)
    LottieAnimationView mMysteryBoxBackground2;

    @BindView(R.id.mystery_box_foreground_2)
    LottieAnimationView mMysteryBoxForeground2;

    /**
     * Intro drawables, readable from the idle-swap listeners. Both stay null until
     * startIntroAnimation creates them, which is why onDestroy null-checks them.
     */
    LottieDrawable backgroundDrawable;
    LottieDrawable foregroundDrawable;
    /**
     * Opening drawables, created in playOpenAnimation and shown in the second pair of Lottie views
     * so the intro views can be hidden.
     */
    private LottieDrawable openBackgroundDrawable;
    private LottieDrawable openForegroundDrawable;

    /**
     * Six reward slots. limitViewModels caps the reward list at six, so every reward index has a
     * view.
     */
    @BindViews({
            R.id.mystery_box_reward_0, R.id.mystery_box_reward_1, R.id.mystery_box_reward_2,
            R.id.mystery_box_reward_3, R.id.mystery_box_reward_4, R.id.mystery_box_reward_5})
    MysteryBoxRewardView[] mRewardViews;

    @BindView(R.id.mystery_box_close)
    TextView mCloseButton;

    /**
     * Created in code rather than bound from the layout. It stays GONE until a coin reward
     * triggers its slide-in.
     */
    ManualCoinBalanceView coinBalanceView;

    /**
     * Gap between reward views, read once from resources and used by the grid math in
     * computeRewardX and computeRewardY.
     */
    private float rewardMargin;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    ConfirmationDialogNavigator confirmationDialogNavigator;

    /**
     * Created together with the fragment, so onDestroy removes the same instances that
     * startIntroAnimation attached.
     */
    private final Animator.AnimatorListener backgroundListener = new MysteryBoxFragment$1(this);

    private final Animator.AnimatorListener foregroundListener = new MysteryBoxFragment$2(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Always inflate this view.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.activity_mystery_box, container, false);

        // Initialize the view fields.
        ButterKnife.bind(this, layout);

        // The cast requires the layout root to be a RelativeLayout, since the coin view's params
        // below use RelativeLayout rules.
        RelativeLayout rootView = (RelativeLayout) layout;
        coinBalanceView = new ManualCoinBalanceView(getContext());
        coinBalanceView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with ALIGN_PARENT_RIGHT, this pins the coin balance view to the top-right
        // corner.
        params.topMargin = (int) getResources().getDimension(R.dimen.coin_balance_top_margin);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        coinBalanceView.setLayoutParams(params);

        rootView.addView(coinBalanceView);

        // Parse some values to pass to the component.
        boolean isGrantable = getActivity().getIntent().getBooleanExtra("intent_is_grantable", false);
        String mysteryBoxTypeIdentifier = getActivity().getIntent().getStringExtra("intent_mystery_box_type");
        MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(mysteryBoxTypeIdentifier);
        // -1 is the value used when the override extra is absent; like the other extras, it is
        // passed unchanged into the module below.
        int mysteryBoxConfirmationButtonTextOverrideResource = getActivity().getIntent().getIntExtra("intent_confirmation_button_text_override_resource", -1);
        boolean testDailyDrip = getActivity().getIntent().getBooleanExtra("intent_is_daily_drip", false);
        boolean showDebugBox = getActivity().getIntent().getBooleanExtra("show_debug_box", false);

        // Inject the dependencies.
        W3ComponentProvider.get()
                .newMysteryBoxDxComponent(new MysteryBoxModule(
                        this,
                        isGrantable,
                        mysteryBoxType,
                        mysteryBoxConfirmationButtonTextOverrideResource,
                        testDailyDrip,
                        showDebugBox))
                .inject(MysteryBoxFragment.this);

        // Read after injection; the value is only needed once rewards are laid out.
        rewardMargin = getContext().getResources().getDimension(R.dimen.mystery_box_reward_margin);

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop and remove listeners from animated drawables.
        if (backgroundDrawable != null) {
            // The listener is removed before cancelling because Animator.cancel also fires
            // onAnimationEnd. That callback would otherwise start loading an idle composition for
            // a destroyed fragment.
            backgroundDrawable.removeAnimatorListener(backgroundListener);
            backgroundDrawable.cancelAnimation();
        }
        if (foregroundDrawable != null) {
            foregroundDrawable.removeAnimatorListener(foregroundListener);
            foregroundDrawable.cancelAnimation();
        }
        if (openBackgroundDrawable != null) {
            // The opening drawables never get listeners, so they only need cancelling.
            openBackgroundDrawable.cancelAnimation();
        }
        if (openForegroundDrawable != null) {
            openForegroundDrawable.cancelAnimation();
        }

        // Clear animations from all the title text pieces.
        if (mTitle != null && mTitle.getAnimation() != null) {
            // The null checks cover views that were never bound and views with no running
            // animation.
            mTitle.getAnimation().cancel();
        }
        if (mDescription != null && mDescription.getAnimation() != null) {
            mDescription.getAnimation().cancel();
        }
        if (mInstruction != null && mInstruction.getAnimation() != null) {
            mInstruction.getAnimation().cancel();
        }
        if (mCloseButton != null && mCloseButton.getAnimation() != null) {
            mCloseButton.getAnimation().cancel();
        }
    }

    @OnClick(R.id.mystery_box_animation_holder)
    public void onMysteryBoxClicked() {
        mPresenter.onMysteryBoxClicked();
    }

    @OnClick(R.id.mystery_box_close)
    public void getConfirmButtonClicked() {
        closeAndFinish();
    }

    private void closeAndFinish() {
        // Back navigation runs first, so the activity's fade-out starts before the presenter hears
        // that the flow finished.
        getActivity().onBackPressed();

        View v = getView();
        if (v != null) {
            // Finish the flow after a short delay.
            int bottomTrayTransitionDelay = 250; // ms
            // When the 250 ms delay expires, notifyFlowFinished checks mPresenter for null again
            // before calling it.
            v.postDelayed(() -> notifyFlowFinished(this), bottomTrayTransitionDelay);
        } else {
            // The view is already gone, so finish the flow right away.
            if (mPresenter != null) {
                mPresenter.onFinishFlow();
            }
        }
    }

    public static void notifyFlowFinished(MysteryBoxFragment mysteryBoxFragment) {
        if (mysteryBoxFragment.mPresenter != null) {
            mysteryBoxFragment.mPresenter.onFinishFlow();
        }
    }

    @Override
    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        mDescription.setText(descriptionText);
    }

    @Override
    public void setConfirmationButtonTextResource(@StringRes int stringResourceId) {
        mCloseButton.setText(stringResourceId);
    }

    @Override
    public void startIntroAnimation() {
        //fade in the opening elements, then start the loop idle animations
        fadeIn(mMysteryBoxBackingContainer, 150, 0);
        // The offsets stagger the intro: backing at 0 ms, title at 50 ms, then description and
        // instruction together at 350 ms.
        fadeIn(mTitle, 300, 50);
        fadeIn(mDescription, 300, 350);
        fadeIn(mInstruction, 300, 350);

        backgroundDrawable = new LottieDrawable();
        foregroundDrawable = new LottieDrawable();
        // The background uses a fixed asset path and the foreground a presenter-chosen one. Each
        // load sets its composition on the drawable and attaches the drawable to its view, but
        // does not play it.
        List<Observable> list = createAnimationObservables(backgroundDrawable, foregroundDrawable, "lottie_words3/mystery_box_bg_start.json", mPresenter.getMysteryBoxStartIdleAnimationPath(), mMysteryBoxBackground, mMysteryBoxForeground);

        // The listeners only fire when a start animation ends, which can happen only after
        // playIdleAnimations starts playback.
        backgroundDrawable.addAnimatorListener(backgroundListener);
        foregroundDrawable.addAnimatorListener(foregroundListener);

        // This completes only after both compositions have loaded; playback then starts on the
        // main thread 450 ms later. If a load fails, the error goes to the exception logger and
        // nothing plays.
        registerSubscription(mergeToCompletable(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> playIdleAnimationsDelayed(this), this.exceptionLogger::logExceptionOnLowerEnvironment));
    }

    /**
     * Overrides the shared fade-in resource's duration and start delay, so one animation resource
     * serves every staggered fade.
     */
    private void fadeIn(View view, int duration, int offset) {
        Animation fade_in_animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fade_in_animation.setDuration(duration);
        fade_in_animation.setStartOffset(offset);
        view.startAnimation(fade_in_animation);
    }

    public static void playIdleAnimationsDelayed(MysteryBoxFragment thisFragment) {
        // getView() is dereferenced, so this needs the fragment's view to exist. The posted
        // runnable reads both intro drawables only when the 450 ms delay expires.
        thisFragment.getView().postDelayed(() -> playIdleAnimations(thisFragment), 450);
    }

    /**
     * Returns the background and foreground observables in that order. Observable.create is lazy,
     * so neither asset loads until the merged completable is subscribed.
     */
    private List<Observable> createAnimationObservables(LottieDrawable backgroundLottieDrawable, LottieDrawable foregroundLottieDrawable, String startAnimPath, String loopAnimPath, LottieAnimationView inBackgroundAnimationView, LottieAnimationView inForegroundAnimationView) {
        Observable<?> backgroundObservable = createAnimationObservable(startAnimPath, inBackgroundAnimationView, backgroundLottieDrawable);
        Observable<?> foregroundObservable = createAnimationObservable(loopAnimPath, inForegroundAnimationView, foregroundLottieDrawable);

        List<Observable> list = new ArrayList<>();
        list.add(backgroundObservable);
        list.add(foregroundObservable);
        return list;
    }

    private Observable<?> createAnimationObservable(String animationPath, LottieAnimationView inAnimationView, LottieDrawable inLottieDrawable) {
        // Each subscription starts an asynchronous asset load. The subscriber only ever receives
        // onCompleted, from applyComposition, and never an item.
        return Observable.create(subscriber -> loadComposition(this, animationPath, inLottieDrawable, inAnimationView, subscriber));
    }

    /**
     * Sets the loaded composition on the drawable and shows the drawable in the view before
     * signalling completion, so downstream code can assume both are wired.
     */
    public static void applyComposition(LottieDrawable inLottieDrawable, LottieAnimationView inAnimationView, Subscriber subscriber, LottieComposition lottieComposition) {
        inLottieDrawable.setComposition(lottieComposition);
        inAnimationView.setImageDrawable(inLottieDrawable);
        subscriber.onCompleted();
    }

    /**
     * Merges the given animation observables into a single completable that completes once all of
     * them have loaded. Each observable is observed on the computation scheduler.
     */
    private static Completable mergeToCompletable(List<Observable> composableObservables) {
        // toList waits for every inner observable to complete, so the completable fires after the
        // slower of the two loads.
        return Observable.from(composableObservables)
                .flatMap(MysteryBoxFragment::observeOnComputation)
                .toList()
                .toCompletable();
    }

    /**
     * Moves completion notifications onto the computation scheduler. Both callers switch back to
     * the main thread before touching views.
     */
    public static Observable observeOnComputation(Observable animationObservable) {
        Scheduler scheduler = Schedulers.computation();
        return animationObservable.observeOn(scheduler);
    }

    @Override
    public void playOpenAnimation(List<MysteryBoxRewardViewModel> rewards) {
        // Rewards beyond six are dropped before any layout, because there are only six reward
        // views.
        List<MysteryBoxRewardViewModel> limitedRewards = limitViewModels(rewards);

        fadeOut(mDescription, 50, 0);
        fadeOut(mInstruction, 50, 0);

        openBackgroundDrawable = new LottieDrawable();
        openForegroundDrawable = new LottieDrawable();
        // The open animations load into the second pair of views, so the idle animation stays
        // visible while they load.
        List<Observable> list = createAnimationObservables(openBackgroundDrawable, openForegroundDrawable, "lottie_words3/mystery_box_bg_open.json", mPresenter.getMysteryBoxOpenAnimationPath(), mMysteryBoxBackground2, mMysteryBoxForeground2);

        // Once both opening compositions have loaded, the main-thread callback swaps the
        // animations and lays out the rewards.
        registerSubscription(mergeToCompletable(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onOpenAnimationLoaded(this, limitedRewards)));
    }

    public static void onOpenAnimationLoaded(MysteryBoxFragment thisFragment, List limitedRewards) {
        // The idle views are stopped and hidden before the opening drawables play, so only the
        // opening animation shows.
        thisFragment.mMysteryBoxForeground.cancelAnimation();
        thisFragment.mMysteryBoxBackground.cancelAnimation();
        thisFragment.mMysteryBoxForeground.setVisibility(View.GONE);
        thisFragment.mMysteryBoxBackground.setVisibility(View.GONE);

        thisFragment.openBackgroundDrawable.playAnimation();
        thisFragment.openForegroundDrawable.playAnimation();

        // This runs before the title math below, because it calls setY on each used reward view.
        thisFragment.animateRewardsPoppingOut(limitedRewards);

        //set and position title text
        W2AnimationUtils.fadeOutView(thisFragment.getContext(), thisFragment.mTitle, 200, 0, new MysteryBoxFragment$3(thisFragment));

        // Finds the smallest Y, the top edge of the top row, among the used reward views. Since
        // setY already ran, these are target positions. Example: rewards at Y 400, 400 and 600
        // give 400.
        float bottomYLimit = thisFragment.mRewardViews[0].getY();
        int rewardsListSize = limitedRewards.size();
        for (int i = 0; i < rewardsListSize; ++i) {
            MysteryBoxRewardView rewardView = thisFragment.mRewardViews[i];
            if (rewardView.getY() < bottomYLimit) {
                bottomYLimit = rewardView.getY();
            }
        }

        //position the title above the top row of rewards
        float titleY = (float) thisFragment.mTitle.getHeight();

        float pushUpExtra = Words2UXMetrics.mysteryBoxTitleMargin;
        // One or two rewards form a single row, so they use the margin for few rewards instead.
        if (rewardsListSize < 3) {
            pushUpExtra = Words2UXMetrics.mysteryBoxTitleMarginFewRewards;
        }

        // Example: top row at 400, margin 40 and title height 60 give 400 - 40 - 60 = 300. A
        // negative result is clamped to 0 below.
        float newY = (bottomYLimit - pushUpExtra) - titleY;

        //clamp the y to the top of the view
        if (newY < 0) {
            newY = 0;
        }

        float yAnimDiff = newY - thisFragment.mTitle.getY();

        // With a single value, ObjectAnimator animates translationY from its current value to the
        // difference between newY and the title's current Y.
        ObjectAnimator verticalAnimator = ObjectAnimator.ofFloat(thisFragment.mTitle, "translationY", yAnimDiff);
        verticalAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        verticalAnimator.setDuration(200);
        verticalAnimator.start();

        int rewardCount = limitedRewards.size();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thisFragment.mCloseButton.getLayoutParams();
        // Three, four or fewer rewards use at most two rows. Five or six fill three rows, so the
        // close button gets the margin for many rewards.
        if (rewardCount < 5) {
            params.bottomMargin = Words2UXMetrics.mysteryBoxCloseMargin;
        } else {
            params.bottomMargin = Words2UXMetrics.mysteryBoxCloseMarginManyRewards;
        }
        thisFragment.mCloseButton.setLayoutParams(params);

        //fade in the confirmation elements
        thisFragment.mCloseButton.setVisibility(View.VISIBLE);
        // The close button starts fading in 500 ms after this call, once the first rewards are
        // already moving.
        thisFragment.fadeIn(thisFragment.mCloseButton, 300, 500);
    }

    /**
     * Returns the input list itself when it has six or fewer entries; otherwise it returns a new
     * list of the first six. Example: eight rewards give entries 0 to 5.
     */
    public List<MysteryBoxRewardViewModel> limitViewModels(List<MysteryBoxRewardViewModel> rewards) {
        List<MysteryBoxRewardViewModel> limitedRewards;
        int listSize = rewards.size();

        //If there are more model that can fit in view, trim down to 6.
        if (listSize > 6) {
            limitedRewards = new ArrayList<>();
            for (int i = 0; i < 6; i++){
                limitedRewards.add(rewards.get(i));
            }
        } else {
            limitedRewards = rewards;
        }
        return limitedRewards;
    }

    @Override
    public void showErrorDialog() {
        showDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_body);
    }

    @Override
    public void showNoConnectionDialog() {
        showDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_network_required_to_access);
    }

    private void showDialog(@StringRes int errorTitleStringResourceId, @StringRes int errorDescriptionId) {
        String dialogTitle = getActivity().getString(R.string.mystery_box_dialog_error_title);
        String dialogBody = getActivity().getString(errorDescriptionId);

        // Confirming the dialog closes the screen through closeAndFinish, the same path as the
        // close button.
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(dialogTitle)
                .setSubtitle(dialogBody)
                .setCallback(result -> onDialogConfirmed(this))
                .build());
    }

    public static void onDialogConfirmed(MysteryBoxFragment thisFragment) {
        thisFragment.closeAndFinish();
    }

    private void fadeOut(View view, int animationDurationMS, int animationStartOffsetMS) {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOutAnim.setDuration(50);
        fadeOutAnim.setStartOffset(0);
        view.startAnimation(fadeOutAnim);
    }

    /**
     * For each reward, fills its view, places it at its final grid slot, then animates it in from
     * the box centre with a 150 ms stagger. A coin reward also schedules the coin balance
     * slide-in.
     */
    public void animateRewardsPoppingOut(List<MysteryBoxRewardViewModel> rewardViewModels) {
        int boxScreenCoords[] = new int[2];
        // The box's on-screen position is the reference for where each reward starts.
        mMysteryBoxBackground.getLocationOnScreen(boxScreenCoords);

        boolean animateCoinBalance = false;

        //for each reward, set it up pop out
        int numberOfViews = rewardViewModels.size();
        for (int i = 0; i < numberOfViews; i++) {
            // Indexes mRewardViews directly, so the list must hold at most six entries, as
            // limitViewModels ensures.
            final MysteryBoxRewardView rewardView = mRewardViews[i];
            final MysteryBoxRewardViewModel rewardViewModel = rewardViewModels.get(i);

            // A coin reward is recognised by its description resource matching the coin display
            // data's name-and-quantity string.
            if (rewardViewModel.descriptionResId() == MysteryBoxRewardDisplayData.MYSTERY_BOX_COIN.getNameAndQuantityStringResource()) {
                // We're going to animate out a coin reward, so make sure to animate the coin balance in!
                animateCoinBalance = true;
            }

            //image resource
            rewardView.setImage(rewardViewModel.imageResId());

            //text
            rewardView.setText(rewardViewModel.quantity(), rewardViewModel.descriptionResId());

            //make the view visible
            rewardView.setVisibility(View.VISIBLE);

            // Centres the reward on the box: box origin plus half the box size minus half the
            // reward size, using integer halves. Example: box at x 100 and 400 wide, reward 120
            // wide gives 100 + 200 - 60 = 240.
            float rewardStartX = boxScreenCoords[0] + mMysteryBoxBackground.getMeasuredWidth() / 2 - rewardView.getMeasuredWidth() / 2;
            float rewardStartY = boxScreenCoords[1] + mMysteryBoxBackground.getMeasuredHeight() / 2 - rewardView.getMeasuredHeight() / 2;

            float rewardTargetX = computeRewardX(numberOfViews, i);
            float rewardTargetY = computeRewardY(numberOfViews, i);

            //place at the target position
            rewardView.setX(rewardTargetX);
            rewardView.setY(rewardTargetY);

            // The view already sits at its target, so the translation runs from this offset back
            // to zero and the view stays in place afterwards.
            float relativeStartX = rewardStartX - rewardTargetX;
            float relativeStartY = rewardStartY - rewardTargetY;

            // ABSOLUTE values are pixel offsets from the view's own position.
            TranslateAnimation rewardMove = new TranslateAnimation(Animation.ABSOLUTE, relativeStartX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, relativeStartY, Animation.ABSOLUTE, 0);
            rewardMove.setDuration(200);
            rewardMove.setInterpolator(new LinearInterpolator());

            AnimationSet rewardPopOut = new AnimationSet(false);
            rewardPopOut.addAnimation(rewardMove);
            // Staggered start: reward 0 at 300 ms, reward 1 at 450 ms, reward 2 at 600 ms, each
            // moving for 200 ms.
            rewardPopOut.setStartOffset(i * 150 + 300);

            rewardView.startAnimation(rewardPopOut);
            // The floating loop starts with the same delay as that reward's pop-out.
            rewardView.postDelayed(rewardView::applyFloatyAnimation, i * 150 + 300);
        }

        if (animateCoinBalance) {
            // Wait for coin rewards pop out animation to complete before updating coin balance number
            int coinAnimationDelay = Math.max(numberOfViews - 1, 0) * 150 + 500;
            if (coinBalanceView != null) {
                // The posted task checks again that the activity is alive before touching views.
                coinBalanceView.postDelayed(new MysteryBoxFragment$4(this), coinAnimationDelay);
            }
        }
    }

    /**
     * Places rewards in two columns around mCenter, centring any odd leftover; larger counts reuse
     * smaller cases by recursion. Example with two rewards: index 0 ends rewardMargin/2 left of
     * centre and index 1 starts rewardMargin/2 right of it.
     */
    private float computeRewardX(int rewardCount, int index) {
        float rewardX = 0;
        final int rewardViewWidth = mRewardViews[index].getWidth();

        switch(rewardCount) {
            case 1:
                rewardX = mCenter.getX() - rewardViewWidth / 2;
                break;
            case 2:
                int isLeft = (index == 0) ? -1 : 1;
                rewardX = isLeft == -1 ? mCenter.getX() - rewardMargin / 2 - rewardViewWidth : mCenter.getX() + rewardMargin / 2;
                break;
            case 3:
                // Three rewards: the first two sit side by side and the third is centred.
                rewardX = index == 0 || index == 1 ? computeRewardX(2, index) : computeRewardX(1, index);
                break;
            case 4:
                // Four and six rewards: even indices go to the left column, odd indices to the
                // right.
                rewardX = computeRewardX(2, index % 2);
                break;
            case 5:
                // Five rewards: indices 0 to 3 fill two columns and index 4 is centred.
                rewardX = index == 4 ? computeRewardX(1, index) : computeRewardX(4, index);
                break;
            case 6:
                rewardX = computeRewardX(2, index % 2);
                break;
            default:
                // Counts outside 1 to 6 put the left edge on the centre. limitViewModels keeps
                // counts at six or fewer, and an empty list never reaches this method.
                rewardX = mCenter.getX();
                break;
        }

        return rewardX;
    }

    /**
     * Places rows around mCenter. One row is centred on it, two rows are split by rewardMargin,
     * and three rows keep the middle row centred with the others a full view height plus margin
     * away.
     */
    private float computeRewardY(int rewardCount, int index) {
        float rewardY = 0;
        final int rewardViewHeight = mRewardViews[index].getHeight();

        switch(rewardCount) {
            case 1:
                rewardY = mCenter.getY() - rewardViewHeight / 2;
                break;
            case 2:
                rewardY = mCenter.getY() - rewardViewHeight / 2;
                break;
            case 3:
                // Three and four rewards: indices 0 and 1 form the top row, ending rewardMargin/2
                // above centre; the rest start rewardMargin/2 below it.
                int topRow = -1;
                if (index < 2) {
                    topRow = 1;
                }
                float yOffset = rewardMargin / 2;
                rewardY = topRow == -1 ? mCenter.getY() + yOffset : mCenter.getY() - rewardViewHeight - yOffset;
                break;
            case 4:
                rewardY = computeRewardY(3, index);
                break;
            case 5:
                // Five and six rewards: indices 0-1 on top, 2-3 centred, 4-5 below. Example with
                // height 100, margin 20 and centre 500: top 500 - 50 - 100 - 20 = 330, middle 450,
                // bottom 50 + 500 + 20 = 570.
                if (index < 2) {
                    rewardY = mCenter.getY() - rewardViewHeight / 2 - rewardViewHeight - rewardMargin;
                } else if (index < 4) {
                    rewardY = computeRewardY(1, index);
                } else {
                    rewardY = rewardViewHeight / 2 + mCenter.getY() + rewardMargin;
                }
                break;
            case 6:
                rewardY = computeRewardY(5, index);
                break;
            default:
                rewardY = mCenter.getY();
                break;
        }

        return rewardY;
    }

    public static void loadComposition(MysteryBoxFragment thisFragment, String animationPath, LottieDrawable inLottieDrawable, LottieAnimationView inAnimationView, Subscriber subscriber) {
        // Starts the asynchronous asset load at subscription time; completion reaches the
        // subscriber through applyComposition.
        LottieComposition.Factory.fromAssetFileName(thisFragment.getContext(), animationPath, composition -> applyComposition(inLottieDrawable, inAnimationView, subscriber, composition));
    }

    public static void playIdleAnimations(MysteryBoxFragment thisFragment) {
        // Starts the intro start animations. When each one ends, its listener field swaps in the
        // looping idle composition.
        thisFragment.backgroundDrawable.playAnimation();
        thisFragment.foregroundDrawable.playAnimation();
    }
}
