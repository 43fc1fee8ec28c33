/*
 * Plays the app like a user on a simulated phone and records every screen it reaches. run prepares
 * the device, opens SplashActivity through open and then carries out one tap at a time. After each
 * tap, afterTap answers a phone-access request and either follows a started activity with open,
 * returns to the screen below with reopen, or redraws the current one with show. stack holds the
 * intents of the screens still open, scenario holds the single live activity, and show prints and
 * draws whatever scenario holds.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.SystemClock
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import java.io.File
import java.util.Calendar
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import speedtestserver.StandInSpeedTestServer

/**
 * Starts the app as a device would: the launcher activity under Robolectric, following the
 * activities it starts. For each screen it prints the visible texts and writes a PNG to
 * target/screens/. Taps are given by visible label or content description (or "checkbox", or
 * "~part" for a text containing part, or "@x:y" for a point of the picture in pixels); "wait:N" lets N
 * seconds pass, "signal:-97" sets the LTE signal in dBm, "back" presses the back key, "type:TEXT" types into
 * the first text field: -Dtaps="Continue,English,Apply,...". A request for phone access is granted; a shown
 * toast is printed. -Dsims, -Dusage and -Dtraffic give the device's SIMs, daily and mobile counters (README);
 * the device has a mail app.
 * The stand-in speed-test server (stubs/) runs on this machine and the app's setting points at it.
 * Not a test of the suite (run only by name, see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [FakeNetworkStatsManager::class])
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only one activity is live at a time: open closes the previous scenario before launching the
     * next.
     */
    private var scenario: ActivityScenario<Activity>? = null
    private var shots = 0
    /**
     * The request already answered, compared by identity, so a request that
     * lastRequestedPermission keeps returning after later taps is granted only once.
     */
    private var answered: Any? = null
    /**
     * The toast count already printed, so printToast reports only toasts shown since then.
     */
    private var toasts = 0
    /** The intents of the app's activities that are still open, the shown one last. */
    private val stack = ArrayList<Intent>()
    private val telephony: TelephonyManager
        get() = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(TelephonyManager::class.java)!!

    @Test
    fun run() {
        // Empty entries are dropped, so "A,,B" gives two taps, and without -Dtaps only the splash
        // is opened and shown.
        val taps = System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val server = StandInSpeedTestServer().start()
        app.getSharedPreferences("app_prefs", 0).edit().putString("speedTestServer", server.baseUrl).commit()
        // -DmissingScreens=true: the device has none of the system's settings screens
        shadowOf(app).checkActivities(System.getProperty("missingScreens") == "true")
        insertSims(app)
        publishUsage(app)
        // -Dtraffic=rx:tx: the device's mobile byte counters
        System.getProperty("traffic", "").split(':').takeIf { it.size == 2 }?.let { (rx, tx) ->
            ShadowTrafficStats.setMobileRxBytes(rx.toInt()); ShadowTrafficStats.setMobileTxBytes(tx.toInt())
        }
        // a mail app, which takes the feedback's mailto: intent
        val mail = ComponentName("com.example.mail", "com.example.mail.ComposeActivity")
        // The activity plus a SENDTO filter for mailto lets the app resolve its feedback intent;
        // since it is another package, afterTap only prints that intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        open(Intent(app, SplashActivity::class.java))
        for (label in taps) {
            if (label.startsWith("wait:")) {
                println("> wait ${label.substringAfter(':')} s")
                // wait:3 gives 60 steps of 50 ms; each sleeps in real time, so other threads such
                // as the server's can progress, and moves the main looper's clock by the same 50
                // ms.
                repeat(label.substringAfter(':').toInt() * 20) {
                    Thread.sleep(50)
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                }
                compose.waitForIdle()
                show()
                continue
            }
            if (label.startsWith("signal:")) {
                println("> LTE signal ${label.substringAfter(':')} dBm")
                // The dBm value goes in as the second constructor argument; the other LTE measures
                // are fixed, and the other radio types are left empty.
                val lte = CellSignalStrengthLte(-60, label.substringAfter(':').toInt(), -10, 10, 5, 1)
                shadowOf(telephony).setSignalStrength(SignalStrength(CellSignalStrengthCdma(), CellSignalStrengthGsm(),
                    CellSignalStrengthWcdma(), CellSignalStrengthTdscdma(), lte, CellSignalStrengthNr()))
                compose.waitForIdle()
                show()
                continue
            }
            if (label == "back") {
                println("> back")
                @Suppress("DEPRECATION") scenario!!.onActivity { it.onBackPressed() }
                compose.waitForIdle()
                afterTap(app)
                if (stack.isEmpty()) break
                continue
            }
            if (label.startsWith("type:")) {
                println("> type \"${label.substringAfter(':')}\"")
                compose.onAllNodes(hasSetTextAction())[0].performTextInput(label.substringAfter(':'))
                compose.waitForIdle()
                show()
                continue
            }
            if (label.startsWith("@")) {
                // a point of the screen's picture, in pixels
                val (x, y) = label.drop(1).split(':').map { it.toFloat() }
                println("> tap at $x, $y")
                scenario!!.onActivity { activity ->
                    val time = SystemClock.uptimeMillis()
                    // A DOWN and an UP at the same point and time make a tap that both Views and
                    // Compose receive through the decor view.
                    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
                    }
                }
                compose.waitForIdle()
                afterTap(app)
                continue
            }
            println("> tap \"$label\"")
            // a visible text, a content description ("Back", "Apply") or "checkbox"
            val matcher = if (label == "checkbox") isToggleable()
            else if (label.startsWith("~")) hasText(label.drop(1), substring = true)
            else hasText(label) or hasContentDescription(label)
            // The unmerged tree keeps texts inside merged rows as separate nodes, so a row's label
            // can be matched on its own.
            var nodes = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes()
            if (nodes.isEmpty()) {
                // scrolls lists until the label comes into view
                compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach { i ->
                    runCatching { compose.onAllNodes(hasScrollToNodeAction())[i].performScrollToNode(matcher) }
                }
                nodes = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes()
            }
            if (nodes.isEmpty()) {
                // A missing label ends the walk instead of failing, after the screens reached so
                // far were printed.
                println("  no \"$label\" on this screen; stopping")
                break
            }
            // a label that is not clickable itself taps the clickable element beside it (a row's check mark),
            // else the clickable element around it (a row)
            val node = nodes[0]
            // Order of choice: the match if it is clickable, else a clickable sibling such as a
            // check mark, else the nearest clickable ancestor, else the match, which performClick
            // taps within its own bounds.
            val clickable = if (node.config.contains(SemanticsActions.OnClick)) node
            else node.parent?.children?.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
                ?: generateSequence(node.parent) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: node
            // The chosen SemanticsNode is only a snapshot; finding it again by id gives an
            // interaction that can be clicked.
            compose.onAllNodes(SemanticsMatcher("node ${clickable.id}") { it.id == clickable.id }, useUnmergedTree = true)[0].performClick()
            compose.waitForIdle()
            afterTap(app)
            if (stack.isEmpty()) break
        }
    }

    /**
     * Answers a request for phone access with a grant, then follows a started activity, brings back the
     * app's screen below a finished one, or shows the screen.
     */
    private fun afterTap(app: android.app.Application) {
        var finished = false
        scenario!!.onActivity { activity ->
            finished = activity.isFinishing
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                println("  granted ${Manifest.permission.READ_PHONE_STATE}")
                // READ_PHONE_STATE is granted whatever was asked, and the results come from
                // checkSelfPermission: a request for READ_PHONE_STATE and ACCESS_FINE_LOCATION,
                // with location not granted before, gets [0, -1].
                shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { activity.checkSelfPermission(request.requestedPermissions[it]) })
            }
        }
        compose.waitForIdle()
        // Takes one intent recorded as started since the last read, or null.
        val next = shadowOf(app).nextStartedActivity
        // The finished activity's intent leaves the stack first: when Splash starts Language and
        // finishes, [Splash] becomes [], and open then pushes Language.
        if (finished) stack.removeAt(stack.size - 1)
        if (next != null) {
            println("  started ${next.component?.className ?: next.action} ${next.extras?.keySet()?.joinToString { k ->
                "$k=${next.extras!!.get(k).let { if (it is Array<*>) it.contentToString() else it }}" } ?: ""}")
            // Only the app's own activities are launched; for another package's intent, the screen
            // below comes back if the current one finished, otherwise the current one is shown
            // again.
            if (next.component?.packageName == app.packageName) open(next) else if (finished) reopen() else show()
        } else if (finished) {
            reopen()
        } else {
            show()
        }
    }

    /** The finished activity's screen goes, and the app's screen below it comes back, as on a device. */
    private fun reopen() {
        // With nothing below, the scenario is closed, and a toast shown on leaving is still
        // printed.
        if (stack.isEmpty()) {
            scenario?.close()
            println("  the app's last screen finished; the app is closed")
            printToast()
        } else {
            // The intent below is launched again, so the returning screen is a new instance; open
            // pushes it back onto the stack.
            open(stack.removeAt(stack.size - 1))
        }
    }

    /** -Dsims=carrier/name/country/mnc;... are the device's active SIMs. */
    private fun insertSims(app: android.app.Application) {
        // "A/One/us/01;B/Two/us/02" gives subscriptions 1 and 2 in slots 0 and 1; an entry with
        // fewer than four parts throws, and extra parts are ignored.
        val sims = System.getProperty("sims", "").split(';').filter { it.isNotBlank() }.mapIndexed { i, sim ->
            val (carrier, name, country, mnc) = sim.split('/')
            SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i).setCarrierName(carrier).setDisplayName(name)
                .setCountryIso(country).setMnc(mnc).buildSubscriptionInfo()
        }
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(sims)
        // Every subscription maps to the same TelephonyManager, so a signal set by signal: is seen
        // through any SIM.
        sims.forEach { shadowOf(telephony).setTelephonyManagerForSubscriptionId(it.subscriptionId, telephony) }
    }

    /** -Dusage=daysAgo:wifiRx:wifiTx:mobileRx:mobileTx;... are the device's daily counters, in bytes. */
    private fun publishUsage(app: android.app.Application) {
        for (day in System.getProperty("usage", "").split(';').filter { it.isNotBlank() }) {
            // "1:100:20:300:40" is yesterday, with 100 and 20 Wi-Fi bytes received and sent and
            // 300 and 40 mobile bytes; each entry needs five numbers.
            val (ago, wifiRx, wifiTx, mobileRx, mobileTx) = day.split(':').map { it.toLong() }
            // Local midnight, then moved back by ago days, so every bucket starts at the beginning
            // of its day.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_MONTH, -ago.toInt())
            }.timeInMillis
            // Buckets are keyed by network type and start, so a day given twice keeps its last
            // values.
            FakeNetworkStatsManager.buckets[ConnectivityManager.TYPE_WIFI to start] = wifiRx to wifiTx
            FakeNetworkStatsManager.buckets[ConnectivityManager.TYPE_MOBILE to start] = mobileRx to mobileTx
        }
        FakeNetworkStatsManager.publish()
    }

    private fun open(intent: Intent) {
        scenario?.close()
        stack.add(intent)
        @Suppress("UNCHECKED_CAST")
        scenario = ActivityScenario.launch<Activity>(intent)
        // lets the splash's progress, consent and remote config run
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); compose.waitForIdle() }
        show()
    }

    private fun show() {
        printToast()
        scenario!!.onActivity { activity ->
            println("== ${activity.javaClass.simpleName}")
            val texts = ArrayList<String>()
            try {
                // An activity without Compose content makes this query throw
                // IllegalStateException, which is caught below.
                compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { collect(it, texts) }
            } catch (e: IllegalStateException) {
                texts.add("(no Compose content)")
            }
            texts.forEach { println("  | $it") }
            val view = activity.window.decorView
            // A window not yet laid out has zero size; it gets no picture and uses no number.
            if (view.width > 0 && view.height > 0) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // the activity's window, then each dialog or sheet shown over it, placed and dimmed as its window asks
                val windows = WindowManagerGlobal.getInstance()
                // Windows are drawn in the order WindowManagerGlobal lists them, with hidden ones
                // skipped, each over what is already on the canvas.
                for (root in windows.viewRootNames.map { windows.getRootView(it) }.filter { it.isShown }) {
                    val params = root.layoutParams as WindowManager.LayoutParams
                    // A dimAmount of 0.6 paints black at alpha 153 over everything drawn so far,
                    // before this window itself.
                    if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
                    // If the decor view fills the 822 by 1782 pixels of w411dp-h891dp at xhdpi, a
                    // BOTTOM window 400 pixels high gets its top at 1382.
                    val at = Rect().also { Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, view.width, view.height), params.x, params.y, it) }
                    canvas.save()
                    canvas.translate(at.left.toFloat(), at.top.toFloat())
                    root.draw(canvas)
                    canvas.restore()
                }
                val out = File("target/screens/%02d-%s.png".format(++shots, activity.javaClass.simpleName))
                out.parentFile.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("  (picture: ${out.path})")
            }
        }
    }

    private fun printToast() {
        // Only the latest toast text is printed, so of two toasts shown between checks, just the
        // second appears.
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
    }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        // Depth first: a node's texts, its field text and its bracketed content descriptions, then
        // those of its children.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into.add("[$it]") }
        node.children.forEach { collect(it, into) }
    }
}
