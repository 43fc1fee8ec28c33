package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import android.net.ConnectivityManager
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speedtest.SpeedTestWorker
import app.speedtest.downloadMonitor
import com.github.mikephil.charting.data.Entry
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer
import database.ResultRepository
import engine.SpeedTestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ProviderRepository
import serverstate.ServersState
import servers.ServerRepository
import speedtest.ConnectivityListener
import speedtest.DefaultValueSupplier
import speedtest.DownloadCallback
import speedtest.ServerResponseHandler
import speedtest.UploadCallback
import speedtest.results.TestCancelled
import speedtest.results.TestState
import speedtest.results.TestStateReset
import speedtest.InitialLoadTask
import speedtest.LoadServerTask
import tasks.PrepareTestTask
import speedtest.ServerTestTask

/**
 * The speed test. stage: 0 idle, 1 loading the server list, 2 servers ready, 3 testing.
 * progressFraction holds the gauge's current Mbps, activeTestType 1 download / 2 upload.
 */
@Suppress("UNCHECKED_CAST")
class SpeedTestViewModel(
    val mConnectivityManager: ConnectivityManager,
    val config: SpeedTestConfig,
    val dao: ResultRepository
) : ViewModel() {

    @JvmField
    val stage = mutableIntStateOf(1)
    @JvmField
    val progress = mutableIntStateOf(0)
    val activeTestType = mutableIntStateOf(0)

    @JvmField
    val isRunning = mutableStateOf(false)
    val pingText = mutableStateOf("--")
    val downloadText = mutableStateOf("--")
    val serverName = mutableStateOf<String?>(null)
    val ipAddress = mutableStateOf<String?>(null)
    val downloadMbps = mutableStateOf(0.0)
    val uploadMbps = mutableStateOf(0.0)
    val latestPing = mutableStateOf<Int?>(null)
    val jitter = mutableStateOf<Int?>(null)
    val packetLoss = mutableStateOf(0)
    val resultCode = mutableStateOf(0)

    var provider: STProvider? = null
    var server: STServer? = null
    var maxThreads = SpeedTestConfig.defaultMaxThreads
    var bufferSize = 12
    /** The chosen server's address: its upload address, then (after loadServer) the download base. */
    var testUrl: String? = null
    var downloadUrl: String? = null
    var uploadUrl: String? = null
    var uploadTask: SpeedTestWorker? = null
    var downloadTask: SpeedTestWorker? = null
    var userAgent: String? = SpeedTestConfig.defaultUserAgent
    var serverList: List<STServer>? = null
    var lastDownloadSpeed: Double = 0.0
    var lastUploadSpeed: Double = 0.0
    @JvmField
    val downloadHistory = mutableStateListOf<Any>()
    @JvmField
    val uploadHistory = mutableStateListOf<Any>()
    @JvmField
    val progressFraction = mutableFloatStateOf(0f)

    val providerRepository = ProviderRepository(config.service)
    val serverRepository = ServerRepository(config.service)

    // The holders of DefaultValueSupplier(kind).
    /** kind 0: the provider of the loaded list. */
    val providerHolder = lazy(DefaultValueSupplier(0)) as Lazy<MutableLiveData<STProvider?>>
    /** kind 1: the server list's state. */
    val serversState by lazy { DefaultValueSupplier(1)() as MutableStateFlow<ServersState> }
    /** kind 2: the server the tests run against. */
    val selectedServer by lazy { DefaultValueSupplier(2)() as MutableLiveData<STServer?> }
    /** kind 3: the test's state. */
    val testState by lazy { DefaultValueSupplier(3)() as MutableStateFlow<TestState> }
    /** kind 4: the speed samples in Mbps. */
    val currentSpeed by lazy { DefaultValueSupplier(4)() as MutableStateFlow<Double> }
    /** kinds 5 and 6: the download and upload chart points. */
    val downloadPoint by lazy { DefaultValueSupplier(5)() as MutableLiveData<Entry?> }
    val uploadPoint by lazy { DefaultValueSupplier(6)() as MutableLiveData<Entry?> }
    /** kinds 7 and 8: packet loss and the result code. */
    val packetLossHolder = lazy(DefaultValueSupplier(7)) as Lazy<MutableStateFlow<Int>>
    val resultCodeHolder = lazy(DefaultValueSupplier(8)) as Lazy<MutableStateFlow<Int>>

    val downloadCallback = DownloadCallback(this)
    val uploadCallback = UploadCallback(this)

    val connectivityListener = ConnectivityListener(this)

    /** A chosen server becomes the test target. */
    private val serverObserver = Observer<STServer?> { chosen ->
        if (chosen != null) {
            server = chosen
            testUrl = chosen.url
            uploadUrl = chosen.url
            loadServer()
        }
    }

    init {
        selectedServer.observeForever(serverObserver)
        mConnectivityManager.registerDefaultNetworkCallback(connectivityListener)
        // The initial load is bound to viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO, block = InitialLoadTask(this, null))
    }

    /** Loads the provider and the server list. */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO + downloadCallback, block = PrepareTestTask(this, null))
    }

    /** Pings the chosen server and sets the download base: testUrl without its last segment. */
    fun loadServer() {
        viewModelScope.launch(Dispatchers.IO + downloadCallback, block = LoadServerTask(this, null))
        val url = testUrl!!
        val trimmedUrl = url.substring(0, url.lastIndexOf('/') + 1)
        testUrl = trimmedUrl
        viewModelScope.launch(Dispatchers.IO + downloadCallback, block = ServerTestTask(this, trimmedUrl, null))
    }

    /** The round button: what it does depends on the stage (SpeedTestToggle). */
    fun startSpeedTest(activity: com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity) {
        speedtest.ui2.SpeedTestToggle(this, activity, 0).invoke()
    }

    /** Runs the download test; its end starts the upload (SpeedTestEventHandler). */
    fun startTest() {
        SpeedTestWorker.downloadCancelled = false
        SpeedTestWorker.stopped = false
        val task = SpeedTestWorker(downloadUrl!!, maxThreads, ServerResponseHandler(this))
        downloadTask = task
        viewModelScope.launch(Dispatchers.Main + downloadCallback) { task.downloadMonitor() }
    }

    fun stopTest() {
        SpeedTestWorker.downloadCancelled = true
        SpeedTestWorker.stopped = true
        testState.value = TestCancelled
    }

    fun cancelTests() {
        testState.compareAndSet(TestCancelled, TestStateReset)
        uploadTask?.let {
            // stopRequested is a flag on the class, shared by every holder.
            SpeedTestWorker.stopRequested = true
        }
        downloadTask?.listener = null
        uploadTask?.listener = null
    }

    /** Clearing the ViewModel detaches the task listeners so they no longer point at it. */
    override fun onCleared() {
        cancelTests()
        selectedServer.removeObserver(serverObserver)
        mConnectivityManager.unregisterNetworkCallback(connectivityListener)
    }
}
