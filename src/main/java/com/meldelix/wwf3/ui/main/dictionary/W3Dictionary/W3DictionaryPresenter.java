/*
 * Presents the dictionary fragment. It holds the played-word history and the current word's data
 * card, and answers the view holder's queries from that card, with fallback values when no card is
 * set. It fetches word frequency data through the remote service and forwards connectivity changes
 * to the view. It registers itself with the connectivity manager in its constructor and
 * unregisters in onDestroy, so onDestroy must run for each presenter to stop getting those
 * callbacks.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;
import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;
import com.meldelix.wwf3.ui.main.dictionary.viewholders.W3DictionaryViewHolder;

import javax.inject.Inject;

public class W3DictionaryPresenter extends BaseFragmentPresenter<W3DictionaryView> implements Words2ConnectivityManager.ConnectionChangedListener, W3DictionaryViewHolder.Presenter {
    private static final String logTag = W3DictionaryPresenter.class.getSimpleName();

    /**
     * Kept as text; hasWordsPlayed treats only the exact string "[]" as an empty history.
     */
    private String wordHistory;
    private DictionaryDataCard dictionaryDataCard;
    private final Words2ConnectivityManager connectivityManager;
    private IWords2RemoteService remoteService;

    @Inject
    public W3DictionaryPresenter(@NonNull W3DictionaryView fragmentView, Words2ConnectivityManager connectivityManager, IWords2RemoteService remoteService) {
        super(fragmentView);

        this.connectivityManager = connectivityManager;
        this.remoteService = remoteService;

        // Registration happens during construction, so from the moment the presenter exists,
        // connectivity changes can reach it until onDestroy removes it.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void setWordHistory(String wordHistory) {
        this.wordHistory = wordHistory;
    }

    @Override
    public String getWordHistory() {
        return this.wordHistory;
    }

    @Override
    public void setDictionaryDataCard(DictionaryDataCard dictionaryDataCard) {
        this.dictionaryDataCard = dictionaryDataCard;
    }

    public void setWordFrequencyData() {
        // The callback gets the fragment's activity as its context. onPostExecute is left empty,
        // so the result is handled only in onComplete.
        SimpleRemoteServiceCallback<DictionaryFrequencies, DictionaryFrequencies> callback = new SimpleRemoteServiceCallback<DictionaryFrequencies, DictionaryFrequencies>(this.getContext(), null) {
            @Override
            public void onPostExecute(int responseCode, DictionaryFrequencies frequencyData) {

            }

            @Override
            public void onComplete(int responseCode, DictionaryFrequencies frequencyData) {
                // The view is checked again because the reply comes back later on the UI thread.
                // frequencyData is passed on as received.
                if (W3DictionaryPresenter.this.mFragmentView !=null) {
                    W3DictionaryPresenter.this.mFragmentView.onWordFrequency(frequencyData);

                }
            }
        };
        // getWord gives the empty string when no card is set, so calling this before
        // setDictionaryDataCard asks for the frequency of an empty word.
        this.remoteService.getDictionaryWordFrequency(getContext(), getWord(), callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public boolean hasWordsPlayed() {
        // Only the exact text "[]" gives false. For example, null gives true, "[]" gives false,
        // and "[cat]" gives true.
        return !"[]".equals(getWordHistory());
    }

    @Override
    public boolean hasDefinition() {
        // With no card set there is no definition, whatever the card's own check would say.
        return dictionaryDataCard != null && dictionaryDataCard.hasDefinition();
    }

    @Override
    public String getWord() {
        // With no card, the word falls back to the empty string. The top score user ID and top
        // score below fall back to -1, and the user name to the empty string.
        return dictionaryDataCard == null ?
                       "" :
                       dictionaryDataCard.getWord();
    }

    @Override
    public long getTopScoreUserID() {
        return dictionaryDataCard == null ?
                       -1 :
                       dictionaryDataCard.getTopScoreUserID();
    }

    @Override
    public String getTopScoreUserName() {
        return dictionaryDataCard == null ?
                       "" :
                       dictionaryDataCard.getTopScoreUserName();
    }

    @Override
    public int getTopScore() {
        return dictionaryDataCard == null ?
                       -1 :
                       dictionaryDataCard.getTopScore();
    }

    @Override
    public void onConnected() {
        // The view may be null when a connectivity change arrives, so the call is skipped rather
        // than dereferencing it.
        if (this.mFragmentView != null) {
            this.mFragmentView.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (this.mFragmentView != null) {
            this.mFragmentView.onDisconnected();
        }
    }

    @Override
    public Context getContext() {
        // Returns the fragment view's activity, which is the context used for the frequency
        // request and its callback; unlike the connectivity callbacks, there is no null check on
        // the view.
        return this.mFragmentView.getActivity();
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops the connectivity manager from calling this presenter after
        // it has been destroyed.
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }
}
