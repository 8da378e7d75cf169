/*
 * The typeface is set on the paint both when the text is measured and when it is drawn, so the
 * measured widths and line breaks match the drawn glyphs.
 */
package com.meldelix.words2.common.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan
{
  private final Typeface typeface;

  public CustomTypefaceSpan(Typeface typeface)
  {
    this.typeface = typeface;
  }

  public Typeface getTypeface()
  {
    return this.typeface;
  }

  @Override
  public void updateDrawState(TextPaint paint)
  {
    apply(paint);
  }

  @Override
  public void updateMeasureState(TextPaint paint)
  {
    apply(paint);
  }

  private void apply(Paint paint)
  {
    // Only the typeface changes; the paint keeps its size and colour.
    paint.setTypeface(this.typeface);
  }
}
