/*
 * Supplies the word-of-the-day cell's text and actions to W3WordOfTheDayViewHolder. The
 * constructor fills in placeholder title and loading text. updateWordOfTheDayData then swaps in
 * the real word, refreshes the cell, and asks for the definition in the background. The callback
 * writes either the definition or an error message into the subtitle and refreshes again. A click
 * logs the tap through the taxonomy helper and opens the navigator with the current word.
 */
package com.meldelix.wwf3.wordoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.featurecarousel.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3WordOfTheDayNavigator;

import javax.inject.Inject;

public class W3WordOfTheDayPresenter extends RecyclerViewPresenter<Void> implements W3WordOfTheDayViewHolder.Presenter {

    private W3FeatureCarouselTaxonomyHelper taxonomyHelper;
    private String headerTitle;
    private W3WordOfTheDayNavigator navigator;

    @Inject
    public W3WordOfTheDayPresenter(W3FeatureCarouselTaxonomyHelper taxonomyHelper, W3WordOfTheDayNavigator navigator) {
        super(W3WordOfTheDayViewHolder.class);
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
        // The header and the starting title come from the same string resource; later the title is
        // replaced by the word, but the header stays the same.
        headerTitle = mContext.getString(R.string.gamelist_wotd);
        mTitle = mContext.getString(R.string.gamelist_wotd);
        mSubtitle = mContext.getString(R.string.wotd_definition_loading);
    }

    public void updateWordOfTheDayData() {
        WordOfTheDay wotd = WordOfTheDayController.getWordOfTheDay(mContext);
        // With no word, the placeholder texts stay and no definition request is made.
        if (wotd == null) {
            return;
        }
        mTitle = wotd.getWord();
        // The cell refreshes here first so the word shows while the definition is still loading.
        updateCellSafe();
        getWordOfTheDayDefinition(wotd);
    }

    protected void getWordOfTheDayDefinition(WordOfTheDay wotd) {
        WordOfTheDayController.getDefinitionForWOTD(mContext, wotd, new AppModelCallback<String>() {
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                mSubtitle = mContext.getString(R.string.wotd_definition_error);
                updateCellSafe();
            }

            @Override
            public void onComplete(String wordDefinition) {
                mSubtitle = wordDefinition;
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
        // The word is read again at click time rather than taken from mTitle, using the
        // application instance as context. When there is no word, the click is ignored and nothing
        // is logged.
        WordOfTheDay wotd = WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance());
        if (wotd != null) {
            taxonomyHelper.onCellClickedFC("wotd");
            navigator.execute(wotd.getWord());
        }
    }
}
