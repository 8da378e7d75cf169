/*
 * Builds a horizontally scrolling row of tabs, one per ViewPager page, and keeps that row scrolled
 * to the pager's current page. setViewPager creates or inflates one view per adapter page inside
 * the tabStrip child. It applies titles, backgrounds, typefaces and content descriptions
 * configured beforehand, and it installs InternalViewPagerListener and TabClickListener on the
 * pager and the tabs. Most entry points log through Logger and return a fallback when DexBridge
 * reports the SDK disabled. Otherwise they wrap a matching ...Internal method in StartTimeStats
 * start/stop measurement. Layout, background, distribution and description settings are read only
 * when setViewPager builds the tabs, so they must be set before it.
 */
package com.meldelix.words2.friendslist.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.InternalViewPagerListener;
import com.meldelix.wwf2.free.TabClickListener;
import com.meldelix.wwf2.free.cvc;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is being used for.
 * </p>
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The alternative is via the
 * {@link SlidingTabLayout$TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 * </p>
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Single-argument construction runs through every constructor in turn: this one, then the
     * private (Context, StartTimeStats), the public two-argument, its private partner, the public
     * three-argument, and finally the private four-argument one that calls super. Each public
     * constructor's stopMeasure runs after the chain returns, innermost first, so the
     * three-argument measurement stops before the two-argument one and then this one.
     */
    public SlidingTabLayout(Context context) {
        this(context, startConstructorTrace("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;)V");
    }

    /**
     * LayoutInflater calls this signature when the view is declared in XML; it follows the same
     * trace-then-delegate pattern.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, startConstructorTrace("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, startConstructorTrace("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Chains to the public two-argument constructor with a null AttributeSet; the argument helper
     * logs and starts the measurement keyed to the single-argument signature.
     */
    private SlidingTabLayout(Context context, StartTimeStats stats) {
        this(measureDelegatingConstructor(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;)V",
                "com.adjust|Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;)V"),
                (AttributeSet) null);
    }

    /**
     * Chains to the public three-argument constructor with defStyle 0, starting the two-argument
     * signature's measurement on the way.
     */
    private SlidingTabLayout(Context context, AttributeSet attrs, StartTimeStats stats) {
        this(measureDelegatingConstructor(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.adjust|Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs, 0);
    }

    /**
     * Only constructor that reaches super, so all setup lives here. If startMeasureIfSDKEnabled
     * returns false it returns right after super: the scroll bar and viewport keep their defaults,
     * tabScrollOffset stays 0, tabStrip stays null and no child is added.
     */
    private SlidingTabLayout(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // Converts the 24dp offset to whole pixels by truncation; at density 2.0 this is 48px, at
        // 1.5 it is 36px.
        tabScrollOffset = (int) (TAB_SCROLL_OFFSET_DPS * getResources().getDisplayMetrics().density);

        tabStrip = new cvc(context);
        // The strip is the only child, with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT);
        // together with setFillViewport it spans at least the scroll view's width.
        addView(tabStrip, -1, -2);
    }

    // Constructors can't run statements before this(), so the trace runs while building the arguments.
    private static StartTimeStats startConstructorTrace(String executionMessage) {
        // The returned singleton only fills the extra constructor parameter; the private
        // constructors receiving it ignore its value.
        Logger.d(executionMessage);
        return StartTimeStats.getInstance();
    }

    /**
     * Logs and starts measurement as side effects, then returns the same context so the call can
     * sit inside a this(...) argument list.
     */
    private static Context measureDelegatingConstructor(Context context, String executionMessage, String measureKey) {
        Logger.d(executionMessage);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    public static ViewPager.OnPageChangeListener getPageChangeListener(SlidingTabLayout slidingTabLayout) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;");
        // When disabled, callers get null instead of the stored listener.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;");
        ViewPager.OnPageChangeListener listener = getPageChangeListenerInternal(slidingTabLayout);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;");
        return listener;
    }

    public static ViewPager getViewPager(SlidingTabLayout slidingTabLayout) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager;");
        // When disabled, this returns DexBridge.generateEmptyObject's result rather than the
        // viewPager field.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (ViewPager) DexBridge.generateEmptyObject("Landroidx/viewpager/widget/ViewPager;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager;");
        ViewPager pager = getViewPagerInternal(slidingTabLayout);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Landroidx/viewpager/widget/ViewPager;");
        return pager;
    }

    public static cvc getTabStrip(SlidingTabLayout slidingTabLayout) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Lcom/meldelix/wwf2/free/cvc;");
        // Same fallback pattern as above, but for the tab strip type.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (cvc) DexBridge.generateEmptyObject("Lcom/meldelix/wwf2/free/cvc;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Lcom/meldelix/wwf2/free/cvc;");
        cvc strip = getTabStripInternal(slidingTabLayout);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;)Lcom/meldelix/wwf2/free/cvc;");
        return strip;
    }

    /**
     * Goes through the private scrollToTab wrapper, which repeats the SDK check and timing, so an
     * enabled call records two nested measurements.
     */
    public static void scrollTabTo(SlidingTabLayout slidingTabLayout, int i, int i2) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;II)V");
        scrollTabToInternal(slidingTabLayout, i, i2);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;II)V");
    }

    /**
     * Reaches setTabTypefaceInternal through the private setTabTypeface wrapper, so this path is
     * also checked and timed twice.
     */
    public static void setTabTypefaceFor(SlidingTabLayout slidingTabLayout, View view, boolean isSelected) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;Landroid/view/View;Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;Landroid/view/View;Z)V");
        setTabTypefaceForInternal(slidingTabLayout, view, isSelected);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;Landroid/view/View;Z)V");
    }

    /**
     * Set the custom {@link SlidingTabLayout$TabColorizer} to be used.
     *
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve similar effects.
     */
    public void setCustomTabColorizer(SlidingTabLayout$TabColorizer tabColorizer) {
        // When disabled, the colorizer is dropped without effect. When enabled, it goes to the tab
        // strip, which is redrawn at once, so unlike the other setters it needs no later
        // setViewPager call.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabColorizer(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabColorizer;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabColorizer(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabColorizer;)V");
        setCustomTabColorizerInternal(tabColorizer);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabColorizer(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabColorizer;)V");
    }

    public void setCustomTypefaceProvider(SlidingTabLayout$TypefaceProvider tp) {
        // The provider is consulted for each tab as setViewPager builds it and on later typeface
        // updates; set it before setViewPager so the initial tabs get the font.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTypefaceProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TypefaceProvider;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTypefaceProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TypefaceProvider;)V");
        setCustomTypefaceProviderInternal(tp);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTypefaceProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TypefaceProvider;)V");
    }

    public void setCustomTabBackgroundProvider(SlidingTabLayout$TabBackgroundProvider tbp) {
        // Backgrounds are assigned only while setViewPager builds the tabs, so a provider set
        // afterwards has no effect until setViewPager runs again.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabBackgroundProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabBackgroundProvider;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabBackgroundProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabBackgroundProvider;)V");
        setCustomTabBackgroundProviderInternal(tbp);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabBackgroundProvider(Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout$TabBackgroundProvider;)V");
    }

    /**
     * Sets whether the tabs should gain available space equally.
     */
    public void setDistributeEvenly(boolean makeTabsDistributeEvenly) {
        // Read only in setViewPagerInternal, where each tab's width becomes 0 and its weight 1;
        // set it before setViewPager.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setDistributeEvenly(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setDistributeEvenly(Z)V");
        setDistributeEvenlyInternal(makeTabsDistributeEvenly);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setDistributeEvenly(Z)V");
    }

    /**
     * Set the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Clears any custom colorizer so the strip's default colorizer holds these colors, then
        // redraws. The varargs array is stored by reference, not copied.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setSelectedIndicatorColors([I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setSelectedIndicatorColors([I)V");
        setSelectedIndicatorColorsInternal(colors);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setSelectedIndicatorColors([I)V");
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}.
     *
     * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The listener is only stored and read back through getPageChangeListener; setViewPager
        // installs InternalViewPagerListener on the pager itself.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;)V");
        setOnPageChangeListenerInternal(listener);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager.OnPageChangeListener;)V");
    }

    /**
     * Set the custom layout to be inflated for the tab views.
     *
     * @param layoutResId      Layout id to be inflated
     * @param textViewResId id for the TextView in the inflated view
     */
    public void setCustomTabView(int layoutResId, int textViewResId) {
        // Both ids are read when tabs are built. A layout id of 0 means the default tab view is
        // used, and the title id should name a TextView inside that layout.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabView(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabView(II)V");
        setCustomTabViewInternal(layoutResId, textViewResId);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setCustomTabView(II)V");
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(ViewPager viewPager) {
        // Each call discards existing tabs and rebuilds them from the pager's adapter; see
        // setViewPagerInternal.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setViewPager(Landroidx/viewpager/widget/ViewPager;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setViewPager(Landroidx/viewpager/widget/ViewPager;)V");
        setViewPagerInternal(viewPager);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setViewPager(Landroidx/viewpager/widget/ViewPager;)V");
    }

    /**
     * Create a default view to be used for tabs. This is called if a custom tab view is not set via
     * {@link #setCustomTabView(int, int)}.
     */
    protected TextView createDefaultTabView(Context context) {
        // When disabled, this returns an unstyled TextView built on the SafeDK application
        // context, ignoring the context argument.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->createDefaultTabView(Landroid/content/Context;)Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->createDefaultTabView(Landroid/content/Context;)Landroid/widget/TextView;");
        TextView textView = createDefaultTabViewInternal(context);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->createDefaultTabView(Landroid/content/Context;)Landroid/widget/TextView;");
        return textView;
    }

    public void setContentDescription(int i, String desc) {
        // Stores a description for tab position i, applied only when setViewPager builds the tabs,
        // so call this first. This overload leaves the layout's own content description untouched.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setContentDescription(ILjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setContentDescription(ILjava/lang/String;)V");
        setContentDescriptionInternal(i, desc);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->setContentDescription(ILjava/lang/String;)V");
    }

    @Override
    protected void onAttachedToWindow() {
        // Both branches call super.onAttachedToWindow exactly once: directly when disabled, and
        // inside onAttachedToWindowInternal when enabled.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->onAttachedToWindow()V");
        onAttachedToWindowInternal();
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->onAttachedToWindow()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the other overrides, this one neither logs nor times. When disabled the view
        // measures as 0x0 and takes no space; otherwise normal HorizontalScrollView measuring
        // applies.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        // Private timed wrapper, reached from onAttachedToWindowInternal and from the static
        // scrollTabToInternal.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(II)V");
        scrollToTabInternal(tabIndex, positionOffset);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(II)V");
    }

    private void setTabTypeface(View tabView, boolean isSelected) {
        // Timed wrapper used for each tab while setViewPager builds the row, and from the static
        // setTabTypefaceFor path.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Landroid/view/View;Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Landroid/view/View;Z)V");
        setTabTypefaceInternal(tabView, isSelected);
        instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/SlidingTabLayout;->a(Landroid/view/View;Z)V");
    }

    /**
     * Only stored and returned by the static accessor; nothing in this class calls it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Null until setViewPager runs; setViewPager(null) sets it back to null and also clears the
     * tabs.
     */
    private ViewPager viewPager;
    /**
     * Optional; when null, tabs keep the background of their own view.
     */
    private SlidingTabLayout$TabBackgroundProvider tabBackgroundProvider;
    /**
     * Optional; when null, setTabTypefaceInternal leaves fonts unchanged.
     */
    private SlidingTabLayout$TypefaceProvider typefaceProvider;
    /**
     * Read only when tabs are built.
     */
    private boolean distributeEvenly;
    /**
     * 0 means no custom layout; only a nonzero value triggers inflation.
     */
    private int customTabLayoutResId;
    /**
     * Title view id inside the custom layout; the typeface code looks it up only when it is
     * greater than 0.
     */
    private int customTabTitleResId;
    /**
     * Maps tab position to description. Entries persist across setViewPager calls, and positions
     * without an entry get no description.
     */
    private SparseArray<String> contentDescriptions = new SparseArray<String>();
    /**
     * Pixels subtracted from a tab's left edge when scrolling, so the target tab lands that far
     * from the left edge instead of flush with it.
     */
    private int tabScrollOffset;

    /**
     * Sole child of this scroll view and parent of every tab view; null if construction stopped
     * early.
     */
    private cvc tabStrip;

    /**
     * Default tab padding on all four sides, in dp.
     */
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private final static int TAB_VIEW_TEXT_SIZE_SP = 12;
    private final static int TAB_SCROLL_OFFSET_DPS = 24;


    /**
     * The first three static ...Internal accessors read private fields directly, with no SDK check
     * or timing.
     */
    public static ViewPager.OnPageChangeListener getPageChangeListenerInternal(SlidingTabLayout slidingTabLayout) {
        return slidingTabLayout.pageChangeListener;
    }

    public static ViewPager getViewPagerInternal(SlidingTabLayout slidingTabLayout) {
        return slidingTabLayout.viewPager;
    }

    public static cvc getTabStripInternal(SlidingTabLayout slidingTabLayout) {
        return slidingTabLayout.tabStrip;
    }

    /**
     * Unlike the accessors above, this one still goes through scrollToTab's SDK check.
     */
    public static void scrollTabToInternal(SlidingTabLayout slidingTabLayout, int i, int i2) {
        slidingTabLayout.scrollToTab(i, i2);
    }

    public static void setTabTypefaceForInternal(SlidingTabLayout slidingTabLayout, View view, boolean isSelected) {
        slidingTabLayout.setTabTypeface(view, isSelected);
    }

    public void setCustomTabColorizerInternal(SlidingTabLayout$TabColorizer tabColorizer) {
        // Assigns the colorizer on the strip directly; invalidate triggers the redraw.
        cvc strip = this.tabStrip;
        strip.customTabColorizer = tabColorizer;
        strip.invalidate();
    }

    public void setCustomTypefaceProviderInternal(SlidingTabLayout$TypefaceProvider typefaceProvider) {
        this.typefaceProvider = typefaceProvider;
    }

    public void setCustomTabBackgroundProviderInternal(SlidingTabLayout$TabBackgroundProvider tabBackgroundProvider) {
        this.tabBackgroundProvider = tabBackgroundProvider;
    }

    public void setDistributeEvenlyInternal(boolean z) {
        this.distributeEvenly = z;
    }

    public void setSelectedIndicatorColorsInternal(int[] iArr) {
        cvc strip = this.tabStrip;
        strip.customTabColorizer = null;
        strip.defaultTabColorizer.indicatorColors = iArr;
        strip.invalidate();
    }

    public void setOnPageChangeListenerInternal(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    public void setCustomTabViewInternal(int i, int i2) {
        this.customTabLayoutResId = i;
        this.customTabTitleResId = i2;
    }

    public void setViewPagerInternal(ViewPager viewPager) {
        // Clearing first makes a repeated call rebuild the tabs instead of appending a second set.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // ViewPager.setOnPageChangeListener keeps a single listener, so this replaces whatever
            // listener was set on the pager before.
            viewPager.setOnPageChangeListener(new InternalViewPagerListener(this, (byte) 0));

            // Requires the pager to already have an adapter; getCount is read again on every loop
            // pass.
            final PagerAdapter adapter = this.viewPager.getAdapter();
            final OnClickListener tabClickListener = new TabClickListener(this, (byte) 0);

            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = null;
                TextView tabTitleView = null;

                // With a custom layout, the title id should resolve to a TextView inside it;
                // otherwise tabTitleView stays null here.
                if (customTabLayoutResId != 0) {
                    // If there is a custom tab view layout id set, try and inflate it
                    tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutResId, tabStrip, false);
                    tabTitleView = (TextView) tabView.findViewById(customTabTitleResId);
                }

                // Reached when no custom layout id is set; the default view is itself the title
                // TextView.
                if (tabView == null) {
                    tabView = createDefaultTabView(getContext());
                }

                // Also covers an inflated layout whose root is a TextView when the title id found
                // nothing.
                if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                    tabTitleView = (TextView) tabView;
                }

                if (distributeEvenly) {
                    // The cast requires LinearLayout.LayoutParams. The default tab view sets them,
                    // so a custom layout's root must carry that type too.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }

                if (tabBackgroundProvider != null) {
                    // The provider's return value is passed straight to setBackgroundResource as a
                    // resource id.
                    tabView.setBackgroundResource(tabBackgroundProvider.getTabBackground(i));
                }

                // Requires a title TextView from one of the branches above; the page title comes
                // from the adapter for position i.
                tabTitleView.setText(adapter.getPageTitle(i));
                tabView.setOnClickListener(tabClickListener);
                // The null default means positions without a stored entry get no description.
                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }
                // Only the tab matching the pager's current item counts as selected. For example,
                // with 3 pages and item 1, only the middle tab gets the selected typeface and
                // selected state.
                boolean isSelected = (i == this.viewPager.getCurrentItem());
                setTabTypeface(tabView, isSelected);
                tabStrip.addView(tabView);
                // Selected state is set after the view joins the strip; the other tabs keep the
                // default unselected state.
                if (isSelected) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    protected void onAttachedToWindowInternal() {
        super.onAttachedToWindow();

        // Scrolls to the current tab with no offset. A pager set after attachment does not trigger
        // this.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    protected TextView createDefaultTabViewInternal(Context context) {
        // Centered 12sp bold all-caps text on the theme's selectableItemBackground. It uses
        // LinearLayout params, which the distributeEvenly cast relies on.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // 16dp converted to whole pixels by truncation; at density 3.0 this is 48px on every side.
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    public void setContentDescriptionInternal(int i, String str) {
        this.contentDescriptions.put(i, str);
    }

    private void scrollToTabInternal(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Does nothing when there are no tabs or the index is out of range, for example index 3
        // with 3 tabs.
        if (0 == tabStripChildCount || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // positionOffset is a pixel amount added to the tab's left edge.
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Worked example at density 2.0 (offset 48px): tab 2 with left 300 and offset 0
            // scrolls to 252, while tab 0 with offset 0 scrolls to 0, so the first tab rests at
            // the start.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= tabScrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    private void setTabTypefaceInternal(View tabView, boolean isSelected) {
        // Does nothing without a provider. Otherwise the provider's font path is loaded through
        // TypefaceCache with the application instance, not this view's context.
        if (typefaceProvider != null) {
            String fontPath = typefaceProvider.getTypeface(isSelected);
            TextView tabTextView = null;
            // A TextView tab is styled directly. Otherwise the custom title id, if positive,
            // locates the text view; if neither finds one, nothing changes.
            if (TextView.class.isInstance(tabView)) {
                tabTextView = (TextView) tabView;
            } else {
                if (customTabTitleResId > 0) {
                    tabTextView = (TextView) tabView.findViewById(customTabTitleResId);
                }
            }

            if (tabTextView != null) {
                tabTextView.setTypeface(TypefaceCache.get(Words2Application.getInstance(), fontPath));
            }
        }
    }
}
