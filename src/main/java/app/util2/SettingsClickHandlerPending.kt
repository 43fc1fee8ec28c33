/*
 * Acts in two ways. As a network callback, it resumes a suspended continuation with the response
 * or the failure. As a one-argument function, kind picks the work: cancelling a call, dispatching
 * a settings menu position, or setting anchors and sizes on a constraint scope. The callback
 * methods ignore kind and always treat owner as the continuation. invoke casts subject and owner
 * only inside the branch that uses them.
 */
package app.util2

// Decompiled original of SettingsClickHandler.kt (okhttp callback and constraint-block kinds that
// no compiled caller constructs), kept out of the build.

import Y7.C_2
import Y7.e_2
import android.content.Intent
import c8.h_2
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PrivacyPolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import f1.r_2
import f1.s_2
import f1.t_2
import kotlin.jvm.functions.Function1
import t6.v0_2
import java.io.IOException

/**
 * kind selects one of three roles. 0 cancels the h_2 in subject, 1 handles a settings menu
 * position, and anything else fills a layout scope. The types of subject and owner depend on kind.
 */
class SettingsClickHandler(
    val kind: Int,
    val subject: Any,
    val owner: Any
) : e_2, Function1<Any?, Any?> {

    /**
     * owner must be an O7.f_2 whenever this is used as a callback. Otherwise the cast throws.
     */
    override fun a(response: C_2) {
        // The response is wrapped as a success, so the suspended caller gets it as the resumed
        // value.
        @Suppress("UNCHECKED_CAST")
        val continuation = owner as O7.f_2<Any?>
        continuation.resumeWith(Result.success(response))
    }

    override fun c(call: h_2, e: IOException) {
        // When call.M is set, the failure is dropped and the continuation is not resumed.
        if (!call.M) {
            @Suppress("UNCHECKED_CAST")
            val continuation = owner as O7.f_2<Any?>
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun invoke(arg: Any?): Any? {
        val ownerValue = owner
        val subjectValue = subject
        when (kind) {
            0 -> {
                // Any error from cancel is swallowed so this callback never throws.
                try {
                    (subjectValue as h_2).cancel()
                } catch (ignored: Throwable) {
                }
                return Unit
            }
            1 -> {
                // arg must be a Number holding the menu position and subject a SettingsActivity,
                // or the casts throw.
                val intValue = (arg as Number).toInt()
                val activity = subjectValue as SettingsActivity
                // Positions outside 0..5 do nothing.
                when (intValue) {
                    0 -> activity.startActivity(Intent(activity, PremiumActivity::class.java))
                    // Same as position 2 except for the second g4.SettingsScreenStarter argument.
                    1 -> g8.l_2.M(activity, activity.g(), g4.SettingsScreenStarter(activity, 0))
                    2 -> g8.l_2.M(activity, activity.g(), g4.SettingsScreenStarter(activity, 1))
                    // owner is cast to SettingsViewModel only for position 3, so other positions
                    // work whatever owner holds.
                    3 -> (ownerValue as SettingsViewModel).a.value = true
                    4 -> {
                        val flag = z3.a_2.a
                        // Builds a plain-text share intent and opens it through a chooser. The
                        // subject wraps a string resource in a fixed phrase, and the text is a
                        // store link that ends in the package name.
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra(
                            "android.intent.extra.SUBJECT",
                            "Check out this " + activity.getString(2131689516) + "!"
                        )
                        intent.putExtra(
                            "android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=" + activity.packageName
                        )
                        activity.startActivity(Intent.createChooser(intent, "Share via"))
                        // Cleared only after the chooser has been started.
                        z3.a_2.e = false
                    }
                    5 -> activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
                }
                return Unit
            }
            else -> {
                // In this branch arg must be an f1.f_2 scope, subject an f1.g_2 and owner an
                // f1.i_2, or the casts throw.
                val scope = arg as f1.f_2
                val parent = scope.c
                val parentFirst = parent.b
                val margin = 30f
                // Both v0_2.F calls share the 30f margin, against the parent's b and d anchors.
                // The s3 calls use 15f and 10f against the sibling and owner anchors.
                v0_2.F(scope.d, parentFirst, margin, 4)
                val siblingAnchor = (subjectValue as f1.g_2).e
                s3.a_2.t(scope.e, siblingAnchor, 15f, 4)
                val parentSecond = parent.d
                v0_2.F(scope.f, parentSecond, margin, 4)
                val anchor = ownerValue as f1.i_2
                s3.a_2.t(scope.g, anchor, 10f, 4)
                val sizeDimension = r_2.C
                // Of the two sizes, the one given to scope.b comes from r_2.C and the one given to
                // scope.a is a fixed 110.
                scope.b(t_2(sizeDimension))
                val fixedDimension = s_2(110)
                scope.a(t_2(fixedDimension))
                return Unit
            }
        }
    }
}
