/*
 * A zero-argument callback whose kind picks one of two actions. Kind 0 treats payload as the
 * feedback text state and owner as a FeedbackActivity, then mails the text or shows a toast. Any
 * other kind treats payload as a SettingsViewModel and owner as a SettingsActivity, turns
 * notifications off, then opens the market page or thanks the user. Payload and owner are cast
 * inside each branch, so pairing them with the wrong kind throws ClassCastException only when
 * invoked.
 */
package feedback.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.screens.BaseSpeedTestActivity
import app.language2.AppUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel

class FeedbackSender(private val payload: Any, private val owner: BaseSpeedTestActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast is unchecked because generics are erased, so a state holding a
                // non-String fails later, when value is read as a String.
                val feedback = payload as MutableState<String>
                val context: Context = owner as FeedbackActivity
                // Empty text never reaches the mail step; it only shows the empty_feedback toast.
                if (feedback.value.length > 0) {
                    // Send the feedback by e-mail
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // Pairing ACTION_SENDTO with mailto: data limits matching apps to mail apps,
                    // while recipient, subject and body travel as extras.
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Translator Feedback")
                    intent.putExtra(Intent.EXTRA_TEXT, feedback.value)
                    // resolveActivity returns null when no app matches, and startActivity would
                    // then throw ActivityNotFoundException, so the toast covers that case.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        // No app can handle the mail intent
                        Toast.makeText(
                            context, context.getString(R.string.no_mail_app), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context, context.getString(R.string.empty_feedback), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val viewModel = payload as SettingsViewModel
                // Notifications are switched off before the branch, so this happens for every
                // rating.
                viewModel.notificationsEnabled.value = false
                // The theme state's int value serves as the rating: 4 opens the market page, while
                // 2 gets the thank-you toast.
                val rating = viewModel.theme.intValue
                val activity = owner as SettingsActivity
                if (rating >= 3) {
                    AppUtils.openMarketPage(activity)
                } else {
                    Toast.makeText(
                        activity, "Thanks for your feedback", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
