/*
 * Each public constructor forwards to a private twin that calls the matching FrameLayout super
 * constructor, then logs and calls startMeasureIfSDKEnabled; the public one stops the measurement
 * afterward. Size changes pass from onSizeChanged to handleSizeChanged, which runs the base
 * handling and then calls the stored listener, and setOnSizeChangedListener stores the listener
 * through storeOnSizeChangedListener. Each of these entry points checks that com.facebook.react is
 * enabled; when it is not, measuring reports zero size, size changes reach only the base class,
 * and registration through setOnSizeChangedListener is ignored.
 */
package com.facebook.react.uimanager.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

/**
 * {@link FrameLayout} that reports size changes to an {@link OnSizeChangedListener}.
 */
public class SizeMonitoringFrameLayout extends FrameLayout {
  /**
   * Interface definition for a callback to be invoked when this view's size has changed.
   */
  public interface OnSizeChangedListener {
    /**
     * Called whenever the view's size changes.
     * @param w The new width of the view.
     * @param h The new height of the view.
     * @param oldw The old width of the view.
     * @param oldh The old height of the view.
     */
    void onSizeChanged(int w, int h, int oldw, int oldh);
  }

  /**
   * Written only by storeOnSizeChangedListener; it stays null until then, and while null, size
   * changes go unreported.
   */
  private @Nullable OnSizeChangedListener mOnSizeChangedListener;

  /**
   * The unused stats parameter gives this constructor a signature distinct from the public
   * (Context) one and lets logExecution run before the super call; since this body logs the same
   * message again, each construction writes that line twice.
   */
  private SizeMonitoringFrameLayout(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;)V");
    // The boolean result is ignored here, as there is no field setup to skip.
    DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;)V");
  }

  private SizeMonitoringFrameLayout(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private SizeMonitoringFrameLayout(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
    super(context, attrs, defStyle);
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  public SizeMonitoringFrameLayout(Context context) {
    this(context, logExecution("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;)V"));
    // The stop key is the bare descriptor, while the start key carried the com.facebook.react|
    // prefix in front of it.
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;)V");
  }

  public SizeMonitoringFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SizeMonitoringFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    // Same pattern for the three-argument form carrying a default style attribute.
    this(context, attrs, defStyle, logExecution("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /** Logs a constructor call and returns the stats used to time it. */
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.react")){
		// With the SDK disabled the view reports 0 by 0 whatever the parent's measure specs are,
		// which still meets onMeasure's rule that setMeasuredDimension must be called.
		setMeasuredDimension(0,0);
		return;
    }

    // Unlike the other overrides this path is neither logged nor timed; FrameLayout measures its
    // children as usual.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->onSizeChanged(IIII)V");
  
	if (!DexBridge.isSDKEnabled("com.facebook.react")){
		// The disabled path keeps the base behaviour but never notifies the listener.
		super.onSizeChanged(w, h, oldw, oldh);
		return;
	  }
  
	  StartTimeStats instance = StartTimeStats.getInstance();
	  instance.startMeasure("com.facebook.react", "Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->onSizeChanged(IIII)V");
	// Example: a resize from 0x0 to 1080x1920 arrives as w=1080, h=1920, oldw=0, oldh=0 and is
	// passed unchanged to handleSizeChanged and on to the listener.
	handleSizeChanged(w, h, oldw, oldh);
	  instance.stopMeasure("Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->onSizeChanged(IIII)V");
    }
	
/** Applies the size change and notifies the listener, if any. */
protected void handleSizeChanged(int w, int h, int oldw, int oldh) {
	// Base handling runs first, so the listener is called only after View has processed the new
	// size.
	super.onSizeChanged(w, h, oldw, oldh);
    if (mOnSizeChangedListener != null) {
      mOnSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }
}
	

	public void setOnSizeChangedListener(OnSizeChangedListener listener){
		Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->setOnSizeChangedListener(Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout$OnSizeChangedListener;)V");
  
	// With the SDK disabled the call is ignored, so the previous listener, possibly null, stays in
	// place.
	if (!DexBridge.isSDKEnabled("com.facebook.react"))
	  	return;
  
	  StartTimeStats instance = StartTimeStats.getInstance();
	  instance.startMeasure("com.facebook.react", "Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->setOnSizeChangedListener(Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout$OnSizeChangedListener;)V");
	storeOnSizeChangedListener(listener);
	  instance.stopMeasure("Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout;->setOnSizeChangedListener(Lcom/facebook/react/uimanager/common/SizeMonitoringFrameLayout$OnSizeChangedListener;)V");
	}

/**
 * Stores the listener with no SDK check or timing, unlike setOnSizeChangedListener; passing null
 * removes it.
 */
public void storeOnSizeChangedListener(OnSizeChangedListener listener) {
	mOnSizeChangedListener = listener;
}
}
