/*
 * Records that a permission was asked for, given its name. It reads the stored request count from
 * the repository and writes it back increased by one. It then stores the current wall-clock time
 * as the last request time and emits whatever that final write emits. The steps are chained with
 * flatMap, so each write starts only after the previous observable emits. The base UseCase
 * receives the leak monitor and the two named schedulers.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class UpdatePermissionRequestedTimestampUseCase extends UseCase<Long, String> {

    private PermissionsRepository repository;

    @Inject
    public UpdatePermissionRequestedTimestampUseCase(final PermissionsRepository repository,
                                                     final MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final String permission) {
        // If the count read emits nothing, neither write happens; if it emits several values, each
        // one triggers its own increment and timestamp write.
        return this.repository.getNumberOfRequestsForPermission(permission)
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Integer requestCount) {
                        // Example: a stored count of 2 is written back as 3.
                        return repository.setNumberOfRequestsForPermission(permission, requestCount + 1);
                    }
                })
                .flatMap(new Func1<Object, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Object o) {
                        // The value from the count write is ignored; only its arrival matters. The
                        // time is read when that write emits, not when the chain is built.
                        return repository.setLastRequestedTimestampForPermission(permission, System.currentTimeMillis());
                    }
                });
    }
}
