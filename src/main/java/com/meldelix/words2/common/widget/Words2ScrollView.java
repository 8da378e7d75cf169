/*
 * A ScrollView that reports each scroll position change to one optional listener. onScrollChanged
 * and setScrollViewListener check DexBridge for the "com.adjust" SDK. When it is enabled, they
 * time the *Internal method that holds the real work with StartTimeStats. The constructors only
 * log and open and close a measurement, and add no state. The listener can be stored through
 * setScrollViewListener only while the SDK is enabled, and onScrollChangedInternal reads it on
 * each scroll. With the SDK disabled the view measures to zero and scroll changes reach only the
 * superclass.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class Words2ScrollView extends ScrollView {

    /**
     * Holds at most one listener. Each set replaces the previous one, and setting null removes it.
     */
    private ScrollViewListener scrollViewListener = null;
    

    public Words2ScrollView(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;)V");
        // The returned flag is ignored because nothing here depends on it, so this constructor
        // only records timing.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;)V");
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Uses the same logging and timing as the other constructors, and passes defStyle straight to
     * ScrollView.
     */
    public Words2ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public Words2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapses to zero size when the Adjust SDK is disabled
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;->onScrollChanged(IIII)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The superclass still receives the change, but the listener is not called on this
            // path.
            super.onScrollChanged(x, y, oldx, oldy);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Words2ScrollView;->onScrollChanged(IIII)V");
        onScrollChangedInternal(x, y, oldx, oldy);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ScrollView;->onScrollChanged(IIII)V");
    }

    protected void onScrollChangedInternal(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the listener is called after ScrollView's own handling of
        // the change.
        super.onScrollChanged(x, y, oldx, oldy);
        // A local copy makes sure the null check and the call use the same reference.
        ScrollViewListener listener = this.scrollViewListener;
        if (listener != null) {
            // x and y are the new scroll offsets and oldx and oldy are the previous ones. For
            // example, scrolling down 40 pixels from the top gives y=40 and oldy=0.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ScrollView;->setScrollViewListener(Lcom/meldelix/words2/common/widget/Words2ScrollView$ScrollViewListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When the SDK is disabled the given listener is discarded rather than stored, so any
            // earlier listener stays in place.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Words2ScrollView;->setScrollViewListener(Lcom/meldelix/words2/common/widget/Words2ScrollView$ScrollViewListener;)V");
        setScrollViewListenerInternal(scrollViewListener);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ScrollView;->setScrollViewListener(Lcom/meldelix/words2/common/widget/Words2ScrollView$ScrollViewListener;)V");
    }

    /**
     * This method is public and has no SDK check or timing, so calling it directly always stores
     * the listener.
     */
    public void setScrollViewListenerInternal(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Told of every scroll position change of the view.
     */
    public interface ScrollViewListener {
        /**
         * The scrollView argument is the view that moved, which lets one listener serve several
         * Words2ScrollView instances.
         */
        void onScrollChanged(Words2ScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
