/*
 * A tooltip overlay: it inflates a layout holding a container, a title and a message, places the
 * container above or below an anchor view through top padding, and plays a two-stage scale
 * animation when shown. Each public override first checks the "com.adjust" flag through DexBridge
 * and returns early (or false) when it is off; otherwise it wraps the real work in a
 * StartTimeStats measurement keyed by the method signature. The public constructors forward to
 * private ones, which run init only when beginConstruction reports that measurement started. The
 * arrowUp field is set by placement and cleared by reset, and it picks both the background and the
 * animation pivot.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Tooltip extends TooltipView
{
    /**
     * Filled by bindViews during inflateAndBind and null until then, so the placement, text and
     * animation methods rely on init having inflated the layout.
     */
    @BindView(R.id.tooltip_container)
    LinearLayout mContainer;

    @BindView(R.id.tooltip_title)
    TextView mTitle;

    @BindView(R.id.tooltip_message)
    TextView mMessage;

    /**
     * True while the container shows the up-arrow background after placeAtView put it below its
     * anchor; resetPosition clears it and startAnimateIn reads it to choose the pivot.
     */
    private boolean arrowUp;

    public Tooltip(Context context) {
        // Calling the static beginConstruction inside the this(...) argument lets logging and
        // measurement run before the superclass constructor, which Java requires to come first;
        // its result becomes the sdkEnabled flag, and stopMeasure closes the measurement under the
        // same signature.
        this(context, beginConstruction("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;)V");
    }

    public Tooltip(Context context, AttributeSet attrs) {
        this(context, attrs, beginConstruction("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public Tooltip(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, beginConstruction("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The trailing boolean separates these from the public overloads; init runs only when
     * measurement started, and init checks the flag once more itself.
     */
    private Tooltip(Context context, boolean sdkEnabled) {
        super(context);
        if (sdkEnabled) {
            init(context);
        }
    }

    private Tooltip(Context context, AttributeSet attrs, boolean sdkEnabled) {
        super(context, attrs);
        if (sdkEnabled) {
            init(context);
        }
    }

    private Tooltip(Context context, AttributeSet attrs, int defStyle, boolean sdkEnabled) {
        super(context, attrs, defStyle);
        if (sdkEnabled) {
            init(context);
        }
    }

    // Logs the public and the inner constructor call and starts the SafeDK measurement;
    // the view is only initialised when the SDK is enabled
    private static boolean beginConstruction(String signature) {
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|" + signature);
    }

    /**
     * When the "butterknife" flag is off, runs the view's own binding, whose lookups give
     * placeholders. The callers here ignore the returned Unbinder.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new Tooltip_ViewBinding((Tooltip) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // Only the real ButterKnife.bind call is timed, and stopMeasure must get the same
        // signature string to close it.
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public void init(Context context)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->init(Landroid/content/Context;)V");
        // Returning here leaves the view empty: nothing is inflated and the bound fields stay
        // null.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Tooltip;->init(Landroid/content/Context;)V");
        inflateAndBind(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->init(Landroid/content/Context;)V");
    }

    public void inflateAndBind(Context context)
    {
        // attachToRoot true makes the inflated views children of this FrameLayout, so bindViews
        // can find them by id from this.
        LayoutInflater.from(context).inflate(R.layout.tooltip, this, true);
        // Binding has to follow inflation, because the id lookups search the children that were
        // just added.
        bindViews(this);
        // Clearing arrowUp first makes resetPosition skip the background swap and only set the
        // side padding with a zero top offset.
        arrowUp = false;
        reset();
    }

    @Override
    public void reset() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->reset()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Tooltip;->reset()V");
        resetPosition();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->reset()V");
    }

    public void resetPosition() {
        // The background is swapped only when placeAtView had switched to the up-arrow one.
        if (arrowUp) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue);
            arrowUp = false;
        }
        // A top padding of 0 moves the container back to the top of this view, while dp15 keeps
        // the side margins.
        setPadding(Words2UXMetrics.dp15, 0, Words2UXMetrics.dp15, 0);
    }

    @Override
    public boolean isShowing()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->isShowing()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the flag off the tooltip reports hidden, whatever its actual visibility.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Tooltip;->isShowing()Z");
        boolean showing = isTooltipVisible();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->isShowing()Z");
        return showing;
    }

    public boolean isTooltipVisible()
    {
        // Only VISIBLE counts, so INVISIBLE and GONE both read as not showing.
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void attachToView(View view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->attachToView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Tooltip;->attachToView(Landroid/view/View;)V");
        placeAtView(view);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->attachToView(Landroid/view/View;)V");
    }

    public void placeAtView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Subtracting the status bar height measures the anchor's top from below the status bar
        // rather than from the screen edge.
        int positionOnScreen = location[1] - UIUtils.getStatusBarHeight();

        int offset = positionOnScreen;
        // Default placement ends the container where the anchor starts; for example, an anchor at
        // 500 with a 120-pixel container gives an offset of 380.
        offset -= mContainer.getHeight();
        // No room above the anchor: show the tooltip below it with an upward arrow
        if(positionOnScreen <= mContainer.getHeight()) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue_up);
            arrowUp = true;
            // Adding back the container height and the anchor height starts the container at the
            // anchor's bottom edge; for example, an anchor at 100 that is 60 high, with a
            // 120-pixel container, gives 100 - 120 + 120 + 60 = 160.
            offset += mContainer.getHeight() + view.getHeight();
        }
        // The vertical position comes from this view's top padding rather than from moving the
        // container, and getHeight returns 0 before the first layout pass.
        setPadding(Words2UXMetrics.dp15, offset, Words2UXMetrics.dp15, 0);
    }

    @Override
    public void setText(String title, String message)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->setText(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Tooltip;->setText(Ljava/lang/String;Ljava/lang/String;)V");
        applyText(title, message);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->setText(Ljava/lang/String;Ljava/lang/String;)V");
    }

    public void applyText(String title, String message)
    {
        mTitle.setText(title);
        // The title is set as plain text while the message is parsed as HTML, so markup in the
        // message is rendered and must be escaped to appear literally.
        mMessage.setText(Html.fromHtml(message));
    }

    @Override
    public void animateTooltipOut()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->animateTooltipOut()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Tooltip;->animateTooltipOut()V");
        hideTooltip();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->animateTooltipOut()V");
    }

    public void hideTooltip()
    {
        // The view hides at once with no animation, and GONE also removes it from layout, so
        // isShowing then returns false.
        setVisibility(View.GONE);
    }

    @Override
    public void animateIn()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Tooltip;->animateIn()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Tooltip;->animateIn()V");
        startAnimateIn();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Tooltip;->animateIn()V");
    }

    public void startAnimateIn()
    {
        // Scale from the edge where the arrow points
        float pivotY = arrowUp ? 0f : 1f;
        // The first stage grows from 0 to 102.5% over 300 ms, overshooting slightly.
        ScaleAnimation scale1 = new ScaleAnimation(0f, 1.025f, 0f, 1.025f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivotY);
        scale1.setDuration(300);
        scale1.setFillAfter(false);

        // The second stage settles from 102.5% back to 100% in 100 ms; its start offset of 300 ms
        // begins it just as the first ends, for 400 ms in total.
        ScaleAnimation scale2 = new ScaleAnimation(1.025f, 1f, 1.025f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivotY);
        scale2.setDuration(100);
        scale2.setFillAfter(false);
        scale2.setStartOffset(scale1.getDuration());

        // Passing false lets each child keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scale1);
        set.addAnimation(scale2);
        // setAnimation only attaches the set, and it plays when the container is next drawn rather
        // than being started here.
        mContainer.setAnimation(set);
        mContainer.getAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the flag off the tooltip measures as 0 by 0 and takes no space; otherwise
        // FrameLayout measures it normally.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
