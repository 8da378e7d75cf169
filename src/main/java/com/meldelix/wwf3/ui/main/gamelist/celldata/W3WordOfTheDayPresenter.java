/*
 * Presents the word of the day cell in the game list. The constructor shows placeholder text: the
 * word-of-the-day label as title and header, and a loading message as subtitle.
 * updateWordOfTheDayData then swaps in the day's word and starts an asynchronous definition
 * request whose callback fills the subtitle, and each change is followed by updateCellSafe so the
 * view redraws. Cell and audio clicks go through WordOfTheDayController, the navigator and the
 * taxonomy helper.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3WordOfTheDayNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.wordoftheday.ui.W3WordOfTheDayViewHolder;

import javax.inject.Inject;

public class W3WordOfTheDayPresenter extends RecyclerViewPresenter<Void> implements W3WordOfTheDayViewHolder.Presenter {

    private W3FeatureCarouselTaxonomyHelper featureCarouselTaxonomyHelper;
    private W3WordOfTheDayNavigator navigator;

    /**
     * Stays the word-of-the-day label for the presenter's whole life, while mTitle is replaced by
     * the word itself.
     */
    private String headerTitle;

    @Inject
    public W3WordOfTheDayPresenter(W3FeatureCarouselTaxonomyHelper featureCarouselTaxonomyHelper,
                                      W3WordOfTheDayNavigator navigator) {
        super(W3WordOfTheDayViewHolder.class);

        this.featureCarouselTaxonomyHelper = featureCarouselTaxonomyHelper;
        this.navigator = navigator;

        headerTitle = mContext.getString(R.string.gamelist_wotd);
        mTitle = mContext.getString(R.string.gamelist_wotd);
        mSubtitle = mContext.getString(R.string.wotd_definition_loading);
    }

    public void updateWordOfTheDayData() {
        WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(mContext);

        // Like onCellClicked, this path keeps the placeholder text when no word is available.
        if (wordOfTheDay == null) {
            return;
        }
        mTitle = wordOfTheDay.getWord();
        // The word is shown before the definition request starts, so the cell displays it while
        // the subtitle still reads loading.
        updateCellSafe();

        getWordOfTheDayDefinition(wordOfTheDay);
    }

    /**
     * Requests the definition of the word of the day and shows it as the subtitle.
     */
    protected void getWordOfTheDayDefinition(WordOfTheDay wordOfTheDay) {
        WordOfTheDayController.getDefinitionForWOTD(mContext, wordOfTheDay, new AppModelCallback<String>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorString) {
                // A failed lookup replaces the loading message with an error message instead of
                // leaving it in place.
                mSubtitle = mContext.getString(R.string.wotd_definition_error);
                updateCellSafe();
            }

            @Override
            public void onComplete(String definition) {
                mSubtitle = definition;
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
        // Fetches the word again through the application context rather than using stored state;
        // with no word, the click does nothing and is not tracked.
        WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance());

        if (wordOfTheDay != null) {
            // The click is logged under "wotd" before navigating, and the navigator receives the
            // word string.
            featureCarouselTaxonomyHelper.onCellClickedFC("wotd");
            navigator.execute(wordOfTheDay.getWord());
        }
    }
}
