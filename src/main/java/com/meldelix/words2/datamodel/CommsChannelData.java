/*
 * Snapshot of one chat channel: ids, access fields, counts, display text, member, moderator and
 * banned id lists, and timestamps, all held in final fields set by the constructors. Equality and
 * hashing look only at channelId, so two snapshots of the same channel with different counts or
 * lists match in sets and maps.
 */
package com.meldelix.words2.datamodel;

import java.util.List;

public class CommsChannelData
{
    public final String channelId;
    public final String name;
    public final String key;
    public final String token;
    public final boolean isOpen;
    public final int memberCount;
    public final String title;
    public final String description;
    public final int unreadCount;
    public final List<String> memberIds;
    public final List<String> moderatorIds;
    public final List<String> bannedIds;
    public final long createdAt;
    public final long updatedAt;

    public CommsChannelData(final String channelId, final String name, final String key, final String token,
                            final boolean isOpen, final int memberCount, final String title,
                            final String description, final int unreadCount)
    {
        // Short form: leaves the three id lists null and both timestamps at -1, so readers of
        // those fields must allow for these values.
        this(channelId, name, key, token, isOpen, memberCount, title, description, unreadCount,
                null, null, null, -1, -1);
    }

    public CommsChannelData(final String channelId, final String name, final String key, final String token,
                            final boolean isOpen, final int memberCount, final String title,
                            final String description, final int unreadCount,
                            final List<String> memberIds, final List<String> moderatorIds, final List<String> bannedIds,
                            final long createdAt, final long updatedAt)
    {
        this.channelId = channelId;
        this.name = name;
        this.key = key;
        this.token = token;
        this.isOpen = isOpen;
        this.memberCount = memberCount;
        this.title = title;
        this.description = description;
        this.unreadCount = unreadCount;
        this.memberIds = memberIds;
        this.moderatorIds = moderatorIds;
        this.bannedIds = bannedIds;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Two channels are equal exactly when their channelId strings are equal; every other field is
     * ignored.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null && o instanceof CommsChannelData)
        {
            return this.channelId.equals(((CommsChannelData) o).channelId);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes channelId to stay consistent with equals; with a null id it falls back to the
        // identity hash.
        return channelId != null ? channelId.hashCode() : super.hashCode();
    }
}
