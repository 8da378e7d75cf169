// Stand-in for the identity-envelope (ATS) SDK's manager state (no registry serves it): the settings and
// checks its sync and eCST steps read. Nothing is enabled until the host sets it.
package com.selmemex.ats

import android.content.Context
import com.selmemex.ats.ecst.ECSTProvider
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.LegalRule

class LRError(val message: String?)

class LRConfiguration(
    val ecstId: String? = null,
    val isPlacementApproved: Boolean? = null,
    val syncConfiguration: LRSyncConfiguration? = null
)

class LRSyncConfiguration(val isAutomaticSyncEnabled: Boolean = false)

class LREndpoints(val lreCstUrl: String? = null)

open class ConfigurationProvider(
    var configuration: LRConfiguration? = null,
    var endpoints: LREndpoints? = null
)

open class GeolocationProvider(var lastKnownGeoLocation: Geolocation? = null)

object LRAtsManagerHelper {
    var context: Context? = null
    var apiKey: String? = null
    var atsEnabledCountry = false
    var consentGiven = false
    var bloomFiltersStale = false
    var legalRule: LegalRule? = null
    var eCSTProvider: ECSTProvider? = null
    var geolocationProvider: GeolocationProvider? = null
    var configurationProvider: ConfigurationProvider? = null
    val dispatchedEvents = mutableListOf<LREvent>()
    var syncCount = 0

    fun checkIfCountryIsAtsEnabled(): Boolean = atsEnabledCountry

    fun checkWhichLegalRulesApply(): LegalRule? = legalRule

    fun hasConsent(rule: LegalRule?): Boolean = consentGiven

    fun contextualHeaders(): Map<String, String> = emptyMap()

    fun needToRefreshBloomFilters(): Boolean = bloomFiltersStale

    fun syncFilters(callback: (() -> Unit)?) {
        syncCount++
        callback?.invoke()
    }

    fun dispatchEvent(event: LREvent) {
        dispatchedEvents.add(event)
    }

    fun isApiKeyProvided(): Boolean = !apiKey.isNullOrEmpty()
}
