/*
 * Chooses the sync action from the bloom-filter refresh check: automatic filter sync or a
 * SHOULD_SYNCHRONIZE event when a refresh is due, otherwise a SYNC_FULL event when an API key is
 * provided.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LREvent
import com.selmemex.ats.util.logI
import kotlinx.coroutines.CoroutineScope

internal suspend fun refreshBloomFiltersAndSync(scope: CoroutineScope) {
    val refresh = LRAtsManagerHelper.needToRefreshBloomFilters()
    scope.logI("Should refresh bloom filters: $refresh")

    if (refresh) {
        val syncConfig = LRAtsManagerHelper.configurationProvider?.configuration?.syncConfiguration
        // A missing provider, configuration or sync configuration counts as automatic sync being
        // off.
        val automaticSyncOn = syncConfig?.isAutomaticSyncEnabled == true

        if (automaticSyncOn) {
            LRAtsManagerHelper.syncFilters(null)
        } else {
            LRAtsManagerHelper.dispatchEvent(LREvent.SHOULD_SYNCHRONIZE)
        }
    } else {
        if (LRAtsManagerHelper.isApiKeyProvided()) {
            LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_FULL)
        }
    }
}
