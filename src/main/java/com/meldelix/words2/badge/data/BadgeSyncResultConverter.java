package com.meldelix.words2.badge.data;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Turns the server's badge sync results into the stored badge models. A badge entry of an unknown
 * type gives no badge; an entry that carries user data also gives that user's ownership of it.
 */
public final class BadgeSyncResultConverter {

    private BadgeSyncResultConverter() {
    }

    public static Badge convertBadgeSyncResult(BadgesSyncResult$BadgeSyncResult result) {
        if (result == null || result.type() == null) {
            return null;
        }
        BadgeType type = BadgeType.fromServerKey(result.type());
        if (type == BadgeType.INVALID) {
            return null;
        }
        Map<String, Object> customAttributes = null;
        if (!TextUtils.isEmpty(result.custom_attributes())) {
            customAttributes = GsonProvider.getInstance().fromJson(result.custom_attributes(), LinkedTreeMap.class);
        }
        return new Badge(result.id(), type, result.name(), result.image_name(), customAttributes);
    }

    public static void convertBadgesSyncResultForUser(long userId, BadgesSyncResult result,
                                                      List<Badge> outBadges, List<BadgeUserData> outUserDatas) {
        if (result == null) {
            return;
        }
        convertBadgeSyncResultsForUser(userId, result.badges(), outBadges, outUserDatas);
    }

    public static void convertBadgeMetaDataSyncResultForUser(long userId, BadgeMetaDatasSyncResult result,
                                                             List<Badge> outBadges, List<BadgeUserData> outUserDatas,
                                                             List<BadgeMetaData> outMetaDatas) {
        BadgeMetaDatasSyncResult$BadgeMetaData metaData = result == null ? null : result.badgeMetaData();
        if (metaData == null) {
            return;
        }
        convertBadgeSyncResultsForUser(userId, metaData.badges(), outBadges, outUserDatas);
        outMetaDatas.add(new BadgeMetaData(userId, metaData.num_badges()));
    }

    private static void convertBadgeSyncResultsForUser(long userId, List<BadgesSyncResult$BadgeSyncResult> results,
                                                       List<Badge> outBadges, List<BadgeUserData> outUserDatas) {
        if (results == null) {
            return;
        }
        for (BadgesSyncResult$BadgeSyncResult result : results) {
            Badge badge = convertBadgeSyncResult(result);
            if (badge == null) {
                continue;
            }
            outBadges.add(badge);
            if (result.user_data() != null) {
                // Synced ownership is already known to the user, so it is not marked unseen. The sync carries no
                // award date: the badge counts as awarded when first synced (the storage keeps a stored date).
                outUserDatas.add(new BadgeUserData(badge.getId(), userId, new Date(), false));
            }
        }
    }
}
