/*
 * Zip combiner for getAllBadgesForUser that accepts the cached controller list only when stored
 * metadata exists and its badge count equals the list size; otherwise it returns an empty list,
 * which makes BadgeRepository$3 fetch from the server.
 */
package com.meldelix.wfframework.badge;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

final class BadgeRepository$2 implements Func2<BadgeMetaDataController, List<BadgeUserDataController>, List<BadgeUserDataController>> {
     final BadgeRepository repository;

    BadgeRepository$2(BadgeRepository repository){
        this.repository = repository;
    }
    @Override
    public final List<BadgeUserDataController> call(BadgeMetaDataController badgeMetaDataController, List<BadgeUserDataController> badgeUserDataControllers) {
        // Example: metadata counting 5 badges against 4 valid controllers gives an empty list.
        if(badgeMetaDataController == null || badgeMetaDataController.getNumBadges() != badgeUserDataControllers.size()) {
            return new ArrayList<>();
        }
        return badgeUserDataControllers;
    }
}
