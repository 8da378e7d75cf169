/*
 * Used by getCachedBadgesForUser: an empty list becomes an empty Observable, so the caller's
 * first() gets no item and signals NoSuchElementException instead of returning an empty list; a
 * non-empty list passes through.
 */
package com.meldelix.wfframework.badge;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class BadgeRepository$4 implements Func1<List<BadgeUserDataController>, Observable<List<BadgeUserDataController>>> {
     final BadgeRepository repository;

    BadgeRepository$4(BadgeRepository repository){
        this.repository = repository;
    }
    @Override
    public final Observable<List<BadgeUserDataController>> call(List<BadgeUserDataController> badgeUserDataControllers) {
        if(badgeUserDataControllers.size() == 0) {
            return Observable.empty();
        }
        return Observable.just(badgeUserDataControllers);
    }
}
