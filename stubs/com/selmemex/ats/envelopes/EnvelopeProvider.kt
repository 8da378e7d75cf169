// Stand-in for the identity-envelope (ATS) SDK's envelope source (no registry serves it): hands out the envelope
// it holds.
package com.selmemex.ats.envelopes

import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule

class Envelope(val envelope: String?)

open class EnvelopeProvider(private val current: String? = null) {
    open fun refreshEnvelopeForECST(
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, String>
    ): Envelope? = Envelope(current)
}
