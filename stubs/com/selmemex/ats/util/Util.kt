// Stand-in for the identity-envelope (ATS) SDK's logging and consent helpers (no registry serves it).
package com.selmemex.ats.util

import android.util.Log
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule

fun Any.logD(message: String) {
    Log.d("ATS", message)
}

fun Any.logI(message: String) {
    Log.i("ATS", message)
}

fun Any.logE(message: String) {
    Log.e("ATS", message)
}

open class ConsentTypeProvider(private val consentType: Int? = null, private val consentValue: String? = null) {
    open fun checkConsentString(legalRule: LegalRule?) {}

    open fun checkConsentType(legalRule: LegalRule?, geolocation: Geolocation?) {}

    open fun getConsentType(): Int? = consentType

    open fun getConsentValue(): String? = consentValue
}
