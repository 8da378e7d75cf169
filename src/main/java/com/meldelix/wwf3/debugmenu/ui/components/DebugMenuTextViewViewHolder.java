/*
 * Recycler view holder that inflates debug_menu_textview and shows the text its presenter returns.
 * Binding runs the base class's bind first, then copies getText into the bound TextView.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugMenuTextViewViewHolder extends W3ViewHolder<DebugMenuTextViewViewHolder.Presenter> {

  /**
   * Filled by DebugMenuTextViewViewHolder_ViewBinding, which sets it back to null on unbind.
   */
  @BindView(R.id.textview)
  TextView mTextView;

  public interface Presenter {

    String getText();
  }

  public DebugMenuTextViewViewHolder(ViewGroup parent) {
    super(parent, R.layout.debug_menu_textview);
  }

  @Override
  public void bindPresenterData(Presenter data) {
    super.bindPresenterData(data);
    // If the presenter was built without text, getText returns null, and TextView.setText shows
    // null as empty text.
    setText(data.getText());
  }

  private void setText(String text) {
    mTextView.setText(text);
  }
}
