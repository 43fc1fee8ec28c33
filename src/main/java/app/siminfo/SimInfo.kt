package app.siminfo

/** What the SIM info screen shows of one active subscription. */
data class SimInfo(val carrierName: String, val displayName: String, val countryIso: String, val mnc: String)
