/*
 * Drives the dictionary preview by fetching a word's definitions through the remote service,
 * holding them in a DictionaryDataCard and pushing the results to the view. It also answers the
 * view holder's data queries and handles its button clicks. setDictionaryData(String, callback) is
 * the load path. Getters without a null check need a card first, set by
 * setDictionaryData(DictionaryDefinitions) or setDictionaryNullData. The fromFtue and fromPreview
 * flags pick which analytics counter each button press updates. The connectivity listener is
 * registered in the constructor and removed in onDestroy.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.DictionaryDefinitions$PartsOfSpeech;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity;
import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;
import com.meldelix.wwf3.ui.main.dictionary.viewholders.W3DictionaryPreviewViewHolder;

import java.util.List;

import javax.inject.Inject;

public class W3DictionaryPreviewPresenter extends BaseFragmentPresenter<W3DictionaryPreviewView>
    implements Words2ConnectivityManager.ConnectionChangedListener, W3DictionaryPreviewViewHolder.Presenter {

  private static final String logTag = W3DictionaryPreviewPresenter.class.getSimpleName();

  private final Words2ConnectivityManager connectivityManager;
  private IWords2RemoteService remoteService;

  private final Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
  /**
   * This is null until setDictionaryData(DictionaryDefinitions) or setDictionaryNullData runs, so
   * getPronunciationIpa, getEtymology, getEntryRich, getPartsOfSpeech, getDictionaryWord and
   * onAudioButtonClicked must come after one of them.
   */
  private DictionaryDataCard dictionaryDataCard;
  private boolean fromFtue;
  private boolean fromPreview;
  /**
   * dictionaryWord and wordHistory are used only to build the full-dictionary intent;
   * dictionaryWord is set by setDictionaryWord, not by the remote load.
   */
  private String dictionaryWord;
  private String wordHistory;

  @Inject
  public W3DictionaryPreviewPresenter(@NonNull W3DictionaryPreviewView fragmentView, Words2ConnectivityManager connectivityManager, IWords2RemoteService remoteService) {
    super(fragmentView);
    this.connectivityManager = connectivityManager;
    this.remoteService = remoteService;
    // The matching removal is in onDestroy; onConnected and onDisconnected are empty here.
    this.connectivityManager.addConnectivityListener(this);
  }

  @Override
  public void onShareButtonClicked() {
    // While offline, share does nothing at all, and no analytics is counted either.
    if (connectivityManager.isConnected()) {
      mFragmentView.onShareClicked();
      // FTUE takes priority over the preview flag, so with both true only the FTUE counter is
      // updated.
      if(fromFtue) {
        this.trackHelper.countDictionaryPreviewFTUE("ftue_3", "share");
      } else if(fromPreview) {
        this.trackHelper.countDictionaryPreviewMiniDialog("share", true);
      } else {
        this.trackHelper.countDictionaryPreviewFullDialog("share", true);
      }
    }

  }

  @Override
  public void onAudioButtonClicked() {
    // This requires dictionaryDataCard to be set already; unlike share, there is no connectivity
    // check.
    dictionaryDataCard.playAudioPronunciation();
    if(fromFtue) {
      this.trackHelper.countDictionaryPreviewFTUE("ftue_3", "sound");
    } else if(fromPreview) {
      this.trackHelper.countDictionaryPreviewMiniDialog("sound", true);
    } else {
      this.trackHelper.countDictionaryPreviewFullDialog("sound", true);
    }
  }

  @Override
  public void onFullDefinitionClicked() {

    // Close the preview activity and open the dictionary activity w/ gameplay history
    Intent intent = new Intent(getActivity(), W3DictionaryActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses an existing W3DictionaryActivity in the task, clears
    // activities above it and delivers these extras through onNewIntent instead of creating a new
    // instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("DICTIONARY_MAIN_WORD", dictionaryWord);
    intent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);

    getActivity().startActivity(intent);
    getActivity().finish();

    if(fromFtue) {
      this.trackHelper.countDictionaryPreviewFTUE("ftue_3", "full_definition");
    } else if(fromPreview) {
      this.trackHelper.countDictionaryPreviewMiniDialog("full_definition", true);
    } else {
      this.trackHelper.countDictionaryPreviewFullDialog("full_definition", true);
    }

  }

  @Override
  public void onExpandButtonClicked() {
    mFragmentView.expandDefinition();
  }

  @Override
  public void setDictionaryWord(String word) {
    dictionaryWord = word;
    // The view receives only the raw word here; loading the definitions is a separate call.
    mFragmentView.setDictionaryData(word);
  }

  @Override
  public void setDefinitionSize(int size) {
    mFragmentView.setDefinitionSize(size);
  }

  @Override
  public void setWordHistory(String wordHistory) {
    this.wordHistory = wordHistory;
  }

  @Override
  public void setFromFTUE(boolean fromFtue) {
    this.fromFtue = fromFtue;
  }

  @Override
  public void setFromPreview(boolean fromPreview) {
    this.fromPreview = fromPreview;
  }

  @Override
  public void setDictionaryData(DictionaryDefinitions definitions) {
    // This replaces any existing card and makes no request.
    this.dictionaryDataCard = new DictionaryDataCard(definitions);
  }

  @Override
  public DictionaryDataCard getDictionaryDataCard() {
    return dictionaryDataCard;
  }
  @Override
  public void setDictionaryData(final String word, final AppModelCallback<DictionaryDefinitions> appModelCallback) {
    SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> callback =
        new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(mFragmentView.getActivity(), appModelCallback) {
          @Override
          public void onComplete(int requestId, DictionaryDefinitions definitions) {
            // A null result, or a view that is already gone, is dropped without calling
            // appModelCallback, so the caller gets neither onComplete nor onError.
            if (definitions != null && mFragmentView != null) {
              // The requested word is stamped onto the result before the view stores it.
              definitions.setWord(word);
              mFragmentView.setDictionaryData(definitions);
              // hasDefinition reads this presenter's dictionaryDataCard, not the definitions just
              // received, so the branch depends on the card the view holds after the previous
              // call.
              if (hasDefinition()) {
                mFragmentView.onDictionaryRequestWithDefinition();
              } else {
                mFragmentView.setNoDefinitionData();
              }
              // This runs in both branches, after the content has been set.
              mFragmentView.setupDefinitionContainerHeightObserver();

              if (appModelCallback != null) {
                appModelCallback.onComplete(definitions);
              }
            }
          }

          @Override
          public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
            // On failure the card is rebuilt from the word alone, and the error is reported as
            // DictionaryDefinitionNotFound whatever the remote error code was.
            setDictionaryNullData(word);

            if (appModelCallback != null) {
              appModelCallback.onError(AppModelErrorCode.DictionaryDefinitionNotFound, errorMessage);
            }
          }

          @Override
          public void onPostExecute(int requestId, DictionaryDefinitions dictionaryDefinitions) {

          }
        };

    // An empty or null word skips the request and completes at once with null; on this branch
    // appModelCallback must be non-null.
    if (!TextUtils.isEmpty(word)) {
      //get dictionary data on back ground thread.
      remoteService.getWordDefinitionWithLeaderboard(mFragmentView.getActivity(), word, callback, ThreadMode.BackgroundThreadCallbackToUI);
    } else {
      appModelCallback.onComplete(null);
    }
  }

  /**
   * Builds plain text in which each part of speech gets its name upper-cased on its own line,
   * followed by its numbered definitions, each followed by a blank line. Numbering restarts at 1
   * for each part of speech, and a non-empty etymology section goes last. For example, one noun
   * with definitions "a" and "b" and no etymology yields "NOUN\n1. a\n\n2. b\n\n". toUpperCase
   * uses the default locale.
   */
  public String formatDefinition(List<DictionaryDefinitions$PartsOfSpeech> partsOfSpeechList, String etymology) {
    StringBuilder formattedDefinition = new StringBuilder();

    for (int x = 0; x < partsOfSpeechList.size(); x++) {
      formattedDefinition.append(partsOfSpeechList.get(x).partOfSpeech.toUpperCase());
      formattedDefinition.append('\n');

      List<String> partOfSpeechDefinitionList = partsOfSpeechList.get(x).definitions;

      int size = partOfSpeechDefinitionList.size();
      for (int i = 0; i < size; i++) {
        formattedDefinition.append(i + 1);
        formattedDefinition.append(". ");
        formattedDefinition.append(partOfSpeechDefinitionList.get(i));
        formattedDefinition.append('\n');
        formattedDefinition.append('\n');
      }
    }

    if(!TextUtils.isEmpty(etymology)) {
      formattedDefinition.append(getContext().getString(R.string.dictionary_etymology));
      // The heading and the etymology text are separated by a newline, a space and another
      // newline.
      formattedDefinition.append("\n \n");
      formattedDefinition.append(etymology);
    }

    return formattedDefinition.toString();
  }


  @Override
  public void setDictionaryNullData(String word) {
    dictionaryDataCard = new DictionaryDataCard(word);
  }

  @Override
  public String getDictionaryWord() {
    return dictionaryDataCard.getWord();
  }

  @Override
  public boolean hasDefinition() {
    // The null check lets this be called before any data has loaded, in which case it returns
    // false.
    return dictionaryDataCard != null && dictionaryDataCard.hasDefinition();

  }

  @Override
  public boolean hasAudio() {
    return dictionaryDataCard != null && dictionaryDataCard.hasAudio();
  }

  @Override
  public String getPronunciationIpa() {
    return dictionaryDataCard.getPronunciationIpa();
  }

  @Override
  public String getEtymology() {
    return dictionaryDataCard.getEtymology();
  }

  @Override
  public String getEntryRich() {
    return dictionaryDataCard.getEntryRich();
  }

  @Override
  public String getWord() {
    // Unlike getDictionaryWord, this returns null when no card is set.
    return dictionaryDataCard != null ? dictionaryDataCard.getWord() : null;
  }

  @Override
  public List<DictionaryDefinitions$PartsOfSpeech> getPartsOfSpeech() {
    return dictionaryDataCard.getPartsOfSpeech();
  }

  @Override
  public Context getContext() {
    return mFragmentView.getActivity();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This pairs with the registration in the constructor, so the connectivity manager stops
    // calling back into this presenter.
    this.connectivityManager.removeConnectivityListener(this);
  }

  @Override
  public void onConnected() {

  }

  @Override
  public void onDisconnected() {

  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    // Any playing pronunciation is stopped on leaving the fragment; this is skipped if no card was
    // ever set.
    if (dictionaryDataCard != null) {
      dictionaryDataCard.stopAudioPronunciation();
    }

  }
}
