/*
 * A button that draws its own rounded, stroked background from XML attributes. When built with an
 * attribute set, initAttributes reads the styled values and picks a typeface from TypefaceCache.
 * It then installs a StateListDrawable whose pressed and fallback entries are two
 * GradientDrawables held in fields. The public setters keep the stored fields and both drawables
 * in step, so colour, stroke and radius changes show on the live background without rebuilding it.
 * Resource-based background replacement is refused and only logged.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatButton;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class RoundedButton extends AppCompatButton {
    private static final String tag;

    private static final int typefaceResId;
    private static final int defaultCornerRadius;
    private static final int defaultStrokeWidth;

    /**
     * Shapes for the pressed state and for every other state; the setters change these in place,
     * so they must already have been created by initAttributes.
     */
    private GradientDrawable pressedStateDrawable;
    private GradientDrawable unPressedStateDrawable;
    /**
     * Width and colour are both stored because GradientDrawable.setStroke takes the two together,
     * so each single-value setter needs the other half.
     */
    private int strokeWidth;
    private int strokeColor;

    private int cornerRadius;
    private int pressedStateColor;
    private int unPressedStateColor;
    private String customFont;

    static {
        tag = RoundedButton.class.getSimpleName();
        typefaceResId = R.string.typeface_museo_300;
        defaultCornerRadius = Words2UXMetrics.dp4;
        defaultStrokeWidth = Words2UXMetrics.dp1;
    }

    public RoundedButton(Context context) {
        super(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The obtained array is recycled once all values have been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton);

        customFont = typedArray.getString(R.styleable.RoundedButton_custom_font);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_corner_radius, defaultCornerRadius);
        // Fill colours default to 0, which is fully transparent, so an unset colour leaves that
        // state without a fill; the stroke colour defaults to red instead.
        pressedStateColor = typedArray.getColor(R.styleable.RoundedButton_pressed_color, 0);
        unPressedStateColor = typedArray.getColor(R.styleable.RoundedButton_unpressed_color, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_stroke_width, defaultStrokeWidth);
        strokeColor = typedArray.getColor(R.styleable.RoundedButton_stroke_color, Color.RED);

        typedArray.recycle();

        // The typeface is skipped in the layout editor preview; custom_font, when present, is used
        // as the cache key, otherwise the default string resource is.
        if (!isInEditMode()) {
            if (customFont != null) {
                setTypeface(TypefaceCache.get(context, customFont));
            } else {
                setTypeface(TypefaceCache.get(context, context.getResources().getString(typefaceResId)));
            }
        }

        StateListDrawable gradientStates = new StateListDrawable();
        pressedStateDrawable = new GradientDrawable();
        unPressedStateDrawable = new GradientDrawable();

        // assigning the states to the drawable.
        gradientStates.addState(new int[]{android.R.attr.state_pressed}, pressedStateDrawable);
        // StateListDrawable uses the first matching entry, and WILD_CARD matches every state, so
        // the pressed entry has to be added before it.
        gradientStates.addState(StateSet.WILD_CARD, unPressedStateDrawable);
        super.setBackground(gradientStates);

        // Routing the parsed values through the public setters applies them to both shapes, e.g. a
        // 4dp corner_radius rounds the pressed and unpressed backgrounds alike.
        setColourStates(pressedStateColor, unPressedStateColor);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(cornerRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Overridden so the state list background stays in place: the resource id is ignored and an
     * error is logged.
     */
    @Override
    public void setBackgroundResource(int resid) {
        Log.e(tag, "Background resource already defined and cannot be set for " + this.getClass().getName());
    }

    public void setColourStates(int pressedState, int unPressedState) {
        this.unPressedStateColor = unPressedState;
        this.pressedStateColor = pressedState;
        pressedStateDrawable.setColor(pressedStateColor);
        unPressedStateDrawable.setColor(unPressedStateColor);
    }

    public void setCornerRadius(int cr) {
        cornerRadius = cr;
        pressedStateDrawable.setCornerRadius(cornerRadius);
        unPressedStateDrawable.setCornerRadius(cornerRadius);
    }

    public void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        pressedStateDrawable.setStroke(width, color);
        unPressedStateDrawable.setStroke(width, color);
    }

    /**
     * Reuses the stored colour, e.g. setStrokeWidth(3) after setStroke(1, Color.RED) gives a 3px
     * red stroke on both states.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        pressedStateDrawable.setStroke(strokeWidth, strokeColor);
        unPressedStateDrawable.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        pressedStateDrawable.setStroke(strokeWidth, strokeColor);
        unPressedStateDrawable.setStroke(strokeWidth, strokeColor);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Getters return the stored fields, which are not read back from the drawables.
     */
    public int getSrokeWidth() {
        return strokeWidth;
    }

    public int getmStrokeColor() {
        return strokeColor;
    }

    public int getPressedStateColor() {
        return pressedStateColor;
    }

    /**
     * Returns the live drawable, so changes made to it show on the button but are not copied into
     * this class's fields.
     */
    public GradientDrawable getPressedStateDrawable() {
        return pressedStateDrawable;
    }

    public GradientDrawable getUnPressedStateDrawable() {
        return unPressedStateDrawable;
    }

}
