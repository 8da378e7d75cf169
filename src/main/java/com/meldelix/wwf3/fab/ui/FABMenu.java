/*
 * Floating action button menu: a FrameLayout that inflates its own layout, fills a list of action
 * item cells, and animates them in and out around a round button. setActionItems builds the cells
 * and gives them ids counting up from 54832; the open and close animations find cells again by
 * those ids. doCreateMenuAnimator sets open and starts a reveal plus a button rotation; when that
 * ends, FABMenu$2 clears animating and notifies the listener. A separate FTUE state drives two
 * tooltip stages. Most entry points log, check whether com.bugsnag is enabled, time a do-prefixed
 * method, or else return early or a default.
 */
package com.meldelix.wwf3.fab.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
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
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FABMenu extends FrameLayout
{

    //
    // Private member variables
    //
    private FABMenu$FABMenuListener listener;
    /**
     * Gets taps on mFab through doHandleClick, which drops them while animating is set or when
     * this field is null.
     */
    private FABMenu$OnClickListener clickListener;
    /**
     * Read in doOnFinishInflate from index 2 of the styled attributes, 0 when the attribute is
     * absent, and painted onto mMenuBackground.
     */
    private int backgroundColor;

    /**
     * Holds the list given to setActionItems by reference, and doSetActionItems sorts it in place.
     * Its size tells the open and close animations how many cell ids to look up, so it has to
     * match the cells that were filled.
     */
    private List<FABMenuActionItem> actionItems  = new ArrayList<FABMenuActionItem>();
    /**
     * Cells given a close animation by the latest doAnimateClose, which starts a new list each
     * time. doClearAnimations clears their animations, which also drops their fill-after state.
     */
    private List<FABMenuActionItemCell> exitingCells = new ArrayList<FABMenuActionItemCell>();

    /**
     * Changed only in doCreateMenuAnimator, which copies the reveal flag when the animator is
     * built. So it flips at the start of an open or close, not at its end.
     */
    private boolean open      = false;
    /**
     * Gate for open, close and button taps. Set by doAnimateOpen, doAnimateClose, the FTUE reveal
     * and an action item tap; cleared by FABMenu$1, FABMenu$2, doCloseImmediately and
     * doClearAnimations. While it is true, taps and new open or close requests are ignored.
     */
    private boolean animating = false;




    /**
     * Obtained in doInflate and recycled in doOnFinishInflate, so it can only be read between
     * those two calls.
     */
    private TypedArray              styledAttributes;
    private Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
    /**
     * Starts at CLOSED and changes only through setFtueState, which also updates the tooltip
     * views.
     */
    private FABMenu$FabFtueState ftueState        = FABMenu$FabFtueState.CLOSED;
    /**
     * Created on the constructing thread, so its posts run there. It carries the delayed close
     * from doStartActivityWithAnimation, and doClearAnimations drops anything still pending.
     */
    private Handler         handler            = new Handler();
    /**
     * Replaced by each doCreateMenuAnimator. doAnimateOpen and doAnimateClose refuse to start
     * while it is started, even after animating has been cleared.
     */
    private AnimatorSet animatorSet        = new AnimatorSet();
    /**
     * Tracking ids of the current items joined with underscores, for example ids x and y give x_y;
     * empty when there are no items. Sent with the reveal count.
     */
    private String          actionItemIds      = "";
    /**
     * Last source given to setActionItems, sent alongside actionItemIds when the menu is revealed.
     */
    private String          source;



    //
    // UI elements
    //
    @BindView(R.id.fab_menu_container) LinearLayout    mMenuContainer;
    @BindView(R.id.fab_menu_title) TextView mMenuTitle;
    @BindView(R.id.fab_menu_button) Button mFab;
    @BindView(R.id.fab_menu_background) FrameLayout  mMenuBackground;
    @BindView(R.id.fab_menu_button_container) FrameLayout  mFabButtonContainer;
    /**
     * Target of the circular reveal. doSetFtueState makes it visible for FTUE stages, and
     * FABMenu$2 sets its final visibility when an open or close ends.
     */
    @BindView(R.id.fab_menu_window) RelativeLayout mMenuWindow;
    /**
     * Plays the looping FAB_CTA composition loaded in doStartActivityWithFtue; doAnimateOpen
     * rewinds and stops it.
     */
    @BindView(R.id.fab_ftue_lottie_view) LottieAnimationView mFabFtueLottieView;
    /**
     * First-stage tooltip, tinted and shown by doSetFtueState for the two stage-one states.
     */
    @BindView(R.id.fab_ftue_1) View          mFabFtueView1;
    /**
     * Second-stage tooltip; on small devices doInflate replaces its layout params.
     */
    @BindView(R.id.fab_ftue_2) View          mFabFtueView2;
    /**
     * Text of the second tooltip; doSetFtueState sets its string and tints its background.
     */
    @BindView(R.id.fab_ftue_2_text)
    TextView mFabFtueView2TextView;



    //
    // Constructors
    //
    public FABMenu(Context context)
    {
        // The logExecution argument is evaluated before the private constructor runs, so logging
        // comes first; that constructor starts the measurement and this one stops it. When the
        // com.bugsnag check fails, the private constructor skips init, so no layout is inflated
        // and every bound view stays null.
        this(context,
             logExecution("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;)V");
    }

    public FABMenu(Context context, AttributeSet attrs)
    {
        // Same pattern as the one-argument constructor, used for inflation with XML attributes.
        this(context,
             attrs,
             logExecution("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public FABMenu(Context      context,
                   AttributeSet attrs,
                   int          defStyle)
    {
        // Same pattern again, passing the default style on to FrameLayout.
        this(context,
             attrs,
             defStyle,
             logExecution("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private FABMenu(Context        context,
                    AttributeSet   attrs,
                    int            defStyle,
                    StartTimeStats startTimeStats)
    {
        super(context,
              attrs,
              defStyle);

        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // The result decides whether init runs; the matching stopMeasure sits in the public
        // constructor. A false result leaves the view with no children.
        if (!DexBridge.startMeasureIfSDKEnabled("com.bugsnag|Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        init(context, attrs);
    }

    private FABMenu(Context context, AttributeSet attrs, StartTimeStats startTimeStats)
    {
        super(context, attrs);

        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.bugsnag|Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        init(context, attrs);
    }

    private FABMenu(Context context, StartTimeStats startTimeStats)
    {
        super(context);

        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.bugsnag|Lcom/meldelix/wwf3/fab/ui/FABMenu;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // This path has no attributes, so doInflate passes a null AttributeSet to
        // obtainStyledAttributes.
        init(context, null);
    }

    // Logs the public constructor call and hands the timing stats on to the measuring constructor
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Runs doInflate only when com.bugsnag is enabled, timing it; otherwise the view keeps no
     * children and its bound fields stay null.
     */
    private void init(Context      contextA,
                      AttributeSet attrs)
    {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        doInflate(contextA,
                  attrs);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private void doInflate(Context      contextA,
                           AttributeSet attrs)
    {
        // Inflate XML and bind to UI widgets / resources
        LayoutInflater.from(contextA).inflate(R.layout.fab_menu,
                                              this);
        // Binding has to follow inflation so that the ids from fab_menu exist under this view.
        bindViews(this);

        // No default style attribute or resource is given, so values come from attrs or the theme.
        // The array is held until doOnFinishInflate reads and recycles it.
        styledAttributes = contextA.getTheme().obtainStyledAttributes(attrs,
                                                                      com.meldelix.wwf3.R.styleable.FABMenu,
                                                                      0,
                                                                      0);

        // On small devices the second tooltip is laid out to the left of the button container and
        // above empty_view, FTUE_TOOLTIP_HEIGHT tall, instead of aligned to a top edge.
        if(UIUtils.isDeviceSmall()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Words2UXMetrics.FTUE_TOOLTIP_HEIGHT);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fab_menu_button_container);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.empty_view);
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            // The overlap is negated into a bottom margin, so the tooltip reaches
            // FTUE_TOOLTIP_OVERLAP past the top of empty_view.
            layoutParams.setMargins(0, 0, Words2UXMetrics.FTUE_TOOLTIP_END_MARGIN, Words2UXMetrics.FTUE_TOOLTIP_OVERLAP * -1);
            mFabFtueView2.setLayoutParams(layoutParams);

            // The cast relies on the text view's parent being a FrameLayout; its width is widened
            // to fill the resized tooltip.
            FrameLayout.LayoutParams textViewLayoutParams = (FrameLayout.LayoutParams) mFabFtueView2TextView.getLayoutParams();
            textViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mFabFtueView2TextView.setLayoutParams(textViewLayoutParams);
        }
    }

    /**
     * When the butterknife SDK is disabled, runs the menu's own binding, whose lookups give the
     * views placeholders. The returned Unbinder is not kept by this class.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new FABMenu_ViewBinding((FABMenu) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                              "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // ButterKnife fills the @BindView fields and wires the @OnClick on fab_menu_container to
        // onMenuContainerClick.
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    //
    // Public methods
    //
    public void setListener(FABMenu$FABMenuListener newListener)
    {
        // When the com.bugsnag check fails, nothing is stored, and FABMenu$2 later meets a null
        // listener.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->setListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->setListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;)V");
        doSetListener(newListener);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->setListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;)V");
    }

    public void doSetListener(FABMenu$FABMenuListener newListener)
    {
        // Replaces any earlier listener. Null is accepted; FABMenu$2 then reports the resulting
        // NullPointerException instead of throwing it.
        this.listener = newListener;
    }

    public void setMenuTitle(String title)
    {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->setMenuTitle(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->setMenuTitle(Ljava/lang/String;)V");
        doSetMenuTitle(title);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->setMenuTitle(Ljava/lang/String;)V");
    }

    public void doSetMenuTitle(String title)
    {
        // The title is shown only when the menu opens in the CLOSED state, and both FTUE stages
        // hide it.
        this.mMenuTitle.setText(title);
    }

    @OnClick(R.id.fab_menu_container)
    public void onMenuContainerClick()
    {
        // Bound by ButterKnife to taps on the item list container; forwards to
        // handleMenuContainerClick under the usual check and timing.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->onMenuContainerClick()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->onMenuContainerClick()V");
        handleMenuContainerClick();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->onMenuContainerClick()V");
    }

    public void handleMenuContainerClick() {
        // During FTUE stage one a container tap does nothing; in every other state it closes the
        // menu with 150 ms item animations.
        if(ftueState != FABMenu$FabFtueState.FTUE_STAGE_ONE) {
            animateClose(150);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        // When the check fails only the framework callback runs, so the button listener,
        // background colour and touch delegate are never set up.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->onFinishInflate()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            super.onFinishInflate();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->onFinishInflate()V");
        doOnFinishInflate();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->onFinishInflate()V");
    }

    protected void doOnFinishInflate()
    {
        super.onFinishInflate();

        // mFab is null when inflation was skipped, and then taps are not wired.
        if(mFab != null)
        {
            // Taps go through handleClick, which ignores them while animating is set.
            mFab.setOnClickListener(view -> handleClick(this, view));
        }

        // finally recycles the array even if reading the colour throws. The array must not be used
        // after recycle, so this read can happen only once.
        try
        {
            // Index 2 of the FABMenu styleable holds the background colour
            backgroundColor = styledAttributes.getColor(2,
                                                        0);

            mMenuBackground.setBackgroundColor(backgroundColor);
        }
        finally
        {
            styledAttributes.recycle();
        }

        // Posting defers FABMenu$3 until the container has been laid out, so the button's hit rect
        // is real. FABMenu$3 grows that rect by FAB_TOUCH_PADDING on each side (padding 10 turns
        // 56 by 56 into 76 by 76) and installs it as the container's touch delegate.
        if(mFabButtonContainer != null) {
            mFabButtonContainer.post(new FABMenu$3(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With com.bugsnag disabled, the view measures itself as 0 by 0 and takes no space;
        // otherwise FrameLayout measures it normally.
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Entry point with no flow. It ends in the Boolean overload with null, which closes an open
     * menu after a delay instead of animating it out.
     */
    public void startActivityWithAnimation() {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation()V");
        doStartActivityWithAnimation();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation()V");
    }

    public void doStartActivityWithAnimation() {
        startActivityWithAnimation(null);
    }

    public void startActivityWithAnimation(@Nullable Boolean flow) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation(Ljava/lang/Boolean;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation(Ljava/lang/Boolean;)V");
        doStartActivityWithAnimation(flow);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithAnimation(Ljava/lang/Boolean;)V");
    }

    /**
     * Toggles the menu unless animating is set. Open with a flow: a 150 ms animated close and a
     * dismissal count for that flow. Open with null: closeImmediately is posted for 1000 ms later.
     * Closed: animateOpen plus a reveal count with actionItemIds and source. The count is made
     * even if animateOpen then declines because animatorSet is still started.
     */
    public void doStartActivityWithAnimation(@Nullable Boolean flow) {
        if(!animating) {
            if(open) {
                if(flow != null) {
                    animateClose(150);
                    trackHelper.countFlowsFABDismissed(flow);
                } else {
                    // Close the menu without animation after a delay
                    handler.postDelayed(() -> closeImmediately(this), 1000);
                }
            } else {
                animateOpen();
                trackHelper.countFlowsFABRevealed(actionItemIds, source);
            }
        }
    }

    /**
     * Runs on the handler after the 1000 ms delay, and does nothing when the check fails.
     */
    public static void closeImmediately(FABMenu menu) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)V");
        doCloseImmediately(menu);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)V");
    }

    public static void doCloseImmediately(FABMenu menu) {
        // Clearing animating first is required because doAnimateClose returns at once while the
        // flag is set, as it is after an action item tap. Duration 0 gives every item a
        // zero-length animation and a zero start offset, so the items disappear together.
        menu.animating = false;
        menu.animateClose(0);
    }

    public void startActivityWithFtue(boolean isSecondStage) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Z)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Z)V");
        doStartActivityWithFtue(isSecondStage);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Z)V");
    }

    public void doStartActivityWithFtue(boolean isSecondStage) {
        // false selects FTUE_STAGE_ONE. true selects WORDS_LIVE_FTUE_STAGE_TWO only when the
        // current state is WORDS_LIVE_FTUE_STAGE_ONE, and FTUE_STAGE_TWO otherwise. So reaching
        // the words-live first stage takes the state overload.
        startActivityWithFtue(isSecondStage
                              ? (ftueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE
                                 ? FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO
                                 : FABMenu$FabFtueState.FTUE_STAGE_TWO)
                              : FABMenu$FabFtueState.FTUE_STAGE_ONE);
    }

    public void startActivityWithFtue(FABMenu$FabFtueState newFtueState) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
        doStartActivityWithFtue(newFtueState);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->startActivityWithFtue(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
    }

    /**
     * Applies the new FTUE state. For a first stage it then reveals the window; for a second stage
     * it runs the full open. In both cases it loads the looping Lottie prompt.
     */
    public void doStartActivityWithFtue(FABMenu$FabFtueState newFtueState) {
        // Set first so the tooltip views are in place before the window is revealed or opened.
        setFtueState(newFtueState);
        final boolean isSecondStage = newFtueState == FABMenu$FabFtueState.FTUE_STAGE_TWO
                                      || newFtueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO;

        // Circular reveal needs API 21, so older devices show the first stage without it, and
        // animating is left unchanged.
        if(!Utils.isLowerThanLollipop() && !isSecondStage) {
            final Animator revealAnimator = createRevealAnimator(true, 150, new DecelerateInterpolator());
            // FABMenu$1 clears animating when the reveal ends; unlike FABMenu$2, it leaves open
            // unchanged and calls no listener.
            revealAnimator.addListener(new FABMenu$1(this));
            animating = true;
            revealAnimator.start();
        }

        if(isSecondStage) {
            // doAnimateOpen sees a second-stage state, so it neither advances the stage nor shows
            // the title. Because ftueState is not CLOSED, its window animator only rotates the
            // button.
            animateOpen();
        }

        // Loads asynchronously; the callback starts looping playback, which a later doAnimateOpen
        // rewinds and cancels.
        LottieComposition.Factory.fromAssetFileName(this.getContext(),
                                                    "lottie_words3/FAB_CTA.json",
                                                    composition -> setFtueComposition(this, composition));
    }

    public void setOnClickListener(FABMenu$OnClickListener listener) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->setOnClickListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->setOnClickListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$OnClickListener;)V");
        doSetOnClickListener(listener);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->setOnClickListener(Lcom/meldelix/wwf3/fab/ui/FABMenu$OnClickListener;)V");
    }

    public void doSetOnClickListener(FABMenu$OnClickListener listener) {
        // Replaces any earlier receiver; null makes button taps do nothing.
        this.clickListener = listener;
    }

    public void setActionItems(@NonNull List<FABMenuActionItem> newActionItems,
                               String newSource)
    {
        // When the check fails, the cells, tracking ids and source keep their previous values.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->setActionItems(Ljava/util/List;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->setActionItems(Ljava/util/List;Ljava/lang/String;)V");
        doSetActionItems(newActionItems, newSource);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->setActionItems(Ljava/util/List;Ljava/lang/String;)V");
    }

    public void doSetActionItems(List<FABMenuActionItem> newActionItems,
                                 String newSource)
    {
        // Kept by reference and then sorted in place, so the caller's list is reordered; its items
        // must be mutually comparable.
        actionItems = newActionItems;
        List<String> trackingIds = new ArrayList<String>();

        // When ListUtils.isEmpty reports no items, the button container becomes INVISIBLE and
        // keeps its layout space, and existing cells are left untouched.
        if(!ListUtils.isEmpty(actionItems)) {
            // Sorting sets the display order, and with it which id each item's cell gets.
            Collections.sort(actionItems);

            // Set action items
            for(int i = 0; i < actionItems.size(); ++i)
            {
                // Cells are reused by position, and a missing one is created and inserted at index
                // i. Every child is then cast to FABMenuActionItemCell, so the container must hold
                // nothing else.
                if(mMenuContainer.getChildAt(i) == null) {
                    FABMenuActionItemCell newCell = new FABMenuActionItemCell(getContext());
                    if (newCell != null)
                        mMenuContainer.addView(newCell, i);
                }

                FABMenuActionItemCell fabActionItemCell = (FABMenuActionItemCell) mMenuContainer.getChildAt(i);

                // Ids let the open and close animations find the cells again
                int id = 54832 + i;
                // For example, the third item (i = 2) gets 54834; doAnimateOpen and doAnimateClose
                // rebuild the same number for findViewById.
                fabActionItemCell.setId(id);
                // Cells hidden by an earlier, longer list are shown again here.
                fabActionItemCell.setVisibility(VISIBLE);

                final FABMenuActionItem actionItem = actionItems.get(i);
                trackingIds.add(actionItem.getTrackingId());
                String overrideTitle = actionItem.getOverrideTitle();
                // A non-empty override title wins; otherwise the title comes from the item's
                // string resource. The subtitle below follows the same rule.
                fabActionItemCell.setTitle(TextUtils.isEmpty(overrideTitle)
                                           ? getResources().getString(actionItem.getTitleId())
                                           : overrideTitle);
                String overrideSubtitle = actionItem.getOverrideSubtitle();
                fabActionItemCell.setSubtitle(TextUtils.isEmpty(overrideSubtitle)
                                              ? getResources().getString(actionItem.getSubtitleId())
                                              : overrideSubtitle);
                fabActionItemCell.setIconResourceId(actionItem.getIconResourceId());
                fabActionItemCell.setIconImageUrl(actionItem.getIconImageUrl());
                fabActionItemCell.toggleNewLabelVisibility(actionItem.getIsNew());
                fabActionItemCell.overrideSubtitleWithTryFreeTag(actionItem.showTryFreeTag());
                // Runs after every setter above has been applied to the cell.
                fabActionItemCell.updateCell();
                // Set onclick handler for this action item
                View.OnClickListener listener = view -> onActionItemClicked(this, actionItem);
                // One listener serves the button and both labels, so a tap on any of them runs the
                // same item action.
                fabActionItemCell.mCellButton.setOnClickListener(listener);
                fabActionItemCell.mCellLabelTextViewTitle.setOnClickListener(listener);
                fabActionItemCell.mCellLabelTextViewSubtitle.setOnClickListener(listener);
            }

            // Surplus cells from a longer earlier list are set to GONE rather than removed. For
            // example, 5 children and 3 items hide children 3 and 4. Those keep ids 54835 and
            // 54836, which the animations never look up because they stop at the item count.
            if(actionItems.size() < mMenuContainer.getChildCount()) {
                for(int i = actionItems.size(); i < mMenuContainer.getChildCount(); ++i) {
                    mMenuContainer.getChildAt(i).setVisibility(GONE);
                }
            }

            mMenuContainer.invalidate();


            // Shown again here in case an earlier empty list made it INVISIBLE.
            mFabButtonContainer.setVisibility(VISIBLE);
        } else {
            mFabButtonContainer.setVisibility(INVISIBLE);
        }

        // Built after the loop, in sorted order; for example, tracking ids a and b give a_b, and
        // no items give an empty string.
        actionItemIds = TextUtils.join("_", trackingIds);
        source = newSource;
    }

    /**
     * Called from the mFab lambda; does nothing when the check fails.
     */
    public static void handleClick(FABMenu fABMenu,
                                   View view) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Landroid/view/View;)V");
        doHandleClick(fABMenu, view);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Landroid/view/View;)V");
    }

    public static void doHandleClick(FABMenu fABMenu,
                                     View view) {
        // Taps are dropped while animating is set. That covers the open and close animations, and
        // the time after an action item tap until the menu closes.
        if(fABMenu.clickListener != null
           && !fABMenu.animating) {
            fABMenu.clickListener.onClick(fABMenu,
                                          view);
        }
    }

    public static void onActionItemClicked(FABMenu fABMenu,
                                           FABMenuActionItem actionItem) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;)V");
        doOnActionItemClicked(fABMenu, actionItem);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;)V");
    }

    public static void doOnActionItemClicked(FABMenu fABMenu,
                                             FABMenuActionItem actionItem) {
        // The item's own action runs first. Then startActivityWithAnimation toggles with a null
        // flow, which for an open menu posts the close 1000 ms later.
        actionItem.onClick();
        fABMenu.startActivityWithAnimation();
        // Set only after the toggle, because doStartActivityWithAnimation returns at once while
        // animating is true. It stays set until doCloseImmediately clears it.
        fABMenu.animating = true;
    }

    private void animateOpen() {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a()V");
        doAnimateOpen();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a()V");
    }

    private void doAnimateOpen() {
        // Both guards are needed. animating covers item taps and FTUE reveals; isStarted covers a
        // window animator still running after animating was cleared, as doCloseImmediately does.
        if(!animating && !animatorSet.isStarted()) {
            animating = true;

            // Rewinds and stops the looping FTUE prompt.
            mFabFtueLottieView.setProgress(0f);
            mFabFtueLottieView.cancelAnimation();

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_MENU_OPENING));

            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            // Opening during a first stage counts that stage with true and moves to the matching
            // second stage, which shows the item list and the second tooltip. Only an open from
            // CLOSED shows the title.
            if(ftueState == FABMenu$FabFtueState.FTUE_STAGE_ONE) {
                trackHelper.countFlowsFabFtue(FABMenu$FabFtueState.FTUE_STAGE_ONE.getZTrackName(), true);
                setFtueState(FABMenu$FabFtueState.FTUE_STAGE_TWO);
            } else if(ftueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE) {
                trackHelper.countFlowsFabFtue(FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE.getZTrackName(), true);
                setFtueState(FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO);
            } else if(ftueState == FABMenu$FabFtueState.CLOSED) {
                mMenuTitle.setVisibility(View.VISIBLE);
            }

            // The window animator, which sets open and ends in FABMenu$2, is built only when the
            // window is attached. Otherwise open is not changed and animating stays set.
            if(mMenuWindow.isAttachedToWindow()) {
                createMenuAnimator(true, 150, 0, interpolator);
            }

            // Item i slides up from the button's top and pops from 30 percent scale and zero
            // alpha, both delayed 80 + 80 * i ms. With 150 ms each, item 2 starts at 240 ms and
            // finishes at 390 ms.
            for(int i = 0; i < actionItems.size(); ++i) {
                final FABMenuActionItemCell fabActionItemCell = (FABMenuActionItemCell)findViewById(54832 + i);
                if (fabActionItemCell != null) {
                    // The Y start is an absolute offset of mFabButtonContainer.getTop() minus
                    // getY(), so the cell begins on the container's top line and ends in its own
                    // place.
                    TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                                                     0,
                                                                     Animation.RELATIVE_TO_SELF,
                                                                     0,
                                                                     Animation.ABSOLUTE,
                                                                     mFabButtonContainer.getTop() - fabActionItemCell.getY(),
                                                                     Animation.RELATIVE_TO_SELF,
                                                                     0);
                    anim.setDuration(150);
                    anim.setStartOffset(80 + (80 * i));
                    anim.setInterpolator(interpolator);
                    fabActionItemCell.startAnimation(anim);
                    // The pivot lies half the button container's width in from the cell's right
                    // edge, so the pop grows from that point.
                    fabActionItemCell.setPivotX(fabActionItemCell.getMeasuredWidth() - (mFabButtonContainer.getMeasuredWidth() / 2));
                    fabActionItemCell.setScaleX(0.3f);
                    fabActionItemCell.setScaleY(0.3f);
                    fabActionItemCell.setAlpha(0.0f);
                    fabActionItemCell.setVisibility(View.VISIBLE);
                    fabActionItemCell.animate()
                            .setDuration(150)
                            .scaleX(1)
                            .scaleY(1)
                            .alpha(1)
                            .setStartDelay(80 + (80 * i)) // 80ms delay for each successive menu item (pop each up in succession)
                            .setInterpolator(interpolator)
                            .start();
                }
            }
        }
    }

    private void animateClose(long duration) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(J)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(J)V");
        doAnimateClose(duration);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(J)V");
    }

    private void doAnimateClose(long duration) {
        // Same double guard as doAnimateOpen.
        if(!animating && !animatorSet.isStarted()) {
            animating = true;
            // Hides both tooltips at once, and lets the window animator use the circular conceal,
            // which it runs only in the CLOSED state.
            setFtueState(FABMenu$FabFtueState.CLOSED);

            AccelerateInterpolator interpolator = new AccelerateInterpolator();
            // Animate out each action item
            int starting = 0;
            // A fresh list, so doClearAnimations touches only the cells of this close.
            exitingCells = new ArrayList<FABMenuActionItemCell>();

            // Runs from the last item to the first, each starting duration ms after the previous
            // one. With 150 ms and three cells, item 2 starts at 0, item 1 at 150 and item 0 at
            // 300, and starting ends at 450.
            for(int i = actionItems.size() - 1; i >= 0; --i) {
                final FABMenuActionItemCell fabActionItemCell = (FABMenuActionItemCell)findViewById(54832 + i);
                if (fabActionItemCell != null) {
                    exitingCells.add(fabActionItemCell);
                    AnimationSet animationSet = new AnimationSet(true);
                    // Shrinks to 30 percent around the same horizontal pivot the open uses, at the
                    // cell's bottom edge.
                    animationSet.addAnimation(new ScaleAnimation(1,
                                                                 0.3f,
                                                                 1,
                                                                 0.3f,
                                                                 Animation.ABSOLUTE,
                                                                 fabActionItemCell.getMeasuredWidth() - (mFabButtonContainer.getMeasuredWidth() / 2),
                                                                 Animation.ABSOLUTE,
                                                                 fabActionItemCell.getMeasuredHeight()));
                    // Moves the cell by the same offset the open starts from, taking it back to
                    // the container's top line.
                    animationSet.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                                             0,
                                                             Animation.RELATIVE_TO_SELF,
                                                             0,
                                                             Animation.RELATIVE_TO_SELF,
                                                             0,
                                                             Animation.ABSOLUTE,
                                                             mFabButtonContainer.getTop() - fabActionItemCell.getY()));
                    animationSet.addAnimation(new AlphaAnimation(1, 0));
                    // Each child animation gets the duration itself; the set's start offset
                    // staggers the whole group.
                    for (Animation animation : animationSet.getAnimations()) {
                        animation.setDuration(duration);
                    }

                    animationSet.setStartOffset(starting);
                    animationSet.setInterpolator(interpolator);
                    // fillAfter keeps the cell shrunk and transparent once the animation is done;
                    // a later startAnimation or clearAnimation replaces that state.
                    animationSet.setFillAfter(true);
                    fabActionItemCell.startAnimation(animationSet);
                    // starting is an int and duration a long, so the compound += narrows each sum
                    // back to int.
                    starting += duration;
                }
            }

            // Hide the menu window once the items are gone
            if(mMenuWindow.isAttachedToWindow()) {
                // The window animator waits for starting, the total stagger (450 in the example
                // above). So the button rotates and the window conceals only after the last item
                // has begun leaving.
                createMenuAnimator(false, duration, (long) starting, interpolator);
            }
        }
    }

    @TargetApi(21)
    private Animator createRevealAnimator(boolean  reveal,
                                          long      duration,
                                          TimeInterpolator interpolator) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJLandroid/animation/TimeInterpolator;)Landroid/animation/Animator;");
        // When the check fails, this returns the result of DexBridge.generateEmptyObject cast to
        // Animator instead of building a circular reveal.
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (Animator) DexBridge.generateEmptyObject("Landroid/animation/Animator;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJLandroid/animation/TimeInterpolator;)Landroid/animation/Animator;");
        Animator animator = doCreateRevealAnimator(reveal, duration, interpolator);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJLandroid/animation/TimeInterpolator;)Landroid/animation/Animator;");
        return animator;
    }

    @TargetApi(21)
    private Animator doCreateRevealAnimator(boolean  reveal,
                                            long      duration,
                                            TimeInterpolator interpolator) {
        // Finds the center of the 'fab'
        final int centerX = mFabButtonContainer.getLeft() + (mFabButtonContainer.getMeasuredWidth() / 2);
        final int centerY = mFabButtonContainer.getTop() + (mFabButtonContainer.getMeasuredHeight() / 2);

        // The window's diagonal (600 by 800 gives 1000) is at least the distance from any point
        // inside the window to its farthest corner, so the full circle covers the window.
        final float radius = (float) Math.hypot(mMenuWindow.getWidth(),
                                                mMenuWindow.getHeight());

        // A reveal grows the circle from 0 to radius; a conceal shrinks it from radius to 0.
        final Animator  animator = ViewAnimationUtils.createCircularReveal(mMenuWindow,
                                                                           centerX,
                                                                           centerY,
                                                                           reveal
                                                                           ? 0
                                                                           : radius,
                                                                           reveal
                                                                           ? radius
                                                                           : 0);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static void setFtueComposition(FABMenu menu, LottieComposition composition) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/airbnb/lottie/LottieComposition;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/airbnb/lottie/LottieComposition;)V");
        doSetFtueComposition(menu, composition);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Lcom/airbnb/lottie/LottieComposition;)V");
    }

    /**
     * Loops until doAnimateOpen cancels it.
     */
    public static void doSetFtueComposition(FABMenu menu, LottieComposition composition) {
        menu.mFabFtueLottieView.setComposition(composition);
        menu.mFabFtueLottieView.loop(true);
        menu.mFabFtueLottieView.playAnimation();
    }

    private AnimatorSet createMenuAnimator(boolean reveal,
                                           long duration,
                                           long delay,
                                           TimeInterpolator interpolator) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJJLandroid/animation/TimeInterpolator;)Landroid/animation/AnimatorSet;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (AnimatorSet) DexBridge.generateEmptyObject("Landroid/animation/AnimatorSet;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJJLandroid/animation/TimeInterpolator;)Landroid/animation/AnimatorSet;");
        AnimatorSet set = doCreateMenuAnimator(reveal, duration, delay, interpolator);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(ZJJLandroid/animation/TimeInterpolator;)Landroid/animation/AnimatorSet;");
        return set;
    }

    private AnimatorSet doCreateMenuAnimator(boolean reveal,
                                             long duration,
                                             long delay,
                                             TimeInterpolator interpolator) {
        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        // A new set on every open or close, so the guards in doAnimateOpen and doAnimateClose
        // check only the latest run.
        animatorSet = new AnimatorSet();
        // open takes its new value here, before the animation has played.
        open        = reveal;

        // Visible even for a close, so the conceal can be seen; FABMenu$2 hides the window at the
        // end.
        mMenuWindow.setVisibility(View.VISIBLE);

        // The circular reveal or conceal runs only on API 21 and later, and only in the CLOSED
        // state. During FTUE the window is already visible, so only the button rotates.
        if(!Utils.isLowerThanLollipop() && ftueState == FABMenu$FabFtueState.CLOSED) {
            // Note: this will run the reveal asynchronously
            animatorList.add(createRevealAnimator(reveal,
                                                  duration,
                                                  interpolator));
        }

        // Rotate FAB
        ObjectAnimator fabAnimator = ObjectAnimator.ofFloat(mFab,
                                                            "rotation",
                                                            new float[] {
                                                                reveal ? 0f : 45f,
                                                                !reveal ? 0f : 45f
                                                            });
        // The button turns from 0 to 45 degrees on open and from 45 back to 0 on close, over the
        // same duration as the reveal.
        fabAnimator.setDuration(duration);
        animatorList.add(fabAnimator);

        // Reveal and rotation start together once the delay has passed.
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        // Clears listeners before adding FABMenu$2, so exactly one end callback carries this run's
        // direction.
        animatorSet.removeAllListeners();
        animatorSet.addListener(new FABMenu$2(this, reveal));

        animatorSet.start();

        return animatorSet;
    }

    /**
     * Reports false when the check fails, whatever the real state is.
     */
    public boolean isOpen() {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->isOpen()Z");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->isOpen()Z");
        boolean result = isOpenInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->isOpen()Z");
        return result;
    }

    public boolean isOpenInternal() {
        // open flips when the animator starts, so this is already true during an opening
        // animation.
        return open;
    }

    public boolean isAnimating() {
        // Reports false when the check fails.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->isAnimating()Z");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->isAnimating()Z");
        boolean result = isAnimatingInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->isAnimating()Z");
        return result;
    }

    public boolean isAnimatingInternal() {
        return animating;
    }

    private void setFtueState(FABMenu$FabFtueState mFabFtueState) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
        doSetFtueState(mFabFtueState);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu$FabFtueState;)V");
    }

    private void doSetFtueState(FABMenu$FabFtueState mFabFtueState) {
        // Stored first, because the colour, text and switch below all read the new state.
        ftueState = mFabFtueState;

        // Default tint for the tooltips; the words-live states switch to their own colour below.
        int backgroundColor = getResources().getColor(R.color.fab_ftue_tool_tip_color);
        int secondStageFtueText = R.string.fab_ftue_second_stage_tool_tip;
        // The second-stage text is chosen for every state but used only by the second-stage
        // branch. Words-live stage two has its own string; otherwise a device language other than
        // English picks the non-English string.
        if (ftueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO) {
            secondStageFtueText = R.string.fab_words_live_ftue_second_stage_tool_tip;
        } else if (LocalizationManager.getDeviceDefaultGameLanguage() != GameLanguage.ENGLISH) {
            secondStageFtueText = R.string.fab_ftue_second_stage_tool_tip_non_english;
        }

        if (ftueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE || ftueState == FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO) {
            backgroundColor = getResources().getColor(R.color.words_live_ftue_tooltip_color);
        }

        // Values from FABMenu$4: 1-2 first FTUE stages, 3-4 second FTUE stages, 5 closed
        switch (FABMenu$4.ftueStateOrdinals[ftueState.ordinal()]) {
            // CLOSED hides both tooltips and leaves the window, title and item list to the open
            // and close animations.
            case 5: {
                mFabFtueView1.setVisibility(View.GONE);
                mFabFtueView2.setVisibility(View.GONE);
                break;
            }
            // The first stages show the window with only the first tooltip, hide the title and
            // item list, and count the stage with false.
            case 1:
            case 2: {
                mMenuWindow.setVisibility(View.VISIBLE);
                mMenuTitle.setVisibility(View.INVISIBLE);
                mMenuContainer.setVisibility(View.INVISIBLE);

                mFabFtueView1.setVisibility(View.VISIBLE);
                mFabFtueView2.setVisibility(View.GONE);
                trackHelper.countFlowsFabFtue(ftueState.getZTrackName(), false);

                // mutate keeps the tint off any other view that shares the same drawable.
                mFabFtueView1.getBackground().mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                break;
            }
            // The second stages show the item list and the second tooltip with the chosen text,
            // still without the title.
            case 3:
            case 4: {

                mMenuWindow.setVisibility(View.VISIBLE);
                mMenuTitle.setVisibility(View.INVISIBLE);

                mMenuContainer.setVisibility(View.VISIBLE);
                mFabFtueView1.setVisibility(View.GONE);
                mFabFtueView2.setVisibility(View.VISIBLE);
                trackHelper.countFlowsFabFtue(ftueState.getZTrackName(), false);

                mFabFtueView2TextView.setText(secondStageFtueText);
                mFabFtueView2TextView.getBackground().mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                break;
            }
            // Reached for any ordinal slot that FABMenu$4 left at 0.
            default:
                break;
        }
    }

    public int getNumberOfActionItems() {
        // Returns 0 when the check fails.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->getNumberOfActionItems()I");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->getNumberOfActionItems()I");
        int result = getNumberOfActionItemsInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->getNumberOfActionItems()I");
        return result;
    }

    public int getNumberOfActionItemsInternal() {
        // Counts the items, giving 0 for a null list.
        return actionItems != null ? actionItems.size() : 0;
    }

    public void clearAnimations() {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->clearAnimations()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->clearAnimations()V");
        doClearAnimations();
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->clearAnimations()V");
    }

    public void doClearAnimations() {
        // Drops a pending delayed close from doStartActivityWithAnimation, so closeImmediately
        // will not run later.
        handler.removeCallbacksAndMessages(null);

        final int exitingCellsSize = exitingCells.size();
        // Clearing each exiting cell's animation also drops its fill-after state, so those cells
        // draw at full size and opacity again.
        for(int i = 0; i < exitingCellsSize; ++i) {
            exitingCells.get(i).clearAnimation();
        }

        // Sets the button to 45 degrees when open and 0 otherwise, without animating.
        mFab.setRotation(isOpen() ? 45 : 0);
        // cancel runs while FABMenu$2 is still attached; the listeners are removed only
        // afterwards.
        animatorSet.cancel();
        animatorSet.removeAllListeners();

        animating = false;
    }

    static FABMenu$FABMenuListener getListener(FABMenu menu) {
        // Returns null when the check fails; FABMenu$2 catches the resulting NullPointerException.
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                              "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;");
        FABMenu$FABMenuListener result = doGetListener(menu);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;)Lcom/meldelix/wwf3/fab/ui/FABMenu$FABMenuListener;");
        return result;
    }

    static FABMenu$FABMenuListener doGetListener(FABMenu menu) {
        return menu.listener;
    }

    static boolean setAnimating(FABMenu menu, boolean animating) {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Z)Z");
        // When the check fails, the field keeps its value and false is returned, so an end from
        // FABMenu$1 or FABMenu$2 does not clear animating.
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Z)Z");
        boolean result = doSetAnimating(menu, animating);
        instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu;->a(Lcom/meldelix/wwf3/fab/ui/FABMenu;Z)Z");
        return result;
    }

    static boolean doSetAnimating(FABMenu menu, boolean animating) {
        menu.animating = animating;
        // Returns the value just stored.
        return animating;
    }
}
