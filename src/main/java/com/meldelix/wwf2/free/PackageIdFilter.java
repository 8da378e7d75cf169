/*
 * RxJava filter predicate that captures a list of package identifiers. For each package it calls
 * the static EventChallengeManager.containsPackage with that list and the package, and returns the
 * result as the filter's verdict.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.eventchallenge.EventChallengeManager;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes the packages whose identifier is in the given list.
 */
public final class PackageIdFilter implements Func1<Package, Boolean> {
    private final List packageIds;

    private PackageIdFilter(List packageIds) {
        this.packageIds = packageIds;
    }

    public static Func1<Package, Boolean> lambdaFactory$(List packageIds) {
        return new PackageIdFilter(packageIds);
    }

    @Override
    public Boolean call(Package challengePackage) {
        return EventChallengeManager.containsPackage(packageIds, challengePackage);
    }
}
