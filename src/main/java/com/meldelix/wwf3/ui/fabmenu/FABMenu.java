/*
 * A floating action button that opens and closes an animated menu of action items, with an
 * optional two-stage first-time tutorial shown over it. Clients set the items with setActionItems,
 * which builds reusable cells whose ids are later looked up by animateOpen and animateClose. Both
 * animations set the shared animating flag, and the open flag is written only in their completion
 * listeners; startActivityWithAnimation ignores calls while animating is true. The ftueState field
 * decides which overlay views are visible, whether the window gets a circular reveal, and whether
 * tapping the menu background closes it.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FABMenu extends FrameLayout {

    /**
     * Items in display order. setActionItems sorts this list, and cell i in mMenuContainer shows
     * item i.
     */
    private List<FABMenuActionItem> actionItems = new ArrayList<>();
    @BindView(R.id.fab_menu_button) Button mFab;
    @BindView(R.id.fab_menu_button_container) FrameLayout mFabButtonContainer;
    @BindView(R.id.fab_menu_background) FrameLayout mMenuBackground;
    @BindView(R.id.fab_menu_container) LinearLayout mMenuContainer;
    @BindView(R.id.fab_menu_title) TextView mMenuTitle;
    @BindView(R.id.fab_menu_window) RelativeLayout mMenuWindow;
    @BindView(R.id.fab_ftue_lottie_view) LottieAnimationView mFabFtueLottieView;
    @BindView(R.id.fab_ftue_1) View mFabFtueView1;
    @BindView(R.id.fab_ftue_2) View mFabFtueView2;
    @BindView(R.id.fab_ftue_2_text) TextView mFabFtueView2TextView;
    /**
     * Set to true only when an open animation finishes and to false only when a close animation
     * finishes, so it stays stale while animating is true.
     */
    boolean open;
    boolean animating;
    FABMenuListener listener;
    /**
     * Held from initialize until onFinishInflate reads one colour from it and recycles it, so it
     * must not be used after onFinishInflate.
     */
    private TypedArray styledAttributes;
    private int iconColor;
    private OnClickListener onClickListener;
    private Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
    private FabFtueState ftueState = FabFtueState.OFF;
    /**
     * Tracking ids of the current items joined with "_", sent with the reveal event.
     */
    private String trackingIds = "";
    private String flowSource;


    public FABMenu(Context context) {
        super(context);
        initialize(context, null);
    }

    public FABMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public FABMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Inflates the menu layout into this view and binds the views before anything else touches
     * them. On small devices it rebuilds the second tutorial view's layout params: full width, a
     * fixed height, left of the button container, above empty_view, and with its bottom margin
     * negated so it hangs below that anchor.
     */
    private void initialize(Context context, AttributeSet attrs) {
        // Inflate
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.fab_menu, this);

        ButterKnife.bind(this);
        if (LocalizationManager.getDeviceDefaultGameLanguage() != GameLanguage.ENGLISH) {
            mFabFtueView2TextView.setText(R.string.fab_ftue_menu_items_non_english);
        }

        // Get the styled attributes
        this.styledAttributes = context.getTheme().obtainStyledAttributes(attrs, com.meldelix.wwf3.R.styleable.FABMenu, 0, 0);

        if (UIUtils.isDeviceSmall()) {
            RelativeLayout.LayoutParams fab2Params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Words2UXMetrics.smallFabFtueHeight);
            fab2Params.addRule(RelativeLayout.LEFT_OF, R.id.fab_menu_button_container);
            fab2Params.addRule(RelativeLayout.ABOVE, R.id.empty_view);
            // Without removing the rule from the inflated layout, the new ABOVE rule would clash
            // with top alignment.
            fab2Params.removeRule(RelativeLayout.ALIGN_TOP);
            fab2Params.setMargins(0, 0, Words2UXMetrics.fabFtueRightMargin, -1 * Words2UXMetrics.fabFtueBottomOffset);
            mFabFtueView2.setLayoutParams(fab2Params);

            FrameLayout.LayoutParams fabText2Params = (FrameLayout.LayoutParams) mFabFtueView2TextView.getLayoutParams();
            fabText2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mFabFtueView2TextView.setLayoutParams(fabText2Params);
        }
    }

    public void setListener(FABMenuListener listener) {
        this.listener = listener;
    }

    public void setMenuTitle(String menuTitle) {
        mMenuTitle.setText(menuTitle);
    }

    /**
     * Wires the button and applies the background colour from the styled attributes. It also
     * widens the button's touch area by fabTouchPadding on every side. For example, a hit rect
     * spanning 100 to 200 with padding 20 becomes 80 to 220.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (mFab != null) {
            // Clicking the button does not toggle the menu itself. It only forwards to the
            // client's FABMenu.OnClickListener, if one is set.
            mFab.setOnClickListener(view -> onMenuButtonClicked(this, view));
        }
        try {
            this.iconColor = styledAttributes.getColor(2, 0);
            mMenuBackground.setBackgroundColor(iconColor);
        } finally {
            // Recycled even if reading the colour throws, so the TypedArray is always released
            // here.
            styledAttributes.recycle();
        }

        if (mFabButtonContainer != null) {
            mFabButtonContainer.post(new Runnable() {
                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                @Override public final void run() {
                    final Rect r = new Rect();

                    mFab.getHitRect(r);

                    r.top -= Words2UXMetrics.fabTouchPadding;
                    r.right += Words2UXMetrics.fabTouchPadding;
                    r.bottom += Words2UXMetrics.fabTouchPadding;
                    r.left -= Words2UXMetrics.fabTouchPadding;

                    final TouchDelegate touchDelegate = new TouchDelegate(r, mFab);
                    mFabButtonContainer.setTouchDelegate(touchDelegate);
                }
            });
        }
    }

    /**
     * Toggles the menu. Calls that arrive during an animation are dropped. When the menu is open,
     * a non-null flag closes it over 150 ms and records a dismissal with that flag. A null flag,
     * which comes from an item click, waits 250 ms and then closes with zero duration. When the
     * menu is closed, it opens and records a reveal with the joined tracking ids and the flow
     * source.
     */
    public void startActivityWithAnimation(@Nullable Boolean isMainFabAction) {
        if (animating) {
            return;
        }
        if (open) {
            if (isMainFabAction != null) {
                animateClose(150L);
                trackHelper.countFlowsFABDismissed(isMainFabAction);
            } else {
                new Handler().postDelayed(() -> animateClose(0L), 250L);
            }
        } else {
            animateOpen();
            trackHelper.countFlowsFABRevealed(trackingIds, flowSource);
        }
    }

    public void startActivityWithAnimation() {
        startActivityWithAnimation(null);
    }

    /**
     * Starts the tutorial. With animateFAB false it enters stage 1 and, on Lollipop or later,
     * circularly reveals the window over 150 ms while animating is true. With animateFAB true it
     * enters stage 2 and runs the full open animation. Either way it loads the looping Lottie
     * animation asynchronously from assets.
     */
    public void startActivityWithFtue(boolean animateFAB) {
        setFtueState(animateFAB ? FabFtueState.STAGE_2 : FabFtueState.STAGE_1);
        if (!Utils.isLowerThanLollipop() && !animateFAB) {
            Animator circularRevealAnimator = createCircularRevealAnimator(true, 150L, new DecelerateInterpolator());
            circularRevealAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    animating = false;
                }
            });

            animating = true;
            circularRevealAnimator.start();
        }

        if (animateFAB) {
            animateOpen();
        }
        LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/FAB_CTA.json",
                composition -> onFtueAnimationLoaded(this, composition));
    }

    /**
     * Overloads rather than overrides View's method, because OnClickListener here resolves to this
     * class's own interface. It is consumed by onMenuButtonClicked.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sorts the caller's list in place by cardinal, then reuses the existing cells and adds new
     * ones only when there are more items than cells. Cells beyond the item count are hidden, not
     * removed. An empty list only hides the button container. For example, two items with tracking
     * ids "a" and "b" give trackingIds "a_b", and an empty list gives "".
     */
    public void setActionItems(@NonNull List<FABMenuActionItem> actionItems, String flowSource) {
        this.actionItems = actionItems;

        List<String> actionItemsTrackingIds = new ArrayList<>();
        if (!ListUtils.isEmpty(actionItems)) {
            // Update the content of the menu cell for each action item
            Collections.sort(actionItems);

            for (int index = 0; index < actionItems.size(); index++) {

                if (mMenuContainer.getChildAt(index) == null) {
                    mMenuContainer.addView(new FABMenuActionItemCell(getContext()), index);
                }

                FABMenuActionItemCell cell = (FABMenuActionItemCell) mMenuContainer.getChildAt(index);
                // The base id plus the index is what findViewById uses in animateOpen and
                // animateClose to find this cell again, so both must keep the same base.
                cell.setId(54832 + index);
                cell.setVisibility(View.VISIBLE);

                FABMenuActionItem actionItem = actionItems.get(index);
                actionItemsTrackingIds.add(actionItem.getTrackingId());

                String titleOverride = actionItem.getOverrideTitle();
                // A null or empty override falls back to the item's string resource.
                if (TextUtils.isEmpty(titleOverride)) {
                    titleOverride = getResources().getString(actionItem.getTitleId());
                }
                cell.setTitle(titleOverride);

                String subtitleOverride = actionItem.getOverrideSubtitle();
                if (TextUtils.isEmpty(subtitleOverride)) {
                    subtitleOverride = getResources().getString(actionItem.getSubtitleId());
                }
                cell.setSubtitle(subtitleOverride);
                cell.setIconResourceId(actionItem.getIconResourceId());
                cell.setIconImageUrl(actionItem.getIconImageUrl());
                cell.toggleNewLabelVisibility(actionItem.getIsNew());
                cell.overrideSubtitleWithTryFreeTag(actionItem.showTryFreeTag());
                cell.updateCell();

                // The title, the subtitle and the button all trigger the same action, so a tap
                // anywhere on the cell behaves the same way.
                View.OnClickListener clickListener = view -> onActionItemClicked(this, actionItem);
                cell.mCellButton.setOnClickListener(clickListener);
                cell.mCellLabelTextViewTitle.setOnClickListener(clickListener);
                cell.mCellLabelTextViewSubtitle.setOnClickListener(clickListener);
            }

            // Hide all the unused cells
            if (actionItems.size() < mMenuContainer.getChildCount()) {
                for (int index = actionItems.size(); index < mMenuContainer.getChildCount(); index++) {
                    mMenuContainer.getChildAt(index).setVisibility(GONE);
                }
            }
            mMenuContainer.invalidate();

            mFabButtonContainer.setVisibility(VISIBLE);
        } else {
            mFabButtonContainer.setVisibility(INVISIBLE);
        }
        this.trackingIds = TextUtils.join("_", actionItemsTrackingIds);
        this.flowSource = flowSource;
    }

    /**
     * Runs the item's action and then toggles with a null flag. Because the menu is open, this
     * closes it after the 250 ms delay.
     */
    public static void onActionItemClicked(FABMenu fabMenu, FABMenuActionItem actionItem) {
        actionItem.onClick();

        // Close the menu
        fabMenu.startActivityWithAnimation();
    }

    public static void onMenuButtonClicked(FABMenu fabMenu, View view) {
        if (fabMenu.onClickListener != null) {
            fabMenu.onClickListener.onClick(fabMenu, view);
        }
    }

    /**
     * Resets the tutorial Lottie view and broadcasts FAB_OPEN. In stage 1 it records the tutorial
     * step and advances to stage 2; with no tutorial it shows the title. It then starts the window
     * animation and staggers each cell's entrance.
     */
    private void animateOpen() {
        animating = true;
        mFabFtueLottieView.setProgress(0.0f);
        mFabFtueLottieView.cancelAnimation();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_OPEN));

        DecelerateInterpolator interpolator = new DecelerateInterpolator();

        if (ftueState == FabFtueState.STAGE_1) {
            trackHelper.countFlowsFabFtue(FabFtueState.STAGE_1.getZTrackName(), true);
            setFtueState(FabFtueState.STAGE_2);
        } else if (ftueState == FabFtueState.OFF) {
            mMenuTitle.setVisibility(VISIBLE);
        }

        // Animate the dialog window
        long duration = 150L;
        // This is called after the stage change above. A tutorial open therefore skips the
        // circular reveal, because ftueState is no longer OFF.
        AnimatorSet mAnimatorSet = createMenuAnimatorSet(true, duration, 0, interpolator);

        ViewPropertyAnimator lastAction = null;

        // Animate each action item, one by one, from bottom to top
        for (int index = 0; index < actionItems.size(); index++) {

            FABMenuActionItemCell cell = (FABMenuActionItemCell) findViewById(54832 + index);

            if(cell != null) {
                // The slide starts at the button container's top, offset relative to the cell, and
                // ends at the cell's own position. Each cell starts 80 ms after the previous one:
                // index 0 at 80 ms and index 2 at 240 ms.
                TranslateAnimation slide = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.ABSOLUTE, mFabButtonContainer.getTop() - cell.getY(), Animation.RELATIVE_TO_SELF, 0);

                slide.setDuration(duration);
                slide.setStartOffset(80L + index * 80L);
                slide.setInterpolator(interpolator);

                cell.startAnimation(slide);

                // Scaling pivots horizontally on the point where the cell lines up with the
                // button's centre, so cells appear to grow out of the button.
                cell.setPivotX(cell.getMeasuredWidth() - mFabButtonContainer.getMeasuredWidth()/2);
                cell.setScaleX(0.3f);
                cell.setScaleY(0.3f);
                cell.setAlpha(0f);

                cell.setVisibility(View.VISIBLE);
                lastAction = cell.animate()
                        .setDuration(duration)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1f)
                        .setStartDelay(80L + index * 80L)
                        .setInterpolator(interpolator);

                lastAction.start();
            }
        }

        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                FABMenu.this.animating = false;
                FABMenu.this.open = true;
                FABMenu.this.listener.onMenuOpen();
            }
        };

        // The listener goes on the animation that finishes last: the highest-index cell, which has
        // the longest delay, or the window animation when there are no cells. This way open
        // becomes true only after everything has settled.
        if (lastAction == null) {
            mAnimatorSet.addListener(listener);
        } else {
            lastAction.setListener(listener);
        }
    }

    /**
     * Clears the tutorial state, then shrinks, slides and fades the cells one after another from
     * the top index down. Each cell waits one duration more than the one before it. With three
     * cells at 150 ms the offsets are 0, 150 and 300, and btnOffset ends at 450. A zero duration
     * runs them all at once.
     */
    private void animateClose(long duration) {

        animating = true;

        setFtueState(FabFtueState.OFF);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

        long btnOffset = 0;
        for (int index = actionItems.size() - 1; index >= 0; index--) {

            FABMenuActionItemCell cell = (FABMenuActionItemCell) findViewById(54832 + index);

            if(cell != null) {
                AnimationSet animation = new AnimationSet(true);
                // Shrinks around the cell's bottom edge, at the x where it lines up with the
                // button's centre, which mirrors the pivot used when opening.
                animation.addAnimation(new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f, Animation.ABSOLUTE,
                        cell.getMeasuredWidth() - mFabButtonContainer.getMeasuredWidth() / 2, Animation.ABSOLUTE, cell.getMeasuredHeight() ));
                animation.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, mFabButtonContainer.getTop() - cell.getY()));
                animation.addAnimation(new AlphaAnimation(1.0f, 0f));

                animation.setDuration(duration);
                animation.setStartOffset(btnOffset);
                animation.setInterpolator(accelerateInterpolator);
                // Keeps each cell in its faded, shrunk end state after its animation ends;
                // animateOpen resets scale and alpha before the next opening.
                animation.setFillAfter(true);

                cell.startAnimation(animation);
                btnOffset += duration;
            }
        }

        // This makes sure that the window gets hidden AFTER the action items are hidden
        AnimatorSet mAnimatorSet = createMenuAnimatorSet(false, duration, btnOffset, accelerateInterpolator);

        // Only this final listener sets open to false, notifies the listener and broadcasts
        // FAB_CLOSE.
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                FABMenu.this.animating = false;
                FABMenu.this.open = false;
                FABMenu.this.listener.onMenuClosed();
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_CLOSE));
            }
        });
    }

    /**
     * Builds, starts and returns a set that plays together the window's circular reveal (Lollipop
     * or later, outside the tutorial only) and the button's rotation, 0 to 45 degrees when opening
     * and 45 to 0 when closing. The set is returned so callers can attach completion listeners.
     */
    private AnimatorSet createMenuAnimatorSet(final boolean open, long duration, long startDelay, TimeInterpolator interpolator) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();

        // The window must be visible before a reveal can run. It is made invisible again only in
        // the end listener when closing.
        mMenuWindow.setVisibility(VISIBLE);

        if (!Utils.isLowerThanLollipop() && ftueState == FabFtueState.OFF) {
            // Create a circular reveal animation
            Animator circularRevealAnimator = createCircularRevealAnimator(open, duration, interpolator);
            animatorList.add(circularRevealAnimator);
        }

        // Rotate the plus button
        float from = open ? 0 : 45;
        float to = open ? 45 : 0;
        Animator rotate = ObjectAnimator.ofFloat(mFab, "rotation", from, to);
        animatorList.add(rotate);

        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.setDuration(duration);
        mAnimatorSet.setStartDelay(startDelay);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // When the animation has ended, hide the reveal window again, if it was just closing
                mMenuWindow.setVisibility(open ? VISIBLE : INVISIBLE);
            }
        });

        mAnimatorSet.start();

        return mAnimatorSet;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator createCircularRevealAnimator(boolean open, long duration, TimeInterpolator interpolator) {
        int x = mFabButtonContainer.getLeft() + (mFabButtonContainer.getMeasuredWidth() / 2);
        int y = mFabButtonContainer.getTop() + (mFabButtonContainer.getMeasuredHeight() / 2);
        float finalRadius = (float) Math.hypot(mMenuWindow.getWidth(), mMenuWindow.getHeight());
        float startRadius = 0;

        if (open) {
            // Animate from 0 to max radius
            startRadius = 0f;
            finalRadius = (float) Math.hypot(mMenuWindow.getWidth(), mMenuWindow.getHeight());
        } else {
            // Animate from the max radius to 0
            startRadius = (float) Math.hypot(mMenuWindow.getWidth(), mMenuWindow.getHeight());
            finalRadius = 0f;
        }

        // Create the animator for this view
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mMenuWindow, x, y, startRadius, finalRadius);

        // Set the animation duration and interpolator
        circularReveal.setDuration(duration);
        circularReveal.setInterpolator(interpolator);

        return circularReveal;
    }

    /**
     * A tap on the menu background closes the menu, except during stage 1 of the tutorial or while
     * an animation runs.
     */
    @OnClick(R.id.fab_menu_container)
    public void onMenuContainerClick() {
        if (ftueState != FabFtueState.STAGE_1 && !animating) {
            animateClose(150L);
        }
    }

    /**
     * Called by the asynchronous Lottie loader once the asset is parsed. It plays the composition
     * on a loop until animateOpen cancels it.
     */
    public static void onFtueAnimationLoaded(FABMenu fabMenu, LottieComposition composition) {
        fabMenu.mFabFtueLottieView.setComposition(composition);
        fabMenu.mFabFtueLottieView.loop(true);
        fabMenu.mFabFtueLottieView.playAnimation();
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Stage 1 shows the window and the first tutorial view but hides the items. Stage 2 shows the
     * items and the second tutorial view. Each stage records that it was shown. OFF only hides
     * both tutorial views and leaves the title, items and window as they are.
     */
    private void setFtueState(FabFtueState ftueState) {
        this.ftueState = ftueState;

        switch (this.ftueState) {
            case STAGE_1:
                mMenuWindow.setVisibility(VISIBLE);
                mMenuTitle.setVisibility(INVISIBLE);
                mMenuContainer.setVisibility(INVISIBLE);
                mFabFtueView1.setVisibility(VISIBLE);
                mFabFtueView2.setVisibility(GONE);

                trackHelper.countFlowsFabFtue(FabFtueState.STAGE_1.getZTrackName(), false);
                break;

            case STAGE_2:
                mMenuWindow.setVisibility(VISIBLE);
                mMenuTitle.setVisibility(INVISIBLE);
                mMenuContainer.setVisibility(VISIBLE);
                mFabFtueView1.setVisibility(GONE);
                mFabFtueView2.setVisibility(VISIBLE);

                trackHelper.countFlowsFabFtue(FabFtueState.STAGE_2.getZTrackName(), false);
                break;

            case OFF:
                mFabFtueView1.setVisibility(GONE);
                mFabFtueView2.setVisibility(GONE);
                break;
        }
    }

    public int getNumberOfActionItems() {
        return actionItems != null ? actionItems.size() : 0;
    }

    public interface FABMenuListener {
        void onMenuClosed();
        void onMenuOpen();
    }

    public interface OnClickListener {
        void onClick(FABMenu fabMenu, View view);
    }

    /**
     * Each tutorial stage carries the name sent to tracking; OFF has an empty name and is never
     * tracked.
     */
    enum FabFtueState {
        OFF(""),
        STAGE_1("fab_1"),
        STAGE_2("fab_2");

        private final String mZTrackName;

        FabFtueState(String ztrackName) {
            this.mZTrackName = ztrackName;
        }

        public final String getZTrackName() {
            return mZTrackName;
        }
    }
}
