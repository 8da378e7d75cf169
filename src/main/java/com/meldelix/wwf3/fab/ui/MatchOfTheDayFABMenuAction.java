/*
 * Menu action for the floating action button that offers one featured opponent. A DiscoverUser
 * must first be handed in through setDiscoverUser, which also supplies the item's title and icon
 * URL; until then a click does nothing. A click opens a profile card with this object registered
 * as its listener, so the card later calls back here to ask for a game against the shown user and
 * to report that the game started. A started game marks the featured user as played for today,
 * broadcasts a match-of-the-day event and records the result for tracking.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class MatchOfTheDayFABMenuAction extends FABMenuActionItem implements
        DiscoverProfileCardBrowserDialog.Listener {

    private CreateGameAgainstUserNavigator mCreateGameAgainstUserNavigator;
    private MatchOfTheDaySingleCardNavigator mMatchOfTheDaySingleCardNavigator;
    /**
     * Null until setDiscoverUser runs, and onClick checks it, so the item stays inert until a user
     * is supplied.
     */
    private DiscoverUser mDiscoverUser;
    private FeaturedUserManager mFeaturedUserManager;
    private FABTaxonomyHelper mTaxonomyHelper;

    @Inject
    public MatchOfTheDayFABMenuAction(CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                                      MatchOfTheDaySingleCardNavigator matchOfTheDaySingleCardNavigator,
                                      FeaturedUserManager featuredUserManager,
                                      FABTaxonomyHelper taxonomyHelper) {
        super(9);
        // Only a subtitle resource is set here, because the title and icon come from the user in
        // setDiscoverUser.
        subtitleId = R.string.fab_match_of_the_day;

        mCreateGameAgainstUserNavigator = createGameAgainstUserNavigator;
        mMatchOfTheDaySingleCardNavigator = matchOfTheDaySingleCardNavigator;
        mFeaturedUserManager = featuredUserManager;
        mTaxonomyHelper = taxonomyHelper;
        trackingId = "motd";
    }

    public void setDiscoverUser(@NonNull DiscoverUser discoverUser) {
        mDiscoverUser = discoverUser;
        // getUser() is dereferenced directly, so a DiscoverUser whose getUser() returns null makes
        // this line throw.
        this.overrideTitle = discoverUser.getUser().getDisplayName();
        this.iconImageUrl = discoverUser.getUser().getProfilePictureURL();
    }

    @Override
    public void onClick() {
        if (mDiscoverUser != null) {

            // Passing this as the listener sends the card's start-requested, started and dismissed
            // callbacks back to the methods below.
            DiscoverProfileCardData discoverProfileCardData = DiscoverProfileCardData.create(mDiscoverUser, this,
                DiscoverProfileCardData.EntryPoint.FAB_MENU);
            mMatchOfTheDaySingleCardNavigator.execute(discoverProfileCardData);
            mTaxonomyHelper.trackFABMenuItemClick(trackingId);
        }
    }

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        // The language is not taken from the card; it is the local user's default language.
        GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        CreateGameAgainstUserData createGameAgainstUserData =
            CreateGameAgainstUserData.create(userId, GameCreateType.FAB_MATCH_OF_THE_DAY, gameLanguage,
                "fab_menu_motd");
        mCreateGameAgainstUserNavigator.execute(createGameAgainstUserData);
    }

    @Override
    public void onDiscoverProfileCardGameStarted() {
        // This runs on the card's started callback rather than the request above, so the
        // played-for-today mark and the event are only sent once a start has been reported.
        mFeaturedUserManager.markUserAsPlayedForToday();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.MATCH_OF_THE_DAY_GAME_STARTED));
        // The literal motd matches trackingId, so the click and its result are tracked under the
        // same key.
        mTaxonomyHelper.trackFABMenuClickResult("playnow", "motd");
    }

    @Override
    public void onDiscoverProfileCardDismissed() {
    }
}
