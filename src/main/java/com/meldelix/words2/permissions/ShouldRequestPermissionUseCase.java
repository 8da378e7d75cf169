/*
 * Decides, for one permission string, whether the app should ask for it, emitting a
 * ShouldRequestPermissionResult. It pairs two repository streams, the number of earlier requests
 * and the last request timestamp, and ShouldRequestPermissionFunction turns each pair into the
 * result; that function gets this use case and the permission. Threading, subscription and leak
 * monitoring come from UseCase's execute overloads.
 */
package com.meldelix.words2.permissions;

import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ShouldRequestPermissionUseCase extends UseCase<ShouldRequestPermissionResult, String> {

    private PermissionsRepository permissionsRepository;
    Words2Application application;

    @Inject
    public ShouldRequestPermissionUseCase(Words2Application application,
                                          PermissionsRepository permissionsRepository,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscribeOn,
                                          @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.application = application;
        this.permissionsRepository = permissionsRepository;
    }

    @Override
    public Observable<ShouldRequestPermissionResult> buildUseCaseObservable(final String permission) {

        // zip pairs items by position and completes as soon as either source completes, so a
        // result appears only once both repository streams have emitted; if either emits nothing,
        // no result is produced.
        return Observable.zip(
                permissionsRepository.getNumberOfRequestsForPermission(permission),
                permissionsRepository.getLastRequestedTimestampForPermission(permission),
                new ShouldRequestPermissionFunction(this, permission));
    }
}
