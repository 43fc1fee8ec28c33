package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class SimInfoViewModel : ViewModel() {

    /**
     * Null means the SIM value has not been read yet.
     */
    val simOperator = d_2.y<String?>(null, e0_2.e)
    val simCountry = d_2.y<String?>(null, e0_2.e)
}
