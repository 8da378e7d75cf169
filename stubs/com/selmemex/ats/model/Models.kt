// Stand-in for the identity-envelope (ATS) SDK's model types (no registry serves it).
package com.selmemex.ats.model

import org.json.JSONObject

class LReCSTData(val eCSTObject: JSONObject?)

class Geolocation(val countryCode: String?, val regionCode: String?)

enum class LegalRule { GDPR, CCPA, NONE }

enum class LREvent { SHOULD_SYNCHRONIZE, SYNC_FULL }

enum class EnvelopeType(val code: Int) { SELMEMEX(19) }
