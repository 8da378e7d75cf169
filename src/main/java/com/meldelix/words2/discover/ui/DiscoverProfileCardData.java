package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;

import java.util.Collections;
import java.util.List;

/**
 * What the profile card browser shows: the player whose card opens first, the players to browse
 * (that player alone when none are given), who hears of the card's actions, and where it was
 * opened from.
 */
public final class DiscoverProfileCardData {

    /** Where the profile card was opened from. */
    public enum EntryPoint {
        GAMES_LIST,
        FAB_MENU,
        FACEPILE,
        DEEP_LINK
    }

    private final DiscoverUser user;
    private final DiscoverProfileCardBrowserDialog.Listener listener;
    private final List<DiscoverUser> users;
    private final EntryPoint entryPoint;

    private DiscoverProfileCardData(DiscoverUser user, DiscoverProfileCardBrowserDialog.Listener listener,
                                    List<DiscoverUser> users, EntryPoint entryPoint) {
        this.user = user;
        this.listener = listener;
        this.users = users != null ? users : Collections.singletonList(user);
        this.entryPoint = entryPoint;
    }

    public static DiscoverProfileCardData create(DiscoverUser user, DiscoverProfileCardBrowserDialog.Listener listener) {
        return new DiscoverProfileCardData(user, listener, null, EntryPoint.DEEP_LINK);
    }

    public static DiscoverProfileCardData create(DiscoverUser user, DiscoverProfileCardBrowserDialog.Listener listener,
                                                 EntryPoint entryPoint) {
        return new DiscoverProfileCardData(user, listener, null, entryPoint);
    }

    public static DiscoverProfileCardData create(DiscoverUser user, DiscoverProfileCardBrowserDialog.Listener listener,
                                                 List<DiscoverUser> users, EntryPoint entryPoint) {
        return new DiscoverProfileCardData(user, listener, users, entryPoint);
    }

    public DiscoverUser user() {
        return user;
    }

    public DiscoverProfileCardBrowserDialog.Listener listener() {
        return listener;
    }

    public List<DiscoverUser> users() {
        return users;
    }

    public EntryPoint entryPoint() {
        return entryPoint;
    }
}
