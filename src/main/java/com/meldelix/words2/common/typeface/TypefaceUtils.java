/*
 * Applies asset-based typefaces to TextViews. The attribute-set overloads read an asset path from
 * styled XML attributes and pass it to the string overload, which fetches the Typeface through
 * TypefaceCache and sets it on the view.
 */
package com.meldelix.words2.common.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public final class TypefaceUtils {

  private TypefaceUtils() {
  }

  public static void setTypeface(TextView textView, AttributeSet attrs) {
    // Uses the default Typeface styleable and its typeface attribute index.
    setTypeface(textView, attrs, R.styleable.Typeface, R.styleable.Typeface_typeface);
  }
  
  public static void setTypeface(TextView textView, AttributeSet attrs, int[] styleables, int styleableId) {
    Context context = textView.getContext();
    TypedArray typedArray = context.obtainStyledAttributes(attrs, styleables);
    CharSequence typefaceValue = typedArray.getString(styleableId);
    // An empty or absent attribute value leaves the view's current typeface unchanged; the
    // TypedArray is recycled after either branch.
    if (!TextUtils.isEmpty(typefaceValue)) {
      String assetPath = (String) typefaceValue;
      setTypeface(textView, assetPath);
    }
    
    typedArray.recycle();
  }

  public static void setTypeface(TextView textView, String assetPath) {
    Typeface typeface = TypefaceCache.get(textView.getContext(), assetPath);
    textView.setTypeface(typeface);
  }
}
