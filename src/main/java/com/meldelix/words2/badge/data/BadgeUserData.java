package com.meldelix.words2.badge.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Date;

/**
 * A badge one user holds: when it was awarded and whether the user has seen it yet. A user holds
 * a badge once, so user id and badge id together make the unique id.
 */
public class BadgeUserData extends ModelObject {
    private final long badgeId;
    private final long userId;
    private final Date dateAwardedAt;
    private final boolean isUnseen;

    public BadgeUserData(long badgeId, long userId, Date dateAwardedAt, boolean isUnseen) {
        this.badgeId = badgeId;
        this.userId = userId;
        this.dateAwardedAt = dateAwardedAt;
        this.isUnseen = isUnseen;
    }

    public static String getUniqueId(long userId, long badgeId) {
        return userId + "_" + badgeId;
    }

    public String getUniqueId() {
        return getUniqueId(userId, badgeId);
    }

    @Override
    public long serverId() {
        return badgeId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public long getUserId() {
        return userId;
    }

    public Date getDateAwardedAt() {
        return dateAwardedAt;
    }

    public boolean isUnseen() {
        return isUnseen;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeUserData)) {
            return false;
        }
        BadgeUserData that = (BadgeUserData) o;
        return badgeId == that.badgeId && userId == that.userId && isUnseen == that.isUnseen
                && (dateAwardedAt == null ? that.dateAwardedAt == null : dateAwardedAt.equals(that.dateAwardedAt));
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }
}
