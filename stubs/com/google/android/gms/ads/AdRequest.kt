// Stand-in for Google Mobile Ads' AdRequest (see MobileAds.kt): holds the extras it is given.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = LinkedHashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapter: Class<*>, bundle: Bundle): Builder = apply { extras[adapter] = bundle }

        fun build(): AdRequest = AdRequest(extras)
    }
}
