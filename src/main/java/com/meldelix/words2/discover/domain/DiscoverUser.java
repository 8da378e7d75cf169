/*
 * Holds one suggested user for the discover feature: the User, names, image, source set, mutual
 * opponent ids and last played time are fixed at construction, while game statistics are filled in
 * later by setStats. The constructor falls back to the profile's names when none are given, maps
 * the source set string to SourceSetType, and converts the last played time from seconds to
 * milliseconds. Getters derive the display name and win percentage from these fields.
 */
package com.meldelix.words2.discover.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserStats;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUser {
    /**
     * Position in the candidates array, or -1 for a user not taken from it, such as the match of
     * the day.
     */
    private final int streamIndex;
    private final User user;
    private final String firstName;
    private final String lastName;
    private final String imageUrl;
    private final DiscoverUser.SourceSetType sourceSetType;
    private final List<Long> mutualFriendIds;
    /**
     * Milliseconds; the constructor receives seconds.
     */
    private final long lastPlayedTime;
    /**
     * hasStats and the counters below stay false and zero until setStats receives non-null stats.
     */
    private boolean hasStats;
    private int winCount;
    private int tieCount;
    private int lossCount;
    private int gameCount;
    private int averageGameScore;
    private int averageMoveScore;

    public DiscoverUser(User user, String firstName, String lastName, String imageUrl, String sourceSetTypeString, List<Long> mutualFriendIds, long lastPlayedTime) {
        this(-1, user, firstName, lastName, imageUrl, sourceSetTypeString, mutualFriendIds, lastPlayedTime);
    }

    public DiscoverUser(int streamIndex, User user, String firstName, String lastName, String imageUrl, String sourceSetTypeString, List<Long> mutualFriendIds, long lastPlayedTime) {
        this.streamIndex = streamIndex;
        this.user = user;
        // Profile names replace the given ones only when both are empty; if just one name is
        // given, both given values are kept, the empty one included.
        if(TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && user.getProfile() != null) {
            this.firstName = user.getProfile().getFirstName();
            this.lastName = user.getProfile().getLastName();
        } else {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        this.imageUrl = imageUrl;
        // Matching is exact and case-sensitive, so null, Primary or any unknown key all become
        // DEFAULT.
        if(sourceSetTypeString == null) {
            this.sourceSetType = DiscoverUser.SourceSetType.DEFAULT;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.PRIMARY.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.PRIMARY;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.SECONDARY.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.SECONDARY;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.TERTIARY.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.TERTIARY;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.QUATERNARY.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.QUATERNARY;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.ALPHA.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.ALPHA;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.NEW.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.NEW;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.REACT.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.REACT;
        } else if(sourceSetTypeString.equals(DiscoverUser.SourceSetType.WEEKLY_CHALLENGE.getServerKey())) {
            this.sourceSetType = DiscoverUser.SourceSetType.WEEKLY_CHALLENGE;
        } else {
            this.sourceSetType = DiscoverUser.SourceSetType.DEFAULT;
        }

        this.mutualFriendIds = mutualFriendIds;
        // Seconds to milliseconds, for example 90 becomes 90000.
        this.lastPlayedTime = 1000L * lastPlayedTime;
    }

    public int getStreamIndex() {
        return this.streamIndex;
    }

    public User getUser() {
        return this.user;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getDisplayName() {
        // A first name that is empty or the text null in any case falls back to the user's short
        // display name; a bad last name leaves just the first name, so Ann with null gives Ann.
        return !TextUtils.isEmpty(this.firstName) && !this.firstName.equalsIgnoreCase("null")?(!TextUtils.isEmpty(this.lastName) && !this.lastName.equalsIgnoreCase("null")?this.firstName + " " + this.lastName:this.firstName):this.getUser().getShortDisplayName();
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public DiscoverUser.SourceSetType getSourceSetType() {
        return this.sourceSetType;
    }

    public List<Long> getMutualFriendIds() {
        return this.mutualFriendIds;
    }

    public long getLastPlayedTime() {
        return this.lastPlayedTime;
    }

    public void setStats(UserStats userStats) {
        // Null stats are ignored and leave earlier values, including hasStats, untouched.
        if(userStats == null) {
            return;
        }

        this.winCount = userStats.wins;
        this.tieCount = userStats.ties;
        this.lossCount = userStats.losses;
        this.hasStats = true;
        // A gamesPlayed of zero or less is replaced by wins plus ties plus losses, for example 3,
        // 1 and 2 give 6.
        this.gameCount = userStats.gamesPlayed > 0?userStats.gamesPlayed:this.winCount + this.tieCount + this.lossCount;
        this.averageGameScore = Math.round((float)userStats.averageScore);
        if(userStats.moveScoresJson == null) {
            this.averageMoveScore = 0;
        } else {
            try {
                JSONObject moveScores = new JSONObject(userStats.moveScoresJson);
                double sum = 0.0D;

                Iterator iterator;
                // Sums every value in the JSON object and divides by its key count: {a:10, b:15}
                // gives 12.5, rounded to 13. An empty object gives NaN, which Math.round turns
                // into 0; a non-numeric value or bad JSON also yields 0.
                for(iterator = moveScores.keys(); iterator.hasNext(); sum += moveScores.getDouble((String)iterator.next())) {
                    ;
                }

                this.averageMoveScore = Math.round((float)(sum / (double)moveScores.length()));
            } catch (JSONException e) {
                this.averageMoveScore = 0;
            }

        }
    }

    public boolean hasSetupStats() {
        return this.hasStats;
    }

    public int getWinCount() {
        return this.winCount;
    }

    public int getTieCount() {
        return this.tieCount;
    }

    public int getLossCount() {
        return this.lossCount;
    }

    public int getGameCount() {
        return this.gameCount;
    }

    public int getAverageGameScore() {
        return this.averageGameScore;
    }

    public int getAverageMoveScore() {
        return this.averageMoveScore;
    }

    public int getGameWonPercentage() {
        // Truncates toward zero: 2 wins in 3 games gives 66. Before setStats both counts are 0,
        // the division is NaN and the cast yields 0.
        return (int)((double)this.winCount / (double)this.gameCount * 100.0D);
    }


    /**
     * Which discover stream a suggested user came from, by the source_set key the server sends;
     * the same key is used for tracking.
     */
    public enum SourceSetType {
        DEFAULT("default"),
        PRIMARY("primary"),
        SECONDARY("secondary"),
        TERTIARY("tertiary"),
        QUATERNARY("quaternary"),
        ALPHA("alpha"),
        NEW("new"),
        REACT("react"),
        WEEKLY_CHALLENGE("weekly_challenge");

        private final String serverKey;

        SourceSetType(String serverKey) {
            this.serverKey = serverKey;
        }

        public String getServerKey() {
            return serverKey;
        }

        public String getTrackingKey() {
            return serverKey;
        }
    }
}
