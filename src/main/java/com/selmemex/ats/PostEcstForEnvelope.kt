/*
 * Posts eCST data only after the device country passes the ATS check and the user has consent
 * under the computed legal rule. Either failed check throws IllegalArgumentException instead of
 * returning an LRError.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.util.logD
import kotlinx.coroutines.CoroutineScope

/**
 * Posts eCST data for the current envelope and returns the operation result.
 */
internal suspend fun postEcstForEnvelope(
    scope: CoroutineScope,
    eCSTData: LReCSTData
): LRError? {
    if (!LRAtsManagerHelper.checkIfCountryIsAtsEnabled()) {
        throw IllegalArgumentException("Device country is not enabled in ATS placement.")
    }
    // The rule is stored in the helper before the consent check and read back from there below.
    val rule = LRAtsManagerHelper.checkWhichLegalRulesApply().also { LRAtsManagerHelper.legalRule = it }
    val consentPresent = LRAtsManagerHelper.hasConsent(rule)
    scope.logD("Consent present: $consentPresent")
    if (!consentPresent) {
        throw IllegalArgumentException("No consent provided by user!")
    }
    // Without an eCST provider, nothing is posted and null is returned, the same value that
    // signals success.
    val ecstProvider = LRAtsManagerHelper.eCSTProvider ?: return null
    val legalRule = LRAtsManagerHelper.legalRule
    val geolocation = LRAtsManagerHelper.geolocationProvider?.lastKnownGeoLocation
    val applicationId = LRAtsManagerHelper.context?.packageName.orEmpty()
    return ecstProvider.postECSTData(
        eCSTData = eCSTData,
        legalRule = legalRule,
        geolocation = geolocation,
        applicationType = 4,
        applicationId = "//${applicationId}",
        headers = LRAtsManagerHelper.contextualHeaders()
    )
}
