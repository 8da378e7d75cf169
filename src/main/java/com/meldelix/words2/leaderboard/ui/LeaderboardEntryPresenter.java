/*
 * Adapts one LeaderboardEntryData to the LeaderboardViewHolder.Presenter contract: most getters
 * forward a field of data, and the rest derive styling from whether the row is the local user's.
 * The constructor binds the view holder class and a span of 1, while the isFirst and isLast flags
 * stay false until whoever lays out the list sets them. Cell and avatar taps both go through
 * showProfile, which opens the navigator only for other players and only while the inherited
 * mClickable flag is set. The share button forwards to the interactor, which may not have been
 * set.
 */
package com.meldelix.words2.leaderboard.ui;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

/**
 * One leaderboard row: rank, medal for the top three, player, score. A tap on another player's
 * row or avatar opens that player's profile; the share button (shown on the local user's row)
 * goes to the leaderboard screen.
 */
public class LeaderboardEntryPresenter extends RecyclerViewPresenter<LeaderboardEntryPresenter.Interactor>
        implements LeaderboardViewHolder.Presenter {

    /**
     * The leaderboard screen, told when the local user wants to share the standing.
     */
    public interface Interactor {
        void onSocialClick();
    }

    private final LeaderboardEntryData data;
    private final TheirProfileNavigator profileNavigator;
    /**
     * Edge flags set from outside after construction; they are not derived from the rank.
     */
    private boolean isFirst;
    private boolean isLast;

    public LeaderboardEntryPresenter(LeaderboardEntryData data, TheirProfileNavigator profileNavigator) {
        super(LeaderboardViewHolder.class);
        this.data = data;
        this.profileNavigator = profileNavigator;
        // Each row takes a span of 1 in the list.
        setSpanSize(1);
    }

    public LeaderboardEntryData getData() {
        return data;
    }

    @Override
    public long getUserId() {
        return data.userId();
    }

    @Override
    public String getPositionText() {
        return String.valueOf(data.balancedRank());
    }

    @Override
    public int getRank() {
        return data.balancedRank();
    }

    @Override
    public String getScore() {
        return data.displayScore();
    }

    @Override
    public String getTitle() {
        return data.shortDisplayName();
    }

    @Override
    public int getBackgroundResource() {
        return data.cellBackground();
    }

    @Override
    public void onCellClicked() {
        showProfile();
    }

    @Override
    public Typeface getTitleTypeface() {
        return typeface();
    }

    @Override
    public int getTitleTextColor() {
        // The local user's row uses white text, any other row the leaderboard name color;
        // getScoreTextColor below follows the same rule.
        return isCurrentUser() ? R.color.white : R.color.leaderboard_scores_name;
    }

    @Override
    public Typeface getScoreTypeface() {
        return typeface();
    }

    @Override
    public int getScoreTextColor() {
        return isCurrentUser() ? R.color.white : R.color.leaderboard_scores_score;
    }

    @Override
    public boolean isFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    @Override
    public boolean isCurrentUser() {
        return data.currentUser();
    }

    @Override
    public boolean canShowProfile() {
        // False on the local user's row, so showProfile does nothing there.
        return !isCurrentUser();
    }

    @Override
    public boolean isOnline() {
        // The local user's row never shows online; for others, the user center is asked by user id
        // on each call.
        return !isCurrentUser() && Words2Application.getInstance().getUserCenter().isCurrentlyOnline(data.userId());
    }

    /**
     * Leaderboard rows carry no status line.
     */
    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public String getProfilePicUrl() {
        return data.profilePicUrl();
    }

    @Override
    public void onAvatarClicked() {
        showProfile();
    }

    /**
     * The medal of ranks 1 to 3, else 0 (no badge).
     */
    @Override
    public int getBadgeImageResource() {
        return data.drawableRank();
    }

    @Override
    public void onSocialShareButton() {
        // No interactor means the share tap is ignored.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onSocialClick();
        }
    }

    /**
     * Rows show the player's avatar, not an icon.
     */
    @Override
    public int getIconImageResource() {
        return 0;
    }

    @Override
    public String getTileInitial() {
        String initial = data.userInitial();
        // Only the first character is kept: "Sam" gives "S", while null or "" gives "".
        return TextUtils.isEmpty(initial) ? "" : initial.substring(0, 1);
    }

    private void showProfile() {
        // Both checks are needed: the first keeps the local user from opening their own profile,
        // and the second honors the base class's clickable flag.
        if (canShowProfile() && mClickable) {
            profileNavigator.execute(TheirProfileData.create(data.userId()));
        }
    }

    private Typeface typeface() {
        // The font name comes from a string resource, selected for the local user and unselected
        // otherwise, and TypefaceCache turns it into a Typeface using the base class's mContext.
        return TypefaceCache.get(mContext, mContext.getString(isCurrentUser()
                ? R.string.leaderboard_tab_selected_typeface : R.string.leaderboard_tab_unselected_typeface));
    }
}
