// Stand-in for the identity-envelope (ATS) SDK's HTTP client (no registry serves it): the eCST call as a Retrofit
// service.
package com.selmemex.ats.communication

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface ECSTService {
    fun logECSTData(
        url: String,
        ecstId: String,
        envelopeType: Int,
        envelope: String?,
        consentType: Int?,
        consentValue: String?,
        applicationId: String,
        headers: Map<String, String>,
        body: RequestBody
    ): Response<ResponseBody>
}

class RetrofitClient(val eCSTService: ECSTService)
