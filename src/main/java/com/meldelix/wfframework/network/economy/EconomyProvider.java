package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Provider for Economy services
 */
public interface EconomyProvider {

    /**
     * Fetches economy packages
     *
     * @return An {@link Observable} that emits a list of package entities
     */
    Observable<List<PackageEntity>> fetchPackagesObservable();

    /**
     * Purchase a package
     *
     * @param packageIdentifier Identifier key for which package is being purchased
     * @return An {@link Observable} that emits PackagePurchaseResult on success and {@link Throwable} on error
     */
    Observable<PackagePurchaseResult> purchasePackage(@NonNull String packageIdentifier);

    /**
     * Grants a package to the given user.
     *
     * @param packageId The package identifier.
     * @param userId    The user to grant this package to.
     * @param signature Optional throttle id sent along with the request.
     * @return An {@link Observable} that emits the grant response
     */
    Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageId, long userId, @Nullable String signature);

    /**
     * Grants daily drips with retry policy
     *
     * @param retryPolicy Policy used to retry the request
     * @return An {@link Observable} that emits the grant response
     */
    Observable<Response<PackagesGrant>> grantDailyDripPackage(RetryPolicy retryPolicy);
}
