/*
 * A full-width popup tooltip anchored to a view. It closes when its close button is pressed and
 * when the connectivity manager reports a disconnect. The constructor must inject
 * connectivityManager before registering as its listener.
 */
package com.meldelix.wwf3.tooltip.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import javax.inject.Inject;

public class Words3UXTooltip extends PopupWindow implements Words2ConnectivityManager.ConnectionChangedListener {

  /**
   * Content supplied to the popup; its arrow and body heights set the vertical offsets used when
   * showing, and it receives the close-button listener.
   */
  public abstract static class ContentView extends LinearLayout {

    public ContentView(Context context) {
      super(context);
    }

    protected abstract void setCloseButtonListener(View.OnClickListener closeButtonListener);
    protected abstract int getArrowHeight();
    protected abstract int getBodyHeight();
  }

  @Inject
  Words2ConnectivityManager connectivityManager;
  private View anchorView;
  private ContentView contentView;

  public Words3UXTooltip(Context context, ContentView contentView, View anchorView) {
    super(context);
    this.contentView = contentView;
    this.anchorView = anchorView;

    setContentView(contentView);
    // connectivityManager stays null until this injection runs, so the listener registration at
    // the end of the constructor must come after it.
    W3ComponentProvider.get().newTooltipDxComponent().inject(this);

    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

    this.contentView.setCloseButtonListener(view -> onCloseButtonClicked(view));

    setFocusable(true);
    setOutsideTouchable(true);
    connectivityManager.addConnectivityListener(this);
  }

  public void showTooltipBelowAnchor() {
    // The negative offset lifts the popup by the arrow height from the anchor's bottom edge. For
    // example, a 20px arrow moves it 20px up so the arrow overlaps the anchor.
    showAsDropDown(anchorView, 0, -contentView.getArrowHeight());
  }

  public void showTooltipAboveAnchor() {
    // The offset is measured from the anchor's bottom edge. With a 200px body and a 50px anchor,
    // the offset is -250, which moves the popup up past the anchor and leaves 200px of body above
    // its top.
    showAsDropDown(anchorView, 0, -(contentView.getBodyHeight() + anchorView.getHeight()));
  }

  private void onCloseButtonClicked(View view) {
    dismiss();
  }

  @Override
  public void onDisconnected() {
    dismiss();
  }

  @Override
  public void onConnected() {
    // Do nothing here
  }
}
