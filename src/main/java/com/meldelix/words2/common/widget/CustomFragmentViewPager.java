/*
 * A ViewPager whose normal swipe paging can be switched off; when it is off, horizontal drags
 * become left or right fling callbacks on a listener instead of page changes. Every public method
 * logs its name and checks DexBridge.isSDKEnabled("com.adjust"). Only if that check passes does it
 * run the matching Impl method between StartTimeStats start and stop calls; otherwise the Impl
 * work is skipped. Touches flow through onInterceptTouchEvent and then onTouchEvent, which share
 * touchDownX and flingConsumed so that at most one fling is reported per gesture. pagingEnabled,
 * transitioning and flingListener are set from outside and read on every touch event.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.cuc;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {
    /**
     * Stays null unless the static block's enabled check passes and initTag runs.
     */
    private static String TAG = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = CustomFragmentViewPager.class.getSimpleName();
    }

    public interface CustomFragmentViewPagerListener {
        void onViewPagerFlingLeft();
        void onViewPagerFlingRight();
    }

    /**
     * Minimum horizontal travel, in the same units as MotionEvent.getX(), that a drag must
     * strictly exceed to count as a fling. It is static, so one value applies to every pager, and
     * at its default of 0 any nonzero movement qualifies.
     */
    public static int flingThreshold;
    /**
     * When true, every touch goes to ViewPager's own paging; when false, the fling logic below
     * takes over.
     */
    private boolean pagingEnabled = true;
    /**
     * While this is true and paging is off, all touches are intercepted and swallowed.
     */
    private boolean transitioning;
    /**
     * Set once a fling callback has fired in the current gesture and cleared on the next
     * ACTION_DOWN, so a long drag reports one fling rather than one per move event.
     */
    private boolean flingConsumed;
    /**
     * X position of the latest ACTION_DOWN seen during interception; fling distance is measured
     * from this point.
     */
    private float touchDownX;
    private CustomFragmentViewPagerListener flingListener;

    /**
     * Shared body for the one-argument public constructor: it runs the ViewPager setup, then
     * starts timing if the check passes. The StartTimeStats argument is not read and only selects
     * this overload.
     */
    private CustomFragmentViewPager(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;)V");
    }

    private CustomFragmentViewPager(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Calls the private overload first, so the measure started there is stopped here once
     * construction is complete.
     */
    public CustomFragmentViewPager(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Path used when inflating from XML; it uses the same start/stop pairing as the one-argument
     * constructor.
     */
    public CustomFragmentViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Gated entry for fling detection, used by both touch handlers. When the enabled check fails
     * it returns false without looking at distance, so no callback fires.
     */
    public boolean handleFling(float touchDown, float touchUp) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->handleFling(FF)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->handleFling(FF)Z");
        boolean result = handleFlingImpl(touchDown, touchUp);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->handleFling(FF)Z");
        return result;
    }

    /**
     * Compares travel against flingThreshold. With a threshold of 50, a down at 100 and an up at
     * 170 gives 70 > 50, so rightward travel calls onViewPagerFlingLeft; a down at 170 and an up
     * at 100 calls onViewPagerFlingRight. Returns true only if a callback ran, so having no
     * listener, or travel of exactly 50, yields false.
     */
    public boolean handleFlingImpl(float touchDown, float touchUp) {
        if (touchUp - touchDown > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingLeft();
                return true;
            }
        } else if (touchDown - touchUp > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingRight();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // If the check fails, ViewPager still updates its internal drag state from the event, but
        // false is returned, so children keep the touch.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onInterceptTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean result = onInterceptTouchEventImpl(event);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return result;
    }

    public boolean onInterceptTouchEventImpl(MotionEvent event) {
        // With paging on, behaviour is plain ViewPager.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        if (transitioning) {
            // don't let them touch if it's transitioning because users shouldn't be moving the view around
            // while it's on its way to a destination
            return true;
        }

        // With paging off and no listener, false is returned, so children receive every event and
        // the pager never drags.
        if (flingListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // When an ACTION_DOWN is triggered and we have swiping disabled, stop the parent from
                    // intercepting the touch events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Records the start point and resets the one-fling latch for the new gesture.
                    touchDownX = event.getX();
                    flingConsumed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                // Ending the gesture hands interception back to the parent that ACTION_DOWN
                // blocked.
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Super is still consulted so ViewPager keeps tracking drag distance. It returns true
            // once it decides to take the drag, and canScroll can make it defer to a nested pager.
            boolean didIntercept = super.onInterceptTouchEvent(event);
            if (didIntercept) {
                // A fling can fire here on the move that starts interception. Setting
                // flingConsumed stops onTouchEvent from firing a second one in the same gesture.
                if (handleFling(touchDownX, event.getX())) {
                    flingConsumed = true;
                }
            }

            return didIntercept;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onTouchEvent(ev);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean result = onTouchEventImpl(ev);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return result;
    }

    /**
     * With paging off, events are reported as handled so ViewPager's own scrolling never runs.
     * Only move events before a fling has fired are checked against the threshold; the move that
     * fires the fling returns false and all other events return true.
     */
    public boolean onTouchEventImpl(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onTouchEvent(ev);
        } else {
            if (!flingConsumed) {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    if (handleFling(touchDownX, ev.getX())) {
                        flingConsumed = true;
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->canScroll(Landroid/view/View;ZIII)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.canScroll(v, checkV, dx, x, y);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->canScroll(Landroid/view/View;ZIII)Z");
        boolean result = canScrollImpl(v, checkV, dx, x, y);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->canScroll(Landroid/view/View;ZIII)Z");
        return result;
    }

    /**
     * Reports any other ViewPager under the touch as scrollable, so ViewPager's intercept logic
     * leaves the drag to the nested pager rather than taking it. The call for this pager itself
     * falls through to the default check.
     */
    public boolean canScrollImpl(View v, boolean checkV, int dx, int x, int y) {
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public void setFlingListener(CustomFragmentViewPagerListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setFlingListener(Lcom/meldelix/words2/common/widget/CustomFragmentViewPager.CustomFragmentViewPagerListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setFlingListener(Lcom/meldelix/words2/common/widget/CustomFragmentViewPager.CustomFragmentViewPagerListener;)V");
        setFlingListenerImpl(listener);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setFlingListener(Lcom/meldelix/words2/common/widget/CustomFragmentViewPager.CustomFragmentViewPagerListener;)V");
    }

    /**
     * Holds a single listener, and a later call replaces it. Passing null stops fling handling:
     * interception then returns false whenever paging is off.
     */
    public void setFlingListenerImpl(CustomFragmentViewPagerListener listener) {
        flingListener = listener;
    }

    public void setPagingEnabled(boolean enabled) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setPagingEnabled(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setPagingEnabled(Z)V");
        setPagingEnabledImpl(enabled);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setPagingEnabled(Z)V");
    }

    /**
     * Read on every touch event, so changing it mid-gesture switches behaviour for the remaining
     * events.
     */
    public void setPagingEnabledImpl(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setTransitioning(boolean transitioning) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setTransitioning(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setTransitioning(Z)V");
        setTransitioningImpl(transitioning);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setTransitioning(Z)V");
    }

    public void setTransitioningImpl(boolean transitioning) {
        this.transitioning = transitioning;
    }

    public void setScrollDuration(int duration) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setScrollDuration(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setScrollDuration(I)V");
        setScrollDurationImpl(duration);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->setScrollDuration(I)V");
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller with a new cuc built from the
     * context and duration; each call installs a fresh instance. If the field cannot be found or
     * set, the exception goes to Words2Application.caughtException and the existing scroller is
     * kept.
     */
    public void setScrollDurationImpl(int duration) {
        Field scrollerField;
        try {
            // The lookup depends on this field name existing in the ViewPager library class; if it
            // does not, the NoSuchFieldException branch runs.
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new cuc(this.getContext(), duration));
        } catch (NoSuchFieldException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IllegalArgumentException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IllegalAccessException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onMeasure(II)V");
        onMeasureImpl(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/CustomFragmentViewPager;->onMeasure(II)V");
    }

    /**
     * Plain ViewPager measuring, which sets the measured size through super.
     */
    public void onMeasureImpl(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
