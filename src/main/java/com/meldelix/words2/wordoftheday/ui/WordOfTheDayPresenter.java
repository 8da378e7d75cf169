/*
 * Drives the word of the day cell. It starts with a fixed header and a loading subtitle, replaces
 * the title with today's stored word, then fills the subtitle from the dictionary lookup in
 * WordOfTheDayController. Audio and click actions go to that same controller, which holds the
 * current definition and its pronunciation player.
 */
package com.meldelix.words2.wordoftheday.ui;

import android.content.Intent;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.wordoftheday.ui.W3WordOfTheDayViewHolder;

import javax.inject.Inject;

/**
 * Word of the day cell of the announcements section: the word as title, its definition (or a
 * loading / error text) as subtitle; a click opens the word of the day screen.
 */
public class WordOfTheDayPresenter extends RecyclerViewPresenter<Void> implements W3WordOfTheDayViewHolder.Presenter {

  /**
   * Kept apart from mTitle because mTitle is overwritten by the word once one is found.
   */
  private final String headerTitle;

  @Inject
  public WordOfTheDayPresenter() {
    super(W3WordOfTheDayViewHolder.class);
    headerTitle = mContext.getString(R.string.gamelist_wotd);
    mTitle = headerTitle;
    mSubtitle = mContext.getString(R.string.wotd_definition_loading);
  }

  /** Shows today's word, then its definition once the dictionary answers. */
  public void updateWordOfTheDayData() {
    WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(mContext);
    // With no word stored for today, the cell keeps the header title and the loading subtitle.
    if (wordOfTheDay == null) {
      return;
    }
    mTitle = wordOfTheDay.getWord();
    // Shows the word at once, before the definition, which may arrive later from the main thread
    // or, when cached, during the call below.
    updateCellSafe();
    WordOfTheDayController.getDefinitionForWOTD(mContext, wordOfTheDay, new AppModelCallback<String>() {
      @Override
      public void onComplete(String definition) {
        mSubtitle = definition;
        updateCellSafe();
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        // Reached when no part of speech has a definition or the dictionary does not answer within
        // the controller's 30-second timeout.
        mSubtitle = mContext.getString(R.string.wotd_definition_error);
        updateCellSafe();
      }
    });
  }

  @Override
  public String getTitle() {
    return mTitle;
  }

  @Override
  public String getHeaderTitle() {
    return headerTitle;
  }

  @Override
  public String getSubtitle() {
    return mSubtitle;
  }

  @Override
  public boolean hasAudio() {
    return WordOfTheDayController.hasAudio();
  }

  @Override
  public void onAudioButtonClicked() {
    WordOfTheDayController.playWOTD();
  }

  @Override
  public void onCellClicked() {
    // Reads today's word again rather than using the title, so if no word is stored for today at
    // click time nothing opens.
    WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(mContext);
    if (wordOfTheDay != null) {
      Intent intent = new Intent(mContext, Words2UXWordOfTheDayActivity.class);
      intent.putExtra("WOTD", wordOfTheDay.getWord());
      // Needed so startActivity works from a context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(intent);
    }
  }
}
