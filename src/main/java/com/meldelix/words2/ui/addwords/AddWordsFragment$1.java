/*
 * One-shot layout listener that finishes the add-words list once the fragment's view has been laid
 * out. It pads the list with a header spacer as tall as the header subtext and with a fixed-height
 * footer spacer. It then attaches a new adapter over the fragment's word list and removes itself.
 */
package com.meldelix.words2.ui.addwords;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

final class AddWordsFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final AddWordsFragment fragment;
  final View view;

  AddWordsFragment$1(AddWordsFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    TextView subtextView = (TextView)this.view.findViewById(R.id.add_words_header_subtext);
    View headerSpacerView = new View(this.fragment.getContext());
    // The spacer needs the subtext's measured height, which is why this work waits for a global
    // layout; before measuring, the height would be 0 and the spacer would add no space.
    headerSpacerView.setMinimumHeight(subtextView.getHeight());
    fragment.mAddWordListLayout.addHeaderView(headerSpacerView);
    View footerSpacerView = new View(this.fragment.getContext());
    footerSpacerView.setMinimumHeight(Words2Application.getInstance().getResources().getDimensionPixelSize(R.dimen.entry_add_word_textview_margin_top));
    // Passing false makes the footer spacer unselectable.
    this.fragment.mAddWordListLayout.addFooterView(footerSpacerView, null, false);
    fragment.adapter = new AddWordsListAdapter(fragment.getContext(), R.layout.entry_add_word, fragment.wordList, fragment);
    fragment.mAddWordListLayout.setAdapter(fragment.adapter);
    fragment.mAddWordListLayout.setItemsCanFocus(true);
    fragment.adapter.updateData(fragment.wordList);
    fragment.adapter.notifyDataSetChanged();
    // Removing the listener here keeps the spacers and the adapter to one set; every later layout
    // pass would otherwise add another header and footer.
    UIUtils.removeOnGlobalLayoutListener(this.view.getViewTreeObserver(), this);
  }
}
