/*
 * Gathers unrelated static helpers in the companion of an abstract class that implements j and
 * leaves onPermissionStatus and isReady to subclasses. The helpers fall into groups:
 * enum-to-integer converters that throw on unknown input; header name and value checks used by
 * headersOf; index and range checks whose messages come from positionIndexMessage;
 * animation-series builders over p.a; log helpers that shorten tags through buildLogTag; and
 * composer-level screens for language, LTE settings, premium, splash, speed test, drawer, ad and
 * view hosts, and permission effects. Each screen folds argument comparisons into dirty bits, then
 * either skips or composes its body.
 */
package app.speedtest.ui2

// The parts of ScreenHelpers.kt not yet mended (decompiled composer-level screens and library
// internals), kept out of the build until their issue brings them back into ScreenHelpers.kt.

import B4.k_2
import B4.l_2

import B5.h_2

import C.T_2
import C.V_2
import C.q_2
import C.w_2

import C0.P_2

import C1.B_2

import I1.j

import O2.s_2

import Q.M0_2
import Q.g1_2
import Q.v_2

import S0.I_2
import S0.J_2
import S0.y_2

import T.M_2
import T.Y0_2
import T.Z0_2
import T.d0_2
import T.e0_2
import T.q0_2
import T.v0_2

import Y7.o_2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.t_2
import androidx.recyclerview.widget.G_2

import c3.i_2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Ut

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Collections

import kotlin.reflect.KFunction

import m0.g_2
import m0.r_2
import m0.u_2

import n3.f_2
import n3.p

import r5.d_2

import s0.e_2

import x2.c_2
import x2.m_2

import y0.C_2

/**
 * The static helpers live in the companion; subclasses supply onPermissionStatus and isReady.
 */
abstract class ScreenHelpers : j {

    companion object {
        /**
         * Each cache is a single static field, so a value stored by any caller is the one every
         * other caller in the process reads.
         */
        @JvmField
        var settingsCache: g_2? = null

        @JvmField
        var lookupCache: r_2? = null

        @JvmField
        var secondaryCache: o0.b_2? = null

        @JvmField
        var primaryCache: e_2? = null

        /**
         * An extension on l_2, called as value.deniedFlag(). k_2.a and B4.j are the only cases it
         * accepts, so any other l_2 subtype throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun l_2.deniedFlag(): Boolean {
            val flag: Boolean
            // k_2.a maps to false and a B4.j to its own a; any other l_2 throws.
            if (this == k_2.a) {
                flag = false
            } else {
                if (this !is B4.j) {
                    throw NoWhenBranchMatchedException()
                }
                flag = this.a
            }
            return flag
        }

        /**
         * logDebug and logError both pass their tags through here, so a cut tag is the same one
         * given to Log.isLoggable and to the log call.
         */
        @JvmStatic
        fun buildLogTag(name: String): String {
            // Older releases limit log tags to 23 characters
            if (Build.VERSION.SDK_INT < 26) {
                val tag = "TRuntime." + name
                // "TRuntime." takes 9 characters, so a 16-character name gives 25 and is cut to
                // 23, keeping the name's first 14.
                return if (tag.length > 23) tag.substring(0, 23) else tag
            }
            // From API 26 the full tag is kept.
            return "TRuntime." + name
        }

        /**
         * The thrown message carries the raw input, for example "Could not convert 7 to
         * BackoffPolicy". There is no fallback value.
         */
        @JvmStatic
        fun backoffPolicyToInt(value: Int): Int {
            // Only 0 and 1 are accepted, and each maps to one higher.
            return when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
            }
        }

        @JvmStatic
        fun networkTypeToInt(value: Int): Int {
            // 0–4 map to 1–5. 5 maps to 6 only from API 30; below that, and for any other value,
            // it throws.
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> {
                    // This check runs only for values outside 0 to 4, so the API level never
                    // changes how 0 to 4 convert. Value 5 throws on API 29 and returns 6 on API
                    // 30.
                    if (Build.VERSION.SDK_INT < 30 || value != 5) {
                        throw IllegalArgumentException("Could not convert $value to NetworkType")
                    }
                    6
                }
            }
        }

        /**
         * Same shape as backoffPolicyToInt, with OutOfQuotaPolicy named in the message.
         */
        @JvmStatic
        fun outOfQuotaPolicyToInt(value: Int): Int {
            // Only 0 and 1 are accepted, and each maps to one higher.
            return when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        /**
         * The output is one-based, unlike enumStateToInt, whose results stay in 0 to 5.
         */
        @JvmStatic
        fun stateToInt(value: Int): Int {
            // 0–5 map to 1–6; anything else throws.
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        @JvmStatic
        fun isFeatureSupported(name: String): Boolean {
            val registry = m_2.a
            // c_2.c is wrapped read-only before the scan, so the lookup cannot change it. Nothing
            // is cached, so every call scans the whole set again.
            val collection = Collections.unmodifiableSet(c_2.c) as Collection<x2.g_2>
            val matching = HashSet<x2.g_2>()
            // Every feature whose a equals name is gathered, because more than one may share it.
            for (feature in collection) {
                if ((feature as c_2).a == name) {
                    matching.add(feature)
                }
            }
            // An unknown name throws instead of returning false.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature " + name)
            }
            for (feature in matching) {
                val internal = feature as c_2
                // Returns true as soon as any matching feature reports a() or b().
                if (internal.a() || internal.b()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): o_2 {
            // Names and values alternate, so an odd count is rejected before anything else.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // The spread copies the arguments, so trimming below never changes the caller's array.
            val trimmed: Array<String?> = arrayOf(*namesAndValues)
            for (i in trimmed.indices) {
                // A null anywhere fails before any name or value is validated.
                val value = trimmed[i] ?: throw IllegalArgumentException("Headers cannot be null")
                // Trimming comes before validation, so surrounding whitespace is dropped instead
                // of rejected. For example, ("Accept", " text/html ") stores "Accept" and
                // "text/html".
                trimmed[i] = value.trim()
            }
            // Even indexes hold names and odd ones their values.
            for (i in trimmed.indices step 2) {
                // The !! cannot fail. The first loop replaced every entry with a non-null trimmed
                // string, and the even size keeps i + 1 in range.
                val name = trimmed[i]!!
                val value = trimmed[i + 1]!!
                // Pairs are checked in argument order, and each name before its value, so the
                // first bad entry in that order is the one reported.
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // o_2 gets the trimmed copy, with names and values still alternating.
            return o_2(trimmed)
        }

        @JvmStatic
        fun createSingleSeries(reader: o3.b_2, composition: i_2): j3.a_2 {
            // Tag 0 with scale 1.0f. createSmoothedSeries uses tag 1, createStepSeries tag 2 and
            // createPaddedSeries tag 3.
            return j3.a_2(0, p.a(reader, composition, 1.0f, f_2.B, false))
        }

        /**
         * Unlike the j3.a_2 builders, this returns j3.b_2 with 3 as its second argument and reads
         * keyframes through f_2.C.
         */
        @JvmStatic
        fun createAlphaSeries(reader: o3.a_2, composition: i_2, scaled: Boolean): j3.b_2 {
            // scaled picks p3.g_2.c() as the scale, otherwise 1.0f.
            return j3.b_2(p.a(reader, composition, if (scaled) p3.g_2.c() else 1.0f, f_2.C, false), 3)
        }

        @JvmStatic
        fun createSmoothedSeries(reader: o3.b_2, composition: i_2, colorCount: Int): j3.a_2 {
            val parser = y2.m_2(14, false)
            // colorCount is set on the parser before any keyframe is read.
            parser.B = colorCount
            // The list from p.a is updated in place by index, so the returned series holds the
            // merged keyframes in their original order.
            val keyframes = p.a(reader, composition, 1.0f, parser, false)
            for (i in 0 until keyframes.size) {
                var keyframe = keyframes[i] as q3.a_2
                val start = keyframe.b as k3.c_2?
                val end = keyframe.c as k3.c_2?
                if (start != null && end != null) {
                    // Merging happens only when the stop counts differ. A keyframe with a null
                    // start or end is written back unchanged.
                    val startPositions = start.a
                    val endPositions = end.a
                    // Both ends need the same stop positions, so merge them into one sorted set
                    if (startPositions.size != endPositions.size) {
                        // Example: start stops [0, 0.5, 1] and end stops [0, 1] merge to [0, 0,
                        // 0.5, 1, 1]. The loop below shrinks that to [0, 0.5, 1], and both ends
                        // are rebuilt on those three positions.
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN never equals a float, so the first sorted position is always kept.
                        // Later ones are kept only when they differ from the one before.
                        var last = Float.NaN
                        var unique = 0
                        for (k in 0 until total) {
                            val position = merged[k]
                            // Float comparison follows IEEE rules here. -0.0 equals 0.0, so the
                            // two collapse into whichever sorts first. NaN sorts last and never
                            // equals anything, so each NaN is kept once per occurrence.
                            if (position != last) {
                                merged[unique] = position
                                unique++
                                last = merged[k]
                            }
                        }
                        // unique counts the distinct positions. Whatever lies past it in merged is
                        // left over from sorting and is dropped here.
                        val positions = Arrays.copyOfRange(merged, 0, unique)
                        // start.b and end.b receive the same positions array instance.
                        val mergedStart = start.b(positions)
                        val mergedEnd = end.b(positions)
                        keyframe = q3.a_2(mergedStart, mergedEnd)
                    }
                }
                keyframes.set(i, keyframe)
            }
            return j3.a_2(1, keyframes)
        }

        @JvmStatic
        fun createStepSeries(reader: o3.b_2, composition: i_2): j3.a_2 {
            // Tag 2 with parser f_2.D and scale 1.0f. It differs from createSingleSeries only in
            // the tag and the parser.
            return j3.a_2(2, p.a(reader, composition, 1.0f, f_2.D, false))
        }

        @JvmStatic
        fun createPaddedSeries(reader: o3.b_2, composition: i_2): j3.a_2 {
            // This differs from tag 0 in the p3.g_2.c() scale and the true last flag.
            return j3.a_2(3, p.a(reader, composition, p3.g_2.c(), f_2.F, true))
        }

        @JvmStatic
        fun applyFontVariations(typeface: Typeface?, settings: y_2, context: Context): Typeface? {
            var result = typeface
            // Below API 26 the typeface comes back untouched, as it also does for a null typeface
            // or empty settings.
            if (Build.VERSION.SDK_INT >= 26) {
                val sharedPaint = J_2.a
                if (result == null) {
                    result = null
                } else if (!settings.a.isEmpty()) {
                    val paintHolder = J_2.a
                    // The Paint comes from the holder J_2.a and is created and stored there on
                    // first use, so later calls reuse one Paint and set its typeface each time.
                    var paint = paintHolder.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        paintHolder.set(paint)
                    }
                    paint.setTypeface(result)
                    w0.c_2.b(context)
                    // settings.a goes through b1.a_2.a with I_2(1) and 31 before R6.e_2.p applies
                    // it to the paint; w0.c_2.b(context) has already run by then.
                    R6.e_2.p(paint, b1.a_2.a(settings.a, null, I_2(1), 31))
                    // The result is whatever typeface the paint holds after the settings are
                    // applied.
                    result = paint.typeface
                }
            }
            return result
        }

        @JvmStatic
        fun checkResult(status: Status, result: Any?, completion: T5.l_2<Any?>) {
            // A status A of zero or below counts as success and delivers result; anything higher
            // fails the completion.
            if (status.A <= 0) {
                // Each call reaches exactly one of completion.b and completion.a, never both.
                completion.b(result)
                return
            }
            // With status.C present the failure is a W5.a_2, otherwise a d_2; both are built from
            // status.
            completion.a(if (status.C != null) W5.a_2(status) else d_2(status))
        }

        @JvmStatic
        fun enumStateToInt(value: Int): Int {
            // When the ordinal from w.j.d(value) is in 0 to 5, the result always equals it; for
            // example, an ordinal of 3 returns 3.
            val ordinal = w.j.d(value)
            // Ordinals 0–5 pass through unchanged; others throw with l1.d_2.q's text for the
            // value.
            return when (ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw IllegalArgumentException("Could not convert " + l1.d_2.q(value) + " to int")
            }
        }

        /**
         * Language screen at composer level. Only selection is compared for skipping; the ad, the
         * activity and the theme are read only on a composed pass.
         */
        @JvmStatic
        fun LanguageScreen(selection: Int, changed: Int, composer: T.r_2) {
            composer.U(1708714316)
            // When the caller gave no bits for selection (changed and 6 is 0), composer.e decides:
            // 4 when it differs from last time, 2 when equal. Only 2 survives the mask 3, so the
            // body is skipped only for an unchanged selection and only when composer.y() allows
            // it.
            if (((if ((changed and 6) == 0) (if (composer.e(selection)) 4 else 2) or changed else changed) and 3) == 2 && composer.y()) {
                composer.N()
            } else {
                // The local context must be a LanguageActivity; under any other host the cast
                // throws ClassCastException.
                val activity = composer.l(AndroidCompositionLocals_androidKt.b) as LanguageActivity
                // h_2.h is read on each composed pass. adState is created before this check, so it
                // exists even while ads are off, and ad is then null.
                val showAds = h_2.h
                val adManager: n4.a_2 = activity.g()
                composer.S(-1867347382)
                composer.S(160856864)
                var adSlot = composer.I()
                // empty and policy are read once and reused for every slot test and state built
                // below.
                val empty = T.m_2.a
                val policy = e0_2.e
                // Remembered once; it starts holding a null ad and is filled through adState.
                if (adSlot === empty) {
                    adSlot = T.d_2.y(null, policy)
                    composer.c0(adSlot)
                }
                val adState = adSlot as d0_2
                composer.q(false)
                val ad: NativeAd?
                if (!showAds) {
                    // Each branch closes the one S call still open from above: here with a single
                    // q(false), and in the ads branch with the final q(false) after its own
                    // S(160862437) and q(false) pair.
                    composer.q(false)
                    ad = null
                } else {
                    composer.S(160862437)
                    val invalid = composer.i(activity) or composer.i(adManager)
                    var loader = composer.I()
                    // The loader lambda is rebuilt whenever activity or adManager differs from the
                    // last composition; otherwise the remembered one is reused.
                    if (invalid || loader === empty) {
                        // y3.o_2 is given adState, and ad below is read from that same state, so
                        // ad stays null until something stores an ad there.
                        loader = y3.o_2(activity, adState, adManager, null)
                        composer.c0(loader)
                    }
                    val loadAd = loader as Function2<*, *, *>
                    composer.q(false)
                    // Keyed on Unit, so the key never changes across recompositions.
                    M_2.c(composer, Unit, loadAd)
                    ad = adState.value as NativeAd?
                    composer.q(false)
                }
                // activity.i().a() picks the background: w3.a_2.h when true, u_2.d otherwise. The
                // same colour is both the layout's background and an argument of the content.
                val background = if (activity.i().a()) w3.a_2.h else u_2.d
                val layoutModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, background, m0.M_2.a)
                // The measurer, the layout scope and the remeasure flag each get their own
                // remembered slot. Each is created only when its slot is empty, so all three keep
                // their identity across recompositions.
                val measurerSlot = Ut.f(-270267587, -3687241, composer)
                val measurerObj = if (measurerSlot === empty) d2.a_2.c(composer) else measurerSlot
                composer.q(false)
                val measurer = measurerObj as f1.u_2
                // composer.T(-3687241) is called before both the scope slot and the remeasure
                // slot, with the same key that Ut.f received for the measurer.
                composer.T(-3687241)
                val scopeSlot = composer.I()
                val scopeObj = if (scopeSlot === empty) d2.a_2.b(composer) else scopeSlot
                composer.q(false)
                val layoutScope = scopeObj as f1.o_2
                composer.T(-3687241)
                var remeasureSlot = composer.I()
                if (remeasureSlot === empty) {
                    remeasureSlot = T.d_2.y(false, policy)
                    composer.c0(remeasureSlot)
                }
                composer.q(false)
                // p8.b_2.R returns a pair. first is the measure policy handed to C0.d0_2.a, and
                // second is a no-argument function passed into the content.
                val pair = p8.b_2.R(layoutScope, remeasureSlot as d0_2, measurer, composer)
                val measurePolicy = pair.first as P_2
                val onHelpersChanged = pair.second as Function0<*>
                // C0.d0_2.a always gets 48 as its last argument here, whatever bits this call
                // computed; LteSettingsScreen and PremiumScreen do the same.
                C0.d0_2.a(
                    L0.j.a(layoutModifier, false, P3.c_2(measurer, 13)),
                    b0.b_2.b(composer, X3.LanguageScreenContent(layoutScope, onHelpersChanged, background, selection, activity, ad)),
                    measurePolicy, composer, 48
                )
                composer.q(false)
            }
            // When a restart scope exists, it gets a lambda that calls this function again with
            // the same selection and changed.
            val scope: v0_2? = composer.s()
            if (scope != null) {
                // V3.a_2 gets the incoming changed rather than the computed bits, so a restarted
                // call repeats the comparison. Every screen below does the same.
                scope.d = V3.a_2(selection, changed, 1)
            }
        }

        /**
         * The modifier parameter never reaches the composed path. f0.m_2.A is used there and is
         * also stored for the restart lambda, while a skipped pass keeps the given modifier.
         */
        @JvmStatic
        fun DrawerPanel(state: y.m_2, onClose: () -> Unit, modifier: f0.p?, uiState: B4.e_2, composer: T.r_2, changed: Int) {
            composer.U(645832757)
            val dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            // 0x180 is always ORed in, so the modifier slot counts as unchanged. With changed 0
            // and every comparison false, 2 | 16 | 0x180 | 1024 = 0x592, and 0x592 and 0x493 =
            // 0x492 = 1170, so the body is skipped. A changed state gives 4 instead of 2, which
            // masks to 0x490, so the body composes.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.i(onClose)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.i(uiState)) 2048 else 1024)
            }
            val usedModifier: f0.p?
            if ((dirty2 and 0x493) == 1170 && composer.y()) {
                composer.N()
                usedModifier = modifier
            } else {
                val defaultModifier = f0.m_2.A
                val value = state.a.value as y.l_2
                // While the state value is not a y.k_2, nothing is emitted. The restart lambda is
                // still set before returning, with 0 as its last argument instead of 1.
                if (value !is y.k_2) {
                    val earlyScope: v0_2? = composer.s()
                    if (earlyScope != null) {
                        earlyScope.d = y.a_2(state, onClose, defaultModifier, uiState, changed, 0)
                    }
                    return
                }
                // composer.g compares the state's current value, not state itself, so the holder
                // follows value changes even when state is the same object.
                val valueChanged = composer.g(value)
                var holder = composer.I()
                // The holder is rebuilt when the state value changes, so y.g_2 wraps the current
                // value's a.
                if (valueChanged || holder === T.m_2.a) {
                    holder = y.g_2(a.a_2.B(value.a))
                    composer.c0(holder)
                }
                // 0x1ff0 drops the state bits (0xe) and keeps the onClose, modifier and uiState
                // slots, which match y.n_2.c's argument order.
                y.n_2.c(holder as y.g_2, onClose, defaultModifier, uiState, composer, dirty2 and 0x1ff0)
                usedModifier = defaultModifier
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = y.a_2(state, onClose, usedModifier, uiState, changed, 1)
            }
        }

        @JvmStatic
        fun DrawerHost(
            state: y.m_2,
            onClose: () -> Unit,
            uiState: B4.e_2,
            modifier: f0.p?,
            enabled: Boolean,
            content: b0.a_2,
            composer: T.r_2,
            changed: Int
        ) {
            composer.U(-84584070)
            // Slots: state in 0x6, onClose 0x30, uiState 0x180, modifier forced through 0xc00,
            // enabled 0x6000, content 0x30000. With changed 0 and all comparisons false the result
            // is 2 | 16 | 128 | 0xc00 | 8192 | 65536 = 0x12C92, and masking with 0x12493 leaves
            // 0x12492 = 74898, so the body is skipped. If enabled reports a change, it adds 16384
            // in place of 8192, and the body composes.
            var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClose)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.i(uiState)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.h(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.i(content)) 131072 else 65536)
            }
            val usedModifier: f0.p?
            if ((0x12493 and dirty2) == 74898 && composer.y()) {
                composer.N()
                usedModifier = modifier
            } else {
                // As in DrawerPanel, the composed pass ignores the modifier argument and uses
                // f0.m_2.A, which also goes to the restart lambda.
                val defaultModifier = f0.m_2.A
                // Only an enabled host gets the extra modifier built from state; otherwise the
                // plain default is used.
                val boxModifier: f0.p = if (enabled) C_2.a(defaultModifier, y.f_2.a, y.d_2(state, null)) else defaultModifier
                val measurePolicy: P_2 = q_2.e(f0.b_2.a, true)
                val compositeKey = composer.P
                val localMap: q0_2 = composer.n()
                // materialized is f0.a_2.d applied to boxModifier. It is set after the measure
                // policy, the local map and the composite key.
                val materialized = f0.a_2.d(composer, boxModifier)
                val factory = E0.j.b
                // Nodes are emitted only under an applier of type T.e_2; otherwise T.d_2.u() runs
                // first.
                if (composer.a !is T.e_2) {
                    T.d_2.u()
                }
                composer.W()
                // composer.O is true while new content is inserted, and then the node is created
                // from factory. On later passes the existing node is reused through f0().
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.f0()
                }
                // The same setters recur in this order in NativeAdSection and SpeedTestScreen:
                // measure policy, local map, composite key when needed, then the materialized
                // modifier.
                T.d_2.D(composer, measurePolicy, E0.j.f)
                T.d_2.D(composer, localMap, E0.j.e)
                val setCompositeKey = E0.j.i
                // The composite key is written on insertion, and later only when the stored one
                // differs.
                if (composer.O || composer.I() != compositeKey) {
                    l1.d_2.m(compositeKey, composer, compositeKey, setCompositeKey)
                }
                // Worked numbers for the calls after this one. For content, 131072 shifts to 4 and
                // 65536 to 2. For uiState, 256 shifts left to 2048 and 128 to 1024, landing in
                // DrawerPanel's 0xc00 slot. DrawerPanel therefore finds those bits set and skips
                // its own composer.i(uiState) comparison.
                T.d_2.D(composer, materialized, E0.j.c)
                // content's own flags sit at 0x30000 in dirty2. Shifting right by 15 moves them to
                // 0x6, the bits a first argument uses.
                content.invoke(composer, (dirty2 shr 15) and 0xe)
                // 0x7e keeps the state and onClose bits, which already line up with DrawerPanel's
                // first two slots. uiState sits at 0x380 here but is DrawerPanel's fourth
                // argument, so shifting left by 3 moves it to 0x1c00. The modifier slot stays zero
                // because null is passed.
                DrawerPanel(state, onClose, null, uiState, composer, (dirty2 and 0x7e) or ((dirty2 shl 3) and 0x1c00))
                // Pairs with composer.W() above.
                composer.q(true)
                usedModifier = defaultModifier
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = v_2(state, onClose, uiState, usedModifier, enabled, content, changed)
            }
        }

        @JvmStatic
        fun ViewHost(source: s4.d_2?, modifier: f0.p, viewType: Int, composer: T.r_2, changed: Int) {
            composer.U(663515554)
            // Slots: source in 0x6 through composer.i, modifier in 0x30 through composer.g,
            // viewType in 0x180 through composer.e. When all are unchanged, 2 | 16 | 128 = 0x92 =
            // 146, which the 0x93 mask keeps whole, so the body is skipped.
            var dirty = if ((changed and 6) == 0) (if (composer.i(source)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(viewType)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.N()
            } else {
                composer.S(60566071)
                // composer.i(source) is called again here, and once more for the update slot,
                // instead of reading the source bits from dirty.
                val sourceChanged = composer.i(source)
                // 256 (0x100) in viewType's slot (0x380) is what a true composer.e result adds
                // above; a caller can pass the same bits in changed.
                val viewTypeChanged = (dirty and 0x380) == 256
                val invalid = sourceChanged or viewTypeChanged
                var factorySlot = composer.I()
                val empty = T.m_2.a
                // factory and update are rebuilt when source or viewType changes; otherwise the
                // remembered ones are reused.
                if (invalid || factorySlot === empty) {
                    // Both lambdas come from Q3.a_2 with the same source and viewType. They differ
                    // only in the last argument: 0 for factory, 1 for update.
                    factorySlot = Q3.a_2(source, viewType, 0)
                    composer.c0(factorySlot)
                }
                val factory = factorySlot as Function1<*, *>
                composer.q(false)
                // The update slot has its own S and q(false) pair and its own change test, so
                // factory and update are rebuilt independently, though both follow source and
                // viewType.
                composer.S(60603836)
                val invalidUpdate = composer.i(source) or viewTypeChanged
                var updateSlot = composer.I()
                if (invalidUpdate || updateSlot === empty) {
                    updateSlot = Q3.a_2(source, viewType, 1)
                    composer.c0(updateSlot)
                }
                val update = updateSlot as Function1<*, *>
                composer.q(false)
                // modifier is the second argument in both calls, so its bits (0x70) pass through
                // unshifted.
                androidx.compose.ui.viewinterop.a_2.a(factory, modifier, update, composer, dirty and 0x70)
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = Q3.b_2(source, modifier, viewType, changed)
            }
        }

        @JvmStatic
        fun LteSettingsScreen(viewModel: LteSettingViewModel, composer: T.r_2, changed: Int) {
            composer.U(163502964)
            // Same skip rule as LanguageScreen. For example, changed 1 makes (1 and 6) zero, so
            // dirty is 2 | 1 = 3; 3 and 3 is 3, not 2, so the body composes even when viewModel
            // compares equal.
            if (((if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed) and 3) == 2 && composer.y()) {
                composer.N()
            } else {
                val localContext: Z0_2 = AndroidCompositionLocals_androidKt.b
                // The host must be an LteSettingsActivity. The three colours below all follow
                // activity.i().a().
                val activity = composer.l(localContext) as LteSettingsActivity
                val background = if (activity.i().a()) w3.a_2.h else w3.a_2.q
                val contentColor = if (activity.i().a()) u_2.d else u_2.b
                val cardColor = if (activity.i().a()) w3.a_2.p else u_2.d
                // ad is whatever p8.b_2.S returns for activity, h_2.o and activity.g(). It goes
                // into the content lambda along with the loader and the request.
                val ad = p8.b_2.S(activity, h_2.o, activity.g(), composer)
                val context = composer.l(localContext) as Context
                // The image loader is built anew on every composed pass. Unlike the measurer
                // below, it is not kept through composer.I and c0.
                val loaderBuilder = F2.i_2()
                loaderBuilder.A = context.applicationContext
                loaderBuilder.B = b3.e_2.a
                loaderBuilder.C = null
                val options = G_2()
                options.a = true
                options.b = true
                options.c = true
                options.d = 4
                loaderBuilder.D = options
                val interceptors = ArrayList<Any?>()
                val mappers = ArrayList<Any?>()
                val keyers = ArrayList<Any?>()
                val fetchers = ArrayList<Any?>()
                // Of the five lists only decoders gets an entry, so the registry built from them
                // has empty interceptors, mappers, keyers and fetchers.
                val decoders = ArrayList<Any?>()
                // API 28 and up get the s_2 decoder, older releases O2.p.
                decoders.add(if (Build.VERSION.SDK_INT >= 28) s_2() else O2.p())
                val interceptorList = U5.b_2.F(interceptors)
                val mapperList = U5.b_2.F(mappers)
                val keyerList = U5.b_2.F(keyers)
                val fetcherList = U5.b_2.F(fetchers)
                val decoderList = U5.b_2.F(decoders)
                loaderBuilder.C = M2.a_2(interceptorList, mapperList, keyerList, fetcherList, decoderList)
                // Both caches are lazy, so each is built only when first read.
                val memoryCache = lazy(M2.c_2(loaderBuilder, 0))
                val diskCache = lazy(M2.c_2(loaderBuilder, 1))
                val callFactory = lazy(M2.d_2.A)
                var registry = loaderBuilder.C as M2.a_2?
                if (registry == null) {
                    val none = emptyList<Any?>()
                    registry = M2.a_2(none, none, none, none, none)
                }
                // The builder's fields are untyped, so these casts are where a wrong value set
                // above would surface, as a ClassCastException.
                val loaderOptions = loaderBuilder.D as G_2
                val appContext = loaderBuilder.A as Context
                val defaults = loaderBuilder.B as X2.b_2
                val imageLoader = M2.j(appContext, defaults, memoryCache, diskCache, callFactory, registry, loaderOptions)
                val requestContext = composer.l(localContext) as Context
                val requestBuilder = X2.g_2(requestContext)
                requestBuilder.c = 2131165277
                val originalSize = Y2.f_2.c
                requestBuilder.G = Y2.d_2()
                requestBuilder.H = null
                requestBuilder.I = null
                requestBuilder.O = 0
                val request = requestBuilder.a()
                val layoutModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, background, m0.M_2.a)
                // The measurer, scope and remeasure-slot steps repeat LanguageScreen's, with
                // P3.c_2(measurer, 15) in place of 13.
                val measurerSlot = Ut.f(-270267587, -3687241, composer)
                val empty = T.m_2.a
                val measurerObj = if (measurerSlot === empty) d2.a_2.c(composer) else measurerSlot
                composer.q(false)
                val measurer = measurerObj as f1.u_2
                composer.T(-3687241)
                val scopeSlot = composer.I()
                val scopeObj = if (scopeSlot === empty) d2.a_2.b(composer) else scopeSlot
                composer.q(false)
                val layoutScope = scopeObj as f1.o_2
                composer.T(-3687241)
                var remeasureSlot = composer.I()
                if (remeasureSlot === empty) {
                    remeasureSlot = T.d_2.y(false, e0_2.e)
                    composer.c0(remeasureSlot)
                }
                composer.q(false)
                val pair = p8.b_2.R(layoutScope, remeasureSlot as d0_2, measurer, composer)
                val measurePolicy = pair.first as P_2
                val onHelpersChanged = pair.second as Function0<*>
                C0.d0_2.a(
                    L0.j.a(layoutModifier, false, P3.c_2(measurer, 15)),
                    b0.b_2.b(composer, Z3.d_2(layoutScope, onHelpersChanged, activity, contentColor, request, imageLoader, viewModel, cardColor, ad)),
                    measurePolicy, composer, 48
                )
                composer.q(false)
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                // X3.c_2 builds the restart lambda here with 1 and in SplashScreen with 3; only
                // that last argument differs between the two.
                scope.d = X3.c_2(viewModel, changed, 1)
            }
        }

        // Decompiled originals of the functions rewritten in the compiled file, kept for reference.
        @JvmStatic
        fun NativeAdSection(modifier: f0.p, ad: NativeAd?, delayMillis: Long, darkMode: Boolean, context: Context, composer: T.r_2, changed: Int) {
            composer.U(292979578)
            val dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            // delayMillis is never compared, because 0x180 marks it unchanged. With changed 0 and
            // no comparison reporting a change, 2 | 16 | 0x180 | 1024 | 8192 masked by 0x2493
            // gives 0x2492 = 9362, so the body is skipped.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.i(ad)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.h(darkMode)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.i(context)) 16384 else 8192)
            }
            var delay = delayMillis
            if ((dirty2 and 0x2493) == 9362 && composer.y()) {
                composer.N()
            } else {
                composer.S(1253314243)
                var loadedSlot = composer.I()
                val empty = T.m_2.a
                // loaded starts false and is remembered, so once set it survives recompositions.
                if (loadedSlot === empty) {
                    loadedSlot = T.d_2.y(false, e0_2.e)
                    composer.c0(loadedSlot)
                }
                val loaded: Y0_2 = loadedSlot as d0_2
                composer.q(false)
                // darkMode picks the card and text colours directly, unlike the screens above,
                // which ask activity.i().a().
                val cardColor = if (darkMode) w3.a_2.w else w3.a_2.v
                val textColor = if (darkMode) u_2.d else w3.a_2.h
                composer.S(1253321402)
                val adChanged = composer.i(ad)
                var disposeSlot = composer.I()
                // The effect lambda is rebuilt when ad changes, and M_2.b gets ad alongside it.
                if (adChanged || disposeSlot === empty) {
                    disposeSlot = C3.a_2(ad, 6)
                    composer.c0(disposeSlot)
                }
                val disposeEffect = disposeSlot as Function1<*, *>
                composer.q(false)
                M_2.b(ad, disposeEffect, composer)
                // Each pass composes only one of the two groups, so once loaded is true the pass
                // composes no loading row and posts nothing.
                if (loaded.value as Boolean) {
                    composer.S(198396556)
                    composer.S(1253327414)
                    var factorySlot = composer.I()
                    if (factorySlot === empty) {
                        // y3.m_2.I is stored without any change check, so the factory reference
                        // stays fixed after the first pass.
                        factorySlot = y3.m_2.I
                        composer.c0(factorySlot)
                    }
                    val factoryRef = factorySlot as KFunction<*>
                    composer.q(false)
                    val factory = factoryRef as Function3<*, *, *, *>
                    composer.S(1253329995)
                    // 2048 (0x800) in darkMode's slot (0x1c00) is what a true composer.h result
                    // adds above.
                    val darkModeChanged = (dirty2 and 0x1c00) == 2048
                    // The update lambda is rebuilt when context, darkMode or ad differs; otherwise
                    // the value from composer.I() is reused.
                    val invalid = composer.i(context) or darkModeChanged or composer.i(ad)
                    var updateSlot = composer.I()
                    if (invalid || updateSlot === empty) {
                        updateSlot = y3.k_2(darkMode, context, ad)
                        composer.c0(updateSlot)
                    }
                    val update = updateSlot as Function1<*, *>
                    composer.q(false)
                    // Shifting left by 3 moves modifier's bits from the first slot (0xe) to the
                    // second (0x70), where c1.l_2.a takes it. For example 0x4 becomes 0x20.
                    c1.l_2.a(factory, modifier, update, composer, ((dirty2 shl 3) and 0x70) or 6)
                    composer.q(false)
                    // delay is 700 on both composed paths. When the body is skipped, the incoming
                    // delayMillis goes to the restart lambda instead.
                    delay = 700L
                } else {
                    composer.S(199657977)
                    composer.S(1253366300)
                    // The delayed task is posted only while an ad is present and loaded is still
                    // false. Until then a spinner and "Loading Advertisement" are shown.
                    if (ad != null) {
                        // Show the ad view shortly after it has arrived
                        val handler = Handler(Looper.getMainLooper())
                        // The Handler and the post are not kept in a slot, so every pass through
                        // this branch with an ad present posts the task again, 700 ms after that
                        // pass.
                        composer.S(1253368753)
                        var taskSlot = composer.I()
                        // The task is remembered, so every post reuses the same Runnable built
                        // from loaded.
                        if (taskSlot === empty) {
                            taskSlot = B_2(loaded, 17)
                            composer.c0(taskSlot)
                        }
                        val showAd = taskSlot as Runnable
                        composer.q(false)
                        handler.postDelayed(showAd, 700L)
                    }
                    composer.q(false)
                    // The loading card starts from c_2.d(modifier, 135) with cardColor as its
                    // background, while the ad view receives modifier unchanged.
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifier, 135), cardColor,
                        m0.M_2.a
                    )
                    val rowPolicy: V_2 = T_2.a(C.j.c, f0.b_2.k, composer, 54)
                    val compositeKey = composer.P
                    val localMap: q0_2 = composer.n()
                    val materialized = f0.a_2.d(composer, cardModifier)
                    val nodeFactory = E0.j.b
                    if (composer.a !is T.e_2) {
                        T.d_2.u()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, rowPolicy, E0.j.f)
                    T.d_2.D(composer, localMap, E0.j.e)
                    val setCompositeKey = E0.j.i
                    if (composer.O || composer.I() != compositeKey) {
                        l1.d_2.m(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    T.d_2.D(composer, materialized, E0.j.c)
                    val base = f0.m_2.A
                    val indicatorModifier = androidx.compose.foundation.layout.c_2.h(base, 30)
                    val indicatorColor: Long = w3.a_2.i
                    delay = 700L
                    M0_2.a(indicatorModifier, indicatorColor, 0.0f, 0L, 0, composer, 54, 28)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 15))
                    // "Loading Advertisement" is fixed English text, not a string resource, drawn
                    // in textColor at g8.d_2.w(14).
                    g1_2.b(
                        "Loading Advertisement", null, textColor, g8.d_2.w(14), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3078, 0, 131058
                    )
                    composer.q(true)
                    composer.q(false)
                }
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = y3.l_2(modifier, ad, delay, darkMode, context, changed)
            }
        }

        @JvmStatic
        fun SplashScreen(viewModel: SplashViewModel, composer: T.r_2, changed: Int) {
            composer.U(136959638)
            val dirty = if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.y()) {
                composer.N()
            } else {
                // The host must be a SplashActivity. The background and text colours swap on
                // activity.i().a().
                val activity: v3.a_2 = composer.l(AndroidCompositionLocals_androidKt.b) as SplashActivity
                val background = if (activity.i().a()) w3.a_2.h else u_2.d
                val textColor = if (activity.i().a()) u_2.d else w3.a_2.h
                // The dialog is composed only while viewModel.a holds true; otherwise nothing is
                // emitted.
                if (viewModel.a.value as Boolean) {
                    composer.S(-764014850)
                    // 4 in the viewModel slot (0xe) means composer.g reported a change or the
                    // caller passed that bit; the dismiss lambda is then rebuilt.
                    val invalid = (dirty and 0xe) == 4
                    var dismissSlot = composer.I()
                    if (invalid || dismissSlot === T.m_2.a) {
                        dismissSlot = C3.c_2(viewModel, 5)
                        composer.c0(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<*>
                    composer.q(false)
                    // The dialog gets onDismiss, d1.q_2(false, false, false) and a content lambda
                    // from b0.b_2.c built over k4.a_2(background, textColor), so its colours
                    // follow the same theme test.
                    h_2.c(onDismiss, d1.q_2(false, false, false), b0.b_2.c(-1886726236, k4.a_2(background, textColor), composer), composer, 432)
                }
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = X3.c_2(viewModel, changed, 3)
            }
        }

        @JvmStatic
        fun SinglePermissionEffect(permissionState: B4.i_2, event: androidx.lifecycle.m_2?, composer: T.r_2, changed: Int) {
            var lifecycleEvent = event
            // Worked example for the test below. With changed 0 and permissionState comparing
            // equal, 2 | 0x30 = 0x32, and 0x32 and 0x5b = 0x12 = 18, so the body is skipped. A
            // change gives 4 | 0x30 = 0x34, which masks to 0x10, so the body composes.
            composer.U(-1770945943)
            // The 0x30 always supplies the event slot's bit, so whether the body is skipped rests
            // on permissionState's bits and the rest of changed (mask 0x5b, target 18).
            if ((((if ((changed and 0xe) == 0) (if (composer.g(permissionState)) 4 else 2) or changed else changed) or 0x30) and 0x5b) == 18 && composer.y()) {
                composer.N()
            } else {
                // On the composed path the event is replaced by ON_RESUME, and that value reaches
                // the restart lambda. A skipped pass keeps the incoming event.
                lifecycleEvent = androidx.lifecycle.m_2.ON_RESUME
                composer.T(1157296644)
                val stateChanged = composer.g(permissionState)
                var observerSlot = composer.I()
                // The observer is rebuilt only when permissionState changes. M_2.a then receives
                // the lifecycle, the observer and a B4.n_2 built from both.
                if (stateChanged || observerSlot === T.m_2.a) {
                    // B4.p builds the observer here with 0 and permissionState, and in
                    // MultiplePermissionsEffect with 1 and the list. The event is always
                    // ON_RESUME.
                    observerSlot = B4.p(0, lifecycleEvent, permissionState)
                    composer.c0(observerSlot)
                }
                composer.q(false)
                val observer = observerSlot as t_2
                // LocalLifecycleOwner's value is cast to androidx.lifecycle.v_2 before its
                // lifecycle is read. Both the lifecycle and the observer go to M_2.a.
                val lifecycle = (composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.v_2)
                    .lifecycle
                M_2.a(lifecycle, observer, B4.n_2(lifecycle, observer, 0), composer)
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = B4.o_2(permissionState, changed, 0, lifecycleEvent)
            }
        }

        @JvmStatic
        fun MultiplePermissionsEffect(permissions: List<*>?, event: androidx.lifecycle.m_2?, composer: T.r_2, changed: Int) {
            composer.U(1533427666)
            // There is no skip check here, so the body runs on every call, with ON_RESUME as the
            // event.
            val lifecycleEvent = androidx.lifecycle.m_2.ON_RESUME
            composer.T(1157296644)
            val listChanged = composer.g(permissions)
            var observerSlot = composer.I()
            // The observer is rebuilt when composer.g(permissions) reports true or the slot holds
            // T.m_2.a. A null list is compared like any other value.
            if (listChanged || observerSlot === T.m_2.a) {
                observerSlot = B4.p(1, lifecycleEvent, permissions)
                composer.c0(observerSlot)
            }
            composer.q(false)
            val observer = observerSlot as t_2
            val lifecycle = (composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.v_2)
                .lifecycle
            M_2.a(lifecycle, observer, B4.n_2(lifecycle, observer, 1), composer)
            val scope: v0_2? = composer.s()
            if (scope != null) {
                // There is no skipped path, so the restart lambda always carries ON_RESUME.
                scope.d = B4.o_2(permissions, changed, 1, lifecycleEvent)
            }
        }

        /**
         * onClick is compared through composer.i, and viewModel, which may be null, through
         * composer.g. Both reach e4.a_2 unchanged, along with the three theme colours.
         */
        @JvmStatic
        fun PremiumScreen(viewModel: PremiumViewModel?, onClick: () -> Unit, composer: T.r_2, changed: Int) {
            composer.U(965145155)
            val dirty = if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed
            // The mask 0x13 covers the low bits of both slots. 18 (0x12) means viewModel gave 2
            // and onClick gave 16, so both compared equal.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.i(onClick)) 32 else 16) else dirty) and 0x13) == 18 && composer.y()) {
                composer.N()
            } else {
                // The host must be a PremiumActivity. The measurer, scope and remeasure steps
                // below repeat LanguageScreen's, with P3.c_2(measurer, 19).
                val activity = composer.l(AndroidCompositionLocals_androidKt.b) as PremiumActivity
                val background = if (activity.i().a()) w3.a_2.h else w3.a_2.q
                val textColor = if (activity.i().a()) u_2.d else w3.a_2.h
                val cardColor = if (activity.i().a()) w3.a_2.p else u_2.d
                val layoutModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, background, m0.M_2.a)
                val measurerSlot = Ut.f(-270267587, -3687241, composer)
                val empty = T.m_2.a
                val measurerObj = if (measurerSlot === empty) d2.a_2.c(composer) else measurerSlot
                composer.q(false)
                val measurer = measurerObj as f1.u_2
                composer.T(-3687241)
                val scopeSlot = composer.I()
                val scopeObj = if (scopeSlot === empty) d2.a_2.b(composer) else scopeSlot
                composer.q(false)
                val layoutScope = scopeObj as f1.o_2
                composer.T(-3687241)
                var remeasureSlot = composer.I()
                if (remeasureSlot === empty) {
                    remeasureSlot = T.d_2.y(false, e0_2.e)
                    composer.c0(remeasureSlot)
                }
                composer.q(false)
                val pair = p8.b_2.R(layoutScope, remeasureSlot as d0_2, measurer, composer)
                val measurePolicy = pair.first as P_2
                val onHelpersChanged = pair.second as Function0<*>
                C0.d0_2.a(
                    L0.j.a(layoutModifier, false, P3.c_2(measurer, 19)),
                    b0.b_2.b(composer, e4.a_2(layoutScope, onHelpersChanged, activity, textColor, viewModel, onClick, cardColor)),
                    measurePolicy, composer, 48
                )
                composer.q(false)
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                // X3.a_2 also receives onClick, so a restart repeats the call with both arguments.
                scope.d = X3.a_2(viewModel, changed, 1, onClick)
            }
        }

        @JvmStatic
        fun SpeedTestScreen(viewModel: SpeedTestViewModel, composer: T.r_2, changed: Int) {
            composer.U(-1698173033)
            // viewModel is compared here through composer.i, where LteSettingsScreen and
            // SplashScreen use composer.g.
            val dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.y()) {
                composer.N()
            } else {
                val base = f0.m_2.A
                val columnPolicy: w_2 = C.u_2.a(C.j.b, f0.b_2.l, composer, 0)
                val compositeKey = composer.P
                val localMap: q0_2 = composer.n()
                val materialized = f0.a_2.d(composer, base)
                val nodeFactory = E0.j.b
                if (composer.a !is T.e_2) {
                    T.d_2.u()
                }
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                T.d_2.D(composer, columnPolicy, E0.j.f)
                T.d_2.D(composer, localMap, E0.j.e)
                val setCompositeKey = E0.j.i
                if (composer.O || composer.I() != compositeKey) {
                    l1.d_2.m(compositeKey, composer, compositeKey, setCompositeKey)
                }
                T.d_2.D(composer, materialized, E0.j.c)
                // The two branches open groups with different keys, so flipping viewModel.e swaps
                // the child instead of updating it.
                if (viewModel.e.value as Boolean) {
                    composer.S(-1665253607)
                    // viewModel is the first argument of both children, so its bits (0xe) pass
                    // through unchanged.
                    l4.i_2.a(viewModel, composer, dirty and 0xe)
                } else {
                    composer.S(-1665180168)
                    g8.l_2.l(viewModel, composer, dirty and 0xe)
                }
                composer.q(false)
                // q(false) follows whichever S call the branch made, and q(true) follows the W()
                // above, so either child is emitted between the same W() and q(true).
                composer.q(true)
            }
            val scope: v0_2? = composer.s()
            if (scope != null) {
                scope.d = l4.b_2(viewModel, changed, 1)
            }
        }

        @JvmStatic
        fun positionIndexMessage(index: Int, size: Int, description: String): String {
            // A negative index is reported before size is looked at, so (-1, -5) returns text
            // instead of throwing.
            if (index < 0) {
                return p8.b_2.M("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                // Reached only when index ≥ 0. For (5, 3, "index") the last template is filled
                // with index, 5 and 3.
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            // For index >= 0 and size >= 0 this text comes back even when index <= size, so the
            // checks below call it only after a bound has already failed.
            return p8.b_2.M("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        /**
         * Reads an int count, then for each trigger a UTF string parsed as a Uri and a boolean,
         * adding y2.c_2(triggerForDescendants, uri) to triggers.a. Null bytes give an empty
         * y2.d_2.
         */
        @JvmStatic
        fun readContentUriTriggers(bytes: ByteArray?): y2.d_2 {
            val triggers = y2.d_2()
            if (bytes == null) {
                return triggers
            }
            val byteStream = ByteArrayInputStream(bytes)
            var objectStream: ObjectInputStream? = null
            try {
                objectStream = ObjectInputStream(byteStream)
                // A count of zero or below reads no entries, so the set comes back empty.
                var remaining = objectStream.readInt()
                while (remaining > 0) {
                    val uri = Uri.parse(objectStream.readUTF())
                    val triggerForDescendants = objectStream.readBoolean()
                    val trigger = y2.c_2(triggerForDescendants, uri)
                    triggers.a.add(trigger)
                    remaining--
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // objectStream stays null when its constructor fails on the header, so in that
                // case only byteStream is closed.
                if (objectStream != null) {
                    try {
                        objectStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    byteStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return triggers
        }

        /**
         * Every call on the returned proxy goes to handler.invoke. The cast to V cannot fail,
         * since the proxy implements type.
         */
        @JvmStatic
        fun <V> createProxy(type: Class<V>, handler: InvocationHandler?): V? {
            // A null handler gives null without creating a proxy.
            if (handler == null) {
                return null
            }
            // Proxy.newProxyInstance accepts only interfaces, so type must be an interface visible
            // to this class's loader.
            return type.cast(Proxy.newProxyInstance(ScreenHelpers::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 ≤ index < size. A negative size with a non-negative index
            // throws IllegalArgumentException instead of IndexOutOfBoundsException.
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val error = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(error)
                }
                // Example (5, 3): this template is filled with "index", 5 and 3 and thrown as an
                // IndexOutOfBoundsException.
                message = p8.b_2.M("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                // Example (-2, 3): the negative template is filled with "index" and -2. size is
                // not examined for a negative index.
                message = p8.b_2.M("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name is rejected before the character scan.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            // The scan stops at the first bad character; "X Header" fails at index 1, on the
            // space.
            for (i in 0 until name.length) {
                val c = name[i]
                // Only '!' (0x21) through '~' (0x7e) are allowed, so spaces, tabs, control and
                // non-ASCII characters fail. %#04x prints a space as 0x20.
                if ('!' > c || '~' < c) {
                    val message = Z7.b_2.h("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * For (3, 3) nothing is thrown. (4, 3) throws with the greater-than-size text, and (-1, 3)
         * with the negative text.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is accepted here, unlike in checkElementIndex.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
            }
        }

        /**
         * (0, 5, 5) passes, since end may equal size. (-1, 2, 5) reports the start index as
         * negative.
         */
        @JvmStatic
        fun checkStartEndIndex(start: Int, end: Int, size: Int) {
            // The message names the first bad bound: start outside [0, size], then end outside it,
            // else end below start. For (2, 1, 5) the end-before-start template is filled with 1
            // and 2.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            // Reached only when both bounds lie in [0, size], so the failed
                            // condition must be end < start.
                            p8.b_2.M("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            positionIndexMessage(end, size, "end index")
                        }
                    } else {
                        positionIndexMessage(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            // Tab and ' ' through '~' are allowed, and an empty value passes. When called from
            // headersOf, the value is already trimmed.
            for (i in 0 until value.length) {
                val c = value[i]
                // Carriage return, newline, DEL (0x7f) and any non-ASCII character fail; for
                // example, "café" fails at index 3.
                if (c != '\t' && (' ' > c || '~' < c)) {
                    // Values of sensitive headers are kept out of the message
                    val message = Z7.b_2.h("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                        (if (Z7.b_2.p(name)) "" else ": " + value)
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * format receives exactly one argument, so a format with two placeholders throws
         * MissingFormatArgumentException once the tag is loggable.
         */
        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // Tags pass through buildLogTag, so on releases before API 26 long names are cut to 23
            // characters.
            val logTag = buildLogTag(tag)
            // 3 and 6 are Log.DEBUG and Log.ERROR. The string is formatted only when the tag is
            // loggable.
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        /**
         * The exception goes to Log.e with the message, so its stack trace is logged. Nothing is
         * written unless isLoggable allows ERROR for the cut tag.
         */
        @JvmStatic
        fun logError(tag: String, message: String, error: Exception) {
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, 6)) {
                Log.e(logTag, message, error)
            }
        }

        @JvmStatic
        fun valueEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun Context.findActivity(): Activity {
            // Example: a ContextThemeWrapper around an Activity returns that Activity after one
            // step. The application context's base is not a ContextWrapper, so the walk ends there
            // and throws.
            var context: Context = this
            // Walks the baseContext chain. A context that is not a ContextWrapper ends the walk
            // and throws.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

    }

    abstract fun onPermissionStatus(status: Y2.f_2): Boolean

    abstract fun isReady(): Boolean
}
