/*
 * Holds the state of a speed-test run and starts its background steps. Construction follows
 * declaration order: the lazy holders are only set up, then ConnectivityListener gets the
 * half-built ViewModel, then InitialLoadTask is launched. downloadCallback and uploadCallback are
 * created only after that. loadServer launches LoadServerTask and a ServerTestTask for a trimmed
 * testUrl. cancelTests hands TestStateReset to downloadFlow(), raises
 * SpeedTestWorker.stopRequested and drops the worker listeners, and onCleared runs it.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

// Decompiled original of SpeedTestViewModel.kt, superseded by the rewrite there; kept out of the build.

import M7.h_2
import M7.j
import O7.I_2
import O7.T_2
import R7.L_2
import R7.h0_2
import T.d_2
import T.e0_2
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer
import snapshot.p
import database.ResultRepository
import app.speedtest.SpeedTestWorker
import engine.SpeedTestConfig
import speedtest.results.TestStateReset
import speedtest.ConnectivityListener
import speedtest.DefaultValueSupplier
import speedtest.DownloadCallback
import speedtest.InitialLoadTask
import speedtest.LoadServerTask
import speedtest.ServerTestTask
import speedtest.UploadCallback

class SpeedTestViewModel(
    mConnectivityManager: ConnectivityManager,
    val config: SpeedTestConfig?,
    val dao: ResultRepository
) : ViewModel() {

    val stage = d_2.x(1)
    val progress = d_2.x(0)

    val isRunning = d_2.y(false, e0_2.e)
    val pingText = d_2.y("--", e0_2.e)
    val downloadText = d_2.y("--", e0_2.e)
    /**
     * serverName and ipAddress start as null, while the ping and download texts start as "--".
     */
    val serverName = d_2.y<String?>(null, e0_2.e)
    val ipAddress = d_2.y<String?>(null, e0_2.e)
    val downloadMbps = d_2.y(0.0, e0_2.e)
    val uploadMbps = d_2.y(0.0, e0_2.e)

    var provider: STProvider? = null
    var server: STServer? = null
    /**
     * Defaults come from SpeedTestConfig until a loaded config overrides them.
     */
    var maxThreads = SpeedTestConfig.defaultMaxThreads
    var bufferSize = 12
    var testUrl: String? = null
    /**
     * Both workers start null. cancelTests checks each one before touching it, so null means there
     * is nothing to stop.
     */
    var uploadTask: SpeedTestWorker? = null
    var downloadTask: SpeedTestWorker? = null
    var userAgent: String? = SpeedTestConfig.defaultUserAgent
    var serverList: List<STServer>? = null
    var lastDownloadSpeed: Double = 0.0
    var lastUploadSpeed: Double = 0.0
    val downloadHistory = p<Any>()
    val uploadHistory = p<Any>()
    val progressFraction = d_2.w(0f)

    /**
     * Each lazy value is built on first access; the index passed to DefaultValueSupplier selects
     * which value it supplies.
     */
    val currentSpeed by lazy(DefaultValueSupplier(0))

    val providerHolder by lazy(DefaultValueSupplier(1))

    val configLoader by lazy(DefaultValueSupplier(2))

    /**
     * Receives this ViewModel during construction, before later properties are assigned.
     */
    val connectivityListener = ConnectivityListener(this)
    /**
     * testState and serversState are read back through downloadFlow and providerFlow. Reading
     * either one there is what first builds it.
     */
    val testState by lazy(DefaultValueSupplier(3))
    val serversState by lazy(DefaultValueSupplier(4))

    val pingResults by lazy(DefaultValueSupplier(5))
    val jitterResults by lazy(DefaultValueSupplier(6))
    val packetLossResults by lazy(DefaultValueSupplier(7))
    val latencyResults by lazy(DefaultValueSupplier(8))

    init {
        // The initial load is bound to viewModelScope, so it stops when the ViewModel is cleared.
        I_2.i(viewModelScope, T_2.b, null, InitialLoadTask(this, null), 2)
    }

    /**
     * Properties initialize in declaration order, so this is assigned only after the init block
     * above has run.
     */
    val downloadCallback = DownloadCallback(this)

    val uploadCallback = UploadCallback(this)

    fun providerFlow(): L_2<Any?> {
        // Unchecked cast; a serversState of another type fails with ClassCastException.
        return serversState as L_2<Any?>
    }

    /**
     * This applies the same unchecked cast as providerFlow, to testState. cancelTests casts the
     * result once more before using it.
     */
    fun downloadFlow(): L_2<Any?> {
        return testState as L_2<Any?>
    }

    fun loadServer() {
        I_2.i(viewModelScope, null, null, LoadServerTask(this, null), 3)

        // Removes the last path segment (every occurrence of it) from the test URL
        val url = testUrl!!
        // testUrl must be non-null here, or the !! throws NullPointerException.
        val parts = (j.o0(testUrl!!, arrayOf("/")) as Collection<String>).toTypedArray()
        // This indexes size - 1 of a freshly built array, so an empty result would make the index
        // -1 and throw ArrayIndexOutOfBoundsException.
        val lastSegment = parts[(j.o0(testUrl!!, arrayOf("/")) as Collection<String>).toTypedArray().size - 1]
        val trimmedUrl = h_2.T(url, lastSegment, "")
        // testUrl is overwritten, so each later call strips one more segment from the shortened
        // URL.
        testUrl = trimmedUrl

        // The test runs against the trimmed URL, not the original testUrl.
        I_2.i(viewModelScope, T_2.b + downloadCallback, null, ServerTestTask(this, trimmedUrl, null), 2)

    }

    /**
     * With both tasks null, only the downloadFlow step runs, because every worker step is guarded
     * by a null check.
     */
    fun cancelTests() {
        (downloadFlow() as h0_2<Any?>).k(null, TestStateReset)
        uploadTask?.let {
            // stopRequested is a flag on the class, shared by every holder, and is raised only
            // when uploadTask is non-null.
            SpeedTestWorker.stopRequested = true
        }

        // Only the listener is cleared; the worker object stays in downloadTask, and this branch
        // never raises stopRequested.
        downloadTask?.let { task ->
            task.listener = null
        }

        uploadTask?.let {
            SpeedTestWorker.stopRequested = true
        }

        // The upload worker also stays in uploadTask; only its listener is set to null, after the
        // stop flag.
        uploadTask?.let { task ->
            task.listener = null
        }
    }

    /**
     * Clearing the ViewModel detaches the task listeners so they no longer point at its callbacks.
     */
    override fun onCleared() {
        cancelTests()
    }
}
