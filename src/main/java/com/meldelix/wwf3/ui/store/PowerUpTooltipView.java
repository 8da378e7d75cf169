/*
 * Tooltip content view with a title, a description, a close button and an arrow that points up or
 * down; it is a content view for Words3UXTooltip. The constructor picks an arrow-up or arrow-down
 * layout, inflates it into this view, binds the child views and fills in the texts. Callers can
 * then move the arrow with the margin setters. getBodyHeight and getArrowHeight report sizes, and
 * they measure the views directly when no layout pass has happened yet.
 */
package com.meldelix.wwf3.ui.store;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.common.widget.Words3UXTooltip;

public class PowerUpTooltipView extends Words3UXTooltip.ContentView {
    @BindView(R.id.power_up_tool_tip_arrow) ImageView mArrow;
    @BindView(R.id.power_up_tool_tip_body) LinearLayout mBody;
    @BindView(R.id.power_up_tool_tip_close) ImageView mCloseButton;
    @BindView(R.id.power_up_tool_tip_description) TextView mDescription;
    @BindView(R.id.power_up_tool_tip_title) TextView mTitle;
    @BindView(R.id.power_up_tool_tip_title_container) FrameLayout mTitleContainer;

    public PowerUpTooltipView(Context context) {
        super(context);
    }

    public PowerUpTooltipView(Context context,
                              int titleRes,
                              @StringRes int descRes,
                              int arrowDirection) {
        super(context);

        // Any value other than 0 selects the down-arrow layout; for example, both 1 and -1 pick
        // it.
        int layoutRes = arrowDirection == 0
                ? R.layout.power_up_tooltip_arrow_up
                : R.layout.power_up_tooltip_arrow_down;

        // Inflating with this view as root attaches the layout's children, so ButterKnife.bind
        // must come after the inflate or the required-view lookups fail.
        LayoutInflater.from(context).inflate(layoutRes, this);
        ButterKnife.bind(this);

        // A resource ID of 0 or below means no title, and the title view keeps whatever text the
        // layout gives it.
        if (titleRes > 0) {
            // plurals resources are read as quantity text
            if (UIUtils.isPluralsResouce(titleRes)) {
                // Quantity 0 selects the plural form that the current locale uses for a count of
                // zero.
                mTitle.setText(getContext().getResources().getQuantityText(titleRes, 0));
            } else {
                mTitle.setText(getContext().getString(titleRes));
            }
        }

        // The same rule as for the title applies: a non-positive ID leaves the description as the
        // layout set it.
        if (descRes > 0) {
            mDescription.setText(descRes);
        }
    }

    /**
     * Casts to MarginLayoutParams, so the arrow's parent must supply margin-aware params.
     * requestLayout makes the new margin take effect on the next pass.
     */
    public void setArrowLeftMargin(int leftMargin) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mArrow.getLayoutParams();
        mlp.leftMargin = leftMargin;
        mArrow.requestLayout();
    }
    
    /**
     * Unlike the left setter, this assumes LinearLayout params and also moves the arrow to the end
     * side, so the margin counts from the right edge. The gravity set here is left in place by
     * setArrowLeftMargin.
     */
    public void setArrowRightMargin(int rightMargin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mArrow.getLayoutParams();
        lp.gravity = Gravity.END;
        lp.rightMargin = rightMargin;
        mArrow.requestLayout();
    }
    
    @Override
    public void setCloseButtonListener(OnClickListener listener) {
        mCloseButton.setOnClickListener(listener);
    }
    
    /**
     * Once the body has been laid out, this returns its real height. Before that, it estimates the
     * height as the title container's natural height, plus the body's vertical padding, plus the
     * height the description takes when wrapped.
     */
    @Override
    public int getBodyHeight() {
        int height;
        if (mBody.getHeight() > 0) {
            height = mBody.getHeight();
        } else {
            // An UNSPECIFIED measure lets the title container report its natural height, which
            // getMeasuredHeight reads below.
            mTitleContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mTitleContainer.requestLayout();
            // A fresh paint carrying only the description's text size is used, so other paint
            // settings of the TextView do not enter the estimate.
            TextPaint paint = new TextPaint();
            paint.setTextSize(mDescription.getTextSize());
            // The text wraps at getDescriptionWidth. For example, a 1080-pixel display with
            // 24-pixel padding on each side wraps at 1032 pixels.
            StaticLayout layout = new StaticLayout(mDescription.getText(),
                                                   paint,
                                                   getDescriptionWidth(),
                                                   Layout.Alignment.ALIGN_NORMAL,
                                                   mDescription.getLineSpacingMultiplier(),
                                                   mDescription.getLineSpacingExtra(),
                                                   false);
            // Example: a 60-pixel title, 16 pixels of top and bottom padding and three 40-pixel
            // description lines give 60 + 16 + 120 + 16 = 212.
            height = mTitleContainer.getMeasuredHeight() + mBody.getPaddingTop() +
                    layout.getHeight() + mBody.getPaddingBottom();
        }
        return height;
    }

    /**
     * The width is the display width in pixels minus the body's left and right padding.
     */
    private int getDescriptionWidth() {
        //use screen width as a max.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels - mBody.getPaddingLeft() - mBody.getPaddingRight();
    }

    /**
     * Follows the same pattern as getBodyHeight: the real height once laid out, otherwise the
     * arrow's measured height with no size constraint.
     */
    @Override
    public int getArrowHeight() {
        int height;
        if (mArrow.getHeight() > 0) {
            height = mArrow.getHeight();
        } else {
            mArrow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                           MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mArrow.requestLayout();
            height = mArrow.getMeasuredHeight();
        }
        return height;
    }
}
