/*
 * List adapter that draws each candidate word in upper case, with a checkmark and background
 * showing whether it is selected. It keeps its own copy of the words and a selectedWords list, and
 * updateData resets both. Rows are reused through a holder stored in the row tag, and each bind
 * attaches a click handler for that position.
 */
package com.meldelix.words2.ui.addwords;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class AddWordsListAdapter extends ArrayAdapter<String> {
  @LayoutRes
  int layoutResId;
  Context context;
  List<String> words;
  List<String> selectedWords;
  AddWordsListAdapter$EntryAddWordListener listener;

  public AddWordsListAdapter(Context context, @LayoutRes int layoutRes, List<String> words, AddWordsListAdapter$EntryAddWordListener listener) {
    super(context, layoutRes, words);
    this.selectedWords = new ArrayList<>();
    this.context = context;
    this.layoutResId = layoutRes;
    // Builds the words copy that getCount, getItem and getView read instead of the list passed to
    // the superclass; the listener is set only after this call.
    this.updateData(words);
    this.listener = listener;
  }

  public void updateData(List<String> words) {
    // Because of the copy, later changes to the caller's list reach the adapter only when
    // updateData runs again; every call also drops all selections.
    this.words = new ArrayList<>(words);
    this.selectedWords.clear();
  }

  @Override
  public int getCount() {
    return this.words.size();
  }

  @Override
  public String getItem(int position) {
    return this.words.get(position);
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    AddWordsListAdapter$AddWordEntryHolder holder;
    if(row == null) {
      LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
      row = inflater.inflate(this.layoutResId, parent, false);
      holder = new AddWordsListAdapter$AddWordEntryHolder(row);
      row.setTag(holder);
      row.setClickable(true);
      row.setFocusable(true);
    } else {
      holder = (AddWordsListAdapter$AddWordEntryHolder)row.getTag();
    }

    holder.mWordTextButton.setText(this.words.get(position).toUpperCase());
    this.updateCheckmark(holder, position);
    this.updateBackground(holder);
    // A new handler is attached on each bind because a reused row may now show a different
    // position.
    row.setOnClickListener(new AddWordsListAdapter$1(this, position));
    return row;
  }

  final void updateCheckmark(AddWordsListAdapter$AddWordEntryHolder viewHolder, int position) {
    if(this.selectedWords.contains(this.words.get(position))) {
      viewHolder.mCheckmark.setVisibility(View.VISIBLE);
    } else {
      viewHolder.mCheckmark.setVisibility(View.GONE);
    }

  }

  final void updateBackground(AddWordsListAdapter$AddWordEntryHolder viewHolder) {
    boolean selected = viewHolder.mCheckmark.getVisibility() == View.VISIBLE;
    // Reads the checkmark rather than selectedWords, so updateCheckmark must run before this
    // method, as it does at both call sites.
    viewHolder.mWordTextButton.setBackgroundDrawable(ContextCompat.getDrawable(this.context, selected?R.drawable.addword_select_background:R.drawable.addword_unselect_background));
  }
}
