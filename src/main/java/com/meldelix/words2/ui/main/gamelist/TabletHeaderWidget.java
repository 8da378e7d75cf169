/*
 * A FrameLayout header for tablet screens that inflates its own layout into itself, caches the
 * child views, and exposes setters for title, subtitle, icon pair, badge count and divider.
 * Disabling it draws an offline background on an overlay and makes the overlay take taps in place
 * of the widget.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.ClippableImageView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class TabletHeaderWidget extends FrameLayout
{
  private TextView titleView;
  private TextView subtitleView;
  private ImageView iconView;
  private View divider;
  private ClippableImageView clippableIconView;

  private ViewGroup headerLayout;
  private View overlay;

  private TextView badgeView;

  public TabletHeaderWidget(Context context)
  {
    super(context);
    init(context);
  }

  public TabletHeaderWidget(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);

  }

  /**
   * Both constructors run this; inflating with this widget as root attaches the children, so
   * findViewById on the widget finds them.
   */
  public void init(Context context)
  {
    View v = LayoutInflater.from(context).inflate(R.layout.common_tablet_header_widget, this /* root */);
    headerLayout = (ViewGroup) v.findViewById(R.id.layout_tablet_header_widget);
    iconView = (ImageView) findViewById(R.id.image_tablet_header_widget_icon);
    clippableIconView = (ClippableImageView) findViewById(R.id.image_tablet_header_widget_icon_clippable);
    titleView = (TextView) findViewById(R.id.text_tablet_header_widget_title);
    subtitleView = (TextView) findViewById(R.id.text_tablet_header_widget_subtitle);
    divider = findViewById(R.id.tablet_header_widget_divider);
    overlay = findViewById(R.id.tablet_header_overlay);
    badgeView = (TextView) findViewById(R.id.text_tablet_header_widget_badge);
  }

  public void setBadgeCount(int count)
  {
    // Zero hides the badge; only positive counts update the text.
    badgeView.setVisibility(count == 0 ? GONE : VISIBLE);
    if (count > 0)
    {
      badgeView.setText(String.valueOf(count));
    }
  }

  public void setIcon(int resId, int clipResId)
  {
    iconView.setImageResource(resId);
    clippableIconView.setImageResource(clipResId);
  }

  public ClippableImageView getClippableImageIcon() {
    return clippableIconView;
  }

  public void setTitle(int resId)
  {
    // Locale.ENGLISH keeps upper-casing the same on every device, whatever its language setting.
    titleView.setText(getResources().getString(resId).toUpperCase(Locale.ENGLISH));
  }

  public void setSubTitle(int resId)
  {
    subtitleView.setText(getResources().getString(resId));
  }
  
  public void setSubTitle(String subTitle)
  {
    subtitleView.setText(subTitle);
  }

  public void hideDivider()
  {
    divider.setVisibility(GONE);
    // The params are cast to FrameLayout.LayoutParams, so the header layout must sit in a
    // FrameLayout; hiding the divider drops its margin, and showDivider restores DIVIDER_MARGIN on
    // the right.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
    params.setMargins(0, 0, 0, 0);
    headerLayout.setLayoutParams(params);
  }

  public void showDivider()
  {
    divider.setVisibility(VISIBLE);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
    params.setMargins(0, 0, Words2UXMetrics.DIVIDER_MARGIN, 0);
    headerLayout.setLayoutParams(params);
  }

  @Override public void setEnabled(boolean enabled)
  {
    if(overlay != null) {
      if(enabled) {
        // Resource id 0 clears the background.
        overlay.setBackgroundResource(0);

      } else {
        UIUtils.setBackground(overlay, getResources().getDrawable(R.drawable.cell_bg_black_offline));
      }
    }
    // When disabled, the overlay is clickable and the widget is not, so taps stop at the overlay.
    overlay.setClickable(!enabled);
    setClickable(enabled);
    super.setEnabled(enabled);
  }
}
