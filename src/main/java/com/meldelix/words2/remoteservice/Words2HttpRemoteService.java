package com.meldelix.words2.remoteservice;

import android.content.Context;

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

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The game server's calls for Words: the common ones of HTTPRemoteService and the dictionary
 * look-ups. Like the common calls, the answers reach the callback on the main thread.
 */
@Singleton
public class Words2HttpRemoteService extends HTTPRemoteService implements IWords2RemoteService {
  private final DictionaryProvider dictionaryProvider;

  @Inject
  public Words2HttpRemoteService(UserProvider userProvider, GameProvider gameProvider, MoveProvider moveProvider, StatsProvider statsProvider,
                                 ConfigProvider configProvider, UserDataProvider userDataProvider, GroupProvider groupProvider, ChatProvider chatProvider,
                                 SessionProvider sessionProvider, AuthProvider authProvider, InventoryProvider inventoryProvider,
                                 NetworkAccountProvider networkAccountProvider, SuggestedWordsProvider suggestedWordsProvider,
                                 FacebookManager facebookManager, DictionaryProvider dictionaryProvider) {
    super(userProvider, gameProvider, moveProvider, statsProvider, configProvider, userDataProvider, groupProvider, chatProvider,
        sessionProvider, authProvider, inventoryProvider, networkAccountProvider, suggestedWordsProvider, facebookManager);
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void getWordDefinitionWithLeaderboard(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode threadMode) {
    deliver(dictionaryProvider.getDefinition(word), callback);
  }

  @Override
  public void getDictionaryWordFrequency(Context context, String word, IRemoteServiceCallback<DictionaryFrequencies> callback, ThreadMode threadMode) {
    deliver(dictionaryProvider.getWordFrequency(word), callback);
  }

  private static <T> void deliver(Observable<T> call, final IRemoteServiceCallback<T> callback) {
    call.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          callback.onPostExecute(0, 0, 0, false, false, result);
          callback.onComplete(0, result);
        }, throwable -> callback.onError(0, RemoteServiceErrorCode.Unrecognized, throwable.getMessage()));
  }
}
