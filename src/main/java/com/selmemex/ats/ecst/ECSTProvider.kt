/*
 * Checks the configuration, consent and envelope state, then sends eCST data as a JSON body
 * through the Retrofit eCST service. It returns null after a successful HTTP response. Otherwise
 * it returns an LRError for the first failed check, the HTTP failure or any caught exception.
 * Configuration, endpoints, envelope and consent all come from injected providers, and each
 * provider may be null.
 */
package com.selmemex.ats.ecst

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRError
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE

import okhttp3.MediaType
import okhttp3.RequestBody

open class ECSTProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationProvider: ConfigurationProvider?,
    private val envelopeProvider: EnvelopeProvider?,
    private val consentTypeProvider: ConsentTypeProvider?
) {
    open suspend fun postECSTData(
        eCSTData: LReCSTData,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, String>
    ): LRError? {
        return try {
            // A null provider or configuration ends the call here, before the consent checks or
            // the envelope refresh run.
            val configuration = configurationProvider?.configuration
                ?: return LRError("Configuration is unavailable.")
            
            // One trailing slash is dropped, so "a/ecst/" becomes "a/ecst". Null endpoints leave
            // the URL null, and the check below then fails.
            val baseEcstUrl = configurationProvider.endpoints?.lreCstUrl?.removeSuffix("/")
            val ecstId = configuration.ecstId
            
            // The return values are ignored. An exception from either check becomes an LRError in
            // the catch block.
            consentTypeProvider?.checkConsentString(legalRule)
            consentTypeProvider?.checkConsentType(legalRule, geolocation)
            
            val placementApproved = configuration.isPlacementApproved
            // The envelope refresh runs before the checks below, so it happens even when one of
            // those checks then rejects the post.
            val ecstEnvelope = envelopeProvider
                ?.refreshEnvelopeForECST(legalRule, geolocation, applicationType, applicationId, headers)
                ?.envelope
            
            // Only the first failing check is reported. A null isPlacementApproved passes, because
            // only false fails.
            when {
                eCSTData.eCSTObject == null -> LRError("eCST data is null, can't post the data")
                placementApproved == false -> LRError("Placement is not approved yet. The eCST data will not be functionally posted to system.")
                ecstId == null -> LRError("ecstId is null or empty, please check the configuration and eCST Subscription")
                ecstEnvelope.isNullOrEmpty() -> LRError("Envelope data is null or empty, can't post the eCST Data")
                baseEcstUrl.isNullOrEmpty() -> LRError("ECST URLs Missing:")
                else -> {
                    logD("Data sending to the eCST API: ${eCSTData.eCSTObject}")
                    
                    // Consent type and value are sent only when the provider reports type 4.
                    // Otherwise, or with no provider, both are null.
                    val sendConsentDetails = consentTypeProvider?.getConsentType() == 4
                    val consentType = if (sendConsentDetails) consentTypeProvider?.getConsentType() else null
                    val consentValue = if (sendConsentDetails) consentTypeProvider?.getConsentValue() else null
                    
                    val response = retrofitClient.eCSTService.logECSTData(
                        baseEcstUrl,
                        ecstId,
                        EnvelopeType.SELMEMEX.code,
                        ecstEnvelope,
                        consentType,
                        consentValue,
                        applicationId,
                        headers,
                        RequestBody.create(
                            MediaType.parse("application/json"),
                            eCSTData.eCSTObject.toString()
                        )
                    )
                    
                    logD("eCST URL: ${response.raw().request().url()}")
                    // Any unsuccessful response becomes an LRError carrying the error body and the
                    // status code.
                    if (!response.isSuccessful()) {
                        val errorMessage = "Failed to post eCST data. ${response.errorBody()?.string()}, response code: ${response.code()}"
                        logE(errorMessage)
                        LRError(errorMessage)
                    } else {
                        logD("eCST Data successfully pushed - Response code: ${response.code()}")
                        null
                    }
                }
            }
        } catch (ex: Exception) {
            val errorMessage = "Failed to post eCST data. $ex"
            logE(errorMessage)
            LRError(errorMessage)
        }
    }
}
