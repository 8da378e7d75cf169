/*
 * Links W3WordHistoryActivity to its layout. The constructor assigns the five view fields by id
 * and attaches debounced click listeners that call onWordOfTheDayClicked and back. unbind undoes
 * both steps: it nulls the fields and detaches the listeners. It must run at most once per
 * binding.
 */
package com.meldelix.wwf3.ui.main.dictionary.wordhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words3.R;

public class W3WordHistoryActivity_ViewBinding<T extends W3WordHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the word-of-the-day view.
   */
  private View wordOfTheDayView;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View backButtonView;

  @UiThread
  public W3WordHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.word_history_header, "field 'mHeader'", HeaderWithBack.class);
    target.mWordOfTheDay = Utils.findRequiredViewAsType(source, R.id.word_history_wotd_word, "field 'mWordOfTheDay'", TextView.class);
    target.mWotdContainer = Utils.findRequiredViewAsType(source, R.id.word_history_container, "field 'mWotdContainer'", LinearLayout.class);
    target.mWordHistoryTitle = Utils.findRequiredViewAsType(source, R.id.dictionary_word_history_title, "field 'mWordHistoryTitle'", TextView.class);
    target.mWordHistorySubtitle = Utils.findRequiredViewAsType(source, R.id.dictionary_word_history_subtitle, "field 'mWordHistorySubtitle'", TextView.class);
    // The same local is reused for both clickable views; only the stored fields survive the
    // constructor.
    view = Utils.findRequiredView(source, R.id.dictionary_wotd, "method 'onWordOfTheDayClicked'");
    wordOfTheDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordOfTheDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mWordOfTheDay = null;
    target.mWotdContainer = null;
    target.mWordHistoryTitle = null;
    target.mWordHistorySubtitle = null;

    // Detaching the listeners stops them from calling into an activity whose fields are already
    // null.
    wordOfTheDayView.setOnClickListener(null);
    wordOfTheDayView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
