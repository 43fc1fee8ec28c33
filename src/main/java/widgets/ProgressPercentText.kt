/*
 * Shows the usage-access prompt card with an explanation and a button that invokes a fresh
 * ActionRunner for the activity. The resume effect checks access on every ON_RESUME while the card
 * is composed. So onDismiss runs each time the activity resumes with access, and the caller
 * decides what dismissal does.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.datausage.DataUsageUi
import app.ui.ActionRunner
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity

/** The usage-access prompt: its button opens the system's usage-access settings; onDismiss runs once access is given. */
@Composable
fun ProgressPercentText(activity: DataUsageActivity, onDismiss: () -> Unit) {
    // Back from the settings with access given, the prompt goes away.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (DataUsageUi.hasUsageAccess(activity)) onDismiss() }
    // The card takes the full width with an 8dp margin; the column inside adds 16dp padding and
    // centers the text and button.
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.usage_access_text))
            Spacer(Modifier.height(10.dp))
            // The runner is built and invoked per click, so no state is kept between taps.
            Button(onClick = { ActionRunner(1, activity).invoke() }) {
                Text(stringResource(R.string.usage_access_button))
            }
        }
    }
}
