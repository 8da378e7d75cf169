/*
 * Help tooltip that slides in and out horizontally and reports its state to the rest of the app.
 * Every constructor calls initView, which inflates the layout, binds the title and arrow, and
 * fetches the solo-series UI state manager. loadHelpView positions the tooltip from a data object,
 * while attachToView places it just below an anchor view. animateIn marks the tooltip as showing,
 * slides it left by its own measured width, and reports the prompt as showing through the state
 * manager and the event bus. animateTooltipOut slides it back, and when that animation ends the
 * tooltip hides itself and reports the opposite.
 */
package com.meldelix.wwf3.ui.ftue;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

public class W3FTUEHelpTooltip extends TooltipView {
  @BindView(R.id.help_tooltip_arrow)
  protected ImageView mArrow;
  
  @BindView(R.id.help_tooltip_title)
  protected TextView mTitle;
  
  /**
   * Set by animateIn and cleared by animateTooltipOut when it starts, not when the animations
   * finish, so isShowing reflects the last request rather than visibility.
   */
  private boolean showing;
  
  SoloSeriesUIStateManager soloSeriesUIStateManager;
  
  /**
   * Each constructor builds an identical listener; it is attached only in animateTooltipOut, so
   * only the end of the slide-out hides the view and sends SOLO_SERIES_FTUE_NOT_SHOWING.
   */
  Animation.AnimationListener animationListener;
  
  public W3FTUEHelpTooltip(@NonNull Context context) {
    super(context);
    this.showing = false;
    this.animationListener = (Animation.AnimationListener)new Animation.AnimationListener() {
        @Override
        public final void onAnimationEnd(Animation animation) {
          W3FTUEHelpTooltip.this.setVisibility(View.GONE);
          // soloSeriesUIStateManager is assigned in initView, which each constructor calls after
          // creating this listener, so it is set before any animation can end.
          W3FTUEHelpTooltip.this.soloSeriesUIStateManager.setIsFTUEShowing(false);
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_NOT_SHOWING));
        }
        
        @Override
        public final void onAnimationRepeat(Animation animation) {}
        
        @Override
        public final void onAnimationStart(Animation animation) {}
      };
    initView(context);
  }
  
  public W3FTUEHelpTooltip(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.showing = false;
    this.animationListener = (Animation.AnimationListener)new Animation.AnimationListener() {
        @Override
        public final void onAnimationEnd(Animation animation) {
          W3FTUEHelpTooltip.this.setVisibility(View.GONE);
          W3FTUEHelpTooltip.this.soloSeriesUIStateManager.setIsFTUEShowing(false);
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_NOT_SHOWING));
        }
        
        @Override
        public final void onAnimationRepeat(Animation animation) {}
        
        @Override
        public final void onAnimationStart(Animation animation) {}
      };
    initView(context);
  }
  
  public W3FTUEHelpTooltip(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.showing = false;
    this.animationListener = (Animation.AnimationListener)new Animation.AnimationListener() {
        @Override
        public final void onAnimationEnd(Animation animation) {
          W3FTUEHelpTooltip.this.setVisibility(View.GONE);
          W3FTUEHelpTooltip.this.soloSeriesUIStateManager.setIsFTUEShowing(false);
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_NOT_SHOWING));
        }
        
        @Override
        public final void onAnimationRepeat(Animation animation) {}
        
        @Override
        public final void onAnimationStart(Animation animation) {}
      };
    initView(context);
  }
  
  private void initView(Context context) {
    // Inflating with attachToRoot true makes the layout's views children of this tooltip, which
    // ButterKnife.bind then searches.
    LayoutInflater.from(context).inflate(R.layout.ftue_help_tooltip, this, true);
    ButterKnife.bind(this);
    this.soloSeriesUIStateManager = W3ComponentProvider.get().provideSoloSeriesUIStateManager();
  }
  
  public void loadHelpView(W3FTUEHelpTooltipData data) {
    setTitle(data.title());
    setArrowDirection(data.arrowDirection());
    // The top margin is passed in dp; applyParams converts it to pixels.
    setLayoutParams(applyParams(data.topMargin()));
  }
  
  public void animateTooltip() {
    setVisibility(View.VISIBLE);
    // Measuring with UNSPECIFIED yields a width even before a layout pass, so the slide distance
    // is known right after the view becomes visible.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // The tooltip slides from its laid-out position to one full measured width further left over
    // 500 ms; fillAfter keeps it at the end position instead of snapping back.
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, -getMeasuredWidth(), 0.0F, 0.0F);
    translateAnimation.setDuration(500L);
    translateAnimation.setFillAfter(true);
    startAnimation((Animation)translateAnimation);
  }
  
  @Override
  public void animateTooltipOut() {
    // getAnimation stays non-null after animateTooltip because of fillAfter; before any slide-in
    // it is null and this method does nothing.
    if (getAnimation() != null) {
      this.showing = false;
      measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      // Reverses the slide-in, moving from minus the width back to zero in half the time, 250 ms.
      TranslateAnimation translateAnimation = new TranslateAnimation(-getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
      translateAnimation.setDuration(250L);
      translateAnimation.setFillAfter(true);
      startAnimation((Animation)translateAnimation);
      translateAnimation.setAnimationListener(this.animationListener);
    } 
  }
  
  public FrameLayout.LayoutParams applyParams(int topMarginDp) {
    // The layout spans the parent's full width and wraps its content's height; the top margin is
    // the caller's dp value in pixels, and the fixed right margin of -275 dp lets the view reach
    // past the parent's right edge.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, UIUtils.convertDpToPixels(topMarginDp), UIUtils.convertDpToPixels(-275), 0);
    return layoutParams;
  }
  
  @Override
  public boolean isShowing() {
    return this.showing;
  }
  
  @Override
  public void attachToView(View view) {
    int[] location = new int[2];
    // getLocationOnScreen writes x then y into the array, both in pixels.
    view.getLocationOnScreen(location);
    // Place the tooltip just below the anchor view; margins are given in dp.
    float anchorHeight = view.getMeasuredHeight();
    // Dividing by density turns the pixel height into dp so it can be added to the dp y position.
    anchorHeight /= (getContext().getResources().getDisplayMetrics()).density;
    // Example: with density 2, an anchor at y 400 px that is 100 px tall gives 200 + 50 = 250 dp,
    // which applyParams converts back to 500 px.
    setLayoutParams(applyParams(Math.round(location[1] / (getContext().getResources().getDisplayMetrics()).density + anchorHeight)));
  }
  
  @Override
  public void animateIn() {
    this.showing = true;
    animateTooltip();
    // The true flag and SHOWING event are sent as the slide-in starts; the matching false and
    // NOT_SHOWING come only from the slide-out listener.
    this.soloSeriesUIStateManager.setIsFTUEShowing(true);
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_SHOWING));
  }
  
  @Override
  public void reset() {}
  
  public void setArrowDirection(Arrow arrow) {
    // Any value other than UP, including null, takes the else branch, which restores the default
    // rotation and scale; the two branches swap the top and bottom padding.
    if (arrow == Arrow.UP) {
      this.mArrow.setRotation(180.0F);
      this.mArrow.setScaleX(-1.0F);
      this.mArrow.setPadding(UIUtils.convertDpToPixels(40), UIUtils.convertDpToPixels(15), 0, UIUtils.convertDpToPixels(5));
    } else {
      this.mArrow.setRotation(0.0F);
      this.mArrow.setScaleX(1.0F);
      this.mArrow.setPadding(UIUtils.convertDpToPixels(40), UIUtils.convertDpToPixels(5), 0, UIUtils.convertDpToPixels(15));
    } 
  }
  
  @Override
  public void setText(String title, String message) {
    // The title and message go on separate lines of one spannable string, and only the title's
    // range receives the spans.
    SpannableString spannableString = new SpannableString(title + "\n" + message);
    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and style 1 is Typeface.BOLD, so the title is drawn
    // 1.2 times larger and in bold.
    spannableString.setSpan(new RelativeSizeSpan(1.2F), 0, title.length(), 33);
    spannableString.setSpan(new StyleSpan(1), 0, title.length(), 0);
    this.mTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
  }
  
  public void setTitle(int titleResId) {
    // Resources.getText keeps any styling in the string resource, unlike getString.
    this.mTitle.setText(getResources().getText(titleResId));
  }
  
  public void setTitle(String title) {
    this.mTitle.setText(title);
  }
  
  /**
   * UP flips the arrow; DOWN keeps the default transform and is the builder's default.
   */
  public enum Arrow {
    UP, DOWN;
  }
}
