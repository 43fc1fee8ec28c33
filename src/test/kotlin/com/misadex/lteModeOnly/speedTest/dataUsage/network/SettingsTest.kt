/*
 * Tests the settings list, the rating card and the feedback form. Taps go through the Compose
 * tree, the resulting intents are drained from the application shadow, and toasts are read from
 * ShadowToast. Each row is scrolled into view before it is tapped, because the list can run past
 * the bottom of the screen.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PrivacyPolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * nextStartedActivity returns null once the queue is empty, which ends the sequence; drained
     * intents are no longer there for later calls.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun eachRowOpensItsScreen() {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            for (row in listOf("Premium", "Language", "Help & Support", "Share App", "Privacy Policy")) {
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row))
                compose.onNodeWithText(row).performClick()
            }
            val intents = started()
            // Implicit intents such as the share chooser have no component and drop out here,
            // which is why the chooser is checked against intents instead.
            val classes = intents.mapNotNull { it.component?.className }
            assertTrue(classes.contains(PremiumActivity::class.java.name))
            // The default of 1 makes a missing "choice" extra fail the check; the Language row
            // must pass 0.
            assertEquals(0, intents.first { it.component?.className == LanguageActivity::class.java.name }.getIntExtra("choice", 1))
            assertTrue(classes.contains(FeedbackActivity::class.java.name))
            assertTrue(classes.contains(PrivacyPolicyActivity::class.java.name))
            // Share App starts a chooser and not a named activity.
            assertTrue(intents.any { it.action == Intent.ACTION_CHOOSER })
        }
    }

    @Test
    fun ratingThreeStarsOrMoreOpensTheStoreAndLessThanksTheUser() {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            val rowTop = compose.onNodeWithText("Premium").fetchSemanticsNode().boundsInRoot.top
            compose.onNodeWithText("Rate Us").performClick()
            // the rating card leaves the rows above it in place
            assertEquals(rowTop, compose.onNodeWithText("Premium").fetchSemanticsNode().boundsInRoot.top)
            // Stars are found by content description. Two stars is below three, so Rate thanks the
            // user.
            compose.onNodeWithContentDescription("2").performClick()
            compose.onNodeWithText("Rate").performClick()
            assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
            compose.onNodeWithText("Rate Us").performClick()
            // Four stars is three or more, so Rate opens the store listing through a market: view
            // intent.
            compose.onNodeWithContentDescription("4").performClick()
            compose.onNodeWithText("Rate").performClick()
            assertTrue(started().any { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("market://details?id=") })
        }
    }

    @Test
    fun feedbackNeedsTextAndAMailApp() {
        ActivityScenario.launch(FeedbackActivity::class.java).use {
            compose.onNodeWithText("Send Feedback").performClick()
            // An empty field is refused before any mail intent is built.
            assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast())
            compose.onNode(hasSetTextAction()).performTextInput("Works well")
            compose.onNodeWithText("Send Feedback").performClick()
            // With text but no activity that handles mailto, the send is refused with this toast.
            assertEquals("No email app found", ShadowToast.getTextOfLatestToast())
            // Registers an activity whose filter accepts ACTION_SENDTO with the default category
            // and the mailto scheme, so the send intent now resolves.
            val mail = ComponentName("com.example.mail", "com.example.mail.ComposeActivity")
            shadowOf(app.packageManager).addActivityIfNotPresent(mail)
            shadowOf(app.packageManager).addIntentFilterForActivity(mail,
                IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            compose.onNodeWithText("Send Feedback").performClick()
            // single() also proves that the two refused taps started nothing.
            val sent = started().single()
            assertEquals(Intent.ACTION_SENDTO, sent.action)
            assertEquals("Works well", sent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
