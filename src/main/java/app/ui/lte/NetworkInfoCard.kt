/*
 * Stacks a drawable image above two centered text lines inside a fixed-width rounded card, with
 * one color for both texts.
 */
package app.ui.lte

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A small card of the LTE screen: an icon, a usage value and its label. */
@Composable
fun NetworkInfoCard(modifier: Modifier, icon: Int, value: String, label: String, cardColor: Color, textColor: Color) {
    // Modifier order sets the layout: the first 8dp padding is an outer margin outside the
    // background, the 140dp width is the colored card, and the inner 10dp padding insets the
    // content, so the card takes 156dp overall.
    Column(
        modifier.padding(8.dp).width(140.dp).background(cardColor, RoundedCornerShape(12.dp)).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon must be a drawable resource id, and the null description marks the image as
        // decorative.
        Image(painterResource(icon), null, Modifier.size(36.dp))
        Spacer(Modifier.height(6.dp))
        Text(value, color = textColor, fontSize = 17.sp)
        Text(label, color = textColor, fontSize = 13.sp)
    }
}
