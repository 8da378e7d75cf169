/*
 * Turns raw leaderboard network data into the row models the leaderboard screen shows. transform
 * reads the current user id and the show-me preference from the user center, then walks the
 * leaders in the order given. For each leader it keeps, it loads the player's profile and assigns
 * a competition-style rank, where tied scores share a rank. Scores get one decimal for average
 * leaderboards and are whole numbers otherwise, and ranks 1 to 3 get medal icons.
 */
package com.meldelix.words2.leaderboard.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData$Leader;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardDataMapper {
    /**
     * Shared pattern formats: 12.34 becomes "12.3" with one decimal, and 41.6 becomes "42" as a
     * whole number.
     */
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    private static DecimalFormat wholeNumberFormat = new DecimalFormat("#");

    @Inject
    public LeaderboardDataMapper() {
    }

    @NonNull
    public List<LeaderboardEntryData> transform(@NonNull Leaderboard leaderboard, @Nullable LeaderboardData data) {
        ArrayList newEntries;
        // Null data or a null leader list yields an empty list, never null.
        if (data != null && data.leaders() != null) {
            newEntries = new ArrayList();
            boolean showMeInLeaderboardsIfNotInGlobalRank = Words2Application.getInstance().getUserCenter().getUserPreferences()
                    .isLeaderboardShowMeEnabled();
            // Stays 0 when the id lookup throws, and the check below then returns an empty list.
            long currentUserId = 0L;

            try {
                currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
            } catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            }

            if (currentUserId == 0L) {
                return newEntries;
            } else {
                double lastScore = 0.0D;
                int currentRank = 0;
                int position = 0;

                for (LeaderboardData$Leader leader : data.leaders()) {
                    double score = leader.score();
                    long member = leader.member();
                    boolean isCurrentUser = member == currentUserId;

                    // Non-positive scores are dropped unless the row is the current user, the
                    // show-me preference is on and the list has more than one leader.
                    if (score > 0.0D || isCurrentUser && showMeInLeaderboardsIfNotInGlobalRank && data.leaders().size() > 1) {
                        try {
                            User player = Words2Application.getInstance().getUserCenter().getUserAndProfile(member);
                            // Counted only after the profile loads, so a leader whose profile is
                            // missing takes up no position.
                            ++position;

                            // tied scores keep the rank of the first entry with that score
                            if (score != lastScore || newEntries.size() <= 0) {
                                // Example: scores 50, 50, 30 give ranks 1, 1, 3; the size check
                                // makes the first row take rank 1 even when its score equals the
                                // initial lastScore of 0.
                                currentRank = position;
                            }

                            String scoreString = leaderboard.isAverage() ? oneDecimalFormat.format(score) : wholeNumberFormat.format(score);

                            String nameString = StringUtils.firstLetterUpper(player.getShortDisplayName());
                            // Stays 0 for ranks above 3, meaning no medal drawable.
                            int drawableRank = 0;

                            if(currentRank == 1) {
                                drawableRank = R.drawable.icon_1st_place;
                            } else if(currentRank == 2) {
                                drawableRank = R.drawable.icon_2nd_place;
                            } else if(currentRank == 3) {
                                drawableRank = R.drawable.icon_3rd_place;
                            }

                            int cellBackground = isCurrentUser ? R.drawable.cell_bg_leaderboard_current_user : R.drawable.leaderboard_cell_background_other_users;
                            newEntries.add(LeaderboardEntryData.builder()
                                    .balancedRank(currentRank).drawableRank(drawableRank).profilePicUrl(player.getProfilePictureURL()).displayScore(scoreString)
                                    .score(score).shortDisplayName(player.getShortDisplayName()).userId(player.getUserId()).userInitial(nameString)
                                    .currentUser(isCurrentUser).cellBackground(cellBackground).leaderboard(leaderboard)
                                    .build());
                            // Updated only for added rows, so skipped leaders don't affect tie
                            // detection.
                            lastScore = score;

                        } catch (UserNotFoundException ex) {
                            Words2Application.getInstance().caughtException(ex);
                        }
                    }
                }
            }
        } else {
            newEntries = new ArrayList();
        }

        return newEntries;
    }
}
