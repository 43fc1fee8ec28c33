// helpersHashCode is internal to the ConstraintLayout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

/**
 * Draws one of five ConstraintLayout layouts into a scope the caller supplies. Kinds 0 to 3 show
 * an icon with a heading caption, and any other kind shows a three-line text block, with color
 * applied to every text.
 */
class ItemRowContent private constructor(private val kind: Int, private val scope: ConstraintLayoutScope, private val onClick: () -> Unit, private val color: Long) {
    constructor(scope: ConstraintLayoutScope, onClick: () -> Unit, color: Long, kind: Int) : this(kind, scope, onClick, color)
    /**
     * The Int argument is ignored, and this constructor always selects the three-text layout.
     */
    constructor(scope: ConstraintLayoutScope, unused: Int, onClick: () -> Unit, color: Long) : this(4, scope, onClick, color)
    @Composable
    fun Content() {
        // with(scope) brings constrainAs into reach, because it is a member extension of
        // ConstraintLayoutScope.
        with(scope) {
            when (kind) {
                0 -> {
                    // Each branch snapshots helpersHashCode and then calls reset(), so createRefs
                    // hands out fresh references on every composition. If the hash differs after
                    // the children are emitted, onClick is called.
                    val changed = scope.helpersHashCode
                    scope.reset()
                    val (iconRef, iconRef2) = scope.createRefs()
                    val painter = painterResource(R.drawable.ic_upload)
                    // The image is limited to 80% of the available width, and THIRD centers it
                    // horizontally at the parent top.
                    val modifier = Modifier.fillMaxWidth(0.8f)
                    val fn = ConstraintBlock.THIRD
                    // A null content description marks the image as decorative for accessibility
                    // services.
                    Image(painter, null, modifier.constrainAs(iconRef, fn))
                    val text = stringResource(R.string.speed_test_upload_icon_text)
                    // Only the top edge is linked, which aligns the caption's top with the icon's
                    // top; the caption has no horizontal constraint.
                    val modifier2 = Modifier.constrainAs(iconRef2) {
                        top.linkTo(iconRef.top)
                    }
                    val font = FontFamily(Font(R.font.heading_font))
                    // Color(ULong) takes Compose's packed color bits, and toULong keeps the Long's
                    // bits unchanged, so color must already be in that packed form.
                    Text(text, modifier2, style = TextStyle(color = Color(color.toULong()), fontSize = 18.sp, fontFamily = font, textAlign = TextAlign.Center))
                    if (scope.helpersHashCode != changed)
                        onClick()
                }
                // Kinds 1 to 3 repeat kind 0 with another icon, caption and constraint block.
                // FOURTH, FIFTH and SIXTH all give the same top-centered placement as THIRD.
                1 -> {
                    val changed = scope.helpersHashCode
                    scope.reset()
                    val (iconRef, iconRef2) = scope.createRefs()
                    val painter = painterResource(R.drawable.ic_ping)
                    val modifier = Modifier.fillMaxWidth(0.8f)
                    val fn = ConstraintBlock.FOURTH
                    Image(painter, null, modifier.constrainAs(iconRef, fn))
                    val text = stringResource(R.string.speed_test_ping_icon_text)
                    val modifier2 = Modifier.constrainAs(iconRef2) {
                        top.linkTo(iconRef.top)
                    }
                    val font = FontFamily(Font(R.font.heading_font))
                    Text(text, modifier2, style = TextStyle(color = Color(color.toULong()), fontSize = 18.sp, fontFamily = font, textAlign = TextAlign.Center))
                    if (scope.helpersHashCode != changed)
                        onClick()
                }
                2 -> {
                    val changed = scope.helpersHashCode
                    scope.reset()
                    val (iconRef, iconRef2) = scope.createRefs()
                    val painter = painterResource(R.drawable.ic_download)
                    val modifier = Modifier.fillMaxWidth(0.8f)
                    val fn = ConstraintBlock.FIFTH
                    Image(painter, null, modifier.constrainAs(iconRef, fn))
                    val text = stringResource(R.string.speed_test_download_icon_text)
                    val modifier2 = Modifier.constrainAs(iconRef2) {
                        top.linkTo(iconRef.top)
                    }
                    val font = FontFamily(Font(R.font.heading_font))
                    Text(text, modifier2, style = TextStyle(color = Color(color.toULong()), fontSize = 18.sp, fontFamily = font, textAlign = TextAlign.Center))
                    if (scope.helpersHashCode != changed)
                        onClick()
                }
                3 -> {
                    val changed = scope.helpersHashCode
                    scope.reset()
                    val (iconRef, iconRef2) = scope.createRefs()
                    val painter = painterResource(R.drawable.ic_mb_s)
                    val modifier = Modifier.fillMaxWidth(0.8f)
                    val fn = ConstraintBlock.SIXTH
                    Image(painter, null, modifier.constrainAs(iconRef, fn))
                    val text = stringResource(R.string.speedTest_mg)
                    val modifier2 = Modifier.constrainAs(iconRef2) {
                        top.linkTo(iconRef.top)
                    }
                    val font = FontFamily(Font(R.font.heading_font))
                    Text(text, modifier2, style = TextStyle(color = Color(color.toULong()), fontSize = 18.sp, fontFamily = font, textAlign = TextAlign.Center))
                    if (scope.helpersHashCode != changed)
                        onClick()
                }
                else -> {
                    val changed = scope.helpersHashCode
                    scope.reset()
                    // Three references are created: FIFTH pins the first text, SIXTH pins the
                    // third, and the middle text is linked between them.
                    val (iconRef, textRef, labelRef) = scope.createRefs()
                    val text = stringResource(R.string.home_wifi_network_name_title)
                    val font = FontFamily(Font(R.font.body_font))
                    val size = 13.sp
                    val style = TextStyle(color = Color(color.toULong()), fontSize = size)
                    val modifier = Modifier
                    // The explicit fontFamily parameter is applied on top of style, which carries
                    // only the color and the 13sp size.
                    Text(text, modifier.constrainAs(iconRef, ConstraintBlock.FIFTH), fontFamily = font, style = style)
                    val label = stringResource(R.string.home_wifi_network_ip_title)
                    val font2 = FontFamily(Font(R.font.body_font))
                    val size2 = 13.sp
                    val style2 = TextStyle(color = Color(color.toULong()), fontSize = size2)
                    // The middle text is start-aligned with the first text. Its top is tied to the
                    // first text's bottom and its bottom to the third text's top, so it sits
                    // between them at the default bias.
                    val modifier2 = Modifier.constrainAs(textRef) {
                        start.linkTo(iconRef.start)
                        top.linkTo(iconRef.bottom)
                        bottom.linkTo(labelRef.top)
                    }
                    Text(label, modifier2, fontFamily = font2, style = style2)
                    val value = stringResource(R.string.speedTest_disconnected)
                    val font3 = FontFamily(Font(R.font.body_font))
                    val size3 = 13.sp
                    val style3 = TextStyle(color = Color(color.toULong()), fontSize = size3)
                    // SIXTH centers this text horizontally at the parent top, the same placement
                    // FIFTH gives the first line.
                    val modifier3 = Modifier.constrainAs(labelRef, ConstraintBlock.SIXTH)
                    Text(value, modifier3, fontFamily = font3, style = style3)
                    // Within this class, onClick is invoked only by these hash checks, when the
                    // helper hash changed during this composition.
                    if (scope.helpersHashCode != changed)
                        onClick()
                }
            }
        }
    }
}
