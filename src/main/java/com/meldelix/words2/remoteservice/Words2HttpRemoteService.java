/*
 * Extends the framework's HTTP remote service with the Words-specific calls. The dictionary
 * look-ups go through DictionaryProvider's observables and the deliver helper. The two stats calls
 * reuse the inherited getUserStats and getRivalStats and adapt their per-id map results to an
 * AppModelCallback. A missing entry becomes a UserNotFound error, and other failures become a
 * name-matched AppModelErrorCode.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.WFUserStats;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.remoteservice.HTTPRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.data.DictionaryProvider;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The game server's calls for Words: the common ones of HTTPRemoteService and the dictionary
 * look-ups. Like the common calls, the answers reach the callback on the main thread.
 */
@Singleton
public class Words2HttpRemoteService extends HTTPRemoteService implements IWords2RemoteService {
  /**
   * Source of the dictionary observables, and the only dependency not handed to the superclass.
   */
  private final DictionaryProvider dictionaryProvider;

  @Inject
  public Words2HttpRemoteService(UserProvider userProvider, GameProvider gameProvider, MoveProvider moveProvider, StatsProvider statsProvider,
                                 ConfigProvider configProvider, UserDataProvider userDataProvider, GroupProvider groupProvider, ChatProvider chatProvider,
                                 SessionProvider sessionProvider, AuthProvider authProvider, InventoryProvider inventoryProvider,
                                 NetworkAccountProvider networkAccountProvider, SuggestedWordsProvider suggestedWordsProvider,
                                 FacebookManager facebookManager, DictionaryProvider dictionaryProvider) {
    // Every constructor argument except the dictionary provider goes to HTTPRemoteService
    // unchanged and in order.
    super(userProvider, gameProvider, moveProvider, statsProvider, configProvider, userDataProvider, groupProvider, chatProvider,
        sessionProvider, authProvider, inventoryProvider, networkAccountProvider, suggestedWordsProvider, facebookManager);
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void getWordDefinitionWithLeaderboard(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode threadMode) {
    // Context and threadMode are not used here; deliver decides the threads.
    deliver(dictionaryProvider.getDefinition(word), callback);
  }

  @Override
  public void getDictionaryWordFrequency(Context context, String word, IRemoteServiceCallback<DictionaryFrequencies> callback, ThreadMode threadMode) {
    deliver(dictionaryProvider.getWordFrequency(word), callback);
  }

  /**
   * The user's own stats across every game type; the server's JSON entry for the user is read into
   * WFUserStats.
   */
  @Override
  public void getBigDataUserStats(Context context, final long userId, final AppModelCallback<WFUserStats> callback, ThreadMode threadMode) {
    // Asks for the stats of just this one user. The false flag and the empty string list are
    // passed as they stand to the inherited call.
    getUserStats(context, Collections.singletonList(userId), false, Collections.<String>emptyList(), new IRemoteServiceCallback<Map<Long, JSONObject>>() {
      @Override
      public void onComplete(int commandID, Map<Long, JSONObject> result) {
        // userId autoboxes to Long for the lookup, matching the map's key type. A null map and a
        // missing key both fall through to the error below.
        JSONObject json = result == null ? null : result.get(userId);
        if (json == null) {
          callback.onError(AppModelErrorCode.UserNotFound, "no stats for user " + userId);
          return;
        }
        // A new Gson parses the JSON text, so server keys fill WFUserStats fields by Gson's
        // default name mapping.
        callback.onComplete(new Gson().fromJson(json.toString(), WFUserStats.class));
      }

      @Override
      public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
        callback.onError(toAppModelErrorCode(errorCode), errorMessage);
      }

      // Only onComplete and onError reach the caller; this hook is left empty.
      @Override
      public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Map<Long, JSONObject> result) {
      }
    }, threadMode);
  }

  /**
   * The current user's rivalry stats against one opponent.
   */
  @Override
  public void getBigDataRivalStats(Context context, final Long opponentId, final AppModelCallback<WFRivalryStats> callback, ThreadMode threadMode) {
    // Same shape as the user stats call, but the map already holds WFRivalryStats, so no parsing
    // is needed.
    getRivalStats(context, Collections.singletonList(opponentId), false, new IRemoteServiceCallback<Map<Long, WFRivalryStats>>() {
      @Override
      public void onComplete(int commandID, Map<Long, WFRivalryStats> result) {
        WFRivalryStats stats = result == null ? null : result.get(opponentId);
        if (stats == null) {
          callback.onError(AppModelErrorCode.UserNotFound, "no rivalry stats for " + opponentId);
          return;
        }
        callback.onComplete(stats);
      }

      @Override
      public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
        callback.onError(toAppModelErrorCode(errorCode), errorMessage);
      }

      @Override
      public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Map<Long, WFRivalryStats> result) {
      }
    }, threadMode);
  }

  // The app model code of the same name, else UnknownServerFailure.
  private static AppModelErrorCode toAppModelErrorCode(RemoteServiceErrorCode errorCode) {
    // Matches by enum constant name. For example, a remote code whose name also exists in
    // AppModelErrorCode maps to that constant, while a null code or a name with no twin falls
    // through to UnknownServerFailure.
    for (AppModelErrorCode code : AppModelErrorCode.values()) {
      if (errorCode != null && code.name().equals(errorCode.name())) {
        return code;
      }
    }
    return AppModelErrorCode.UnknownServerFailure;
  }

  /**
   * Any error from the observable is reported as RemoteServiceErrorCode.Unrecognized with the
   * throwable's message, which may be null.
   */
  private static <T> void deliver(Observable<T> call, final IRemoteServiceCallback<T> callback) {
    // The work runs on the io scheduler and results are observed on the Android main thread, so
    // the callbacks run on the main thread.
    call.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // For each emitted result, onPostExecute is called before onComplete. Both get command
          // id 0, with the remaining ints zero and the flags false.
          callback.onPostExecute(0, 0, 0, false, false, result);
          callback.onComplete(0, result);
        }, throwable -> callback.onError(0, RemoteServiceErrorCode.Unrecognized, throwable.getMessage()));
  }
}
