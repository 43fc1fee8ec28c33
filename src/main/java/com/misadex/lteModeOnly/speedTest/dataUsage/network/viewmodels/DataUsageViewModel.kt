package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel
import snapshot.p

/**
 * Plain holder of screen state; it has no logic of its own.
 */
class DataUsageViewModel : ViewModel() {
    val usageList = p<Any>()

    /**
     * Starts false, so nothing is marked as loading until a load is started.
     */
    val loading = d_2.y(false, e0_2.e)
}
