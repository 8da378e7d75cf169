/*
 * An ImageView that plays a rotation animation while it is visible and stops it when it is hidden.
 * Each entry point asks DexBridge whether the "com.adjust" SDK is enabled. If it is, the entry
 * point runs the matching *Internal method between StartTimeStats startMeasure and stopMeasure
 * calls. If it is not, the entry point skips that work or falls back to plain ImageView behaviour.
 * A constructor loads the animation once, and setVisibilityInternal and startAnimationInternal
 * reuse it. While the SDK is disabled the view also measures to zero size.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class Words2ProgressView extends ImageView {

    /**
     * Stays null unless a constructor ran with the SDK enabled. The null checks in both load paths
     * keep it from being loaded twice.
     */
    private Animation rotateAnimation;
    /**
     * Holds the last value passed through setVisibilityInternal and starts at GONE, so a repeated
     * call with the same value neither restarts nor clears the animation. For example, a first
     * call with GONE changes nothing here and does not call clearAnimation.
     */
    private int visibility = ImageView.GONE;
    
    public Words2ProgressView(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;)V");
        // The animation is only loaded when the Adjust SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;)V")) {
            if (rotateAnimation == null) {
                // The code-only constructor has no attributes, so it always uses rotate_360_cw,
                // the same default that initInternal falls back to.
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_cw);
            }
        }
        // Runs whether or not startMeasureIfSDKEnabled returned true, so every constructor call
        // closes its measurement name.
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;)V");
    }
    
    public Words2ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            // init checks the SDK flag again and opens its own measurement before it reads the
            // animation from the XML attributes.
            init(context, attrs);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }
    
    /**
     * Guards initInternal with the same SDK check and timing as the other entry points. When the
     * SDK is disabled the animation is never loaded and stays null.
     */
    protected void init(Context context, AttributeSet attrs) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Words2ProgressView;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        initInternal(context, attrs);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ProgressView;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    protected void initInternal(Context context, AttributeSet attrs) {
    	if (rotateAnimation == null) {
            // A layout can choose its own animation through the Anim_anim attribute. If the
            // attribute is not set, getResourceId returns the rotate_360_cw default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Anim);
    		rotateAnimation = AnimationUtils.loadAnimation(context, a.getResourceId(R.styleable.Anim_anim, R.anim.rotate_360_cw));
			// The TypedArray is recycled only after the resource id has been read from it.
			a.recycle();
        }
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
    public void setVisibility(int visibility) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;->setVisibility(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the SDK disabled the visibility still changes, but the cached field and the
            // animation are left alone, so a later enabled call compares against the older field
            // value.
            super.setVisibility(visibility);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Words2ProgressView;->setVisibility(I)V");
        setVisibilityInternal(visibility);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ProgressView;->setVisibility(I)V");
    }

    public void setVisibilityInternal(int visibility) {
        // The superclass always gets the new value, and only the animation step depends on whether
        // the value changed. For example, GONE to VISIBLE starts the rotation, VISIBLE to
        // INVISIBLE clears it, and VISIBLE to VISIBLE does nothing more.
        super.setVisibility(visibility);
        if (this.visibility != visibility) {
            this.visibility = visibility;
            if (this.visibility == View.VISIBLE) {
                startAnimation(rotateAnimation);
            } else {
                clearAnimation();
            }
        }
    }
    
    /**
     * Restarts the cached animation whatever the current visibility is, and does nothing at all
     * when the SDK is disabled.
     */
    public void startAnimation() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2ProgressView;->startAnimation()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Words2ProgressView;->startAnimation()V");
        startAnimationInternal();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2ProgressView;->startAnimation()V");
    }

    public void startAnimationInternal() {
        // Calls the inherited startAnimation(Animation) overload, not this class's no-argument
        // method, so the call does not recurse.
        startAnimation(rotateAnimation);
    }
}
