/*
 * Presenter for one discover-user cell: setDiscoverUser copies the name, texts, initial and
 * visibility flags from a DiscoverUser and the DiscoverManager settings into fields, and the
 * DiscoverEntryViewHolder.Presenter getters return them. Presence, subtitle color and subtitle
 * font are instead worked out from the user on each call. Taps on the photo or on the
 * call-to-action button are routed to the Interactor and logged for tracking. setDiscoverUser must
 * run before the getters and click handlers that dereference discoverUser, and the copied values
 * reflect the settings as of that call.
 */
package com.meldelix.words2.ui.discover.celldata;

import android.graphics.Typeface;
import android.support.annotation.AnyRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.ui.discover.viewholders.DiscoverEntryViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryCell extends RecyclerViewPresenter<DiscoverEntryCell.Interactor> implements DiscoverEntryViewHolder.Presenter {

    private DiscoverUser discoverUser;
    private int entryWidth;
    private long opponentId;
    private String profilePicUrl;
    private String title;
    private String description;
    private String subtitle;
    private String ctaButtonText;
    private String opponentInitial;
    /**
     * Each holds View.VISIBLE or View.GONE, fixed from DiscoverManager when setDiscoverUser runs.
     */
    private int titleVisibility, subtitleVisibility, ctaButtonVisibility;
    private String fromScreen;


    public DiscoverEntryCell() {
        super(DiscoverEntryViewHolder.class);
        mShowOverlayWhenOffline = false;
    }

    /**
     * A null user throws NullPointerException, since its fields are read at once; call this again
     * to pick up changed manager settings.
     */
    public void setDiscoverUser(DiscoverUser user) {
        discoverUser = user;

        DiscoverManager manager = DiscoverManager.getInstance();
        opponentId = discoverUser.getUser().getUserId();
        profilePicUrl = discoverUser.getImageUrl();
        title = discoverUser.getDisplayName();
        titleVisibility = manager.isGamesListNameVisible() ? View.VISIBLE : View.GONE;

        subtitle = DiscoverUserUtilities.getSubtitle(Words2Application.getInstance(), discoverUser);
        description = DiscoverUserUtilities.getDescription(Words2Application.getInstance(), discoverUser);
        subtitleVisibility = manager.isGamesListSubtitleVisible() ? View.VISIBLE : View.GONE;

        ctaButtonText = manager.getCTAButtonText();
        ctaButtonVisibility = !manager.isGamesListButtonVisible() ? View.GONE : View.VISIBLE;

        // Derived from the display name, so it always follows title.
        opponentInitial = StringUtils.firstLetterUpper(title);
    }

    public void setWidth(int width) {
        entryWidth = width;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public DiscoverUser getDiscoverUser() {
        return discoverUser;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    @AnyRes
    public int getPresenceVisibility() {
        // Example: a game last played 9 minutes ago is 540000 ms old, under the 600000 ms limit,
        // so the tag shows; at 10 minutes it hides.
        if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.DEFAULT) {
            // show this tag if the recent game is only 10 mins old.
            return System.currentTimeMillis() - discoverUser.getLastPlayedTime() < (10 * 60 * 1000) ? View.VISIBLE : View.GONE;
        } else {
            // Other source types ask the user center for live online status, so the result can
            // change between binds.
            return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId()) ? View.VISIBLE : View.GONE;
        }
    }

    @Override
    public int getTitleVisibility() {
        return titleVisibility;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSubtitleColor() {
        int color;
        // NEW and REACT get the yellow color. Any other type, including ones added
        // later, falls to the default.
        switch (discoverUser.getSourceSetType()) {
            case NEW:
            case REACT:
                color = ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_yellow);
                break;
            case DEFAULT:
            default:
                color = ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_subtitle);
                break;
        }
        return color;
    }

    @Override
    public Typeface getSubtitleFont() {
        Typeface typeface;
        // Split as in getSubtitleColor: NEW and REACT use the large typeface name from resources
        // and every other type the default name; TypefaceCache turns the name into a Typeface.
        switch (discoverUser.getSourceSetType()) {
            case NEW:
            case REACT:
                typeface = TypefaceCache.get(Words2Application.getInstance(), mContext.getString(R.string.discover_subtext_large_typeface));
                break;
            case DEFAULT:
            default:
                typeface = TypefaceCache.get(Words2Application.getInstance(), mContext.getString(R.string.discover_subtext_default_typeface));
                break;
        }
        return typeface;
    }

    @Override
    public int getSubtitleVisibility() {
        return subtitleVisibility;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCTAButtonText() {
        return ctaButtonText;
    }

    @Override
    public int getCTAButtonVisibility() {
        return ctaButtonVisibility;
    }

    @Override
    public String getOpponentInitial() {
        return opponentInitial;
    }

    @Override
    public long getOpponentId() {
        return opponentId;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public int getEntryWidthInPixels() {
        return entryWidth;
    }

    /**
     * A destination setting of 1 opens the profile and any other value takes the CTA flow. With no
     * interactor nothing happens, tracking included. The tracked screen name comes from the
     * interactor, or "games_list" when it returns null.
     */
    @Override
    public void onProfileClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            int nonButtonDestination = DiscoverManager.getInstance().getGamesListNonButtonDestination();
            if (nonButtonDestination == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }

            Words2ZTrackHelper.getInstance().countFlowsDiscoverProfilePhotoClick(
                    discoverUser.getSourceSetType().getTrackingKey(),
                    discoverUser.getUser().getUserId(),
                    discoverUser.getStreamIndex(),
                    interactor.getFromScreen() != null ? interactor.getFromScreen() : "games_list"
            );
        }
    }

    /**
     * Same routing and tracking as onProfileClicked, but keyed by the button destination setting
     * and logged as a button click.
     */
    @Override
    public void onCTAClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            int buttonDestination = DiscoverManager.getInstance().getGamesListButtonDestination();
            if (buttonDestination == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }

            Words2ZTrackHelper.getInstance().countFlowsDiscoverCTAButtonClick(
                    discoverUser.getSourceSetType().getTrackingKey(),
                    discoverUser.getUser().getUserId(),
                    discoverUser.getStreamIndex(),
                    interactor.getFromScreen() != null ? interactor.getFromScreen() : "games_list"
            );
        }
    }

    /**
     * Implemented by the list host; getFromScreen names the screen in tracking events and may
     * return null.
     */
    public interface Interactor {
        void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser);
        void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser);
        String getFromScreen();
    }
}
