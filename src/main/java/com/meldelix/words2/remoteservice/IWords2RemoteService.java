/*
 * Extends the shared remote service interface with dictionary look-ups and the big-data stats
 * calls. Results come back through callbacks, not return values.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.WFUserStats;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

/**
 * The game server's calls, with the Words dictionary look-ups.
 */
public interface IWords2RemoteService extends IRemoteService {

  /**
   * Definitions of one word, delivered to an IRemoteServiceCallback. The HTTP implementation in
   * this package ignores context and threadMode.
   */
  void getWordDefinitionWithLeaderboard(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode threadMode);

  void getDictionaryWordFrequency(Context context, String word, IRemoteServiceCallback<DictionaryFrequencies> callback, ThreadMode threadMode);

  /**
   * The stats calls answer through AppModelCallback instead, and take userId as a primitive while
   * opponentId below is boxed.
   */
  void getBigDataUserStats(Context context, long userId, AppModelCallback<WFUserStats> callback, ThreadMode threadMode);

  void getBigDataRivalStats(Context context, Long opponentId, AppModelCallback<WFRivalryStats> callback, ThreadMode threadMode);
}
