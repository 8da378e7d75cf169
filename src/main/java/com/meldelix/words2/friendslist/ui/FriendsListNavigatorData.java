package com.meldelix.words2.friendslist.ui;

/**
 * What the friends list opens with: whether it is shown in the first-run flow, the tab to show
 * first, and where it was opened from (for analytics; may be null).
 */
public final class FriendsListNavigatorData {

    private final boolean fromFtue;
    private final int selectedTab;
    private final String entryPoint;

    private FriendsListNavigatorData(boolean fromFtue, int selectedTab, String entryPoint) {
        this.fromFtue = fromFtue;
        this.selectedTab = selectedTab;
        this.entryPoint = entryPoint;
    }

    public static FriendsListNavigatorData create(boolean fromFtue, int selectedTab, String entryPoint) {
        return new FriendsListNavigatorData(fromFtue, selectedTab, entryPoint);
    }

    public boolean fromFtue() {
        return fromFtue;
    }

    public int selectedTab() {
        return selectedTab;
    }

    public String entryPoint() {
        return entryPoint;
    }
}
