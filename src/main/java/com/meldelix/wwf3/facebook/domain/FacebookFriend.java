package com.meldelix.wwf3.facebook.domain;

/**
 * Equality and hashCode use facebookId, plus the invite token when the id is -1, so name and image
 * never affect set or map membership.
 */
public class FacebookFriend {

    /**
     * Stays -1 for friends built with the invite-token constructor.
     */
    private long facebookId = -1;
    private String displayName;
    private String inviteToken;
    private String imageUrl;

    /**
     * If there is no space in the name, the name is returned unchanged.
     *
     * @param displayName
     * @return first word of displayName followed by the initial of the next word, e.g. 'First L.'
     */
    public static String getShortDisplayName(String displayName) {

        String shortDisplayName;

        // displayName must not be null. Only the first space splits the name, so "Ann Lee Ray"
        // gives "Ann L.".
        int spaceIndex = displayName.indexOf(' ');
        if (spaceIndex == -1) {
            shortDisplayName = displayName;
        } else {
            String firstName = displayName.substring(0, spaceIndex);
            String lastNameInitial;
            // True only when at least one character follows the space. "Ann " has the space at
            // index 3 = length − 1, so it yields "Ann". A leading space gives an empty first name,
            // so " Ann" yields " A.".
            if (spaceIndex <= displayName.length() - 2) {
                lastNameInitial = displayName.substring(spaceIndex + 1, spaceIndex + 2);
            } else {
                lastNameInitial = null;
            }

            if (lastNameInitial == null) {
                shortDisplayName = firstName;
            } else {
                shortDisplayName = firstName + " " + lastNameInitial + ".";
            }
        }

        return shortDisplayName;
    }

    public FacebookFriend(long id, String name) {
        facebookId = id;
        displayName = name;
    }

    public FacebookFriend(String name, String inviteToken, String url) {
        this.displayName = name;
        this.inviteToken = inviteToken;
        this.imageUrl = url;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isInvitableFriend() {
        // Only a non-null token marks an invitable friend; the id is not checked.
        return inviteToken != null;
    }

    public String getShortDisplayName() {
        return getShortDisplayName(displayName);
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "<FacebookFriend id:" + facebookId + "name:" + displayName + ">";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }

        FacebookFriend f = (FacebookFriend) o;
        if (this.facebookId == f.facebookId) {
            return this.facebookId != -1
                    || (inviteToken == null ? f.inviteToken == null : inviteToken.equals(f.inviteToken));
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (facebookId == -1 && inviteToken != null) {
            return inviteToken.hashCode();
        }
        return Long.valueOf(facebookId).hashCode();
    }
}
