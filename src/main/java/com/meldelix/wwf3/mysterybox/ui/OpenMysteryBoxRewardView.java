package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

/**
 * A reward tile with an image and a quantity label. Each public setter runs only when the
 * "com.adjust" SDK flag is enabled, and is timed through StartTimeStats.
 */
public class OpenMysteryBoxRewardView extends FrameLayout {
    @BindView(R.id.reward_image) ImageView mRewardImage;
    @BindView(R.id.quantity_text) TextView mQuantityText;

    /**
     * Create a new view and set up its content if measuring is enabled.
     * @param context        Context to pass to super.
     * @param startTimeStats Stats of the calling constructor.
     */
    private OpenMysteryBoxRewardView(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V");
        // If measuring does not start, the constructor returns with no layout inflated.
        // mRewardImage and mQuantityText then stay unbound.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        initView(context, R.layout.open_mystery_box_reward_view);
    }

    /**
     * Create a new view and set up its content if measuring is enabled.
     * @param context        Context to pass to super.
     * @param attrs          Attributes to pass to super
     * @param startTimeStats Stats of the calling constructor.
     */
    private OpenMysteryBoxRewardView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        initView(context, R.layout.open_mystery_box_reward_view);
    }

    /**
     * Create a new view for showing the reward content.
     * @param context       Context to pass to super.
     */
    public OpenMysteryBoxRewardView(Context context) {
        // logExecution runs as an argument so the log line and stats lookup happen before the
        // super constructor, which Java requires to come first in the constructor.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V"));
        // Stopped after the private constructor returns, so the measurement covers super,
        // inflation and binding.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Create a new view for showing the reward content.
     * @param context       Context to pass to super.
     * @param attrs         Attributes to pass to super
     */
    public OpenMysteryBoxRewardView(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Logs a constructor call before the view is created and returns the stats used to time it.
     */
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Binds the annotated views; if ButterKnife is disabled, through the view's own binding, which
     * then hands back placeholder views.
     */
    public static Unbinder bindButterKnife(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // When ButterKnife is disabled, ButterKnife.bind is not called; the binding's lookups give
        // the @BindView fields placeholders instead of leaving them null.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new OpenMysteryBoxRewardView_ViewBinding((OpenMysteryBoxRewardView) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Initialize the view and do any internal setup.
     *
     * @param context       Used to inflate the view.
     * @param layoutId      resource ID for the content view.
     */
    void initView(Context context, int layoutId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");
        // When "com.adjust" is disabled the layout is never inflated and the view stays empty.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");
        inflateContent(context, layoutId);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");
    }

    /**
     * Clipping is turned off so children may draw past this view's bounds. Inflation attaches the
     * layout to this view, and binding must follow it because the bound ids live in that layout.
     */
    void inflateContent(Context context, int layoutId) {
        this.setClipToPadding(false);
        this.setClipChildren(false);
        LayoutInflater.from(context).inflate(layoutId, this);
        bindButterKnife(this);
    }

    /**
     * Set a new reward image.
     */
    public void setRewardImage(int resourceId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
        // A no-op when "com.adjust" is disabled. The image is left unchanged.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
        applyRewardImage(resourceId);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
    }

    /**
     * Expects mRewardImage to have been bound by inflateContent.
     */
    public void applyRewardImage(int resourceId) {
        mRewardImage.setImageResource(resourceId);
    }

    /**
     * Set a new reward image.
     */
    public void setRewardImage(Bitmap bitmap) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
        // A no-op when "com.adjust" is disabled. The image is left unchanged.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
        applyRewardImage(bitmap);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
    }

    public void applyRewardImage(Bitmap bitmap) {
        mRewardImage.setImageBitmap(bitmap);
    }

    /**
     * Set the quantity text.
     */
    public void setQuantityText(int quantity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
        // A no-op when "com.adjust" is disabled. The label keeps its previous text.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
        applyQuantityText(quantity);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
    }

    public void applyQuantityText(int quantity) {
        // The quantity is passed as the format argument of mystery_box_reward_quantity, not shown
        // as a bare number.
        mQuantityText.setText(getContext().getString(R.string.mystery_box_reward_quantity, quantity));
    }

    /**
     * Get the image view for this view, or a new empty one if measuring is disabled.
     */
    public ImageView getImageView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        // When disabled, callers still get a non-null view. It is a new detached ImageView outside
        // this layout, so changes to it show nowhere.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        ImageView view = getRewardImageView();
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        return view;
    }

    public ImageView getRewardImageView() {
        return mRewardImage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // onMeasure must set a measured size before returning. When disabled, the view reports 0x0
        // and takes no space.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
