/*
 * Draws a bar filled from the left in proportion to progress, with a gradient from a start colour
 * to a colour interpolated by that progress, and an optional label centred over it. The public
 * constructors log through logExecution, then chain to private overloads that call init only when
 * the measurement start succeeds. Each public constructor then stops that measurement. init,
 * setProgress and onDraw each log and skip their work when the SDK check is off; otherwise they
 * time a perform method that does the work. progressDrawable is created in performInit, so
 * performSetProgress relies on init having run.
 */
package com.meldelix.wwf3.common.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ProgressBar extends View {

  protected Paint              textPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Both rects are reused on each draw rather than allocated per frame.
   */
  protected Rect               fillBounds      = new Rect();
  protected Rect               textBounds      = new Rect();
  protected GradientDrawable   progressDrawable;
  private   String             label;

  /**
   * Capped at 1 by performSetProgress; zero or below draws no fill.
   */
  private float progress = 0.0f;

  protected int startColor;
  protected int endColor;
  /**
   * Intrinsic width of the filling drawable and the narrowest fill ever drawn, so a tiny nonzero
   * progress stays visible.
   */
  protected int minFillWidth;
  /**
   * Half the bar-height dimension, giving round ends when the view is that tall.
   */
  protected float cornerRadius;

  /**
   * If the measurement start returns false, init is skipped and the fields it sets keep their
   * defaults, leaving progressDrawable null.
   */
  private W3ProgressBar(Context context, StartTimeStats startTimeStats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    init(context);
  }

  private W3ProgressBar(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    init(context);
  }

  private W3ProgressBar(Context context, AttributeSet attrs, int defStyle, StartTimeStats startTimeStats) {
    super(context, attrs, defStyle);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      return;
    }
    init(context);
  }

  public W3ProgressBar(Context context) {
    // logExecution runs as an argument to this(...), so the log comes before the chained
    // constructor; its result only selects the private overload. The measurement that overload
    // opened is stopped after it returns.
    this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;)V");
  }

  public W3ProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public W3ProgressBar(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  // Logs the call before the chained constructor runs and hands on the measuring instance.
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  protected void init(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->init(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->init(Landroid/content/Context;)V");
    performInit(context);
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->init(Landroid/content/Context;)V");
  }

  protected void performInit(Context context) {
    minFillWidth = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling).getIntrinsicWidth();
    textPaint.setTextSize(Words3UXMetrics.xpProgressBarFontSize);
    textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
    textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));

    startColor = getResources().getColor(R.color.weekly_challenge_progress_bar_start_color);
    endColor = getResources().getColor(R.color.weekly_challenge_progress_bar_end_color);

    cornerRadius = getResources().getDimension(R.dimen.weekly_challenge_progress_bar_height) / 2.0f;
    // The colours stay null until performSetProgress sets them.
    progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the SDK check off the bar takes no space.
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setProgress(float amount, String subLabel) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->setProgress(FLjava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->setProgress(FLjava/lang/String;)V");
    performSetProgress(amount, subLabel);
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->setProgress(FLjava/lang/String;)V");
  }

  public void performSetProgress(float amount, String subLabel) {
    // Only an upper clamp applies: 1.5 becomes 1, while 0.5 gives a colour halfway between start
    // and end through ArgbEvaluator.
    progress = Math.min(1, amount);
    int dynamicColor = ((Integer) new ArgbEvaluator().evaluate(progress, startColor, endColor)).intValue();
    label = subLabel;
    // The gradient runs from startColor to the interpolated colour, so the fill only reaches
    // endColor at full progress.
    progressDrawable.setColors(new int[]{startColor, dynamicColor});
    // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. A partial
    // fill rounds only its left corners and keeps a square right edge, while a full bar rounds all
    // four.
    if(progress<1) {
      progressDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius});
    } else {
      progressDrawable.setCornerRadius(cornerRadius);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the check off only the base View draws, so neither fill nor label appears.
      super.onDraw(canvas);
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
    performDraw(canvas);
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/common/widget/W3ProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
  }

  protected void performDraw(Canvas canvas) {
    super.onDraw(canvas);

    int w = getWidth();
    int h = getHeight();

    if(progress>0) {
      fillBounds.left = 0;
      // Example: width 300 at progress 0.02 gives 6, which is raised to minFillWidth if that is
      // larger, say 20. The fill is not capped at the view width.
      fillBounds.right = Math.max((int) (w * progress), minFillWidth);
      fillBounds.top = 0;
      fillBounds.bottom = h;

      progressDrawable.setBounds(fillBounds);

      progressDrawable.draw(canvas);
    }

    // A null or empty label skips text drawing.
    if (label != null && label.length() > 0) {
      // getTextBounds fills textBounds with the label's pixel box; with w 300 and a 100-pixel
      // label, x is 100.
      textPaint.getTextBounds(label, 0, label.length(), textBounds);
      // Baseline so it's centered.
      int x = (w - textBounds.width()) / 2;
      // ascent is negative and descent positive, so subtracting half their sum puts the text's
      // middle at h/2. With h 40, ascent -15 and descent 5, the baseline is 25.
      int y = (int) (h / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));
      canvas.drawText(label, x, y, textPaint);
    }
  }
}
