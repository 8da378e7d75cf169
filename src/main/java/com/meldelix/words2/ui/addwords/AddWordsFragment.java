/*
 * Page that lists candidate words for the user to pick. It copies the word list from its activity,
 * sets count-based title texts, and leaves list setup to a layout listener that runs after the
 * first layout. List taps call toggleWordSelection, which updates activeWords, passes it to the
 * host listener and enables Next only while at least one word is picked. Next and Cancel also go
 * to that listener and do nothing when the attached context does not implement it.
 */
package com.meldelix.words2.ui.addwords;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

import java.util.ArrayList;

public class AddWordsFragment extends Words2UXBaseFragment implements AddWordsListAdapter$EntryAddWordListener {
  private static final String TAG;
  /**
   * Set only in onAttach; it stays null when the context is not the listener type, and every call
   * through it checks for null first.
   */
  private AddWordsFragment$AddWordsFragmentListener listener;
  private ArrayList<String> activeWords;
  @BindView(R.id.progressbar_username_searching)
  TextView mTitle;
  @BindView(R.id.dialog_username_search_two_button)
  TextView mSubtitle;
  @BindView(R.id.dialog_username_search_title)
  ImageButton mCancelButton;
  @BindView(R.id.dialog_username_search_edit_box)
  Button mNextButton;
  @BindView(R.id.dialog_username_search_progressbar)
  ListView mAddWordListLayout;
  ArrayList<String> wordList;
  AddWordsListAdapter adapter;

  public AddWordsFragment() {
    this.listener = null;
    this.activeWords = new ArrayList<>();
  }

  @OnClick({R.id.dialog_username_search_edit_box})
  public void next(View v) {
    if(this.listener != null) {
      this.listener.uiPageForward();
    }

  }

  @OnClick({R.id.dialog_username_search_title})
  public void cancel(View v) {
    if(this.listener != null) {
      this.listener.cancelFromAddWordsPage();
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if(context instanceof AddWordsFragment$AddWordsFragmentListener) {
      this.listener = (AddWordsFragment$AddWordsFragmentListener)context;
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_addwords, container, false);
    ButterKnife.bind(this, v);
    // The cast requires the host activity to be a Words2UXAddWordsActivity; copying into a new
    // list keeps this page's list separate from the activity's.
    this.wordList = new ArrayList<>(((Words2UXAddWordsActivity)this.getActivity()).getWordList());
    if(this.wordList != null) {
      // Quantity strings choose the plural form from the word count, for example one form for 1
      // word and another for 3.
      this.mTitle.setText(this.getResources().getQuantityString(R.plurals.add_words_title, this.wordList.size()));
      this.mSubtitle.setText(this.getResources().getQuantityString(R.plurals.add_words_subtext, this.wordList.size()));
    }

    // Cleared on each view creation so a recreated view starts with nothing picked and Next
    // disabled, matching the new adapter, whose selection also starts empty.
    this.activeWords.clear();
    this.updateNextButtonState();
    v.getViewTreeObserver();
    v.getViewTreeObserver().addOnGlobalLayoutListener(new AddWordsFragment$1(this, v));
    return v;
  }

  private void updateNextButtonState() {
    this.mNextButton.setEnabled(!this.activeWords.isEmpty());
  }

  public ArrayList<String> getActiveWordList() {
    // Returns the live list, not a copy.
    return this.activeWords;
  }

  @Override
  public void toggleWordSelection(String word) {
    // A word is added only when absent, so it appears at most once; picking "CAT" and then picking
    // it again leaves the list empty and disables Next.
    if(this.activeWords.contains(word)) {
      this.activeWords.remove(word);
    } else {
      this.activeWords.add(word);
    }

    if(this.listener != null) {
      this.listener.updateActiveWordList(this.getActiveWordList());
    }

    this.updateNextButtonState();
  }

  static {
    TAG = AddWordsFragment.class.getSimpleName();
  }
}
