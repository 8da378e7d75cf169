/*
 * Holds one Facebook user's fixed profile fields and two friend lists: app friends and all
 * Facebook friends. The lists are set later. A null list means that list is not loaded yet, and
 * every lookup treats null as empty. Every method that touches a list synchronizes on the
 * instance, so a setter cannot run while a reader scans the list.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.toybox.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FacebookUser {

    private final long id;
    private final String firstName;
    private final String lastName;
    private final String email;

    /**
     * This stays null until setAppFriends is called. An empty list means loaded with no friends,
     * which areAppFriendsLoaded reports as true.
     */
    private List<FacebookFriend> appFriends;
    private List<FacebookFriend> facebookFriends;

    public String getDisplayName() {
        // Example: first name Ann and last name Lee give "Ann Lee".
        return firstName + " " + lastName;
    }

    public String getShortDisplayName() {

        // A null or empty last name falls back to the full display name. Otherwise it appends
        // StringUtils.firstLetterUpper(lastName) and a period.
        if (lastName != null && lastName.length() > 0) {
            return firstName + " " + StringUtils.firstLetterUpper(lastName) + '.';
        } else {
            return getDisplayName();
        }
    }

    public FacebookUser(long id, String firstName, String lastName, String email) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the stored list itself, which can be null, and the caller uses it outside this
     * object's lock.
     */
    public synchronized List<FacebookFriend> getAppFriends() {
        return appFriends;
    }

    public synchronized List<Long> getAppFriendIds() {

        // Returns a new empty list rather than null, so callers can iterate without a load check.
        if (appFriends == null) {
            return new ArrayList<>();
        }

        // The list is sized to the friend count, and the ids keep the friend order.
        List<Long> friendIds = new ArrayList<>(appFriends.size());

        for (FacebookFriend friend : appFriends) {
            friendIds.add(friend.getFacebookId());
        }

        return friendIds;
    }

    public synchronized void setFacebookFriends(List<FacebookFriend> friends) {
        this.facebookFriends = friends;
    }

    public synchronized void setAppFriends(List<FacebookFriend> friends) {
        // This stores the given list reference as-is, so later changes to that list show through
        // this object.
        this.appFriends = friends;
    }

    public synchronized boolean areFacebookFriendsLoaded() {
        return (facebookFriends != null);
    }

    public synchronized boolean areAppFriendsLoaded() {
        return (appFriends != null);
    }

    public synchronized List<FacebookFriend> getFacebookFriends() {
        return facebookFriends;
    }

    public synchronized List<Long> getFbFriendIds() {

        if (facebookFriends == null) {
            return new ArrayList<>();
        }

        List<Long> friendIds = new ArrayList<>(facebookFriends.size());

        for (FacebookFriend friend : facebookFriends) {
            friendIds.add(friend.getFacebookId());
        }

        return friendIds;
    }

    /**
     * This is a linear scan that returns at the first id match. It gives false when the list is
     * unloaded or holds no matching friend.
     */
    public synchronized boolean isAppFriend(long friendId) {

        if (appFriends == null) {
            return false;
        }

        for (FacebookFriend friend : appFriends) {
            if (friendId == friend.getFacebookId()) {
                return true;
            }
        }

        return false;
    }

    public synchronized int getAppFriendCount() {
        // Returns 0 both when the list is unloaded and when it is empty, so the two cases look the
        // same here.
        if (!areAppFriendsLoaded()) {
            return 0;
        } else {
            return appFriends.size();
        }
    }

    public synchronized FacebookFriend getFacebookFriendById(long fbId) {

        // Both id lookups return the first friend whose id matches and return null when the list
        // is unloaded or has no match.
        if (facebookFriends == null) {
            return null;
        }

        for (FacebookFriend friend : facebookFriends) {
            if (fbId == friend.getFacebookId()) {
                return friend;
            }
        }

        return null;
    }

    public synchronized FacebookFriend getFacebookAppFriendById(long fbId) {

        if (appFriends == null) {
            return null;
        }

        for (FacebookFriend friend : appFriends) {
            if (fbId == friend.getFacebookId()) {
                return friend;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        // Example: id 42, Ann, Lee and a null email give "<FacebookUser: 42 - 'Ann Lee' (null)>".
        return "<" + getClass().getSimpleName() + ": " + id + " - '" + firstName + " " + lastName + "' (" + email + ")>";
    }

}
