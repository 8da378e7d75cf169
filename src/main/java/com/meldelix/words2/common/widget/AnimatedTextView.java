/*
 * Shows a character sequence as a looping typing animation in the MuseoSansRounded 500 face.
 * animateText stores the text and restarts a Handler-posted ticker that reveals one more character
 * every delay milliseconds, then wraps back to empty once the whole text has been shown. The
 * attach and detach callbacks stop and resume that ticker. Each public entry point first asks
 * SafeDK's DexBridge whether the com.adjust SDK is enabled. When it is not, the constructors skip
 * the handler, ticker and typeface setup, animateText returns at once, and onMeasure reports a
 * zero size.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class AnimatedTextView extends UIStringTextView {
  /**
   * Milliseconds between ticks, set to 500 by both constructors.
   */
  private long delay;
  /**
   * Exclusive end of the prefix shown on the next tick; it runs from 0 up to text.length() and
   * then wraps to 0.
   */
  private int index;
  private Runnable ticker;
  /**
   * Stays null when the SDK was disabled at construction, which is why the window callbacks check
   * it.
   */
  private Handler handler;
  /**
   * Null until animateText is called; onAttachedToWindow only restarts the ticker once this is
   * set.
   */
  private CharSequence text;

  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AnimatedTextView(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // When the SDK is disabled, construction stops here, leaving handler and ticker null and the
    // default typeface in place.
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    delay = 500;
    handler = new Handler();
    ticker = new Runnable() {
      public void run() {
        // Shows the prefix of length index and then advances; for "abc" successive ticks show "",
        // "a", "ab" and "abc", after which index is 4 and wraps to 0.
        setText(text.subSequence(0, index++));

        if (index > text.length()) index = 0;

        // Reposting itself keeps the animation looping until the callbacks are removed.
        handler.postDelayed(ticker, delay);
      }
    };
    applyTypeface();
  }

  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AnimatedTextView(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    delay = 500;
    handler = new Handler();
    ticker = new Runnable() {
      public void run() {
        setText(text.subSequence(0, index++));

        if (index > text.length()) index = 0;

        handler.postDelayed(ticker, delay);
      }
    };
    applyTypeface();
  }

  private void applyTypefaceInternal() {
    // The asset font is not loaded in the layout editor preview.
    if (!isInEditMode()) {
      this.setTypeface(TypefaceCache.get(this.getContext(), "fonts/MuseoSansRounded-500.otf"));
    }
  }

  public void animateTextInternal(CharSequence text) {
    this.text = text;
    index = 0;

    setText("");
    // Removing before posting keeps only one ticker queued when animateText is called again
    // mid-animation, and the text restarts from empty.
    handler.removeCallbacks(ticker);
    handler.postDelayed(ticker, delay);
  }

  public AnimatedTextView(Context context) {
    // Chains to the private constructor, which starts the start-time measurement that the next
    // lines stop.
    this(context, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;)V");
  }

  public AnimatedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AnimatedTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private void applyTypeface() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;->a()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AnimatedTextView;->a()V");
    // Runs the font load only when the SDK is enabled, timed under this method's measurement key.
    applyTypefaceInternal();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/AnimatedTextView;->a()V");
  }

  public void animateText(CharSequence text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AnimatedTextView;->animateText(Ljava/lang/CharSequence;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AnimatedTextView;->animateText(Ljava/lang/CharSequence;)V");
    animateTextInternal(text);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/AnimatedTextView;->animateText(Ljava/lang/CharSequence;)V");
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (handler != null && text != null) {
      // Resumes from the current index after reattachment, without queueing a second ticker.
      handler.removeCallbacks(ticker);
      handler.postDelayed(ticker, delay);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (handler != null) {
      // Stops the self-reposting ticker so it does not keep running while the view is off screen.
      handler.removeCallbacks(ticker);
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the SDK disabled, the view takes no space in layout.
      this.setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
