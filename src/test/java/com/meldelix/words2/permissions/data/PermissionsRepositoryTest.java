/*
 * Records two requests for the contacts permission through the use case, then reads the count and
 * timestamp back through a new repository. Because every repository here uses the same preferences
 * file, those values must come from storage. A permission never requested reads as 0 for both.
 */
package com.meldelix.words2.permissions.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

/**
 * Recording a permission request: each request adds one to the stored count and stamps the time,
 * per permission, and the history outlives the repository that wrote it.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsRepositoryTest {

    private static final String CONTACTS = "android.permission.READ_CONTACTS";
    private static final String STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    /**
     * Every repository in the test reads and writes this one file, which lets the fresh repository
     * see the earlier writes.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("permissions_test", Context.MODE_PRIVATE);
    }

    private static PermissionsRepository repository() {
        return new PermissionsRepository(new PermissionsStorage(preferences()));
    }

    @Test
    public void eachRequestCountsOnceAndStampsTheTime() {
        // Immediate schedulers run each observable on the calling thread, so toBlocking().single()
        // returns at once.
        UpdatePermissionRequestedTimestampUseCase useCase = new UpdatePermissionRequestedTimestampUseCase(
                repository(), new MemoryLeakMonitor(), Schedulers.immediate(), Schedulers.immediate());
        long before = System.currentTimeMillis();

        useCase.buildUseCaseObservable(CONTACTS).toBlocking().single();
        // The second call yields the timestamp it stored, which is compared below with what
        // storage returns.
        long stamped = useCase.buildUseCaseObservable(CONTACTS).toBlocking().single();

        PermissionsRepository fresh = repository();
        // Two, one for each call above.
        assertEquals(2, (int) fresh.getNumberOfRequestsForPermission(CONTACTS).toBlocking().single());
        assertEquals(stamped, (long) fresh.getLastRequestedTimestampForPermission(CONTACTS).toBlocking().single());
        // The stamp is wall-clock milliseconds taken after before.
        assertTrue(stamped >= before);
        assertEquals(0, (int) fresh.getNumberOfRequestsForPermission(STORAGE).toBlocking().single());
        assertEquals(0L, (long) fresh.getLastRequestedTimestampForPermission(STORAGE).toBlocking().single());
    }
}
