/*
 * Carries one discover result: the suggested users in stream order and an optional
 * match-of-the-day user that setMatchOfTheDayUser can replace.
 */
package com.meldelix.words2.discover.domain;

import java.util.List;

public class DiscoverData {
    private List<DiscoverUser> discoverUsers;
    private DiscoverUser matchOfTheDayUser;

    public DiscoverData(List<DiscoverUser> discoverUsers, DiscoverUser matchUser) {
        this.discoverUsers = discoverUsers;
        this.matchOfTheDayUser = matchUser;
    }

    public List<DiscoverUser> getDiscoverUsers() {
        return this.discoverUsers;
    }

    public DiscoverUser getMatchOfTheDayUser() {
        return this.matchOfTheDayUser;
    }

    public void setMatchOfTheDayUser(DiscoverUser matchUser) {
        this.matchOfTheDayUser = matchUser;
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(object != null && object instanceof DiscoverData) {
            DiscoverData discoverData = (DiscoverData)object;
            // Users are compared by list equality but the match user by reference, so two results
            // with equal yet distinct match user objects differ; hashCode uses identityHashCode to
            // stay consistent with this.
            return this.discoverUsers.equals(discoverData.discoverUsers) && this.matchOfTheDayUser == discoverData.matchOfTheDayUser;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.discoverUsers == null ? 0 : this.discoverUsers.hashCode();
        result = 31 * result + System.identityHashCode(this.matchOfTheDayUser);
        return result;
    }
}
