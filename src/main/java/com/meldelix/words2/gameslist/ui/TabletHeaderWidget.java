/*
 * A custom frame layout that inflates a header tile with an icon, a clippable icon, a title, a
 * subtitle, a divider, an overlay and a badge, and offers setters for them. Both constructors run
 * init, which inflates the layout into this view and caches the child views. Every setter relies
 * on those cached fields, so the inflated layout must contain each id. Disabling the widget
 * darkens it through the overlay and makes the overlay clickable, while the widget itself stops
 * being clickable.
 */
package com.meldelix.words2.gameslist.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.ClippableImageView;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class TabletHeaderWidget extends FrameLayout {
    private View dividerView;
    private ViewGroup layoutContainer;
    private ImageView iconView;
    private TextView titleView;
    private ClippableImageView clippableIconView;
    private View overlayView;
    private TextView subtitleView;
    private TextView badgeView;

    public TabletHeaderWidget(Context context) {
        super(context);
        init(context);
    }

    public TabletHeaderWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this as the root attaches the tile's views directly to the widget, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.common_tablet_header_widget, this);
        this.layoutContainer = (ViewGroup) findViewById(R.id.layout_tablet_header_widget);
        this.iconView = (ImageView) findViewById(R.id.image_tablet_header_widget_icon);
        this.clippableIconView = (ClippableImageView) findViewById(R.id.image_tablet_header_widget_icon_clippable);
        this.titleView = (TextView) findViewById(R.id.text_tablet_header_widget_title);
        this.subtitleView = (TextView) findViewById(R.id.text_tablet_header_widget_subtitle);
        this.dividerView = findViewById(R.id.tablet_header_widget_divider);
        this.overlayView = findViewById(R.id.tablet_header_overlay);
        this.badgeView = (TextView) findViewById(R.id.text_tablet_header_widget_badge);
    }

    public void setBadgeCount(int count) {
        // A count of 0 removes the badge and frees its space. Any other count makes the badge
        // visible.
        this.badgeView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // Only positive counts are written, so a negative count shows the badge with whatever text
        // it had before.
        if (count > 0) {
            this.badgeView.setText(String.valueOf(count));
        }
    }

    public void setIcon(int iconResId, int clippableIconResId) {
        this.iconView.setImageResource(iconResId);
        this.clippableIconView.setImageResource(clippableIconResId);
    }

    public ClippableImageView getClippableImageIcon() {
        return this.clippableIconView;
    }

    public void setTitle(int titleResId) {
        // Upper-casing uses the English locale, so the result does not follow the device locale's
        // case rules; for example, "results" always becomes "RESULTS".
        this.titleView.setText(getResources().getString(titleResId).toUpperCase(Locale.ENGLISH));
    }

    public void setSubTitle(int subTitleResId) {
        this.subtitleView.setText(getResources().getString(subTitleResId));
    }

    public void setSubTitle(String subTitle) {
        this.subtitleView.setText(subTitle);
    }

    public void hideDivider() {
        this.dividerView.setVisibility(View.GONE);
        // The cast to FrameLayout.LayoutParams requires the container's parent to be a
        // FrameLayout. Setting margins to zero lets the container fill the space the hidden
        // divider leaves.
        LayoutParams layoutParams = (LayoutParams) this.layoutContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        this.layoutContainer.setLayoutParams(layoutParams);
    }

    public void showDivider() {
        this.dividerView.setVisibility(View.VISIBLE);
        LayoutParams layoutParams = (LayoutParams) this.layoutContainer.getLayoutParams();
        // Only the right margin is set, which leaves room for the divider on that side.
        layoutParams.setMargins(0, 0, Words2UXMetrics.TABLET_HEADER_DIVIDER_MARGIN, 0);
        this.layoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean overlayClickable = false;
        if (this.overlayView != null) {
            if (enabled) {
                // Resource id 0 removes the background, which clears the dark offline tint.
                this.overlayView.setBackgroundResource(0);
            } else {
                UIUtils.setBackground(this.overlayView, getResources().getDrawable(R.drawable.cell_bg_black_offline));
            }
        }
        // This part reads overlayView without a null check, so the layout must provide the
        // overlay.
        View view = this.overlayView;
        if (!enabled) {
            overlayClickable = true;
        }
        // While the widget is disabled, the clickable overlay takes the touches that would
        // otherwise reach the views under it.
        view.setClickable(overlayClickable);
        setClickable(enabled);
        // super.setEnabled runs last, after the overlay and clickability have been updated.
        super.setEnabled(enabled);
    }
}
