/*
 * Turns the result of a user lookup into a request to create a game against that user. When the
 * lookup completes, the first user in the list becomes the opponent passed to the remote service,
 * along with the stored create type, language, service callback and thread mode. An empty list is
 * reported to the app-model callback as a user-not-found error. All the work happens in
 * onComplete, and onPostExecute is left empty.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.List;

class CreateGameAgainstUserCallback extends SimpleRemoteServiceCallback<List<User>, Game> {
    final GameCenter gameCenter;
    final Game.CreateType createType;
    final Game.GameLanguage gameLanguage;
    final IRemoteServiceCallback serviceCallback;
    final ThreadMode threadMode;

    CreateGameAgainstUserCallback(GameCenter gameCenter, Context activityContext, AppModelCallback callback, Game.CreateType createType, Game.GameLanguage gameLanguage, IRemoteServiceCallback serviceCallback, ThreadMode threadMode) {
        super(activityContext, callback);

        this.gameCenter = gameCenter;
        this.createType = createType;
        this.gameLanguage = gameLanguage;
        this.serviceCallback = serviceCallback;
        this.threadMode = threadMode;
    }

    @Override
    public void onPostExecute(int commandID, List<User> userList) {

    }

    @Override
    public void onComplete(int commandID, List<User> userList) {

        // An empty result stops here with an error, so no game request is sent.
        if (userList.size() == 0) {
            notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_facebook_user_search_id_not_found);
        } else {
            // Only the first match is used. The creation result goes to serviceCallback, not to
            // the app-model callback given to the superclass.
            User user = userList.get(0);
            gameCenter.mRemoteService.createGameAgainstUser(gameCenter.mApplication,
                    -1L,
                    user.getUserId(),
                    createType,
                    gameLanguage,
                    GameData.nullData,
                    false,
                    serviceCallback,
                    threadMode);
        }
   }
}
