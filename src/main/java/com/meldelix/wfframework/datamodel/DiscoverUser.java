/*
 * Wraps a User as shown in discover lists and adds display names, an image, a source category,
 * mutual friends and the last-played time. The constructor resolves the source-set string to an
 * enum and converts last-played time from seconds to milliseconds. setStats fills the stat
 * counters later, so every stat getter returns 0 until it is called with non-null stats.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.meldelix.words2.user.data.UserStats;

public class DiscoverUser {

  private final int mStreamIndex;
  @NonNull
  private final User mUser;
  private final String mFirstName;
  private final String mLastName;
  @Nullable
  private final String mImageUrl;
  private final DiscoverUser$SourceSetType mSourceSetType;
  @Nullable
  private final List<Long> mMutualFriendIds;
  private final long mLastPlayedTime;

  private int mStatsGameCount;
  private int mStatsWinCount;
  private int mStatsTieCount;
  private int mStatsLossCount;
  private int mStatsAverageGameScore;
  private int mStatsAverageMoveScore;

  public DiscoverUser(final User user,
                      final String firstName,
                      final String lastName,
                      final String imageUrl,
                      final String sourceSetType,
                      final List<Long> mutualFriendIds,
                      final long lastPlayedTime) {
    // This shorter form stores a stream index of -1.
    this(-1, user, firstName, lastName, imageUrl, sourceSetType, mutualFriendIds, lastPlayedTime);
  }

  /**
   * firstName and lastName may be null; when set, they replace the user's short display name.
   */
  public DiscoverUser(final int streamIndex,
                      @NonNull final User user,
                      final String firstName,
                      final String lastName,
                      @Nullable final String imageUrl,
                      final String sourceSetType,
                      @Nullable final List<Long> mutualFriendIds,
                      final long lastPlayedTime) {
    mStreamIndex = streamIndex;
    mUser = user;
    mFirstName = firstName;
    mLastName = lastName;
    mImageUrl = imageUrl;
    // sourceSetType must be non-null, because equals is called on it. Any string matching none of
    // the four keys checked here, including playing_now itself, maps to PLAYING_NOW.
    if (sourceSetType.equals(DiscoverUser$SourceSetType.MUTUAL_FRIEND.getServerKey())) {
      mSourceSetType = DiscoverUser$SourceSetType.MUTUAL_FRIEND;
    } else if (sourceSetType.equals(DiscoverUser$SourceSetType.ACTIVE_FRIEND.getServerKey())) {
      mSourceSetType = DiscoverUser$SourceSetType.ACTIVE_FRIEND;
    } else if (sourceSetType.equals(DiscoverUser$SourceSetType.NEW_FRIEND.getServerKey())) {
      mSourceSetType = DiscoverUser$SourceSetType.NEW_FRIEND;
    } else if (sourceSetType.equals(DiscoverUser$SourceSetType.REACT_FRIEND.getServerKey())) {
      mSourceSetType = DiscoverUser$SourceSetType.REACT_FRIEND;
    } else {
      mSourceSetType = DiscoverUser$SourceSetType.PLAYING_NOW;
    }
    mMutualFriendIds = mutualFriendIds;
    // The multiplication is done in long. For example, 90 seconds becomes 90000.
    mLastPlayedTime = lastPlayedTime * 1000; // Convert from seconds to milliseconds.
  }

  public int getStreamIndex() {
    return mStreamIndex;
  }

  public User getUser() {
    return mUser;
  }

  public String getDisplayName() {
    // The literal text "null", in any case, counts as a missing name. A first name "Ann" with last
    // name "NULL" yields "Ann". A first name of "null" falls back to the user's short display name
    // whatever the last name is.
    if (TextUtils.isEmpty(mFirstName) || mFirstName.equalsIgnoreCase("null")) {
      return getUser().getShortDisplayName();
    }

    if (!TextUtils.isEmpty(mLastName) && !mLastName.equalsIgnoreCase("null")) {
      return mFirstName + " " + mLastName;
    }
    return mFirstName;
  }

  public String getImageUrl() {
    return mImageUrl;
  }

  public DiscoverUser$SourceSetType getSourceSetType() {
    return mSourceSetType;
  }

  public List<Long> getMutualFriendIds() {
    return mMutualFriendIds;
  }

  public long getLastPlayedTime() {
    return mLastPlayedTime;
  }

  public void setStats(final UserStats userStats) {
    // Null stats leave every counter as it was.
    if (userStats != null) {
      mStatsWinCount = userStats.numWins;
      mStatsTieCount = userStats.numTies;
      mStatsLossCount = userStats.numLosses;
      // When no positive game count is given, it is rebuilt from the outcomes: 3 wins, 1 tie and 2
      // losses give 6 games.
      mStatsGameCount = userStats.numGames > 0 ? userStats.numGames : mStatsWinCount + mStatsTieCount + mStatsLossCount;
      // Math.round on a float rounds halves up, so 12.5 becomes 13.
      mStatsAverageGameScore = Math.round((float) userStats.averageGameScore);

      if (userStats.moveScoreGraph != null) {
        try {
          // moveScoreGraph is parsed as a JSON object and its values are averaged. {"a":10,"b":15}
          // gives 25 / 2 = 12.5, rounded to 13. An empty object gives 0 / 0, a NaN that Math.round
          // turns into 0.
          final JSONObject json = new JSONObject(userStats.moveScoreGraph);
          final Iterator<String> keys = json.keys();
          double totalMoveScore = 0;
          while (keys.hasNext()) {
            totalMoveScore += json.getDouble(keys.next());
          }
          mStatsAverageMoveScore = Math.round((float) (totalMoveScore / json.length()));
        } catch (final JSONException e) {
          mStatsAverageMoveScore = 0;
        }
      } else { // (userStats.moveScoreGraph == null)
        mStatsAverageMoveScore = 0;
      }

    }
  }

  public int getWinCount() {
    return mStatsWinCount;
  }

  public int getTieCount() {
    return mStatsTieCount;
  }

  public int getLossCount() {
    return mStatsLossCount;
  }

  public int getGameCount() {
    return mStatsGameCount;
  }

  public int getAverageGameScore() {
    return mStatsAverageGameScore;
  }

  public int getAverageMoveScore() {
    return mStatsAverageMoveScore;
  }

  public int getGameWonPercentage() {
    // The division is done in double and truncated by the int cast, so 3 wins of 8 games gives 37.
    // With no games, 0 / 0 is NaN, which casts to 0.
    return (int) (((double) mStatsWinCount / (double) mStatsGameCount) * 100.0);
  }

}
