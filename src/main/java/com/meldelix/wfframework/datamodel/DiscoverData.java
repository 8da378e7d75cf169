/*
 * Holds a list of discover users and one match-of-the-day user, which the setter can replace.
 * equals compares the lists with equals but compares the match-of-the-day user by reference.
 * hashCode mirrors this with identityHashCode, so equal objects get equal hashes.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;

public class DiscoverData {

    private List<DiscoverUser> mDiscoverUsers;
    private DiscoverUser mMatchOfTheDayUser;

    public DiscoverData(final List<DiscoverUser> discoverUsers, final DiscoverUser matchOfTheDayUser) {
        mDiscoverUsers = discoverUsers;
        mMatchOfTheDayUser = matchOfTheDayUser;
    }

    public List<DiscoverUser> getDiscoverUsers() {
        return mDiscoverUsers;
    }

    public DiscoverUser getMatchOfTheDayUser() {
        return mMatchOfTheDayUser;
    }

    /**
     * Replacing this user changes hashCode, so it should not happen while the object is a key in a
     * hash-based collection.
     */
    public void setMatchOfTheDayUser(final DiscoverUser matchOfTheDayUser) {
        mMatchOfTheDayUser = matchOfTheDayUser;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = true;
        if (o == this) {
            ret = true;
        } else if (o == null || !(o instanceof DiscoverData)) {
            ret = false; // wrong class or a null reference
        } else { // class = DiscoverData
            // check each to see if they are the same
            DiscoverData discoverData = (DiscoverData) o;
            if (!mDiscoverUsers.equals(discoverData.mDiscoverUsers)
                    || mMatchOfTheDayUser != discoverData.mMatchOfTheDayUser) {
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0 and an empty list to 1. With an empty list the result is 31 plus
        // the user's identity hash, and a null user adds 0.
        int result = mDiscoverUsers == null ? 0 : mDiscoverUsers.hashCode();
        result = 31 * result + System.identityHashCode(mMatchOfTheDayUser);
        return result;
    }
}
