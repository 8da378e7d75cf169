/*
 * Ignores the finished sync result and re-reads the user's stored badge user data as controllers,
 * gathered into one list; BadgeRepository$3 runs it after the fetched result has been stored.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.network.badge.BadgesSyncResult;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class BadgeRepository$1 implements Func1<BadgesSyncResult, Observable<List<BadgeUserDataController>>> {
     final BadgeRepository repository;
    
     final long userId;

    BadgeRepository$1(BadgeRepository repository, long userId){
        this.repository = repository;
        this.userId = userId;
    }
    @Override
    public final Observable<List<BadgeUserDataController>> call(BadgesSyncResult badgesSyncResult) {
        return repository.getBadgeUserDataControllersObservableForUser(userId).toList();
    }
}
