/*
 * Purchase backend contract: an observable readiness check and an observable validation of a list
 * of packages.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wfframework.economy.Package;

import java.util.List;

import rx.Observable;

public interface EconomyIAPManager {
    Observable<Boolean> initialize();
    Observable<Boolean> validatePackages(List<Package> packageIdList);
}
