/*
 * Builds a horizontal carousel around one RecyclerView inflated from a layout. Most methods are
 * wrapped in DexBridge enablement checks, StartTimeStats timing and Logger traces. Every
 * constructor funnels into initView, which inflates the layout, binds mRecyclerView through
 * bindButterKnife and installs the layout manager. setRecyclerViewAdapter, disableScrolling and
 * getFirstItemImageView all read that field afterwards. When the gating check reports the SDK
 * disabled, the methods skip their work and return a default, and onMeasure shrinks the view to
 * zero size.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words3.R;

public class MysteryBoxCarouselView extends LinearLayout {
    /**
     * Assigned by the binding step inside initView; it stays unset whenever initView returns
     * before reaching that step, and every later instance method dereferences it.
     */
    @BindView(R.id.mystery_box_carousel_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Constructor used when the view is created from code: the startMeasureIfSDKEnabled result
     * decides whether initView runs at all, and stopMeasure is called on both paths.
     */
    public MysteryBoxCarouselView(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measured constructor logs its execution a second time
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V")) {
            initView(context);
        }
        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Constructor used when inflating from XML; it follows the same gating and measuring sequence
     * as the one-argument form.
     */
    public MysteryBoxCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measured constructor logs its execution a second time
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            initView(context);
        }
        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Constructor that also takes a default style attribute; it uses the same gating and measuring
     * sequence as the other constructors.
     */
    public MysteryBoxCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measured constructor logs its execution a second time
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            initView(context);
        }
        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Must complete before any other instance method is used: inflating with attachToRoot true
     * makes the layout's views children of this LinearLayout, which is what lets the binding find
     * mystery_box_carousel_recyclerview inside it.
     */
    private void initView(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");

        LayoutInflater.from(context).inflate(R.layout.mystery_box_carousel_view, this, true);

        // Binding is skipped in the layout editor's preview mode.
        if (!this.isInEditMode()) {
            bindButterKnife(this);
        }

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        // Horizontal orientation lays the items out side by side, which is what makes this a
        // carousel rather than a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollSpeed(500L);

        mRecyclerView.setLayoutManager(layoutManager);
        // A change duration of zero makes change animations finish at once, so a rebound item
        // shows its new content immediately instead of animating into it.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");
    }

    // Touch listener that swallows every event so the carousel cannot be scrolled
    private static boolean consumeTouch(View view, MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        // When the check fails this returns false, which leaves the touch to the RecyclerView's
        // normal handling, so scrolling is blocked only while the check passes.
        if (!DexBridge.isSDKEnabled("com.adjust")) return false;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        // Returning true from an OnTouchListener marks the event consumed, so the RecyclerView's
        // own touch handling never sees drags or flings.
        return true;
    }

    /**
     * Public and static so initView can pass itself in; when the butterknife check passes it
     * delegates to ButterKnife.bind and returns its Unbinder, and on the disabled path the cast
     * means any view other than a MysteryBoxCarouselView throws ClassCastException.
     */
    public static Unbinder bindButterKnife(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the butterknife SDK is disabled the view's own binding runs, its lookups giving
        // the fields placeholders; initView ignores the returned Unbinder.
        if (!DexBridge.isSDKEnabled("butterknife")) return new MysteryBoxCarouselView_ViewBinding((MysteryBoxCarouselView) view);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Replaces the carousel's adapter; when the check fails it does nothing, so the previous
     * adapter stays in place.
     */
    public void setRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");

        mRecyclerView.setAdapter(adapter);

        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");
    }

    /**
     * Installs consumeTouch as the RecyclerView's touch listener; calling it again only replaces
     * that listener with an identical one.
     */
    public void disableScrolling() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");

        mRecyclerView.setOnTouchListener(MysteryBoxCarouselView::consumeTouch);

        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");
    }

    /**
     * Returns the image view of the item at adapter position 0; on the disabled path it instead
     * returns a fresh View built from the application context that is attached to nothing.
     */
    public View getFirstItemImageView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.adjust")) return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");

        View imageView = null;
        // findViewHolderForAdapterPosition only finds holders that are currently laid out. It
        // gives null before the first layout pass or once position 0 has scrolled off screen, and
        // in those cases, or when the holder is another type, the method returns null.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder instanceof MysteryBoxCarouselItemViewHolder) {
            imageView = ((MysteryBoxCarouselItemViewHolder) viewHolder).getMysteryBoxImageView();
        }

        instance.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");
        return imageView;
    }

    /**
     * When the check fails the view reports a size of 0 by 0, so it takes no space in its parent;
     * otherwise LinearLayout measures its children normally.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) setMeasuredDimension(0, 0);
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
