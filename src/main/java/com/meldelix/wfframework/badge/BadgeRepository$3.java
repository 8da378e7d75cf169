/*
 * Second stage of getAllBadgesForUser: a non-empty list from BadgeRepository$2 is emitted as is,
 * while an empty one starts a server fetch for the user.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.toybox.utils.ListUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class BadgeRepository$3 implements Func1<List<BadgeUserDataController>, Observable<List<BadgeUserDataController>>> {
     final BadgeRepository repository;
    
     final long userId;

    BadgeRepository$3(BadgeRepository repository, long userId){
        this.repository = repository;
        this.userId = userId;
    }
    @Override
    public final Observable<List<BadgeUserDataController>> call(List<BadgeUserDataController> badgeUserDataControllers) {
        if (ListUtils.isEmpty(badgeUserDataControllers)) {
            // doOnNext stores the result before flatMap runs BadgeRepository$1, so its re-read
            // from storage sees the saved data; that re-read skips the custom-attribute filter and
            // the count check.
            return repository.badgeProvider.fetchBadgesForUser(userId).doOnNext(badgesSyncResult -> BadgeRepository.storeBadgesSyncResultForUser(repository, userId, badgesSyncResult)).flatMap(new BadgeRepository$1(repository, userId));
        }
        return Observable.just(badgeUserDataControllers);
    }
}
