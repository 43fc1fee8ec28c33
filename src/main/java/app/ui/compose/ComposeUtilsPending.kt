/*
 * Collects unrelated helpers: Compose pieces for a loading-ad placeholder, the settings screen and
 * a usage chart, small Compose wrappers, index and argument checks, a lenient string formatter,
 * immutable collection copies, a Room FTS trigger cleanup, view lookups and text-ellipsis offset
 * math. The functions share no state except the top-level sharedInstance field. Several
 * composables cast LocalContext to a specific activity, so they only work when hosted there. The
 * suppression at the top turns off Kotlin's visibility checks, so the file can call declarations
 * marked internal in the libraries it uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// The parts of ComposeUtilsKt.kt not yet mended (screens of later issues and decompiled Room,
// text, lazy-layout and view internals), kept out of the build until their issue brings them back.

package app.ui.compose

import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ads.NativeAdCallbackBase
import app.ads.rememberNativeAd
import app.config.AppConfig
import app.data.SettingsItemModel
import app.ui.theme.AdBackgroundColor
import app.ui.theme.DarkThemeBackground
import app.ui.theme.IndicatorActiveColor
import app.ui.theme.IndicatorInactiveColor
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Exposed as a plain static field; null until something assigns it.
 */
@JvmField
var sharedInstance: SharedState? = null

/**
 * Lays out a 68 dp placeholder row and, below it in the same Column, an AndroidView whose view
 * comes from loadNativeAd; both stay in the layout together.
 */
@Composable
fun showLoadingAd(
    context: Context,
    lifecycleOwner: NativeAdCallbackBase?
) {
    // Updated with the placeholder's position each time it is laid out.
    var adCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // The label is read from resources once on first composition and then kept, so the
    // AndroidView's update block sets the same description every time it runs.
    val adLabel by remember { mutableStateOf(context.getString(2131689540)) }
    // The 3 dp padding on every side insets both the placeholder and the ad view from the parent's
    // edges.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 3.dp, vertical = 3.dp),
        content = {
        // Placeholder shown while the native ad loads
        Box(modifier = Modifier
            .height(68.dp)
            .fillMaxWidth()
            .background(AdBackgroundColor)
            .padding(horizontal = 2.dp, vertical = 3.dp)
            .onGloballyPositioned { adCoordinates = it },
            contentAlignment = Alignment.Center,
            content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.size(30.dp))
                Spacer(modifier = Modifier.size(15.dp))
                // The placeholder shows this literal text, not the resource label read above.
                Text("Loading Ad")
            }
        })
        AndroidView(
            factory = { createdContext ->
                loadNativeAd(createdContext, lifecycleOwner)
            },
            modifier = Modifier,
            update = { adView ->
                adView.contentDescription = adLabel
            }
        )
    })
}


/**
 * Spreads the fonts into one FontFamily, so text picks among them by weight and style.
 */
fun fontFamilyOf(vararg fonts: Font): FontFamily = FontFamily(*fonts)






/**
 * The contentDescription is null, so accessibility services skip the image.
 */
@Composable
fun showImage(
    painter: Painter,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float,
    colorFilter: ColorFilter?
) {
    // Alignment, alpha and color filter are always drawn with their defaults
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1f,
        colorFilter = null
    )
}

/**
 * Gives one lazy-layout item its own pinnable container, whose pins are recorded in
 * pinnedItemList.
 */
@Composable
fun pinnableLazyLayoutItem(
    key: Any?,
    index: Int,
    pinnedItemList: LazyLayoutPinnedItemList,
    content: @Composable () -> Unit
) {
    // A new pinnable item is made only when the key or the pinned list changes; otherwise the same
    // item survives recomposition.
    val pinnableItem = remember(key, pinnedItemList) { LazyLayoutPinnableItem(key, pinnedItemList) }
    // Index and parent container can change without a new key, so they are set again on every
    // composition.
    pinnableItem.index = index
    pinnableItem.parentPinnableContainer = LocalPinnableContainer.current
    DisposableEffect(pinnableItem) {
        // Releases the item's pins when it leaves the composition.
        onDispose { pinnableItem.onDisposed() }
    }
    // Content below sees this item as its pinnable container.
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

/**
 * For example, offset (10, 20) and size (30, 40) give the rect 10, 20, 40, 60.
 */
fun rectOf(offset: Offset, size: Size): Rect =
    Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

/**
 * Builds the settings screen from the hosting activity's theme, a remembered native ad and the
 * stored selected setting, then hands them all to SettingsContent inside a full-screen
 * ConstraintLayout.
 */
@Composable
fun showSettingsScreen(itemClicked: (Int) -> Unit) {
    // Throws ClassCastException unless hosted in SettingsActivity.
    val activity = LocalContext.current as SettingsActivity
    // The two colours swap with the theme, so content is white on the dark background and dark on
    // the white one.
    val backgroundColor = if (activity.themePreferences.isDarkTheme()) DarkThemeBackground else Color.White
    val contentColor = if (activity.themePreferences.isDarkTheme()) Color.White else DarkThemeBackground
    // The stored setting is read once when first composed, then kept in local state.
    val selectedState = remember { mutableStateOf(AppConfig.selectedSetting) }
    val nativeAd = rememberNativeAd(activity, AppConfig.settingsAdEnabled, activity.adsManager)
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        // Changes made through selectedState stay in this composition; nothing here writes them
        // back to AppConfig.selectedSetting.
        SettingsContent(activity, contentColor, nativeAd, backgroundColor, itemClicked, selectedState)
    }
}

@Composable
fun showChartSection(
    modifier: Modifier,
    totalUsageBytes: Long,
    maxYValue: Float,
    sampleYValues: List<Float>?,
    sampleXLabels: List<String>?,
    maxXLabel: Float,
    context: Context?,
    interval: Int
) {
    val firstProgress = remember { Animatable(0f) }
    val chartProgress = remember { Animatable(0f) }
    // Both values start at 0 and animate toward the new maximum each time it changes.
    LaunchedEffect(maxYValue) {
        firstProgress.animateTo(maxYValue)
    }
    LaunchedEffect(maxYValue) {
        // A later change animates from the current value, not from 0, and a change during an
        // animation cancels the running effect and restarts from wherever the value is.
        chartProgress.animateTo(maxYValue)
    }
    // Redraws on every animation frame because chartProgress.value is read while drawing.
    Canvas(modifier = modifier) {
        drawUsageChart(
            totalUsageBytes,
            context,
            interval,
            sampleYValues,
            chartProgress.value,
            sampleXLabels,
            maxXLabel,
            25f
        )
    }
}

/**
 * Each byte becomes two lowercase hex digits, so the result is always twice the array length, and
 * an empty array gives an empty string.
 */
fun toHexString(bytes: ByteArray): String {
    val sb = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        // A negative byte is formatted as its unsigned value, so bytes 10 and -1 give "0aff".
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}

/**
 * Valid element indexes are 0 to size - 1; size 0 accepts none.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        // The message carries both numbers; for example, index 5 with size 5 reports "index: 5,
        // size: 5".
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Position indexes may equal size, the slot after the last element.
 */
fun checkPositionIndex(index: Int, size: Int) {
    // For size 5, index 5 passes here but would fail checkElementIndex.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order, so (0, 6) with size 5 throws IndexOutOfBoundsException while
 * (3, 2) with size 5 throws IllegalArgumentException.
 */
fun checkRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end > size) {
        throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
    }
    // Equal start and end pass, so an empty range such as (2, 2) is allowed.
    if (start > end) {
        throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
    }
}

/**
 * Fills each "%s" in the template with the next argument's string form and never throws because of
 * a bad argument, which suits messages built from arbitrary objects.
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms
    val values = args as Array<Any?>
    for (argIndex in values.indices) {
        val arg = values[argIndex]
        // A null argument becomes the text "null", not an exception.
        values[argIndex] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // A failing toString is replaced by class name and identity hash, logged at
                // WARNING, and the formatting goes on instead of throwing.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Capacity guesses 16 characters per argument; the builder still grows if more is needed.
    val builder = StringBuilder(template.length + (values.size * 16))
    // iterator is the template position just after the last filled placeholder; indexVar counts
    // the arguments used so far.
    var iterator = 0
    var indexVar = 0
    // Placeholders are filled left to right. Extra "%s" with no argument stay as written, so "a %s
    // b %s" with one argument 1 gives "a 1 b %s".
    while (indexVar < values.size) {
        // The search runs on the template, not on the builder, so a "%s" inside an argument's own
        // text is never filled.
        val indexOfPlaceHolder = template.indexOf("%s", iterator)
        if (indexOfPlaceHolder == -1) break
        builder.append(template, iterator, indexOfPlaceHolder)
        builder.append(values[indexVar])
        // Skips the two characters of "%s" so the next search starts after it.
        iterator = indexOfPlaceHolder + 2
        indexVar++
    }
    // With no arguments the loop never runs, and the whole template comes back unchanged.
    builder.append(template, iterator, template.length)

    // Arguments without a placeholder are appended in brackets
    if (indexVar < values.size) {
        builder.append(" [")
        builder.append(values[indexVar])
        for (i in indexVar + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Returning Nothing lets callers use these where a value is expected.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

/**
 * Same as throwIllegalArgument, but the message may be null and is passed on as the exception's
 * message.
 */
fun throwInvalidArgument(message: String?): Nothing {
    throw IllegalArgumentException(message)
}

/**
 * Same pattern as throwIllegalArgument, for IllegalStateException.
 */
fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwInvalidState(message: String?): Nothing {
    throw IllegalStateException(message)
}

/**
 * Returns ordinal + 1 for ordinals 0 to 5 (ordinal 2 gives 3); any other ordinal gives 1.
 */
fun findMatchingValue(ordinal: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    // A linear search over a fixed table; negative ordinals also fall through to 1.
    for (value in values) {
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}

/**
 * Reads every trigger name from sqlite_master, the SQLite schema table, then drops the matching
 * ones one at a time; with no matching triggers it only runs the query.
 */
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    // All names are read and the cursor is closed before any trigger is dropped, so the schema
    // does not change under an open query.
    val existingTriggers = mutableListOf<String>()
    // use closes the cursor even if reading a row throws.
    db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
        while (cursor.moveToNext()) {
            // Column 0 is name, the only column selected.
            existingTriggers.add(cursor.getString(0))
        }
    }
    for (trigger in existingTriggers) {
        // Only triggers with this prefix are dropped; every other trigger is left in place.
        if (trigger.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps this from failing if the trigger is already gone.
            db.execSQL("DROP TRIGGER IF EXISTS $trigger")
        }
    }
}

/**
 * A view that is not a ViewGroup gives null even if its own id matches; children are searched in
 * order and the first match wins.
 */
fun findDescendantView(current: View, targetId: Int): View? {
    if (current !is ViewGroup) {
        return null
    }
    for (i  in 0 until current.childCount) {
        val target = current.getChildAt(i)
        // findViewById on a child checks the child itself first and then its descendants, so the
        // search goes depth-first, one child at a time.
        val result = target.findViewById<View>(targetId)
        if (result != null){
            return result
        }
    }
    // A ViewGroup with no children also gives null.
    return null
}

/**
 * An IntArray is widened into a new LongArray; a LongArray is returned as the same instance;
 * anything else, null included, gives null.
 */
fun toLongArray(values: Serializable?): LongArray? {
    if (values is IntArray) {
        // Each Int keeps its sign when widened, so -1 becomes -1L.
        return LongArray(values.size) { i -> values[i].toLong() }
    } else if (values is LongArray) {
        return values
    } else {
        return null
    }
}

/**
 * Two or more elements are copied first, so later changes to the source list do not show in the
 * result.
 */
fun unmodifiableListCopy(list: List<*>): List<*> {
    return when (list.size) {
        // Empty input gives the shared empty list instead of a new object.
        0 -> emptyList<Any>()
        // The single element is held directly, so later changes to the source list do not reach
        // it, and the result rejects changes to itself.
        1 -> Collections.singletonList<Any>(list[0])
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Works like unmodifiableListCopy for maps, with separate cases for no entries, one entry and
 * several; the LinkedHashMap copy keeps the source's iteration order.
 */
fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * Only ellipsized left-to-right lines that start left of zero get a non-zero offset. Example,
 * non-centered: width 200, lineLeft -20, ellipsis start at x 130 gives 150, plus a 10 wide "…"
 * gives 160, so the result is (200 - 160) + 20 = 60.
 */
fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
    var ellipsistOffset = 0f
    val lineLeft = layout.getLineLeft(line)
    // Direction 1 is Layout.DIR_LEFT_TO_RIGHT; right-to-left lines and lines without an ellipsis
    // return 0.
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0f) {
        val ln_start = layout.getLineStart(line)
        val el_start = layout.getEllipsisStart(line)
        // The ellipsis start from the layout is relative to the line start, so it is added to the
        // line start before asking for its x position.
        ellipsistOffset = layout.getPrimaryHorizontal(ln_start + el_start) - lineLeft
        // Adds the width of "…", measured with the given paint, to the ellipsis x found above.
        val ellipsisWidth = ellipsistOffset + paint.measureText("\u2026")
        val parentAlignment = layout.getParagraphAlignment(line)
        val width: Float
        val right: Float
        // Centered paragraphs split the free space evenly: with the numbers above the result is 20
        // + 20 = 40.
        if (parentAlignment === Layout.Alignment.ALIGN_CENTER) {
            width = (layout.width - ellipsisWidth) / 2.0f
            right = width
        } else {
            right = (layout.width - ellipsisWidth).toFloat()
        }
        // Adding the absolute lineLeft cancels the line's shift to the left of zero.
        ellipsistOffset = right + Math.abs(lineLeft)
    }
    return ellipsistOffset
}

/**
 * Only ellipsized right-to-left lines that run past the layout width are shifted. Example: width
 * 200, lineRight 230, ellipsis at x 80 gives 150, plus a 10 wide "…" gives 160, so the result is
 * -30 - (200 - 160) = -70, or -50 when centered.
 */
fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
    var el_offset = 0f
    if (layout.getEllipsisCount(line) > 0) {
        val pdir = layout.getParagraphDirection(line)
        // Direction -1 is Layout.DIR_RIGHT_TO_LEFT.
        if (pdir == -1 && layout.width < layout.getLineRight(line)) {
            val ln_start = layout.getLineStart(line)
            val el_start = layout.getEllipsisStart(line)
            val elRightx = layout.getPrimaryHorizontal(ln_start + el_start)
            // This is the distance from the line's right edge back to where the ellipsis starts.
            val ellipsistOffset = layout.getLineRight(line) - elRightx
            val ellipsisWidth = ellipsistOffset + paint.measureText("\u2026")
            val parentAlignment = layout.getParagraphAlignment(line)
            // Starts as a negative number, the amount the line overhangs the width, and then
            // subtracts the free space left by the ellipsized text, or half of it when centered.
            el_offset = layout.width.toFloat() - layout.getLineRight(line)
            if (parentAlignment === Layout.Alignment.ALIGN_CENTER) {
                el_offset -= (layout.width.toFloat() - ellipsisWidth) / 2.0f
            } else {
                el_offset -= layout.width.toFloat() - ellipsisWidth
            }
        }
        // Lines that do not match keep zero, the same value returned for lines without an
        // ellipsis.
        return el_offset
    } else {
        return 0f
    }
}

/**
 * Stores the owner under the tag key read by the androidx.activity view-tree lookup.
 */
fun View.setBackPressedOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    // Later lookups through findViewTreeOnBackPressedDispatcherOwner on this view or on views
    // below it find this owner.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}

/**
 * The block runs lazily, only as far as the iterator is advanced.
 */
fun <T> createCoroutineScope(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    // Each yield in the block hands one value to the iterator and suspends until next is called
    // again; the block may call only the scope's own suspend functions.
    return iterator(block)
}

fun resolveTextStyle(base: TextStyle, direction: LayoutDirection): TextStyle {
    // Replaces unset fields of the base style with defaults and resolves its text direction from
    // the layout direction, so the returned style has no unspecified values.
    return resolveDefaults(base, direction)
}
