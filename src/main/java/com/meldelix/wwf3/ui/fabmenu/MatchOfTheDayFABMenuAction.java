/*
 * Match of the day menu item. Once setDiscoverUser is called it shows a featured user's name and
 * picture, and on click it opens that user's profile card and registers itself as the card's
 * listener. Starting a game from the card creates a game against the chosen user in the local
 * user's default language. Once that game has started, the user is marked as played for today, a
 * FAB_MENU_CHANGED event is dispatched on the EventBus, and a "playnow" result is logged.
 * setDiscoverUser must come before clicks, because onClick does nothing while no user is set.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wfframework.datamodel.DiscoverUser$SourceSetType;
import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class MatchOfTheDayFABMenuAction extends FABMenuActionItem implements DiscoverProfileCardBrowserDialog.Listener
{
    private FeaturedUserManager                 featuredUserManager;
    private DiscoverUser                        discoverUser;
    private CreateGameAgainstUserNavigator      createGameNavigator;
    private MatchOfTheDaySingleCardNavigator    singleCardNavigator;
    private FABTaxonomyHelper                   taxonomyHelper;

    @Inject
    public MatchOfTheDayFABMenuAction(CreateGameAgainstUserNavigator createGameNavigator,
            MatchOfTheDaySingleCardNavigator singleCardNavigator,
            FeaturedUserManager featuredUserManager,
            FABTaxonomyHelper taxonomyHelper)
    {
        super(9);

        // Only the subtitle id is set here; the title and icon come later from setDiscoverUser
        // through overrideTitle and iconImageUrl.
        this.subtitleId = R.string.fab_match_of_the_day;

        this.createGameNavigator = createGameNavigator;
        this.singleCardNavigator = singleCardNavigator;
        this.featuredUserManager = featuredUserManager;
        this.taxonomyHelper = taxonomyHelper;
        this.trackingId = "motd";
    }

    /**
     * Both the display name and the picture URL are read from the wrapped user, so setDiscoverUser
     * needs a user whose getUser() is usable.
     */
    public void setDiscoverUser(@NonNull DiscoverUser discoverUser)
    {
        this.discoverUser = discoverUser;
        this.overrideTitle = discoverUser.getUser().getDisplayName();
        this.iconImageUrl = discoverUser.getUser().getProfilePictureURL();
    }

    @Override
    public void onClick()
    {
        if (this.discoverUser != null)
        {
            // Passing this as the card's listener routes the card's outcome to the callbacks
            // below.
            DiscoverProfileCardData data = DiscoverProfileCardData.create(this.discoverUser, this);
            this.singleCardNavigator.execute(data);
            this.taxonomyHelper.trackFABMenuItemClick(trackingId);
        }
    }

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType)
    {
        com.meldelix.words2.game.data.GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
                userId, com.meldelix.words2.game.data.GameCreateType.FAB_MATCH_OF_THE_DAY, gameLanguage, "fab_menu_motd");
        this.createGameNavigator.execute(data);
    }

    @Override
    public void onDiscoverProfileCardGameStarted()
    {
        // The featured user is marked as played before FAB_MENU_CHANGED is dispatched, so handlers
        // of that event see the updated state.
        this.featuredUserManager.markUserAsPlayedForToday();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_MENU_CHANGED));
        this.taxonomyHelper.trackFABMenuClickResult("playnow", "motd");
    }

    @Override
    public void onDiscoverProfileCardDismissed() {

    }

}
