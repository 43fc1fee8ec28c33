/*
 * Gathers static helpers in the companion of an abstract class: key dispatch for components below
 * API 28, media-type parsing, Application lookup, an interrupt-tolerant wait on a finished future,
 * lenient string formatting, argument checks, bounds-checked array copies, text-selection anchor
 * math and a semantics-tree search for scrollable nodes. Several Compose screens and remember
 * helpers are written straight against the composer. Each one takes composer.I(), compares it with
 * T.m_2.a and, on a match or a reported change, hands a new object to c0. Every S, T or U call is
 * paired with a later q call, and each screen ends by storing a restart object built from the
 * caller's changed value. Key dispatch offers a key to the action bar or dialog listener first,
 * then to the window, the decor and KeyEvent.dispatch. Its reflective lookups are cached once per
 * process in companion fields, and unhandled-key state is kept in a tag on each view.
 */
package app.ui.support

// The parts of AppHelpers.kt not yet mended (decompiled composer-level screens and library
// internals), kept out of the build until their issue brings them back into AppHelpers.kt.

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.text.InputFilter
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import ads.NativeAdLoader
import ads.SpeedTestNativeAdLoader
import base.BaseActivity
import buttons.ContinueClick
import cards.SpeedCardContent
import cards.SpeedCardRecompose
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataSafetyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Ut
import datasafety.DataSafetyClick
import dialogs.MainDialogContent
import home.MainDismiss
import home.MainRecompose
import indicators.ProgressContent
import layouts.IndexedRecompose
import layouts.MeasurerSemantics
import screens.HeaderContent
import screens.HeaderRecompose
import screens.ViewModelScreenRecompose
import settings.AdSettings
import splash.SplashProgressEffect
import theme.AppColors
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext

abstract class AppHelpers {

    abstract fun setInputEnabled(enabled: Boolean)
    abstract fun setCursorVisible(visible: Boolean)
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * These fields are static and shared by every caller in the process, and no lock guards them.
     * Each lookup flag is paired with the Method or Field it caches, and the flag is set after the
     * lookup, so a reader that sees the flag set also reads the cached value, which may be null.
     */
    companion object {
        // Becomes true after the first menu-key lookup in dispatchKeyEventCompat, whether or not
        // the method was found. Nothing in these helpers sets it back to false.
        @JvmField
        var menuKeyLookupDone: Boolean = false

        // Stays null when the lookup found no public onMenuKeyEvent, and every later menu key then
        // skips the reflective call.
        @JvmField
        var actionBarMenuKeyMethod: Method? = null

        // Guards the single getDeclaredField lookup in the Dialog branch, and is set whether or
        // not the lookup succeeded.
        @JvmField
        var dialogListenerLookupDone: Boolean = false

        // Made accessible once at lookup time, so each later dispatch only calls get on it.
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var cachedPrimaryField: Field? = null

        @JvmField
        var fieldCacheReady: Boolean = false

        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var classLookupDone: Boolean = false

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var fieldLookupDone: Boolean = false

        @JvmField
        var cachedSecondField: Field? = null

        @JvmField
        var secondLookupDone: Boolean = false

        // From API 28 the component's own superDispatchKeyEvent is used directly. Below that, the
        // steps replay the order used for activities and dialogs: action bar menu key, window,
        // unhandled-key listeners, then KeyEvent.dispatch.
        @JvmStatic
        fun dispatchKeyEventCompat(
            component: C1.l_2?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            if (component == null) return false
            // The early return on a null component means the activity, dialog and view branches
            // only run when there is a component to fall back to.
            if (Build.VERSION.SDK_INT >= 28) return component.superDispatchKeyEvent(event)
            if (callback is Activity) {
                val activity = callback
                // onUserInteraction runs for every key that reaches the Activity branch, before
                // anything can consume the key. A menu key taken by the action bar is therefore
                // still reported as user interaction.
                activity.onUserInteraction()
                val window = activity.window
                // Activities whose window lacks FEATURE_ACTION_BAR never consult the action bar,
                // and their keys go straight to the window.
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    // Only KEYCODE_MENU is offered to the action bar, and only when the activity
                    // returns a non-null action bar. Other keys leave handled false and continue
                    // to the window.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The lookup runs once per process. The method found on the first action
                        // bar's class is reused for every later action bar.
                        if (!menuKeyLookupDone) {
                            try {
                                // getMethod finds only public methods, including inherited ones,
                                // and it searches the runtime class of the first action bar seen
                                // in the process.
                                actionBarMenuKeyMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            } catch (ignored: NoSuchMethodException) {
                            }
                            // Set even when the method is missing, so a failed lookup is not
                            // retried on every menu key.
                            menuKeyLookupDone = true
                        }

                        val method = actionBarMenuKeyMethod
                        if (method != null) {
                            try {
                                // A failure inside onMenuKeyEvent arrives as
                                // InvocationTargetException and is caught below, so it counts as
                                // not handled and dispatch goes on to the window.
                                val result = method.invoke(actionBar, event)
                                // A null result leaves handled false, and the key continues to the
                                // window.
                                if (result != null) handled = result as Boolean
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        // Returning here skips window dispatch, so a menu key that the action bar
                        // consumed never reaches the window or the activity's key callbacks.
                        if (handled) return true
                    }
                }
                // The window gets the key before the unhandled-key listeners on the decor, and
                // KeyEvent.dispatch runs last.
                if (window.superDispatchKeyEvent(event)) return true
                val decor = window.decorView
                if (C1.a0_2.b(decor, event)) return true
                // KeyEvent.dispatch sends the key to the activity's onKeyDown/onKeyUp family,
                // because the activity is the KeyEvent.Callback passed as receiver. It uses the
                // decor's dispatcher state for long-press tracking, and a null decor passes a null
                // state.
                return event.dispatch(activity, decor?.keyDispatcherState, activity)
            }
            // Dialogs get neither onUserInteraction nor an action bar step. Their order is key
            // listener, window, decor, then KeyEvent.dispatch.
            if (callback is Dialog) {
                val dialog = callback
                // The reflective field is looked up once. The flag is set even on
                // NoSuchFieldException, after which listener stays null and the dialog goes
                // straight to its window.
                if (!dialogListenerLookupDone) {
                    try {
                        // getDeclaredField searches only the Dialog class itself. The listener is
                        // therefore read from the field that Dialog declares, whatever subclass
                        // the dialog actually is.
                        dialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField!!.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    dialogListenerLookupDone = true
                }

                var listener: DialogInterface.OnKeyListener? = null
                val field = dialogKeyListenerField
                if (field != null) {
                    try {
                        // The cast allows null, so a dialog with no listener leaves listener null
                        // and its key falls through to the window.
                        listener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                    }
                }
                // The dialog's own key listener gets the key before its window, and a true return
                // stops dispatch.
                if (listener != null && listener.onKey(dialog, event.keyCode, event)) return true

                // A dialog without a window throws NullPointerException here.
                val window = dialog.window!!
                // From here the Dialog branch repeats the activity's window-then-decor order, with
                // the dialog in place of the activity.
                if (window.superDispatchKeyEvent(event)) return true
                val decor = window.decorView
                if (C1.a0_2.b(decor, event)) return true
                // The dialog is both the KeyEvent.Callback and the target here, so its own
                // onKeyDown/onKeyUp receive keys that nothing else handled.
                return event.dispatch(dialog, decor?.keyDispatcherState, dialog)
            }
            // Callbacks that are neither Activity nor Dialog offer the key to the view's
            // unhandled-key listeners before the component.
            if (view != null && C1.a0_2.b(view, event)) return true
            // The last resort is the same component.superDispatchKeyEvent that API 28 and later
            // use directly.
            return component.superDispatchKeyEvent(event) || handled
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        // toIndex is exclusive, so equal indices change nothing. A range outside the array, or a
        // fromIndex above toIndex, makes fill throw.
        @JvmStatic
        fun fillWithNull(dest: Array<Any?>, fromIndex: Int, toIndex: Int) = dest.fill(null, fromIndex, toIndex)

        /** Fills the whole array with a value whose every byte is 0x80. */
        @JvmStatic
        fun fillLongArrayDefault(array: LongArray) = array.fill(-9187201950435737472L, 0, array.size)

        // Covers the whole array as 0 until size. An empty array passes 0 to 0 and is left
        // unchanged.
        @JvmStatic
        fun fillAllWithNull(array: Array<Any?>) = fillWithNull(dest = array, fromIndex = 0, toIndex = array.size)

        // The type and subtype must be at the start. Everything after them has to parse as
        // parameters, or IllegalArgumentException is thrown with the offending tail.
        @JvmStatic
        fun parseMediaType(mediaType: String): Y7.s_2 {
            // lookingAt anchors the match at the start but, unlike matches, allows text after it.
            // The parameter loop below parses that tail.
            val typeSubtype = Y7.s_2.d.matcher(mediaType)
            require(typeSubtype.lookingAt()) { "No subtype found for: " + '\"' + mediaType + '\"' }
            val type: String = typeSubtype.group(1).lowercase(Locale.US)
            // The subtype is only lower-cased here; it is not kept.
            typeSubtype.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String>()
            // One matcher is reused for every parameter. region narrows it to the unread tail on
            // each pass, so lookingAt again tests only the start of that tail.
            val parameter = Y7.s_2.e.matcher(mediaType)
            // Parameter parsing resumes right where the type/subtype match ended.
            var i = typeSubtype.end()
            // The loop ends when i reaches the end of the string exactly. Any leftover text that
            // is not a parameter fails the require below instead of being ignored.
            while (i < mediaType.length) {
                parameter.region(i, mediaType.length)
                require(parameter.lookingAt()) { "Parameter is not formatted correctly: \"" + mediaType.substring(i) + "\" for: " + '\"' + mediaType + '\"' }

                val parameterName = parameter.group(1)
                // A match with no name group still consumes its span, but it adds nothing to the
                // list.
                if (parameterName != null) {
                    var parameterValue = parameter.group(2)
                    // When group(2) is null, group(3) supplies the value. A value in single quotes
                    // loses its quotes only when something lies between them: 'abc' becomes abc,
                    // while '' stays as two quote marks.
                    if (parameterValue == null) {
                        parameterValue = parameter.group(3)
                    } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") && parameterValue.length > 2) {
                        parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                    }
                    // Names and values alternate in one list: [name0, value0, name1, value1, ...].
                    parameterNamesAndValues.add(parameterName)
                    parameterNamesAndValues.add(parameterValue)
                }
                // i moves to where this parameter match ended, so the next region starts right
                // after it.
                i = parameter.end()
            }
            // The unchanged input string, the lower-cased type and the flattened name/value array
            // go into the result. A media type with no parameters gets an empty array.
            return Y7.s_2(mediaType, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun findApplication(context: Context): Application {
            // An Application passed in directly is returned without walking any wrapper chain.
            if (context is Application) {
                return context
            } else {
                var current: Context? = context
                // Only the baseContext chain of ContextWrappers is followed. If it ends without
                // reaching an Application, IllegalStateException is thrown naming the context.
                while (current is ContextWrapper) {
                    // A null baseContext also ends the loop, because null is not a ContextWrapper.
                    // Example: a wrapper whose baseContext is the Application returns on the first
                    // step, while a chain ending in a plain Context leaves the loop and throws.
                    current = current.baseContext
                    if (current is Application) {
                        return current
                    }
                }

                throw IllegalStateException("Could not find an Application in the given context: $context")
            }
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: c6.b_2<*>) {
            // The future must already be done, otherwise IllegalStateException is thrown. get
            // therefore only waits on interruption retries.
            if (!future.isDone) {
                throw IllegalStateException(lenientFormat("Future was expected to be done: %s", future))
            }
            // interrupted records whether any get call was interrupted, so the thread's flag can
            // be set again once the loop is done.
            var interrupted = false
            try {
                // Interruptions are swallowed and get is retried. The result is discarded, and an
                // ExecutionException from the future still propagates.
                while (true) {
                    try {
                        // The value get returns is dropped. Reaching break means the future
                        // completed normally, and any ExecutionException leaves through the
                        // finally block below.
                        future.get()
                        break
                    } catch (e: InterruptedException) {
                        // The interrupt is only noted here, and the loop calls get again at once.
                        // A future that is already done does not block on that retry.
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is restored after the loop so callers further up still see
                // it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // Decompiled originals of the functions rewritten in the compiled file, kept for reference.
        /** Scales [value] by the smaller screen side, relative to 300dp. */
        @JvmStatic
        fun scaledSize(value: Int, composer: T.r_2): Float {
            // This method has four S calls and four q(false) calls. Adding or removing one without
            // its partner changes that balance.
            composer.S(2058901516)
            composer.S(-1606214541)
            composer.S(1642455092)
            val configurationLocal = LocalConfiguration
            // Both sides come from the Configuration behind LocalConfiguration, in dp. Because the
            // smaller side is used, rotating a 360 x 640 screen keeps the scale at 1.2.
            val screenHeightDp = (composer.l(configurationLocal) as Configuration).screenHeightDp
            composer.q(false)
            composer.S(-1495606243)
            val screenWidthDp = (composer.l(configurationLocal) as Configuration).screenWidthDp
            composer.q(false)
            // 300.0 is a Double, so the ratio keeps its fraction. Example: value 20 on a 360 x 640
            // dp screen gives 20 * 1.2 = 24.0.
            val size = (value * (Math.min(screenHeightDp, screenWidthDp) / 300.0)).toFloat()
            // These two q(false) calls pair with the first two S calls, which have no q of their
            // own in between. The other two S calls are each closed right after their read.
            composer.q(false)
            composer.q(false)
            return size
        }

        @JvmStatic
        fun scaledTextSize(value: Int, composer: T.r_2): Long {
            // Three S calls here meet the three q(false) calls at the end. scaledSize adds its own
            // balanced set in between, so the nesting stays even.
            composer.S(-1041874575)
            composer.S(-58009129)
            val density = composer.l(F0.t0_2.f) as Z0.b_2
            composer.S(-403432715)
            // density.u receives the Float from scaledSize, and its Long result is returned
            // unchanged. Example: value 20 on a 360 x 640 dp screen passes 24.0 to it.
            val textSize = density.u(scaledSize(value, composer))
            composer.q(false)
            composer.q(false)
            composer.q(false)
            return textSize
        }

        @JvmStatic
        fun dataSafetyScreen(changed: Int, composer: T.r_2) {
            composer.U(312873398)
            // With no parameters other than changed, only changed == 0 allows skipping.
            if (changed == 0 && composer.y()) {
                composer.N()
            } else {
                // The screen only works under a DataSafetyActivity. The dark-mode preference picks
                // both the background and the text color.
                val activity = composer.l(LocalContext) as DataSafetyActivity
                // The dark-mode preference is read separately for each color. Dark mode gives an
                // AppColors.dark background with m0.u_2.d text, and light mode gives
                // AppColors.light with m0.u_2.b.
                val backgroundColor = if (activity.getAppPreferences().isDarkMode()) AppColors.dark else AppColors.light
                val textColor = if (activity.getAppPreferences().isDarkMode()) m0.u_2.d else m0.u_2.b
                val scrollState = a.a_2.A(composer)
                val emptyModifier = f0.m_2.A
                val fillSize = androidx.compose.foundation.layout.c_2.c
                val rectangle = m0.M_2.a
                val columnModifier = a.a_2.C(androidx.compose.foundation.a_2.b(fillSize, backgroundColor, rectangle), scrollState)
                val horizontalAlignment = f0.b_2.m
                val columnPolicy = C.u_2.a(C.j.b, horizontalAlignment, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = f0.a_2.d(composer, columnModifier)
                val constructor = E0.j.b
                // Nodes are emitted only when composer.a is a T.e_2. Otherwise T.d_2.u() runs and
                // the path ends in NullPointerException.
                val hasApplier = composer.a is T.e_2
                if (!hasApplier) {
                    T.d_2.u()
                    throw NullPointerException()
                }
                composer.W()
                // composer.O chooses between composer.m with the node constructor and composer.f0.
                // The same choice repeats for every node this screen emits.
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = E0.j.f
                // Every node is filled in the same order: measure policy, locals, hash, then
                // modifier. The two button rows below repeat that sequence with their own values.
                T.d_2.D(composer, columnPolicy, setMeasurePolicy)
                val setLocals = E0.j.e
                T.d_2.D(composer, columnLocals, setLocals)
                val setHash = E0.j.i
                // The hash write runs only when composer.O is true or the stored value differs
                // from columnHash. The policy, locals and modifier are written on every pass.
                if (composer.O || composer.I() != columnHash) {
                    l1.d_2.m(columnHash, composer, columnHash, setHash)
                }
                val setModifier = E0.j.c
                T.d_2.D(composer, columnMaterialized, setModifier)
                // The column's children come in this order: C.c_2.a with 30, an image at 0.3 of
                // the width, C.c_2.a with 25, the title, 15, the description, 30, the filled
                // button row, 10, the outlined button row, and a closing 40.
                val largeGap = 30f
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, largeGap))
                U5.b_2.i(
                    a.a_2.z(2131165332, composer),
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(emptyModifier, 0.3f)),
                    null, null, 0.0f, null, composer, 432, 120
                )
                val cornerSize = 25f
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, cornerSize))
                val title = d6.b_2.z(2131689564, composer)
                val primary = AppColors.primary
                val titleFont = U5.b_2.c(d6.b_2.c(2131230720))
                // The title always uses AppColors.primary at size 20, whatever the dark-mode
                // setting. Only the description below takes textColor.
                Q.g1_2.b(
                    title, null, primary, g8.d_2.w(20), null, null, titleFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 130994
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, 15f))
                val description = d6.b_2.z(2131689565, composer)
                val descriptionFont = U5.b_2.c(d6.b_2.c(2131230721))
                val descriptionSize = g8.d_2.w(14)
                Q.g1_2.b(
                    description,
                    androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 20f, 0.0f, 2
                    ),
                    textColor, descriptionSize, null, null, descriptionFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3120, 0, 130992
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, largeGap))
                val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val buttonHeight = 40f
                val buttonRow = androidx.compose.foundation.layout.c_2.d(fullWidth, buttonHeight)
                val sidePadding = 35f
                // The filled button is the full-width row, 40 high with 35 on each side through
                // a_2.i. Its primary fill uses corners of 25 from I.f_2.a.
                val firstButton = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.i(buttonRow, sidePadding, 0.0f, 2), primary,
                    I.f_2.a(cornerSize)
                )
                // The S(87549954) group holds only the remembered click wrapper, so its slot is
                // read and written apart from the row node that follows.
                composer.S(87549954)
                val firstChanged = composer.g(activity)
                var firstClickSlot = composer.I()
                val empty = T.m_2.a
                if (firstChanged || firstClickSlot === empty) {
                    // The index tells the two buttons apart: 0 for the filled button, 1 for the
                    // outlined one below it. Each wrapper is rebuilt when activity changes.
                    firstClickSlot = DataSafetyClick(activity, 0)
                    composer.c0(firstClickSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val firstClick = firstClickSlot as () -> Unit
                composer.q(false)
                // Both buttons pass their remembered lambda to c_2.c with the same false, null and
                // 7. Only the modifier and the lambda differ between them.
                val firstClickable = androidx.compose.foundation.c_2.c(firstButton, false, null, firstClick, 7)
                val rowArrangement = C.j.c
                val verticalAlignment = f0.b_2.k
                val firstRowPolicy = C.T_2.a(rowArrangement, verticalAlignment, composer, 54)
                val firstRowHash = composer.P
                val firstRowLocals = composer.n()
                val firstRowMaterialized = f0.a_2.d(composer, firstClickable)
                if (!hasApplier) {
                    T.d_2.u()
                    throw NullPointerException()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                T.d_2.D(composer, firstRowPolicy, setMeasurePolicy)
                T.d_2.D(composer, firstRowLocals, setLocals)
                if (composer.O || composer.I() != firstRowHash) {
                    l1.d_2.m(firstRowHash, composer, firstRowHash, setHash)
                }
                T.d_2.D(composer, firstRowMaterialized, setModifier)
                val firstLabel = d6.b_2.z(2131689507, composer)
                val labelSize = g8.d_2.w(16)
                val labelFont = U5.b_2.c(d6.b_2.c(2131230720))
                val white = m0.u_2.d
                Q.g1_2.b(
                    firstLabel, null, white, labelSize, null, null, labelFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 130994
                )
                // Each W() in this method is matched by a later q(true). This one closes the first
                // row, 524 closes the second row, and 526 closes the column.
                composer.q(true)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, 10f))
                // The outlined button differs from the filled one in its z5.a_2.p step, which adds
                // 2f and primary with the same 25 corners, and it is filled white on a rectangle
                // shape.
                val secondButton = androidx.compose.foundation.a_2.b(
                    z5.a_2.p(
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), buttonHeight
                            ),
                            sidePadding, 0.0f, 2
                        ),
                        2f, primary, I.f_2.a(cornerSize)
                    ),
                    white, rectangle
                )
                composer.S(87580674)
                val secondChanged = composer.g(activity)
                var secondClickSlot = composer.I()
                if (secondChanged || secondClickSlot === empty) {
                    secondClickSlot = DataSafetyClick(activity, 1)
                    composer.c0(secondClickSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val secondClick = secondClickSlot as () -> Unit
                composer.q(false)
                val secondClickable = androidx.compose.foundation.c_2.c(secondButton, false, null, secondClick, 7)
                val secondRowPolicy = C.T_2.a(rowArrangement, verticalAlignment, composer, 54)
                val secondRowHash = composer.P
                val secondRowLocals = composer.n()
                val secondRowMaterialized = f0.a_2.d(composer, secondClickable)
                if (!hasApplier) {
                    T.d_2.u()
                    throw NullPointerException()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                T.d_2.D(composer, secondRowPolicy, setMeasurePolicy)
                T.d_2.D(composer, secondRowLocals, setLocals)
                if (composer.O || composer.I() != secondRowHash) {
                    l1.d_2.m(secondRowHash, composer, secondRowHash, setHash)
                }
                T.d_2.D(composer, secondRowMaterialized, setModifier)
                // The outlined button's label is drawn in primary, while the filled button's label
                // is white, so each label contrasts with its button's fill.
                Q.g1_2.b(
                    d6.b_2.z(2131689533, composer), null, primary, g8.d_2.w(16), null, null,
                    U5.b_2.c(d6.b_2.c(2131230720)), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    130994
                )
                composer.q(true)
                // The trailing 40 sits below the last button, and it lies inside the scrolling
                // column.
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, buttonHeight))
                composer.q(true)
            }
            // IndexedRecompose gets index 1 and the original changed so it can call back into this
            // screen.
            val restartScope = composer.s()
            if (restartScope != null) {
                // Both the skipped and the full path reach this point, so any present restart
                // scope gets a new IndexedRecompose.
                restartScope.d = IndexedRecompose(changed, 1)
            }
        }

        @JvmStatic
        fun splashScreen(viewModel: SplashViewModel, onContinue: () -> Unit, composer: T.r_2, changed: Int) {
            composer.U(136582562)
            // viewModel owns the lowest slot. If the caller left bits 1-2 at 0, composer.g picks 4
            // or 2; otherwise the caller's bits are kept as given.
            val viewModelDirty = if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed
            // onContinue is probed with composer.i only when bits 4-5 of changed are 0, giving 32
            // or 16. Example: if viewModel reports 4 and onContinue 16, dirty and 0x13 is 16
            // rather than 18, so the body runs.
            val dirty = if ((changed and 0x30) == 0) viewModelDirty or (if (composer.i(onContinue)) 32 else 16) else viewModelDirty
            // Two slots: 2 + 16 = 18 means viewModel and onContinue both reported the same.
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.N()
            } else {
                // LocalContext must be a SplashActivity. Any other context makes this cast throw
                // ClassCastException.
                val activity = composer.l(LocalContext) as SplashActivity
                val backgroundColor = if (activity.getAppPreferences().isDarkMode()) AppColors.dark else AppColors.light
                composer.S(-887421051)
                var progressSlot = composer.I()
                val empty = T.m_2.a
                // Progress starts at 0.0f and is created once per composition.
                if (progressSlot === empty) {
                    progressSlot = T.d_2.w(0.0f)
                    composer.c0(progressSlot)
                }
                val progressState = progressSlot as T.i0_2
                composer.q(false)
                // The scope slot has no S group of its own and sits between the progress and
                // visibility groups. Later passes read .A from the same stored T.A, so the scope
                // built by T.M_2.f is kept.
                var scopeSlot = composer.I()
                if (scopeSlot === empty) {
                    val compositionScope = T.M_2.f(EmptyCoroutineContext, composer)
                    val canceller = T.A(compositionScope)
                    composer.c0(canceller)
                    scopeSlot = canceller
                }
                val coroutineScope = (scopeSlot as T.A).A
                composer.S(-887417182)
                var visibleSlot = composer.I()
                if (visibleSlot === empty) {
                    // The visibility state starts true and is created once, like the progress
                    // state above it.
                    visibleSlot = T.d_2.y(true, T.e0_2.e)
                    composer.c0(visibleSlot)
                }
                val visibleState = visibleSlot as T.d0_2
                composer.q(false)
                // The visibility value read now is passed along with the effect block. The block
                // itself is rebuilt only when coroutineScope reports a change.
                val effectKey = visibleState.value
                composer.S(-887413864)
                val scopeChanged = composer.i(coroutineScope)
                var effectSlot = composer.I()
                if (scopeChanged || effectSlot === empty) {
                    // SplashProgressEffect receives the visibility state, the scope, the progress
                    // state and null. The same progressState also feeds ProgressContent below.
                    effectSlot = SplashProgressEffect(visibleState, coroutineScope as T7.f_2, progressState, null)
                    composer.c0(effectSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val block = effectSlot as Function2<Any?, Any?, Any?>
                composer.q(false)
                T.M_2.c(composer, effectKey, block)
                val emptyModifier = f0.m_2.A
                // The column fills its space on the background color with a rectangle shape.
                // Unlike the data safety screen, it takes no scroll state.
                val columnModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c, backgroundColor, m0.M_2.a
                )
                val horizontalAlignment = f0.b_2.m
                val columnPolicy = C.u_2.a(C.j.b, horizontalAlignment, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = f0.a_2.d(composer, columnModifier)
                val constructor = E0.j.b
                val hasApplier = composer.a is T.e_2
                if (!hasApplier) {
                    T.d_2.u()
                    throw NullPointerException()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = E0.j.f
                T.d_2.D(composer, columnPolicy, setMeasurePolicy)
                val setLocals = E0.j.e
                T.d_2.D(composer, columnLocals, setLocals)
                val setHash = E0.j.i
                if (composer.O || composer.I() != columnHash) {
                    l1.d_2.m(columnHash, composer, columnHash, setHash)
                }
                val setModifier = E0.j.c
                T.d_2.D(composer, columnMaterialized, setModifier)
                // C.x_2.a() appears both above the logo and below the subtitle, so the logo, title
                // and subtitle sit between two copies of the same element.
                C.c_2.a(composer, C.x_2.a())
                w0.c_2.a(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(emptyModifier, 0.6f)),
                    2131623944, 1.7f, 1, composer, 3462, 0
                )
                // The gaps here go through scaledSize, so they grow with the smaller screen side.
                // Example: 5 on a screen 360 dp wide gives 6.0.
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, scaledSize(5, composer)))
                val title = d6.b_2.z(2131689619, composer)
                val titleSize = g8.d_2.w(28)
                val titleFont = U5.b_2.c(d6.b_2.c(2131230720))
                val primary = AppColors.primary
                // The title and subtitle pass color, size and font through N0.I_2. The separate
                // color and size parameters stay 0L, and the font parameter stays null.
                Q.g1_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N0.I_2(primary, titleSize, null, titleFont, 0L, 3, 0L, 16744412), composer, 0, 0, 65534
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, scaledSize(2, composer)))
                val subtitle = d6.b_2.z(2131689580, composer)
                val subtitleSize = g8.d_2.w(18)
                val subtitleFont = U5.b_2.c(d6.b_2.c(2131230720))
                Q.g1_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N0.I_2(primary, subtitleSize, null, subtitleFont, 0L, 3, 0L, 16744412), composer, 0, 0, 65534
                )
                C.c_2.a(composer, C.x_2.a())
                // The continue button replaces the progress bar only once isReady holds true. Both
                // branches reserve the same scaled height of 40.
                if (viewModel.isReady.value as Boolean) {
                    // Each branch opens its own S group and closes it with q(false) before the
                    // shared footer, so the button and the progress bar keep separate slots.
                    composer.S(-374339374)
                    // The button is 0.9 of the width and scaledSize(40) high, with a primary fill
                    // and corners of 10. Example: on a 360 dp screen its height is 48.0.
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(emptyModifier, 0.9f), scaledSize(40, composer)
                        ),
                        primary, I.f_2.a(10f)
                    )
                    composer.S(-289160617)
                    // Bits 4-6 hold the onContinue slot. A value of 32 means it changed, so the
                    // click wrapper is rebuilt around the new lambda.
                    val onContinueChanged = (dirty and 0x70) == 32
                    var clickSlot = composer.I()
                    if (onContinueChanged || clickSlot === empty) {
                        clickSlot = ContinueClick(onContinue, 2)
                        composer.c0(clickSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = clickSlot as () -> Unit
                    composer.q(false)
                    val clickable = androidx.compose.foundation.c_2.c(buttonModifier, false, null, onClick, 7)
                    val boxPolicy = C.q_2.e(f0.b_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = f0.a_2.d(composer, clickable)
                    if (!hasApplier) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, boxPolicy, setMeasurePolicy)
                    T.d_2.D(composer, boxLocals, setLocals)
                    if (composer.O || composer.I() != boxHash) {
                        l1.d_2.m(boxHash, composer, boxHash, setHash)
                    }
                    T.d_2.D(composer, boxMaterialized, setModifier)
                    // This label is sized through scaledTextSize(18). Every other text on the
                    // screen uses a fixed g8.d_2.w size.
                    Q.g1_2.b(
                        d6.b_2.z(2131689478, composer), null, m0.u_2.d, scaledTextSize(18, composer), null, null,
                        U5.b_2.c(d6.b_2.c(2131230720)), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384,
                        0, 130994
                    )
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.S(-373611339)
                    val barModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 0.9f), scaledSize(40, composer)
                    )
                    val colors = Q.P_2.g(m0.u_2.d, composer, 6)
                    // The bar's content is ProgressContent over progressState, the same state
                    // object handed to SplashProgressEffect.
                    Q.P_2.b(
                        barModifier, I.f_2.a(10f), colors, null, null,
                        b0.b_2.c(-428662378, ProgressContent(progressState, 1), composer), composer, 196608, 24
                    )
                    composer.q(false)
                }
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, scaledSize(5, composer)))
                val footer = d6.b_2.z(2131689561, composer)
                val footerSize = g8.d_2.w(16)
                val footerFont = U5.b_2.c(d6.b_2.c(2131230725))
                val footerColor = AppColors.subtitle
                // The footer is the only text here in AppColors.subtitle. It passes 0 where the
                // title and subtitle pass 3 to N0.I_2.
                Q.g1_2.b(
                    footer, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N0.I_2(footerColor, footerSize, null, footerFont, 0L, 0, 0L, 16777180), composer, 0, 0, 65534
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, scaledSize(20, composer)))
                composer.q(true)
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                // The restart object gets viewModel, the caller's changed value, 2 and onContinue.
                // The dirty bits computed above are not passed on.
                restartScope.d = ViewModelScreenRecompose(viewModel, changed, 2, onContinue)
            }
        }

        @JvmStatic
        fun checkTrue(value: Boolean) {
            // Throws ValidationException with a fixed message. The other checks below use the same
            // exception type, except checkProvidesNotNull.
            if (!value) throw ValidationException("Must be true")
        }

        // Only "%s" is a placeholder, and every other % sequence is copied literally. Example: ("a
        // %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // From Java, an Object[] passed directly is the same array, so the caller sees its
            // elements replaced by strings. Kotlin callers that use the spread operator pass a
            // copy.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                // The args array is overwritten in place with each argument's string form. null
                // becomes "null".
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // A toString that throws is logged and replaced with "<class@hash threw
                        // exception-class>", so formatting itself never fails on a bad argument.
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The capacity guess is 16 chars per argument on top of the template length.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // The template is scanned left to right from templateStart, so a %s that appears
                // inside an inserted argument is never treated as a placeholder.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            // The rest of the template after the last used placeholder is copied as is, including
            // any %s that had no argument.
            builder.append(template, templateStart, template.length)
            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun checkNotEmpty(s: String?) {
            // null and "" are both rejected with ValidationException.
            if (s.isNullOrEmpty()) throw ValidationException("String must not be empty")
        }

        @JvmStatic
        fun checkNotEmptyWithMessage(s: String?, message: String?) {
            // Same test as checkNotEmpty, but the caller's message is used instead of the fixed
            // one, and that message may itself be null.
            if (s.isNullOrEmpty()) throw ValidationException(message)
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            // Only null is rejected. Empty strings and empty collections pass.
            if (obj == null) throw ValidationException("Object must not be null")
        }

        @JvmStatic
        fun createPreferencesDataStore(name: String, corruptionHandler: J.P_2?, defaults: Int): O1.b_2 {
            // When bit 2 of defaults is set, the passed corruptionHandler is ignored and null is
            // used.
            val handler = if ((defaults and 2) != 0) null else corruptionHandler
            // The migrations are always O1.a_2.A. The handler chosen above is the only caller
            // input besides the name. Example: defaults 2 or 3 drop corruptionHandler, while 0 or
            // 1 keep it.
            val migrations = O1.a_2.A
            // The scope combines O7.T_2.b with a job from O7.I_2.a(), obtained on each call, and
            // the store is built with that scope.
            val dispatcher = O7.T_2.b
            val job = O7.I_2.a()
            val scope = O7.F_2.a(dispatcher + job)
            return O1.b_2(name, handler, migrations, scope)
        }

        @JvmStatic
        fun rememberMeasurePolicy(
            scope: f1.o_2,
            remeasureRequesterState: T.d0_2,
            measurer: f1.u_2,
            composer: T.r_2
        ): Pair<*, *> {
            // The constraint set is created on the first pass only and stored. Later passes reuse
            // that object.
            var constraintSetSlot = Ut.f(-441911751, -3687241, composer)
            val empty = T.m_2.a
            if (constraintSetSlot === empty) {
                constraintSetSlot = f1.q_2(scope)
                composer.c0(constraintSetSlot)
            }
            composer.q(false)
            val constraintSet = constraintSetSlot as f1.q_2
            val key: Any = 257
            composer.T(-3686930)
            val keyChanged = composer.g(key)
            var policySlot = composer.I()
            // The key is always 257. The pair is rebuilt only when composer.g reports it changed
            // or the slot is empty. Until then, measurer and remeasureRequesterState from later
            // calls do not reach the stored pair.
            if (keyChanged || policySlot === empty) {
                // The pair's first item is the measure policy over measurer, the constraint set
                // and the remeasure state. The second is E.l_2(15, …) over the same state and
                // constraint set.
                val measurePolicy = f1.l_2(measurer, constraintSet, remeasureRequesterState)
                val onHelpersChanged = E.l_2(15, remeasureRequesterState, constraintSet)
                policySlot = Pair(measurePolicy, onHelpersChanged)
                composer.c0(policySlot)
            }
            composer.q(false)
            val pair = policySlot as Pair<*, *>
            composer.q(false)
            return pair
        }

        @JvmStatic
        fun rememberNativeAd(host: BaseActivity, enabled: Boolean, settings: AdSettings, composer: T.r_2): NativeAd? {
            // The two S calls are closed on every path: the inner one by q(false) after the state
            // slot, and the outer one either on the early return or at the end.
            composer.S(1726507140)
            composer.S(1932262428)
            var adSlot = composer.I()
            val empty = T.m_2.a
            // The ad state is created once with null and survives disabled passes, so re-enabling
            // returns the last value held.
            if (adSlot === empty) {
                adSlot = T.d_2.y(null, T.e0_2.e)
                composer.c0(adSlot)
            }
            val adState = adSlot as T.d0_2
            composer.q(false)
            // The extra q(false) keeps the number of q(false) calls on this early return equal to
            // the full path.
            if (!enabled) {
                composer.q(false)
                return null
            }
            composer.S(1932267887)
            // Kotlin's infix or evaluates both sides, so composer.i runs for host and for settings
            // on every enabled pass, even when the first one reports a change.
            val changed = composer.i(host) or composer.i(settings)
            var effectSlot = composer.I()
            // The loader block is recreated when host or settings report a change. Otherwise the
            // stored block is handed to T.M_2.c again.
            if (changed || effectSlot === empty) {
                effectSlot = NativeAdLoader(host, settings, adState, null)
                composer.c0(effectSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val block = effectSlot as Function2<Any?, Any?, Any?>
            composer.q(false)
            // Unit is passed as the key on every call, and the stored block is handed to T.M_2.c
            // with it.
            T.M_2.c(composer, Unit, block)
            // This returns whatever adState holds on this pass. It starts as null.
            val nativeAd = adState.value as NativeAd?
            composer.q(false)
            return nativeAd
        }

        @JvmStatic
        fun rememberSpeedTestNativeAd(
            activity: SpeedTestActivity,
            enabled: Boolean,
            settings: AdSettings,
            composer: T.r_2
        ): NativeAd? {
            composer.S(1136453745)
            composer.S(-1177056791)
            var adSlot = composer.I()
            val empty = T.m_2.a
            // Same arrangement as rememberNativeAd, but the loader takes the activity and keeps
            // its own argument order.
            if (adSlot === empty) {
                adSlot = T.d_2.y(null, T.e0_2.e)
                composer.c0(adSlot)
            }
            val adState = adSlot as T.d0_2
            composer.q(false)
            // A disabled pass returns null even when adState already holds an ad, and T.M_2.c is
            // not called for the loader block.
            if (!enabled) {
                composer.q(false)
                return null
            }
            composer.S(-1177051306)
            // As in rememberNativeAd, or calls composer.i on both values every time, so the two
            // probes always happen in the same order.
            val changed = composer.i(activity) or composer.i(settings)
            var effectSlot = composer.I()
            if (changed || effectSlot === empty) {
                effectSlot = SpeedTestNativeAdLoader(activity, adState, settings, null)
                composer.c0(effectSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val block = effectSlot as Function2<Any?, Any?, Any?>
            composer.q(false)
            T.M_2.c(composer, Unit, block)
            val nativeAd = adState.value as NativeAd?
            composer.q(false)
            return nativeAd
        }

        /** Walks the semantics tree and reports every visible node that can be scrolled. */
        @JvmStatic
        fun collectScrollableNodes(node: L0.m_2, depth: Int, consumer: K0.k_2) {
            // The stack starts with room for 16 entries. Items are taken from index stack.C - 1,
            // so the most recently pushed child is handled first.
            val stack = V.d_2(arrayOfNulls<L0.m_2>(16))
            // The root node itself is never reported. Only its descendants are examined, starting
            // from its child list.
            var children: List<*> = node.g(false, false, false)
            // Jumping to the outer label pushes the current node's children and resumes the inner
            // loop. The method returns once the inner loop runs out with nothing left to push.
            outer@ while (true) {
                stack.e(stack.C, children)
                while (stack.m()) {
                    val child = stack.o(stack.C - 1) as L0.m_2
                    val coordinator = child.c()
                    // A node whose coordinator reports Y0() is skipped along with its subtree. A
                    // node with no coordinator passes this test but fails the check below.
                    if (if (coordinator != null) !coordinator.Y0() else true) {
                        val config = child.d
                        // Nodes carrying L0.p.m or L0.p.i are dropped without visiting their
                        // children.
                        if (!config.A.containsKey(L0.p.m)) {
                            val map = config.A
                            if (map.containsKey(L0.p.i)) {
                                continue
                            }
                            val layoutCoordinator = child.c()
                            // Reaching here without a coordinator logs and throws
                            // NullPointerException.
                            if (layoutCoordinator == null) {
                                U5.b_2.E("Expected semantics node to have a coordinator.")
                                throw NullPointerException()
                            }
                            // The bounds come from C0.d0_2.e on the coordinator, and Math.round
                            // turns each Float edge into an Int. Example: 10.4 becomes 10 and 10.5
                            // becomes 11.
                            val bounds = C0.d0_2.e(layoutCoordinator)
                            val left = Math.round(bounds.a)
                            val top = Math.round(bounds.b)
                            val right = Math.round(bounds.c)
                            val bottom = Math.round(bounds.d)
                            val rect = Z0.i_2(left, top, right, bottom)
                            // Bounds are rounded to whole pixels. A rectangle with zero width or
                            // height drops the node and its subtree.
                            if (left < right && top < bottom) {
                                // A node is reported only if it has the scroll action and a range
                                // whose b() value is above 0.
                                val scrollAction = B5.h_2.D(config, L0.h_2.e) as Function2<*, *, *>?
                                val range = map[L0.p.p] as L0.g_2?
                                if (scrollAction != null && range != null && (range.b.invoke() as Number).toFloat() > 0.0f) {
                                    // Reported nodes pass depth + 1 to their own subtree through
                                    // recursion, and their children are not pushed onto this
                                    // traversal.
                                    val nextDepth = depth + 1
                                    consumer.invoke(K0.m_2(child, nextDepth, rect, layoutCoordinator))
                                    // The recursive call builds its own stack for the reported
                                    // node's subtree, so scrollables nested inside it get depth +
                                    // 2, depth + 3 and so on.
                                    collectScrollableNodes(child, nextDepth, consumer)
                                    continue
                                }
                                // A visible node that is not scrollable has its children queued at
                                // the same depth.
                                children = child.g(false, false, false)
                                continue@outer
                            }
                        }
                    }
                }
                return
            }
        }

        @JvmStatic
        fun languageHeader(
            modifier: f0.p,
            titleId: Int,
            backClick: () -> Unit,
            applyClick: () -> Unit,
            composer: T.r_2,
            changed: Int
        ) {
            composer.U(690634997)
            // Slots the caller already filled in changed are kept as given. Only empty slots are
            // probed through the composer.
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(titleId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(backClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(applyClick)) 2048 else 1024)
            }
            // Each parameter owns a 3-bit slot in changed: modifier at bits 0-2, titleId at 3-5,
            // backClick at 6-8, applyClick at 9-11. Within a slot, 2 means same and 4 means
            // different. All four same gives 2 + 16 + 128 + 1024 = 1170, which must also leave bit
            // 0 clear under mask 0x493. Only then, and if composer.y() is true, is the body
            // skipped through N().
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.N()
            } else {
                // LocalContext must be a LanguageActivity here, otherwise the cast throws
                // ClassCastException. The dark-mode preference is read on every pass through this
                // branch.
                val activity = composer.l(LocalContext) as LanguageActivity
                // Dark mode gives m0.u_2.d as the content color, and light mode gives
                // AppColors.dark. Only HeaderContent receives this color.
                val contentColor = if (activity.getAppPreferences().isDarkMode()) m0.u_2.d else AppColors.dark
                // modifierFlags keeps only bits 1-3 of dirty (mask 0xe), the modifier's slot, and
                // passes them to HeaderContent.
                val modifierFlags = dirty and 0xe
                val measurerSlot = Ut.f(-270267587, -3687241, composer)
                val empty = T.m_2.a
                val measurerValue = if (measurerSlot === empty) d2.a_2.c(composer) else measurerSlot
                composer.q(false)
                val measurer = measurerValue as f1.u_2
                composer.T(-3687241)
                val scopeSlot = composer.I()
                val scopeValue = if (scopeSlot === empty) d2.a_2.b(composer) else scopeSlot
                composer.q(false)
                val layoutScope = scopeValue as f1.o_2
                composer.T(-3687241)
                var remeasureSlot = composer.I()
                if (remeasureSlot === empty) {
                    // The remeasure state starts false and is stored on the first pass. Later
                    // passes hand the same state to rememberMeasurePolicy.
                    remeasureSlot = T.d_2.y(false, T.e0_2.e)
                    composer.c0(remeasureSlot)
                }
                composer.q(false)
                val policies = rememberMeasurePolicy(layoutScope, remeasureSlot as T.d0_2, measurer, composer)
                // The pair comes back untyped. Its first item is cast to C0.P_2 for the layout,
                // and its second is cast to a no-argument lambda passed to HeaderContent.
                val measurePolicy = policies.first as C0.P_2
                @Suppress("UNCHECKED_CAST")
                val onHelpersChanged = policies.second as () -> Unit
                // The layout modifier is the caller's modifier with MeasurerSemantics(measurer,
                // 14) attached through L0.j.a(modifier, false, …). speedCard builds the same shape
                // with 16.
                C0.d0_2.a(
                    L0.j.a(modifier, false, MeasurerSemantics(measurer, 14)),
                    b0.b_2.b(
                        composer,
                        HeaderContent(layoutScope, modifierFlags, onHelpersChanged, titleId, backClick, contentColor, applyClick)
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.q(false)
            }
            // The restart lambda captures the original changed, not dirty, so a rerun probes the
            // arguments again.
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = HeaderRecompose(modifier, titleId, backClick, applyClick, changed)
            }
        }

        @JvmStatic
        fun mainScreen(viewModel: MainViewModel, composer: T.r_2, changed: Int) {
            composer.U(-2033069944)
            val dirty = if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed
            // A lone slot equal to 2 (same) with bit 0 clear allows skipping.
            if ((dirty and 3) == 2 && composer.y()) {
                composer.N()
            } else {
                val contextLocal = LocalContext
                // LocalContext must be a MainActivity here, and the cast throws ClassCastException
                // otherwise. The same local is read again below as a plain Context.
                val activity = composer.l(contextLocal) as MainActivity
                val permissions = ArrayList<String>()
                permissions.clear()
                permissions.add("android.permission.READ_PHONE_STATE")
                // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so earlier
                // devices request READ_PHONE_STATE alone.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add("android.permission.POST_NOTIFICATIONS")
                }
                composer.T(-57132327)
                val onPermissionsResult = B4.a_2.B
                composer.T(-2044770427)
                composer.T(992349447)
                val context = composer.l(contextLocal) as Context
                val hostActivity = n8.b_2.y(context)
                composer.T(1157296644)
                val permissionsChanged = composer.g(permissions)
                var statesSlot = composer.I()
                val empty = T.m_2.a
                if (permissionsChanged || statesSlot === empty) {
                    // One B4.i_2 is made for each permission name, with the context and
                    // hostActivity. Example: API 33 and later get two states, and earlier levels
                    // get one.
                    statesSlot = permissions.map { B4.i_2(it, context, hostActivity) }
                    composer.c0(statesSlot)
                }
                composer.q(false)
                @Suppress("UNCHECKED_CAST")
                val permissionStates = statesSlot as List<B4.i_2>
                // For each state, composer.O receives state.a and -1458104076, and the q(false) at
                // the end of the loop body closes it. Inside, a launcher is built from X_2(2) with
                // a remembered B4.h_2 callback, and T.M_2.b gets it with B4.g_2.
                for (state in permissionStates) {
                    composer.O(state.a, -1458104076, 0, null)
                    val contract = androidx.fragment.app.X_2(2)
                    composer.T(1157296644)
                    val stateChanged = composer.g(state)
                    var callbackSlot = composer.I()
                    if (stateChanged || callbackSlot === empty) {
                        callbackSlot = B4.h_2(state, 0)
                        composer.c0(callbackSlot)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val launcher = z5.a_2.V(contract, callbackSlot as (Any?) -> Unit, composer)
                    T.M_2.b(launcher, B4.g_2(state, launcher, 0), composer)
                    composer.q(false)
                }
                composer.q(false)
                n8.b_2.i(permissionStates, null, composer, 8)
                composer.T(1157296644)
                val listChanged = composer.g(permissions)
                var multipleSlot = composer.I()
                if (listChanged || multipleSlot === empty) {
                    // B4.c_2 wraps the whole state list. It is rebuilt under the same permissions
                    // check as the individual states, so both always refer to the same list.
                    multipleSlot = B4.c_2(permissionStates)
                    composer.c0(multipleSlot)
                }
                composer.q(false)
                val permissionsState = multipleSlot as B4.c_2
                val multipleContract = androidx.fragment.app.X_2(1)
                composer.T(511388516)
                val resultChanged = composer.g(permissionsState) or composer.g(onPermissionsResult)
                var resultSlot = composer.I()
                if (resultChanged || resultSlot === empty) {
                    // The result callback is B4.e_2 with 1. The same class with 0 goes to T.M_2.a
                    // together with the launcher, and that first number tells the two uses apart.
                    resultSlot = B4.e_2(1, permissionsState, onPermissionsResult)
                    composer.c0(resultSlot)
                }
                composer.q(false)
                @Suppress("UNCHECKED_CAST")
                val multipleLauncher = z5.a_2.V(multipleContract, resultSlot as (Any?) -> Unit, composer)
                T.M_2.a(permissionsState, multipleLauncher, B4.e_2(0, permissionsState, multipleLauncher), composer)
                composer.q(false)
                composer.q(false)
                composer.S(1813981129)
                // 4 in the viewModel slot means a different instance, so MainDismiss is rebuilt
                // around it.
                val viewModelChanged = (dirty and 0xe) == 4
                var dismissSlot = composer.I()
                // The dismiss wrapper is rebuilt only when the viewModel slot reports a new
                // instance.
                if (viewModelChanged || dismissSlot === empty) {
                    dismissSlot = MainDismiss(viewModel, 2)
                    composer.c0(dismissSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissSlot as () -> Unit
                composer.q(false)
                // The dialog gets onDismiss, d1.q_2(false, false, false), and MainDialogContent
                // built from the viewModel, the combined permission state and the activity.
                B5.h_2.c(
                    onDismiss,
                    d1.q_2(false, false, false),
                    b0.b_2.c(2009763345, MainDialogContent(viewModel, permissionsState, activity), composer),
                    composer,
                    432
                )
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = MainRecompose(viewModel, changed, 1)
            }
        }

        @JvmStatic
        fun speedCard(
            modifier: f0.p,
            iconId: Int,
            speed: String,
            title: String,
            accentColor: Long,
            textColor: Long,
            composer: T.r_2,
            changed: Int
        ) {
            composer.U(522942619)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(iconId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Example: if only speed changed, its slot holds 256. That bit lies outside mask
                // 0x12493, so the masked value is 74898 - 128 = 74770 and the body runs.
                dirty = dirty or (if (composer.g(speed)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(title)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(accentColor)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.f(textColor)) 131072 else 65536)
            }
            // Six slots here: 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898 means every argument
            // reported the same. The two colors are Longs, so they are probed with composer.f
            // rather than g.
            if ((dirty and 0x12493) == 74898 && composer.y()) {
                composer.N()
            } else {
                // As in languageHeader, only the modifier's bits 1-3 of dirty reach the content
                // lambda. The other arguments are passed as plain values.
                val modifierFlags = dirty and 0xe
                val measurerSlot = Ut.f(-270267587, -3687241, composer)
                val empty = T.m_2.a
                val measurerValue = if (measurerSlot === empty) d2.a_2.c(composer) else measurerSlot
                composer.q(false)
                val measurer = measurerValue as f1.u_2
                composer.T(-3687241)
                val scopeSlot = composer.I()
                val scopeValue = if (scopeSlot === empty) d2.a_2.b(composer) else scopeSlot
                composer.q(false)
                val layoutScope = scopeValue as f1.o_2
                composer.T(-3687241)
                var remeasureSlot = composer.I()
                if (remeasureSlot === empty) {
                    remeasureSlot = T.d_2.y(false, T.e0_2.e)
                    composer.c0(remeasureSlot)
                }
                composer.q(false)
                val policies = rememberMeasurePolicy(layoutScope, remeasureSlot as T.d0_2, measurer, composer)
                val measurePolicy = policies.first as C0.P_2
                @Suppress("UNCHECKED_CAST")
                val onHelpersChanged = policies.second as () -> Unit
                // The layout matches languageHeader's except for MeasurerSemantics(measurer, 16)
                // and the SpeedCardContent lambda, which receives both colors, both strings and
                // iconId.
                C0.d0_2.a(
                    L0.j.a(modifier, false, MeasurerSemantics(measurer, 16)),
                    b0.b_2.b(
                        composer,
                        SpeedCardContent(layoutScope, modifierFlags, onHelpersChanged, accentColor, title, textColor, speed, iconId)
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.q(false)
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                // SpeedCardRecompose gets every argument, the caller's changed value and 0, so a
                // rerun probes all six slots again.
                restartScope.d = SpeedCardRecompose(modifier, iconId, speed, title, accentColor, textColor, changed, 0)
            }
        }

        @JvmStatic
        fun adjustedSelection(layout: E0.q_2, adjustment: N.j): N.o_2 {
            // handlesCrossed is true only when layout.i() is exactly 1. Both boundaries and the
            // returned selection get the same flag.
            val handlesCrossed = layout.i() == 1
            // layout.D must be an N.m_2, and the cast throws ClassCastException otherwise. The
            // same info object feeds both boundaries.
            val info = layout.D as N.m_2
            // The start boundary is built first and the end second, and both use the same
            // adjustment and the same crossing flag.
            return N.o_2(
                boundaryAnchor(info, handlesCrossed, true, adjustment),
                boundaryAnchor(info, handlesCrossed, false, adjustment),
                handlesCrossed
            )
        }

        /** Waits until every change of a press event is a fresh, unconsumed down and returns the first one. */
        @JvmStatic
        suspend fun awaitFirstDown(scope: y0.G_2): Any? {
            while (true) {
                // scope.a is called again on every pass. Example: an event with c = 0x40 or 0x02
                // reaches the change test, while c = 0x01 is dropped.
                val event = scope.a(y0.j.Main) as y0.i_2
                // Events whose c has neither bit 0x02 nor bit 0x40 are ignored, and the loop waits
                // for the next one.
                if ((event.c and 0x42) != 0) {
                    // An event with an empty change list keeps allPressed true, and changes[0]
                    // then throws.
                    val changes = event.a
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as y0.v_2
                        // One change that reports b(), has h set, or has d clear rejects the whole
                        // event.
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    // This returns the first change of the first event that passes. The loop never
                    // ends otherwise.
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /** Binary search for the last entry whose start is not after [offset]. */
        @JvmStatic
        fun binarySearchByStart(offset: Int, entries: V.d_2): Int {
            // Returns the index of the last entry whose start is not after offset. Entries must be
            // in ascending order of start. Worked example: with starts [0, 5, 10], offset 7 gives
            // 1, offset 10 gives 2, and offset 5 returns 1 as soon as it hits the exact start. An
            // empty list gives 0 (high starts at -1), and so does an offset below the first start.
            var high = entries.C - 1
            var low = 0
            while (low < high) {
                // Trace for offset 7 over starts [0, 5, 10]: low is 0 and high is 2, so mid is 1.
                // Start 5 is below 7, so low becomes 2. items[2] starts at 10, which is past 7, so
                // low falls back to mid and 1 is returned.
                val mid = (high - low) / 2 + low
                val items = entries.A
                // Entries are read as F.h_2 values from the backing array entries.A, and only
                // their a field is compared with offset.
                val start = (items[mid] as F.h_2).a
                if (start != offset) {
                    if (start >= offset) {
                        high = mid - 1
                        continue
                    }
                    low = mid + 1
                    // low is at most high here, so items[low] is inside the list. If that next
                    // entry still starts at or before offset, the search moves right. Otherwise
                    // mid is the answer.
                    if (offset >= (items[low] as F.h_2).a) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        @JvmStatic
        fun updateSelectionAnchor(layout: E0.q_2, info: N.m_2, anchor: N.n_2): N.n_2 {
            // layout.B decides which boundary moves. With the start handle, offset is info.b and
            // otherOffset is info.c, and the end handle swaps them.
            val isStartHandle = layout.B
            val end = info.c
            val start = info.b
            val offset = if (isStartHandle) start else end
            // NONE lazies are unsynchronized and must be read only on the calling thread.
            // currentLine is computed at most once, even though both this method and adjusted may
            // need it.
            val currentLine = lazy(LazyThreadSafetyMode.NONE, N.r_2(info, offset))
            val otherOffset = if (isStartHandle) end else start
            val adjusted = lazy(LazyThreadSafetyMode.NONE, N.q_2(info, offset, otherOffset, layout, currentLine))
            // Only anchors whose c equals 1L take the previous-offset path. Every other anchor
            // gets the lazily computed adjusted value.
            if (1L == anchor.c) {
                val previousOffset = info.d
                // An unchanged offset hands back the very same anchor object.
                if (offset == previousOffset) {
                    return anchor
                }
                val textLayout = info.e as N0.F_2
                // textLayout.e gives the previous offset's line. Only a move that stays on the
                // same line as currentLine can return a raw-offset anchor.
                val previousLine = textLayout.e(previousOffset)
                if ((currentLine.value as Number).toInt() == previousLine) {
                    val anchorOffset = anchor.b
                    val wordRange = textLayout.k(anchorOffset)
                    // previousOffset of -1 skips this shortcut. The direction test flips when the
                    // handle is the start handle or the selection is reversed (start > end).
                    if (previousOffset != -1 && (offset == previousOffset ||
                            (if (isStartHandle xor (start >= end && start > end)) offset >= previousOffset else offset <= previousOffset))
                    ) {
                        // Example: start handle, start < end, offset 8 and previousOffset 5.
                        // isStartHandle xor false is true, so offset >= previousOffset is tested,
                        // and 8 >= 5 returns info.a(8).
                        return info.a(offset)
                    }
                    // wordRange packs a word's boundaries in its high and low 32 bits. An anchor
                    // sitting on neither boundary snaps to the raw offset instead of the adjusted
                    // one.
                    if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
                        // Example: wordRange 0x0000000300000007 holds 3 and 7. An anchor at 5
                        // returns info.a(offset) here, while an anchor at 3 or 7 falls through to
                        // adjusted.
                        return info.a(offset)
                    }
                }
            }
            // Reading adjusted.value runs N.q_2 for the first time, and it may read currentLine in
            // turn. Early returns above never build the adjusted anchor.
            return adjusted.value as N.n_2
        }

        @JvmStatic
        fun boundaryAnchor(info: N.m_2, handlesCrossed: Boolean, isStart: Boolean, adjustment: N.j): N.n_2 {
            // adjustment.a receives info and the offset of the boundary being built: info.b for
            // the start and info.c for the end.
            val range = adjustment.a(info, if (isStart) info.b else info.c)
            // range packs two offsets in one Long: the high 32 bits and the low 32 bits. With
            // handles not crossed, the start boundary takes the high half and the end boundary the
            // low half. Crossing flips both. Example: range 0x0000000500000009 gives 5 or 9.
            val offset = if (handlesCrossed xor isStart) {
                range shr 32
            } else {
                0xffffffffL and range
            }
            // Both halves already fit in an Int, so toInt leaves the value unchanged. The high
            // half comes from an arithmetic shift and keeps its sign.
            return info.a(offset.toInt())
        }

        @JvmStatic
        fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // No bounds check is made: an offset plus byteCount past either array throws
            // ArrayIndexOutOfBoundsException. A byteCount of 0 returns true.
            for (i in 0 until byteCount) if (a[i + aOffset] != b[i + bOffset]) return false
            return true
        }

        // The list is backed by the array, so writes through the list change the array.
        @JvmStatic
        fun asList2(array: Array<Any?>): List<Any?> = array.asList()

        @JvmStatic
        fun applyLayoutIds(state: f1.v_2, measurables: List<*>) {
            // An empty list does nothing.
            val last = measurables.size - 1
            if (last >= 0) {
                var index = 0
                while (true) {
                    val next = index + 1
                    val measurable = measurables[index] as C0.O
                    // androidx.compose.ui.layout.a_2.a reads the measurable's layout id. When it
                    // is null, the fallback below supplies the key used with state.a.
                    var layoutId = androidx.compose.ui.layout.a_2.a(measurable)
                    // A measurable without a layout id gets P5.C_2(23) as its key.
                    if (layoutId == null) {
                        measurable.i()
                        layoutId = P5.C_2(23)
                    }
                    // Only references that are j1.b_2 receive the measurable, stored in J and,
                    // when the K widget exists, in its g0. Other results are ignored.
                    val reference = state.a(layoutId)
                    if (reference is j1.b_2) {
                        reference.J = measurable
                        val widget = reference.K
                        if (widget != null) {
                            widget.g0 = measurable
                        }
                    }
                    measurable.i()
                    // The loop covers indices 0 through last inclusive, and next > last ends it
                    // right after the final item.
                    if (next > last) {
                        return
                    }
                    index = next
                }
            }
        }

        @JvmStatic
        fun withOffset(anchor: N.n_2, info: N.m_2, offset: Int): N.n_2 {
            val direction = (info.e as N0.F_2).a(offset)
            // The new anchor keeps the old selectableId. Only the offset and its direction change.
            val selectableId = anchor.c
            return N.n_2(direction, offset, selectableId)
        }

        @JvmStatic
        fun checkProvidesNotNull(value: Any?) {
            // Unlike the checks above, this one throws NullPointerException.
            if (value == null)
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // ORing offset and byteCount sets the sign bit if either is negative, so one test
            // rejects both. Comparing size - offset against byteCount avoids the overflow that
            // offset + byteCount could cause. Example: size 10, offset 4, byteCount 7 gives 6 < 7
            // and throws. offset == size with byteCount 0 passes.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    Ut.k("size=", " offset=", size).append(offset).append(" byteCount=").append(byteCount).toString()
                )
            }
        }

        // end - start elements are copied. System.arraycopy copies correctly when src and dst are
        // the same array with overlapping ranges, and it throws for a negative length or
        // out-of-range indices.
        @JvmStatic
        fun copyIntRange(dstIndex: Int, start: Int, end: Int, src: IntArray, dst: IntArray) =
            System.arraycopy(src, start, dst, dstIndex, end - start)

        // The parameter order differs between these copy helpers: the Int version takes dstIndex
        // first, while this Byte version takes src first. Callers must match each signature.
        @JvmStatic
        fun copyByteRange(src: ByteArray, dstIndex: Int, dst: ByteArray, start: Int, end: Int) =
            System.arraycopy(src, start, dst, dstIndex, end - start)

        // The Char version places dst second and dstIndex third, and the Object version below
        // follows the Byte order.
        @JvmStatic
        fun copyCharRange(src: CharArray, dst: CharArray, dstIndex: Int, start: Int, end: Int) =
            System.arraycopy(src, start, dst, dstIndex, end - start)

        @JvmStatic
        fun copyObjectRange(src: Array<Any?>, dstIndex: Int, dst: Array<Any?>, start: Int, end: Int) =
            System.arraycopy(src, start, dst, dstIndex, end - start)

        /** Bit 2 of [mask] defaults the destination index to 0, bit 8 defaults the end to the source size. */
        @JvmStatic
        fun copyIntRangeDefaults(dstIndex: Int, end: Int, mask: Int, src: IntArray, dst: IntArray) =
            copyIntRange(if ((mask and 2) != 0) 0 else dstIndex, 0, if ((mask and 8) != 0) src.size else end, src, dst)

        /** Bit 4 of [mask] defaults the start index to 0. */
        @JvmStatic
        fun copyObjectRangeDefaults(src: Array<Any?>, start: Int, dst: Array<Any?>, end: Int, mask: Int) =
            copyObjectRange(src, 0, dst, if ((mask and 4) != 0) 0 else start, end)

        @JvmStatic
        fun copyOfRangeBytes(original: ByteArray, start: Int, end: Int): ByteArray {
            // Arrays.copyOfRange accepts an end past the array and pads with zeros. This check
            // turns that case into an IndexOutOfBoundsException that names both numbers. A start
            // after end still fails inside Arrays.copyOfRange.
            checkToIndex(end, original.size)
            return Arrays.copyOfRange(original, start, end)
        }

        @JvmStatic
        fun copyOfRangeObjects(original: Array<Any?>, start: Int, end: Int): Array<Any?> {
            // Same check as for bytes. Without it, the copy would be padded with nulls up to end.
            checkToIndex(end, original.size)
            return Arrays.copyOfRange(original, start, end)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // An exclusive end equal to size passes, so copying up to the array's last element is
            // allowed.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            C1.a0_2.a
            var handled = false
            // From API 28 nothing is done here and false is returned.
            if (Build.VERSION.SDK_INT < 28) {
                C1.Z_2.d
                // Per-view state lives in a tag: the last event seen, held weakly, and captured
                // key codes mapped to weak view references.
                var tag = view.getTag(2131296609) as C1.Z_2?
                if (tag == null) {
                    tag = C1.Z_2()
                    tag.a = null
                    tag.b = null
                    tag.c = null
                    view.setTag(2131296609, tag)
                }
                val lastEvent = tag.c
                // The same KeyEvent object is handled only once per view, so repeated calls for
                // one event return false.
                if (lastEvent == null || lastEvent.get() !== event) {
                    // The event is held through a WeakReference, so the tag does not keep the
                    // event alive once dispatch is over.
                    tag.c = WeakReference(event)
                    if (tag.b == null) {
                        // The key-code map is created on the first new event seen by this view,
                        // and the same map is kept in the tag for later events.
                        tag.b = SparseArray<WeakReference<View>>()
                    }
                    val capturedKeys = tag.b
                    var reference: Reference<*>? = null
                    // On key up the captured entry is read and removed, so a later press of the
                    // same key starts fresh.
                    if (event.action == KeyEvent.ACTION_UP) {
                        // indexOfKey finds the entry so that the same index can be used both to
                        // read and to remove it.
                        val keyIndex = capturedKeys.indexOfKey(event.keyCode)
                        if (keyIndex >= 0) {
                            reference = capturedKeys.valueAt(keyIndex) as WeakReference<*>
                            capturedKeys.removeAt(keyIndex)
                        }
                    }
                    // Key downs, and key ups with no captured entry, only read the map. The entry
                    // stays in place for the matching key up.
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        // get returns null once the view has been collected. Listeners are
                        // consulted only for a view that is still alive and attached to a window.
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(2131296610) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    Ut.p(listeners[last])
                                    throw NullPointerException()
                                }
                            }
                        }
                        // The event counts as handled whenever a captured reference exists for the
                        // key code, even if its view has been collected or detached.
                        handled = true
                    }
                }
            }
            return handled
        }
    }
}
