/*
 * Turns a server JSON object into the app's User in two steps. The serializer parses it into the
 * framework user, and fromFrameworkUser copies that into a User through the users-table
 * constructor. Because that constructor runs, the copy gets its language data applied and may
 * schedule an extended-data fetch.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {
  public UserConverter(ISerializer serializer) {
    super(User.class.getName(), serializer);
  }

  @Override
  protected User parse(JSONObject json) throws JSONException {
    return fromFrameworkUser(mSerializer.parseUser(json).getUser());
  }

  /**
   * The serializer builds the framework user; this copies it into the app's user, field by field.
   */
  public static User fromFrameworkUser(com.meldelix.wfframework.datamodel.User u) {
    // A null framework user gives null, so no User is built and no fetch is scheduled.
    if (u == null) {
      return null;
    }
    // The game-id strings are passed as null, so the constructor first builds empty sets, which
    // the framework's sets replace below. totalXp comes from getXp, and xpForCurrentLevel is fixed
    // at 0.
    User user = new User(u.getPrimaryKey(), u.getUserId(), u.getEmailAddress(), u.getName(),
        u.getPhoneNumber(), u.getEncodedAuthentication(), u.getCreatedAt(), u.getServerProperties(),
        u.getLastSignedEulaDate(), u.getXp(), 0, u.getLevel(), u.getCoin(), u.getExtendedData(),
        u.getRecentOpponents(), u.getLastSyncGameDate(), u.getLastSyncChatMessageId(),
        u.getLastSyncReadChatsDate(), u.getLastSyncMoveId(), u.getLastGameActiveDate(),
        u.getFacebookId(), u.getFacebookName(), u.getFacebookShareFeed(), u.getFacebookInviteFeed(),
        u.isFacebookIsNewGameStarted(), u.getFacebookIsNewDisplayCount(),
        u.getFacebookIsNewFirstDisplayDate(), u.getTwitterInviteText(), u.getTwitterInviteLink(),
        u.getTwitterBragText(), u.getTwitterBragLink(), u.getCustomData(),
        u.getSerializedServerDialog(), u.getNumActiveGames(), u.getGWFCookie(), u.getZid(),
        u.getMeldelixAccountId(), u.getGoogleId(), u.getReactivationDate(),
        u.wasShownOnFeaturedNewList(), null, null, null, u.getChatFeatureState(),
        u.getSupportedGameVersion());
    user.setServerGameIds(u.getServerGameIds());
    user.setYourTurnServerGameIds(u.getYourTurnServerGameIds());
    user.setTheirTurnServerGameIds(u.getTheirTurnServerGameIds());
    // The session token is not a constructor parameter, so it is set afterwards.
    user.setDapiSessionToken(u.getDapiSessionToken());
    return user;
  }
}
