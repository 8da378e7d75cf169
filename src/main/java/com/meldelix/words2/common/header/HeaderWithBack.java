/*
 * Builds a header bar as a FrameLayout. It inflates a layout that holds a background image, a
 * title, back and close buttons, an avatar, a center logo and, in some layouts, a drop shadow, and
 * it offers setters that restyle those child views. Most methods are thin wrappers: each logs a
 * line and asks DexBridge whether the "com.adjust" SDK flag is on; only then does it run the
 * matching ...Impl method, timed between StartTimeStats start and stop calls, and otherwise it
 * returns early, does nothing or returns an empty value. Construction reads the text and small
 * attributes first; initialize then inflates the layout and looks up the child views, so every
 * setter depends on that having run. After that, a posted task widens the buttons' touch areas,
 * and makeSwipeDismissable attaches a SwipeDismissView that fades a window shadow while the view
 * is swiped away.
 */
package com.meldelix.words2.common.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.SwipeDismissView;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

public class HeaderWithBack extends FrameLayout {
    /**
     * Container whose layout height setHeaderHeightImpl rewrites; it stays null until
     * initializeImpl finds it in the inflated layout.
     */
    protected FrameLayout headerLayout;
    /**
     * Image view whose background is replaced by every header background setter, so the most
     * recent call among them decides what is drawn.
     */
    protected ImageView headerBackground;
    private TextView titleView;
    private Button backButton;
    private Button closeButton;

    private AvatarView avatarView;
    private ImageView centerLogo;

    /**
     * Comes from the "small" styleable attribute and defaults to false; initializeImpl reads it
     * once and applies the small background at that point.
     */
    private boolean smallHeader;
    /**
     * Title text from the "text" attribute. It is null when the attribute is absent or when the
     * one-argument constructor skips reading attributes, and the layout's own title text then
     * stays.
     */
    private String titleText;

    /**
     * Stays null when the inflated layout has no view with the header_dropshadow id, which is why
     * setDropshadowVisibilityImpl checks it first.
     */
    protected View dropShadow;

    protected void inflateLayoutImpl(final Context context) {
        // Inflates directly into this FrameLayout, so the layout's views become children of the
        // header. An override must still supply the ids that initializeImpl looks up, or those
        // fields end up null.
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
    }

    protected void inflateLayout(Context context) {
        // Every wrapper in this class follows the same shape: log, check the flag, then run the
        // Impl call between startMeasure and stopMeasure, both keyed by the same signature string.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->inflateLayout(Landroid/content/Context;)V");
        // With the flag off nothing is inflated, so all the child view fields stay null.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The first argument names the SDK the measurement is filed under; stopMeasure later
        // closes it using only the signature string.
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->inflateLayout(Landroid/content/Context;)V");
        inflateLayoutImpl(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->inflateLayout(Landroid/content/Context;)V");
    }

    protected void initTitleImpl(final Context context, final AttributeSet attrs) {
        // Only attrs is passed, with no default style, so values come from the XML attributes and
        // their theme resolution.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithBack);
        this.titleText = typedArray.getString(R.styleable.HeaderWithBack_text);
        // The default of false leaves the normal background in place unless the XML sets small to
        // true.
        this.smallHeader = typedArray.getBoolean(R.styleable.HeaderWithBack_small, false);
        // The TypedArray must not be read after recycle, so both values are copied into fields
        // first.
        typedArray.recycle();
    }

    protected void initTitle(Context context, AttributeSet attrs) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // When the flag is off, titleText and smallHeader keep their defaults of null and false.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        initTitleImpl(context, attrs);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * This is the constructor for the custom component.
     * @param context Context
     */
    public HeaderWithBack(Context context) {
        // Java requires this(...) to come first, so the log call is put inside the argument
        // expression, which runs before the delegated constructor. The extra StartTimeStats
        // argument only selects the private overload.
        this(context, startExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;)V"));
        // Runs after the private constructor returns, so the measured span covers the whole
        // initialization.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;)V");
    }

    /**
     * This is the constructor for the custom component.
     * @param context Context
     * @param attrs AttributeSet
     */
    public HeaderWithBack(Context context, AttributeSet attrs) {
        // Same pattern as the one-argument constructor: log inside the argument, delegate, then
        // stop the measurement once the private constructor has finished.
        this(context, attrs, startExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * This is the constructor for the custom component.
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle int
     */
    public HeaderWithBack(Context context, AttributeSet attrs, int defStyle) {
        // defStyle passes on to FrameLayout; initTitleImpl does not use it when it reads the
        // header's own attributes.
        this(context, attrs, defStyle, startExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Logs the execution line before the delegated constructor runs and returns the stats instance.
     */
    private static StartTimeStats startExecution(String message) {
        // Evaluated as a constructor argument, so this log line is written before the super
        // constructor runs.
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // The stats parameter only tells these constructors apart from the public ones.
    private HeaderWithBack(Context context, StartTimeStats stats) {
        // The super constructor has to run first, even when the flag turns out to be off.
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;)V");
        // The combined key joins the SDK name and the signature with a bar. When this returns
        // false the constructor exits, and the view is left with no children and null fields.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // No AttributeSet exists here, so initTitle is skipped: the title stays null and the
        // normal background is used.
        initialize(context);
    }

    private HeaderWithBack(Context context, AttributeSet attrs, StartTimeStats stats) {
        // With the flag off, the view still exists but stays empty; onMeasure then gives it zero
        // size.
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        // Must come before initialize, because initializeImpl reads smallHeader and titleText,
        // which this call fills in.
        initTitle(context, attrs);
        initialize(context);
    }

    private HeaderWithBack(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/header/HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        // Same order as the two-argument form; the attributes must be read before the layout is
        // built.
        initTitle(context, attrs);
        initialize(context);
    }

    /**
     * Sets the background solid color for the top header. This is a resource int
     */
    public void setHeaderBackgroundColorImpl(int backgroundcolor) {
        // Takes a color resource id and resolves it through Resources.getColor. Passing a raw ARGB
        // value here instead of an id makes the lookup throw Resources.NotFoundException.
        this.headerBackground.setBackgroundColor(this.getResources().getColor(backgroundcolor));
        // Asks for a redraw of the whole header after the child's background changes.
        this.invalidate();
    }

    public void setHeaderBackgroundColor(int backgroundcolor) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColor(I)V");
        setHeaderBackgroundColorImpl(backgroundcolor);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColor(I)V");
    }

    /**
     * Sets the background solid color for the top header. This is a color int
     */
    public void setHeaderBackgroundColorIntImpl(int backgroundcolor) {
        // Takes a ready ARGB color value, for example Color.RED, so unlike the resource-id variant
        // no lookup happens.
        this.headerBackground.setBackgroundColor(backgroundcolor);
        this.invalidate();
    }

    public void setHeaderBackgroundColorInt(int backgroundcolor) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColorInt(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColorInt(I)V");
        setHeaderBackgroundColorIntImpl(backgroundcolor);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundColorInt(I)V");
    }

    public void setHeaderBackgroundDrawableImpl(int drawable) {
        // Loads the drawable with a null theme, so theme attributes in the drawable are not
        // resolved against the activity theme.
        this.headerBackground.setBackground(ResourcesCompat.getDrawable(this.getResources(), drawable, null));
        this.invalidate();
    }

    public void setHeaderBackgroundDrawable(int drawable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundDrawable(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundDrawable(I)V");
        setHeaderBackgroundDrawableImpl(drawable);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackgroundDrawable(I)V");
    }

    /**
     * This method initializes all of our internal views and controls.
     * @param context Context
     */
    protected void initializeImpl(final Context context) {
        // Inflation must come first; every findViewById below depends on the children it adds.
        this.inflateLayout(context);
        this.headerLayout = (FrameLayout)this.findViewById(R.id.layout_common_headerwithback);
        // The background view has to be found before setHeaderSmall, which replaces its
        // background, can run.
        this.headerBackground = (ImageView)this.findViewById(R.id.layout_common_headerwithback_background);

        // Applied only when the attribute was true; false leaves the layout's own background as it
        // is.
        if (this.smallHeader) {
            this.setHeaderSmall();
        }

        this.avatarView = (AvatarView)this.findViewById(R.id.avatarview);
        this.centerLogo = (ImageView)this.findViewById(R.id.imageview_logo_center);

        this.backButton = (Button) this.findViewById(R.id.button_headerwithback_back);
        this.closeButton = (Button) this.findViewById(R.id.button_headerwithback_close);

        this.titleView = (TextView)this.findViewById(R.id.textview_headerwithback_title);

        // When titleText is null, the title keeps whatever text the inflated layout declares.
        if (this.titleText != null) {
            this.titleView.setText(this.titleText);
        }

        // This can be null when the layout has no drop shadow view.
        dropShadow = this.findViewById(R.id.header_dropshadow);

        // By default we don't show the close btn, components can enable that if they need it.
        this.setCloseButtonVisible(View.GONE);

        // post queues the task on the UI thread, so it runs after the current work. By then the
        // header has normally been laid out, and getHitRect returns real bounds instead of an
        // empty rectangle.
        post(() -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->lambda$h406p6rKiTouJe8XTu5jpgO8PqE(Lcom/meldelix/words2/common/header/HeaderWithBack;)V");
            // The deferred task checks the flag again on its own, so when the flag is off at run
            // time the hit areas stay at their normal size.
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/header/HeaderWithBack;->lambda$h406p6rKiTouJe8XTu5jpgO8PqE(Lcom/meldelix/words2/common/header/HeaderWithBack;)V");
            //We expand the hit area once the layout has been initialized for both buttons.
            expandButtonHitAreasOf(this);
            instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->lambda$h406p6rKiTouJe8XTu5jpgO8PqE(Lcom/meldelix/words2/common/header/HeaderWithBack;)V");
        });
    }

    protected void initialize(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->initialize(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->initialize(Landroid/content/Context;)V");
        initializeImpl(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->initialize(Landroid/content/Context;)V");
    }

    /**
     * Static entry point that the posted task in initializeImpl calls to run the private expansion
     * on the given header.
     */
    public static void expandButtonHitAreasOf(HeaderWithBack header) {
        header.expandButtonHitAreas();
    }

    /**
     * Expands the touch area of both header buttons around their visible rect.
     */
    private void expandButtonHitAreasImpl() {
        // Widens the close button first and the back button second, each through the same static
        // helper.
        this.expandHitArea(this.closeButton);
        this.expandHitArea(this.backButton);
    }

    private void expandButtonHitAreas() {
        // Logs and measures under the signature string shown, like the other wrappers.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->a()V");
        expandButtonHitAreasImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->a()V");
    }

    private static void expandHitAreaImpl(View ourView) {
        // getHitRect fills the rectangle in the parent's coordinates, which is the space a
        // TouchDelegate on the parent expects.
        Rect bounds = new Rect();
        ourView.getHitRect(bounds);

        // This is 100 raw pixels, not dp, so the added margin looks smaller on denser screens.
        int EXTRA_PIXELS = 100;
        bounds.right += EXTRA_PIXELS;
        // Example: a hit rect of left 20, top 10, right 80, bottom 70 becomes left -80, top -90,
        // right 180, bottom 170, a 260 by 260 touch area. Negative edges simply reach past the
        // parent's edge.
        bounds.left -= EXTRA_PIXELS;
        bounds.top -= EXTRA_PIXELS;
        bounds.bottom += EXTRA_PIXELS;

        TouchDelegate touchDelegate = new TouchDelegate(bounds, ourView);
        // getParent returns a ViewParent, and the root of a hierarchy is not a View. The delegate
        // is set only when the parent really is a View, and is dropped otherwise.
        if (View.class.isInstance(ourView.getParent())) {
            ((View)ourView.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    private static void expandHitArea(View ourView) {
        // When the flag is off, the button keeps its normal touch area.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->a(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->a(Landroid/view/View;)V");
        expandHitAreaImpl(ourView);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->a(Landroid/view/View;)V");
    }

    /**
     *  Method that sets the title of the control
     * @param title String
     */
    public void setTitleImpl(String title) {
        // Needs initialize to have run; titleView is null when construction ended early.
        this.titleView.setText(title);
    }

    public void setTitle(String title) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitle(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitle(Ljava/lang/String;)V");
        setTitleImpl(title);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitle(Ljava/lang/String;)V");
    }

    /**
     *  Use this method if your SpannableString got pre-transformed
     * @param spantitle Spannable
     */
    public void setTitleSpanImpl(SpannableString spantitle) {
        // Passing the SpannableString as it is keeps its spans, such as color or size, in the
        // title.
        this.titleView.setText(spantitle);
    }

    public void setTitleSpan(SpannableString spantitle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleSpan(Landroid/text/SpannableString;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleSpan(Landroid/text/SpannableString;)V");
        setTitleSpanImpl(spantitle);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleSpan(Landroid/text/SpannableString;)V");
    }

    /**
     * Return title as a String
     * @return String
     */
    public String getTitleImpl() {
        // toString drops any spans, so after setTitleSpan this returns only the plain characters.
        return this.titleView.getText().toString();
    }

    public String getTitle() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The title view is not read; the result is whatever DexBridge.generateEmptyObject
            // gives for the String type descriptor.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitle()Ljava/lang/String;");
        String title = getTitleImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitle()Ljava/lang/String;");
        return title;
    }

    /**
     * Sets image background to textview of the title, useful for logos.
     * @param image int Drawable resource
     */
    public void setImageImpl(int image) {
        // Sets the title view's background, not a separate image, so any title text still draws on
        // top of it.
        this.titleView.setBackgroundResource(image);
    }

    public void setImage(int image) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setImage(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setImage(I)V");
        setImageImpl(image);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setImage(I)V");
    }

    /**
     * Sets visiblity flag for back button
     * @param visible int Visibility Enum
     */
    public void setBackButtonVisibleImpl(int visible) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE. This matters because
        // setOnClickListenerImpl attaches its listener only to a button that is VISIBLE at that
        // moment.
        this.backButton.setVisibility(visible);
    }

    public void setBackButtonVisible(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonVisible(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonVisible(I)V");
        setBackButtonVisibleImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonVisible(I)V");
    }

    /**
     * Change background resource of the left button
     * @param resource Drawable resource
     */
    public void setBackButtonResourceImpl(int resource) {
        // Has the same effect as setLeftButtonBackgroundImpl, since both set the back button's
        // background resource.
        this.backButton.setBackgroundResource(resource);
    }

    public void setBackButtonResource(int resource) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonResource(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonResource(I)V");
        setBackButtonResourceImpl(resource);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonResource(I)V");
    }

    /**
     * Sets visiblity flag for close button
     * @param visible int Visiblity Enum
     */
    public void setCloseButtonVisibleImpl(int visible) {
        // initializeImpl starts the button at GONE, so callers must make it VISIBLE before
        // setOnClickListener if the button should receive the listener.
        this.closeButton.setVisibility(visible);
    }

    public void setCloseButtonVisible(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonVisible(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonVisible(I)V");
        setCloseButtonVisibleImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonVisible(I)V");
    }

    /**
     * change background resource of right button
     * @param resource Drawable resource
     */
    public void setCloseButtonResourceImpl(int resource) {
        this.closeButton.setBackgroundResource(resource);
    }

    public void setCloseButtonResource(int resource) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonResource(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonResource(I)V");
        setCloseButtonResourceImpl(resource);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonResource(I)V");
    }

    /**
     * Sets the text of the right button and pads it on both sides
     * @param text String
     */
    public void setCloseButtonTextImpl(String text) {
        // The text replaces the button's current text and does not change its visibility.
        this.closeButton.setText(text);

        //hack to extend the button
        this.closeButton.setPadding(Words2UXMetrics.dp20, 0,
                Words2UXMetrics.dp20, 0);
    }

    public void setCloseButtonText(String text) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonText(Ljava/lang/String;)V");
        setCloseButtonTextImpl(text);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonText(Ljava/lang/String;)V");
    }

    public void setCloseButtonTextColorImpl(int colorId) {
        // Takes a color resource id. A later setCloseButtonEnabled call overwrites this color with
        // its own enabled or disabled color.
        this.closeButton.setTextColor(this.getResources().getColor(colorId));
        // A shadow radius of 0 removes any text shadow the button's style had, leaving only the
        // new color.
        this.closeButton.setShadowLayer(0, 0, 0, 0);
    }

    public void setCloseButtonTextColor(int colorId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonTextColor(I)V");
        setCloseButtonTextColorImpl(colorId);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonTextColor(I)V");
    }

    public void setCloseButtonDrawableLeftImpl(int drawableResId) {
        // getDrawable without a theme returns the resource drawable unthemed.
        Drawable drawable = this.getResources().getDrawable(drawableResId);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set to the intrinsic size first. For a 24 by 24 px icon they become 0, 0, 24, 24.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Passing null for top, right and bottom removes any other compound drawables the button
        // had.
        this.closeButton.setCompoundDrawables(drawable, null, null, null);
        // Puts a 5 dp gap between the icon and the button text.
        this.closeButton.setCompoundDrawablePadding(Words2UXMetrics.dp5);
    }

    public void setCloseButtonDrawableLeft(int drawableResId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableLeft(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableLeft(I)V");
        setCloseButtonDrawableLeftImpl(drawableResId);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableLeft(I)V");
    }

    /**
     * Change the background of the close btn.
     * @param resource int Drawable resource
     */
    public void setRightButtonBackgroundImpl(int resource) {
        // Identical in effect to setCloseButtonResourceImpl.
        this.closeButton.setBackgroundResource(resource);
    }

    public void setRightButtonBackground(int resource) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonBackground(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonBackground(I)V");
        setRightButtonBackgroundImpl(resource);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonBackground(I)V");
    }

    /**
     * Change the background of the left btn.
     * @param resource int Drawable resource
     */
    public void setLeftButtonBackgroundImpl(int resource) {
        // Identical in effect to setBackButtonResourceImpl.
        this.backButton.setBackgroundResource(resource);
    }

    public void setLeftButtonBackground(int resource) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setLeftButtonBackground(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setLeftButtonBackground(I)V");
        setLeftButtonBackgroundImpl(resource);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setLeftButtonBackground(I)V");
    }

    /**
     * Set margins on the close button (right side button)
     * @param margin int
     */
    public void setRightButtonMarginImpl(int margin) {
        // The cast assumes the close button sits directly in a FrameLayout; under any other parent
        // type it throws ClassCastException.
        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams)this.closeButton.getLayoutParams();
        // Only left and right take the value; top and bottom margins are reset to 0.
        buttonParams.setMargins(margin, 0, margin, 0);
        // Setting the changed params back is what triggers a new layout pass for the button.
        this.closeButton.setLayoutParams(buttonParams);
    }

    public void setRightButtonMargin(int margin) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonMargin(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonMargin(I)V");
        setRightButtonMarginImpl(margin);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setRightButtonMargin(I)V");
    }

    /**
     * mark back button enabled or not
     * @param enabled boolean
     */
    public void setBackButtonEnabledImpl(boolean enabled) {
        // Disabling stops click handling; the alpha change below is only the visual cue.
        this.backButton.setEnabled(enabled);
        // The button is shown fully opaque when enabled and at 40% opacity when disabled.
        UIUtils.setViewAlpha(this.backButton, enabled ? 1.0f : 0.4f);
    }

    public void setBackButtonEnabled(boolean enabled) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonEnabled(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonEnabled(Z)V");
        setBackButtonEnabledImpl(enabled);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setBackButtonEnabled(Z)V");
    }

    /**
     * mark close button enabled or not
     * @param enabled boolean
     */
    public void setCloseButtonEnabledImpl(boolean enabled) {
        this.closeButton.setEnabled(enabled);
        UIUtils.setViewAlpha(this.closeButton, enabled ? 1.0f : 0.4f);
        // Also sets the text color from a fixed pair of resources, overriding any color from
        // setCloseButtonTextColor. Whichever of the two runs last decides the color.
        this.closeButton.setTextColor(this.getResources().getColor(enabled ? R.color.profile_section_save : R.color.profile_section_save_disabled));
    }

    public void setCloseButtonEnabled(boolean enabled) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonEnabled(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonEnabled(Z)V");
        setCloseButtonEnabledImpl(enabled);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonEnabled(Z)V");
    }

    /**
     * change the background and text of an existing closebutton
     * @param drawableId
     * @param stringId
     */
    public void setCloseButtonDrawableAndTextImpl(int drawableId, int stringId) {
        // The drawable comes from a resource id and is applied through UIUtils.setBackground
        // instead of setBackgroundResource.
        UIUtils.setBackground(this.closeButton, this.getResources().getDrawable(drawableId));
        // setText(int) looks up the string resource, so stringId must be a string resource id, not
        // a number to display.
        this.closeButton.setText(stringId);
    }

    public void setCloseButtonDrawableAndText(int drawableId, int stringId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableAndText(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableAndText(II)V");
        setCloseButtonDrawableAndTextImpl(drawableId, stringId);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCloseButtonDrawableAndText(II)V");
    }

    /**
     * Sets the title text's visibility
     * @param visible int (Visibility Enum)
     */
    public void setTitleVisibleImpl(int visible) {
        // The title view is looked up unconditionally in initializeImpl, so it must exist in every
        // layout this class inflates.
        this.titleView.setVisibility(visible);
    }

    public void setTitleVisible(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleVisible(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleVisible(I)V");
        setTitleVisibleImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleVisible(I)V");
    }

    /**
     * Sets the visibility of the logo between the nav buttons
     * @param visible int (Visibility Enum)
     */
    public void setCenterLogoVisibleImpl(int visible) {
        // Same visibility values as the other setters; the logo's position is handled separately
        // by onOrientationChangeImpl.
        this.centerLogo.setVisibility(visible);
    }

    public void setCenterLogoVisible(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setCenterLogoVisible(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setCenterLogoVisible(I)V");
        setCenterLogoVisibleImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setCenterLogoVisible(I)V");
    }

    /**
     * set visibility of the dropshadow under the header, if the layout has one.
     * @param visible - set the visibility of dropshadow based on gone or visible.
     */
    public void setDropshadowVisibilityImpl(int visible) {
        // Layouts without a drop shadow leave the field null, and the call then does nothing.
        if (dropShadow != null) {
            this.dropShadow.setVisibility(visible);
        }
    }

    public void setDropshadowVisibility(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setDropshadowVisibility(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setDropshadowVisibility(I)V");
        setDropshadowVisibilityImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setDropshadowVisibility(I)V");
    }

    /**
     * Make the avatar/logo visible.
     */
    public void initTitleLogoImpl() {
        // Only changes visibility; the avatar's content comes from setTitleLogoImpl.
        this.avatarView.setVisibility(View.VISIBLE);
        // postInvalidate schedules the redraw for the next frame instead of forcing it now.
        this.postInvalidate();
    }

    public void initTitleLogo() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitleLogo()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitleLogo()V");
        initTitleLogoImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->initTitleLogo()V");
    }

    /**
     * Sets the visibility of the avatar/logo.
     * @param visible
     */
    public void setAvatarVisibilityImpl(int visible) {
        // Same as initTitleLogoImpl but takes any visibility value and does not ask for a redraw.
        this.avatarView.setVisibility(visible);
    }

    public void setAvatarVisibility(int visible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setAvatarVisibility(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setAvatarVisibility(I)V");
        setAvatarVisibilityImpl(visible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setAvatarVisibility(I)V");
    }

    /**
     * Uses the small header background.
     */
    public void setHeaderSmallImpl() {
        // Also runs automatically from initializeImpl when the small attribute is true; any later
        // background setter replaces this drawable.
        UIUtils.setBackground(this.headerBackground, this.getResources().getDrawable(R.drawable.header_bg_small));
        this.postInvalidate();
    }

    public void setHeaderSmall() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderSmall()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderSmall()V");
        setHeaderSmallImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderSmall()V");
    }

    public void setHeaderTabletImpl(){
        // Same replacement as the small variant, using the tablet drawable.
        UIUtils.setBackground(this.headerBackground, this.getResources().getDrawable(R.drawable.header_bg_tab));
        this.postInvalidate();
    }

    public void setHeaderTablet(){
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTablet()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTablet()V");
        setHeaderTabletImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTablet()V");
    }

    /**
     * Sets the center logo margin for landscape tablet layout vs portrait tablet layout
     * @param isPortrait
     */
    public void onOrientationChangeImpl(boolean isPortrait) {
        // The cast requires the center logo to have a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.centerLogo.getLayoutParams();

        // Portrait resets the margin to 0, so switching back from landscape undoes the shift;
        // without the reset the landscape offset would remain.
        if (isPortrait) {
            layoutParams.leftMargin = 0;
        }else {
            // Landscape shifts the logo right by half the tablet right rail width; if that
            // dimension is 300 px the left margin becomes 150 px.
            layoutParams.leftMargin = this.getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width)/2;
        }
        this.centerLogo.setLayoutParams(layoutParams);
    }

    public void onOrientationChange(boolean isPortrait) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->onOrientationChange(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->onOrientationChange(Z)V");
        onOrientationChangeImpl(isPortrait);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->onOrientationChange(Z)V");
    }

    /**
     * Sets the background for the header on the leaderboards screen for tablets.
     */
    public void setHeaderTabletLeaderboardImpl(){
        // Same replacement as the other tablet background, using the leaderboard drawable.
        UIUtils.setBackground(this.headerBackground, this.getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
        this.postInvalidate();
    }

    public void setHeaderTabletLeaderboard(){
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTabletLeaderboard()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTabletLeaderboard()V");
        setHeaderTabletLeaderboardImpl();
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderTabletLeaderboard()V");
    }

    /**
     * Set the headerHeight
     * @param height
     * Hackish manual spec out of headers height based on layout.
     */
    public void setHeaderHeightImpl(int height) {
        // Reads the params the header layout received from its parent, which exist once inflation
        // has attached it.
        ViewGroup.LayoutParams params = this.headerLayout.getLayoutParams();
        // The value is in pixels, though ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT also
        // fit here.
        params.height = height;
        // setLayoutParams requests a new layout; changing the field alone would not resize the
        // view.
        this.headerLayout.setLayoutParams(params);
        this.headerLayout.invalidate();
    }

    public void setHeaderHeight(int height) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderHeight(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderHeight(I)V");
        setHeaderHeightImpl(height);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderHeight(I)V");
    }

    /**
     * Set the background resource for the entire header
     * @param resource int
     */
    public void setHeaderBackgroundImpl(int resource) {
        // Same target view as the color and drawable setters, loaded here with the unthemed
        // getDrawable.
        this.headerBackground.setBackground(this.getResources().getDrawable(resource));
    }

    public void setHeaderBackground(int resource) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackground(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackground(I)V");
        setHeaderBackgroundImpl(resource);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setHeaderBackground(I)V");
    }

    /**
     * Set the font size of the title bar.
     * @param sp (Value in scaled pixels)
     */
    public void setTitleFontImpl(float sp) {
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        this.titleView.setTextSize(sp);
    }

    /**
     * When the flag is off, the font size keeps its current value.
     */
    public void setTitleFont(float sp) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleFont(F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleFont(F)V");
        setTitleFontImpl(sp);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleFont(F)V");
    }

    /**
     *  return the amount of px being used
     * @param text String
     * @return float
     *
     */
    public float getTitleSizeImpl(String text) {
        // Measures with the title view's current Paint, so the width depends on the size last set
        // through setTitleFont. The text is not applied; an empty string measures 0.
        return this.titleView.getPaint().measureText(text);
    }

    public float getTitleSize(String text) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitleSize(Ljava/lang/String;)F");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The disabled path returns 0 without touching the title view.
            return 0.0F;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitleSize(Ljava/lang/String;)F");
        float titleSize = getTitleSizeImpl(text);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->getTitleSize(Ljava/lang/String;)F");
        return titleSize;
    }

    /**
     * Creates the colored avatar for the logo, if image is available use that instead.
     * @param avatarUser User
     * @param message String (Letter to use if no avatar is available)
     */
    public void setTitleLogoImpl(User avatarUser, String message) {
        int textSize;
        int imageSize;
        int clipSize;
        // Phones get the 30 letter size and the header height and padding metrics; tablets get the
        // 50 letter size and the title size and margin metrics.
        if (!Words2Application.getInstance().isTablet()) {
            textSize = R.dimen.avatar_letter_size_30;
            imageSize = Words2UXMetrics.headerHeight;
            clipSize = Words2UXMetrics.headerPadding;

        } else {
            textSize = R.dimen.avatar_letter_size_50;
            imageSize = Words2UXMetrics.titleSize;
            clipSize = Words2UXMetrics.titleMargin;
        }

        // avatarUser must not be null, because its id is read here and again when the avatar data
        // is built.
        boolean isUserOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(avatarUser.getUserId());

        // Words3 UI uses one fixed avatar size
        if (Words2Application.getInstance().isWords3UI()) {
            // Both sizes become 45 dp, overriding either device branch, while textSize still
            // follows the tablet check above.
            imageSize = Words2UXMetrics.dp45;
            clipSize = Words2UXMetrics.dp45;
        }

        AvatarViewData avatarViewData = buildAvatarViewData(avatarUser, imageSize, clipSize, message, textSize, isUserOnline);

        // Hands the whole description to the avatar view, which does the loading and drawing.
        this.avatarView.loadAvatar(avatarViewData);
    }

    public void setTitleLogo(User avatarUser, String message) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleLogo(Lcom/meldelix/words2/user/data/User;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleLogo(Lcom/meldelix/words2/user/data/User;Ljava/lang/String;)V");
        setTitleLogoImpl(avatarUser, message);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setTitleLogo(Lcom/meldelix/words2/user/data/User;Ljava/lang/String;)V");
    }

    protected AvatarViewData buildAvatarViewDataImpl(User avatarUser, int size, int clipSize, String message, int textSize, boolean presenceVisible) {
        // The same default icon serves as the fallback image and as the placeholder shown while
        // the URL loads.
        return AvatarViewData.builder()
                .userId(avatarUser.getUserId())
                .avatarUrl(avatarUser.getProfilePictureURL())
                .avatarResource(R.drawable.icon_default_30)
                .avatarDefaultLoadingResource(R.drawable.icon_default_30)
                .avatarWidth(size)
                .avatarHeight(clipSize)
                .avatarPadding(Words2UXMetrics.dp5)
                .letterText(message)
                .letterTextSizeRes(textSize)
                .presenceVisibility(presenceVisible ? View.VISIBLE : View.GONE)
                .build();
    }

    /**
     * Sets the onclick listener of the visible left and/or right side buttons and of the avatar
     * @param l OnClickListener
     */
    public void setOnClickListenerImpl(OnClickListener l) {
        // The listener reaches only buttons that are VISIBLE now; a button made visible later gets
        // nothing, so visibility should be set before this call.
        if (this.backButton.getVisibility() == View.VISIBLE) {
            this.backButton.setOnClickListener(l);
        }
        if (this.closeButton.getVisibility() == View.VISIBLE) {
            this.closeButton.setOnClickListener(l);
        }
        // The avatar gets the listener whatever its visibility. Passing null clears the listener
        // from the visible buttons and the avatar.
        this.avatarView.setOnClickListener(l);
    }

    @Override
    public void setOnClickListener(OnClickListener l){
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the flag off, the listener goes to the header itself through the FrameLayout
            // method, not to its buttons.
            super.setOnClickListener(l);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
        // With the flag on, the header view gets no listener of its own; clicks are handled only
        // by the children.
        setOnClickListenerImpl(l);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
    }

    /**
     * this will make the grabber button visible and add layers to the body under
     * the header to facilitate the dismissal of the view
     * @param swipeDismissView
     */
    public void makeSwipeDismissableImpl(final View swipeDismissView, final Window window, final HeaderWithBack$HeaderWithBackSwipeDismissListener callback) {
        // Supplies the defaults: 0.4 shadow strength and a new black ColorDrawable. This calls the
        // public five-argument method, so the flag is checked and measured again.
        this.makeSwipeDismissable(swipeDismissView, window, 0.4f, new ColorDrawable(Color.BLACK), callback);
    }

    public void makeSwipeDismissable(final View swipeDismissView, final Window window, final HeaderWithBack$HeaderWithBackSwipeDismissListener callback) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
        makeSwipeDismissableImpl(swipeDismissView, window, callback);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
    }

    /**
     * this will make the grabber button visible and add layers to the body under
     * the header to facilitate the dismissal of the view
     * @param swipeDismissView
     * @param alpha
     * @param shadowDrawable
     */
    public void makeSwipeDismissableImpl(final View swipeDismissView, final Window window, final float alpha, final Drawable shadowDrawable, final HeaderWithBack$HeaderWithBackSwipeDismissListener callback) {
        //grabber button
        this.findViewById(R.id.imageview_header_button_grabber).setVisibility(View.VISIBLE);

        // The SwipeDismissView is given this header, the body view and the listener. The instance
        // is not stored in a field; its listener is the only link back to the window, alpha and
        // drawable captured here.
        new SwipeDismissView(this, swipeDismissView, new SwipeDismissView.OnSwipeDismissListener() {

            @Override
            public void onDismiss() {
                // A null callback is allowed; dismissal then happens with nothing notified.
                if (callback != null) {
                    callback.onHeaderWithBackDismissed(window);
                }
            }

            @Override
            public void onAmountDismissed(float fractionalSpace) {
                // Sets the window background on every swipe step, not only the first.
                onSwipeStart();
                // fade the shadow behind the view while it moves away
                float remaining = 1.0f - Math.min(fractionalSpace, 1.0f);
                // Example: with alpha 0.4 and fractionalSpace 0.25, remaining is 0.75 and the
                // alpha is 255 × 0.4 × 0.75 = 76.5, truncated to 76. At 1.0 or more, remaining is
                // 0 and the shadow is fully clear.
                shadowDrawable.setAlpha((int) (255 * alpha * remaining));
            }

            public void onSwipeResetTop() {
                // Restores the starting strength, 255 × alpha; with the default 0.4 that is 102.
                shadowDrawable.setAlpha((int) (255 * alpha));
            }

            public void onSwipeResetDown() {
                // Same restore as after resetting to the top, so both reset paths leave the shadow
                // at its starting strength.
                shadowDrawable.setAlpha((int) (255 * alpha));
            }

            // Run at each swipe step: puts the shadow behind the view. Nothing restores the old
            // background.
            public void onSwipeStart() {
                // show the shadow layer under the swiped view
                window.setBackgroundDrawable(shadowDrawable);
            }
        });
    }

    public void makeSwipeDismissable(final View swipeDismissView, final Window window, float alpha, Drawable shadowDrawable, final HeaderWithBack$HeaderWithBackSwipeDismissListener callback) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;FLandroid/graphics/drawable/Drawable;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;FLandroid/graphics/drawable/Drawable;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
        makeSwipeDismissableImpl(swipeDismissView, window, alpha, shadowDrawable, callback);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->makeSwipeDismissable(Landroid/view/View;Landroid/view/Window;FLandroid/graphics/drawable/Drawable;Lcom/meldelix/words2/common/header/HeaderWithBack$HeaderWithBackSwipeDismissListener;)V");
    }

    /**
     * Measures to nothing while the SDK is disabled.
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the flag off, the header measures as 0 by 0 and takes no space, whatever it
        // contains.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        // Otherwise the normal FrameLayout measurement sizes the header from its children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected AvatarViewData buildAvatarViewData(User avatarUser, int size, int clipSize, String message, int textSize, boolean presenceVisible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The disabled path returns null instead of building the data.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        AvatarViewData avatarViewData = buildAvatarViewDataImpl(avatarUser, size, clipSize, message, textSize, presenceVisible);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        return avatarViewData;
    }
}
