/*
 * Collects standalone helpers in one object: Compose image loading through coil's
 * AsyncImagePainter, a saveable-state holder provider, an animated gauge canvas, merging of cached
 * and network HTTP headers, emoji font and font-family resolver setup, recursive directory
 * deletion with okio, text layout constraints, small string utilities, and loading drawable
 * resources as Painters. The object keeps no state of its own. The only calls between members are
 * combineHeaders using isEndToEnd, createEmojiConfig using requireNonNull, normalize using
 * toLowerCaseOrEmpty, AsyncImage handing its painter to AsyncImageContent, and deleteContents
 * recursing into itself. painterResource, the largest part, resolves the resource's file path,
 * then either walks a vector XML into an ImageVector, cached weakly per theme and id, or decodes a
 * bitmap.
 */
package app.ui.compose3

// The parts of AppOpenManager.kt not yet mended (screens of later issues, decompiled coil, emoji,
// okio and vector-painter internals), kept out of the build until their issue brings them back.

import B5.UiDefaults
import D3.CardData
import F.LazySaveableStateHolder
import P5.AndroidFontLoader
import P5.SignatureHelper
import Q1.SignatureHelperApi28
import S0.AndroidFontResolveInterceptor
import S0.FontFamilyResolverImpl
import S0.FontWeightAdjustmentHelperApi31
import S3.InfoCardContent
import app.ui3.CardContent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.ConstraintsSizeResolver
import coil.compose.ContentPainterElement
import coil.compose.UseMinConstraintsMeasurePolicy
import coil.compose.unsupportedData
import coil.request.ImageRequest
import coil.size.RealSizeResolver
import coil.size.Size
import coil.size.SizeResolver
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteHelpActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalGuideActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.UsagePolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel
import com.google.android.gms.ads.nativead.NativeAd
import app.gauge.drawScale
import app.ui4.BackButtonBar
import app.ui5.SettingsContent
import app.speedtest.ui.AppIcons
import app.siminfo.SimInfoContent
import okhttp3.Headers
import okio.FileSystem
import okio.Path
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.ui.support.AppHelpers
import w3.ColorPalette
import z5.maxAllowedForSize
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

/**
 * Every member is a function. Nothing is stored between calls except what Compose remember keeps
 * and the composition-local caches that painterResource writes to.
 */
object AppOpenManager {

    /**
     * Shows an image loaded by the given ImageLoader. A model that is not already an ImageRequest
     * is wrapped in one, with the model as its data.
     */
    @Composable
    fun AsyncImage(
        model: Any?,
        imageLoader: ImageLoader,
        modifier: Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    ) {
        val defaultTransform = AsyncImagePainter.DefaultTransform
        val center = Alignment.Center
        // An ImageRequest model is used as it is. Anything else, including null, becomes the data
        // of a new request built with the current composition's context.
        var request = if (model is ImageRequest) {
            model
        } else {
            val builder = ImageRequest.Builder(LocalContext.current)
            builder.data = model
            builder.build()
        }
        // A request without its own size resolver loads at the original size when the content
        // scale is None. With every other scale it loads at the size the layout constraints allow.
        if (request.defined.sizeResolver == null) {
            val sizeResolver: SizeResolver = if (contentScale == ContentScale.None) {
                RealSizeResolver(Size.ORIGINAL)
            } else {
                remember { ConstraintsSizeResolver() }
            }
            // newBuilder starts from the request's existing settings, so the rebuilt request
            // differs only in its size resolver and the three cleared resolved values.
            val builder = request.newBuilder()
            builder.sizeResolver = sizeResolver
            // Clearing the resolved values makes the rebuilt request work them out again from the
            // new size resolver.
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            request = builder.build()
        }

        // Data of these types is rejected before any load starts. An unbuilt ImageRequest.Builder
        // throws IllegalArgumentException here.
        when (request.data) {
            is ImageRequest.Builder -> throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            is ImageBitmap -> unsupportedData("ImageBitmap")
            is ImageVector -> unsupportedData("ImageVector")
            is Painter -> unsupportedData("Painter")
        }
        // The painter receives the result itself, so a request with its own target is refused.
        if (request.target != null) {
            throw IllegalArgumentException("request.target must be null.")
        }

        // The painter is created once per call site and reused. The request and loader are
        // assigned again on every recomposition, so the latest values apply.
        val painter = remember { AsyncImagePainter(request, imageLoader) }
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = filterQuality
        // isPreview mirrors LocalInspectionMode, so the painter knows when it is composed inside a
        // tooling preview.
        painter.isPreview = LocalInspectionMode.current
        painter.imageLoader = imageLoader
        painter.request = request
        // Called directly after every property above has been assigned, so the painter starts from
        // the latest request and loader on this composition.
        painter.onRemembered()

        // Read from the request after the possible rebuild above, so this is either the caller's
        // own resolver or the one chosen from the content scale.
        val sizeResolver = request.sizeResolver
        // The constraints resolver is also placed in the modifier chain, so it takes part in this
        // layout's measurement.
        AsyncImageContent(
            modifier = if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
            painter = painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }

    /**
     * Shows an AsyncImagePainter in a Layout without children, sized by
     * UseMinConstraintsMeasurePolicy. Alignment, content scale, alpha and color filter are handed
     * to the painter element, which applies them when it draws.
     */
    @Composable
    fun AsyncImageContent(
        modifier: Modifier,
        painter: AsyncImagePainter,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // The layout has no children; the painter element draws the image. clipToBounds keeps a
        // scaled image inside the layout's bounds.
        Layout(
            modifier = modifier
                .clipToBounds()
                .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter)),
            measurePolicy = UseMinConstraintsMeasurePolicy
        )
    }

    // Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
    fun packInts(val1: Int, val2: Int): Long =
        (val2.toLong() and 0xffffffffL) or (val1.toLong() shl 32)

    /**
     * Passes a SaveableStateHolder to content and installs it as the saveable state registry for
     * everything inside. Saveable state below this point therefore goes through the holder.
     */
    @Composable
    fun LazySaveableStateHolderProvider(content: @Composable (SaveableStateHolder) -> Unit) {
        // Read first, because the same registry serves both as the key of rememberSaveable and as
        // the parent passed to every holder created or restored below.
        val currentRegistry = LocalSaveableStateRegistry.current
        // Keyed on the parent registry, so a different parent registry creates a new holder. On
        // restore, the saved map is handed back together with the current parent registry. The
        // first time, the map is empty.
        val holder = rememberSaveable(
            currentRegistry,
            saver = Saver(
                save = { it.performSave() },
                restore = { restored: Map<String, List<Any?>> -> LazySaveableStateHolder(currentRegistry, restored) }
            )
        ) {
            LazySaveableStateHolder(currentRegistry, emptyMap())
        }
        // content is composed under the holder, and it also receives that same instance as its
        // argument.
        CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
            content(holder)
        }
    }

    /**
     * Draws a gauge on a Canvas and animates it toward value. The track and progress colors,
     * divisions, labels, segment colors, label size, unit, context and the start and end offsets
     * go to drawScale unchanged, together with the target value and the animated drawAnimation
     * state.
     */
    @Composable
    fun GaugeCanvas(
        modifier: Modifier,
        trackColor: Color,
        value: Float,
        divisions: Int,
        progressColor: Color,
        labels: List<*>,
        segmentColors: List<*>,
        labelSize: Float,
        unit: String,
        context: Context,
        startOffset: Float,
        endOffset: Float
    ) {
        // Both Animatables are remembered per call site, so their current positions survive
        // recompositions. Both start at 0, so the first composition animates from 0 up to the
        // first value.
        val valueAnimation = remember { Animatable(0f) }
        val drawAnimation = remember { Animatable(0f) }

        // Both animations restart on every change of value. They move on from their current
        // animated value, so a change during an animation does not jump back to 0. Only the first
        // run starts at 0.
        LaunchedEffect(value) {
            valueAnimation.animateTo(value)
        }
        LaunchedEffect(value) {
            drawAnimation.animateTo(value)
        }

        Canvas(modifier = modifier) {
            // The scale is drawn from drawAnimation, so it moves to each new value gradually
            // instead of jumping.
            drawScale(
                trackColor, context, divisions, value, unit, labels, drawAnimation,
                segmentColors, labelSize, progressColor, startOffset, endOffset
            )
        }
    }

    /**
     * Throws NullPointerException with the given message when obj is null; otherwise does nothing.
     */
    fun requireNonNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Merges the stored headers of a cached response with the headers of a network response for
     * the same request. End-to-end fields sent by the network replace the cached ones, but
     * Content-Length, Content-Encoding and Content-Type always come from the cache. For example,
     * cached "ETag: a" and "Content-Type: text/html" with network "ETag: b" and "Content-Type:
     * text/plain" give "ETag: b" and "Content-Type: text/html".
     */
    fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
        // Cached fields are added first and network fields after them, so in the result every kept
        // cached entry comes before the network entries.
        val result = Headers.Builder()
        for (index in 0 until cachedHeaders.size) {
            // For example, a cached "Warning: 110 x" is dropped, while "Warning: 299 x" is kept. A
            // cached "Connection: close" stays even when the network sends "Connection:
            // keep-alive", and the network copy of that field is not added by the second loop. A
            // cached "ETag" is dropped only when the network response has an ETag.
            val fieldName = cachedHeaders.name(index)
            val value = cachedHeaders.value(index)
            // A cached field is kept unless it is a Warning whose value starts with "1", or it is
            // an end-to-end field, other than the three content fields, that the network response
            // also carries. Hop-by-hop fields from the cache are kept even when the network sends
            // them too.
            if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1")) &&
                ("Content-Length".equals(fieldName, ignoreCase = true) ||
                        "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                        "Content-Type".equals(fieldName, ignoreCase = true) ||
                        !isEndToEnd(fieldName) ||
                        networkHeaders[fieldName] == null)
            ) {
                // Repeated fields stay as separate entries in their original order.
                result.addLenient(fieldName, value)
            }
        }
        // This pass adds only end-to-end network fields and never the three content fields, so
        // those are not duplicated next to the cached copies kept above.
        for (index in 0 until networkHeaders.size) {
            // Network fields are read by index, so repeated fields keep every occurrence in their
            // original order.
            val fieldName = networkHeaders.name(index)
            if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Content-Type".equals(fieldName, ignoreCase = true) &&
                isEndToEnd(fieldName)
            ) {
                result.addLenient(fieldName, networkHeaders.value(index))
            }
        }
        // A field name can appear twice in the result only when it is hop-by-hop on the cached
        // side, or when it comes from the network side alone.
        return result.build()
    }

    /**
     * Builds an emoji font config from the first installed system app that serves the
     * LOAD_EMOJI_FONT action. Returns null when no such provider exists or when its package cannot
     * be looked up.
     */
    fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
        // The API 28 variant is chosen from API 28 up. Both variants get the same constructor
        // argument.
        val helper: SignatureHelper = if (Build.VERSION.SDK_INT >= 28) SignatureHelperApi28(8) else SignatureHelper(8)
        val packageManager = context.packageManager
        // Throws NullPointerException with this message when the context has no package manager.
        requireNonNull(packageManager, "Package manager required to locate emoji font provider")
        // The query below returns only content providers that declare this action.
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Providers without the FLAG_SYSTEM bit are skipped, so an app the user installed is never
        // chosen. Entries without provider info are skipped as well.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }
        // Without a system provider there is no request, and the method ends with null.
        val fontRequest: FontRequest? = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                // All signing certificates of the provider package go into one set. The font
                // request carries exactly that one set.
                val signatures = helper.getSigningSignatures(packageManager, packageName)
                // Each signature is stored as its raw bytes, in the order the helper returns them.
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // The certificate list is wrapped as the single element of an immutable outer
                // list.
                val certificateList = Collections.singletonList<List<ByteArray>>(certificates)
                // The font query string names the emoji font to ask for. The authority and package
                // come from the chosen system provider.
                FontRequest(authority, packageName, "emojicompat-emoji-font", certificateList)
            } catch (e: PackageManager.NameNotFoundException) {
                // A NameNotFoundException from the signature lookup is logged, and the method
                // returns null instead of throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        // Every failure path above ends here as null, so callers must handle a missing emoji
        // config.
        return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
    }

    /**
     * Combines an AndroidFontLoader built for the context with an AndroidFontResolveInterceptor
     * built from the weight adjustment into one FontFamilyResolverImpl. Each call creates new
     * instances and caches nothing.
     */
    fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
        val platformFontLoader = AndroidFontLoader(context, 2)
        // The weight adjustment is read from the context only on API 31 and newer; older versions
        // use 0.
        val fontWeightAdjustment =
            if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context) else 0
        val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
        return FontFamilyResolverImpl(platformFontLoader, interceptor)
    }

    // Deletes everything below the directory; the first failure is rethrown after all children were tried.
    fun deleteContents(fileSystem: FileSystem, directory: Path) {
        // A directory that does not exist counts as already empty and returns without error.
        val children = try {
            // list returns only the direct children. Deeper levels are reached through the
            // recursive call in the loop.
            fileSystem.list(directory)
        } catch (e: FileNotFoundException) {
            return
        }
        var exception: IOException? = null
        for (child in children) {
            try {
                // Subdirectories are emptied first, because the entry itself is deleted right
                // after.
                if (fileSystem.metadata(child).isDirectory) {
                    deleteContents(fileSystem, child)
                }
                // A directory child is deleted only after its own contents were removed. If the
                // recursive call throws, this delete is skipped for that child, and the error is
                // recorded like any other.
                fileSystem.delete(child)
            } catch (e: IOException) {
                // Only the first failure is kept and rethrown once every child has been tried;
                // later ones are dropped.
                if (exception == null) {
                    exception = e
                }
            }
        }
        // Only the entries below directory are removed. directory itself is never deleted here,
        // even when every child was removed.
        if (exception != null) {
            throw exception
        }
    }

    /**
     * Picks the constraints used to lay out text. The width limit is the parent's maximum only
     * when the text may wrap or ellipsize and the parent bounds the width. Otherwise the limit is
     * unbounded.
     */
    fun finalConstraints(
        constraints: Constraints,
        softWrap: Boolean,
        overflow: TextOverflow,
        maxIntrinsicWidth: Float
    ): Constraints {
        var maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            Int.MAX_VALUE
        }
        // Unless the width is fixed (min equals max), the width becomes the intrinsic width
        // rounded up and clamped into the allowed range. For example, with 0..300 and an intrinsic
        // width of 120.4 the result is 121. With softWrap false and no ellipsis, an intrinsic
        // width of 450.2 gives 451, wider than the parent's 300.
        if (constraints.minWidth != maxWidth) {
            // coerceIn cannot throw here, because maxWidth is either the parent's maximum or
            // Int.MAX_VALUE, and both are at least constraints.minWidth.
            maxWidth = ceil(maxIntrinsicWidth).toInt().coerceIn(constraints.minWidth, maxWidth)
        }
        // The height is taken as it is. Only the width goes through the rounding and clamping
        // above.
        val maxHeight = constraints.maxHeight
        // Always 0.
        val minWidth = min(0, 262142)
        // A bounded width is capped at 262142; an unbounded one stays Int.MAX_VALUE.
        val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
        // With an unbounded width, maxAllowedForSize is given minWidth, which is 0, instead of
        // Int.MAX_VALUE.
        val maxAllowed = maxAllowedForSize(if (width == Int.MAX_VALUE) minWidth else width)
        // An unbounded height stays unbounded. A bounded one is also limited by what
        // maxAllowedForSize returns for the chosen width.
        val height = if (maxHeight != Int.MAX_VALUE) min(maxAllowed, maxHeight) else Int.MAX_VALUE
        // The result's minimum width is always 0, so the text may be measured narrower than the
        // parent's minimum width. Its maximum width and maximum height are the values worked out
        // above.
        return Constraints(minWidth, width, min(maxAllowed, 0), height)
    }

    /**
     * The eight names listed here apply to a single connection only and return false. Any other
     * name, compared without regard to case, counts as end-to-end.
     */
    fun isEndToEnd(fieldName: String): Boolean {
        // For example, "connection" and "CONNECTION" both return false, while "Cache-Control" and
        // "ETag" return true.
        return !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)
    }

    // True when all four corners share one circular radius.
    fun isSimple(roundRect: RoundRect): Boolean {
        // topLeft.x is the reference radius, and every later corner must match it on both axes.
        // The first mismatch returns false without reading the remaining corners. A rectangle
        // whose radii are all 0 also counts as simple.
        val topLeft = roundRect.topLeftCornerRadius
        // Floats are compared exactly, so radii that differ only by rounding make the shape count
        // as not simple.
        if (topLeft.x == topLeft.y) {
            val topRight = roundRect.topRightCornerRadius
            if (topLeft.x == topRight.x && topLeft.x == topRight.y) {
                val bottomRight = roundRect.bottomRightCornerRadius
                if (topLeft.x == bottomRight.x && topLeft.x == bottomRight.y) {
                    val bottomLeft = roundRect.bottomLeftCornerRadius
                    if (topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Wraps a save that produces a list and a restore that consumes it. The restore lambda is cast
     * without a check, so it must only ever receive the list that save produced.
     */
    fun <Original, Saveable> listSaver(
        save: SaverScope.(value: Original) -> List<Saveable>,
        restore: (list: List<Saveable>) -> Original?
    ): Saver<Original, Any> {
        // save is called with the SaverScope as its receiver, so a caller's save can use the
        // scope's own methods on each list item.
        @Suppress("UNCHECKED_CAST")
        return Saver(
            save = { value -> save(this, value) },
            restore = restore as (Any) -> Original?
        )
    }

    /**
     * null becomes "". Locale.ENGLISH keeps the result the same on every device; under a Turkish
     * default locale, for instance, "I" would not lower to "i".
     */
    fun toLowerCaseOrEmpty(value: String?): String {
        return value?.lowercase(Locale.ENGLISH) ?: ""
    }

    /**
     * Alternates characters, starting with first. first must be as long as second or exactly one
     * character longer; anything else throws IllegalArgumentException. For example, "ace" and "bd"
     * give "abcde".
     */
    fun interleave(first: String, second: String): String {
        // After the check, difference is 0 or 1. With equal lengths the result ends with a
        // character of second; with one extra character it ends with a character of first. For
        // example, "ab" and "cd" give "acbd", and "a" with "bc" throws.
        val difference = first.length - second.length
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val length = first.length
        // The capacity is the exact length of the result, so the builder never has to grow.
        val capacity = second.length + length
        val builder = StringBuilder(capacity)
        for (index in 0 until first.length) {
            builder.append(first[index])
            // False only on the final pass when first is one character longer than second.
            if (second.length > index) {
                builder.append(second[index])
            }
        }
        return builder.toString()
    }

    /**
     * Lowercases before trimming, and null gives "". For example, "  Abc " becomes "abc".
     */
    fun normalize(value: String?): String {
        // trim removes whitespace only at the ends; inner spaces stay, so " A B " becomes "a b".
        return toLowerCaseOrEmpty(value).trim()
    }

    /**
     * Loads a drawable resource as a Painter. A path ending in ".xml" is parsed as a vector
     * drawable; anything else is decoded as a bitmap. Throws when the XML root is not <vector>,
     * when a viewport side is not positive, or when the bitmap cannot be loaded.
     */
    @Composable
    fun painterResource(id: Int): Painter {
        val context = LocalContext.current
        // The value is unused. Reading it makes this composable recompose when the configuration
        // changes.
        LocalConfiguration.current
        val res = context.resources
        val resourceIdCache = LocalResourceIdCache.current
        // The TypedValue for each id is cached across calls. The cache is shared, so access is
        // locked on it. The true argument resolves references, so the string holds the final file
        // path.
        val value = synchronized(resourceIdCache) {
            var cachedValue = resourceIdCache.resIdPathMap[id]
            if (cachedValue == null) {
                cachedValue = TypedValue()
                // getValue fills cachedValue in place. An unknown id throws from Resources before
                // anything is put into the cache.
                res.getValue(id, cachedValue, true)
                resourceIdCache.resIdPathMap[id] = cachedValue
            }
            cachedValue
        }
        // For file-based resources, string holds the file path. It can be null, and then the
        // bitmap branch is taken.
        val path = value.string
        val painter: Painter
        if (path != null && path.endsWith(".xml")) {
            val theme = context.theme
            // The changing configurations of the resource value are stored with the parsed vector
            // in the cache entry.
            val changingConfigurations = value.changingConfigurations
            val imageVectorCache = LocalImageVectorCache.current
            // Parsed vectors are cached per theme and id behind weak references. An entry can be
            // collected, and the XML is then parsed again.
            val key = ImageVectorCache.Key(theme, id)
            // get() on the weak reference returns null once the entry has been collected. That
            // case is handled like a missing key, so the XML is parsed again.
            var imageVectorEntry = imageVectorCache.map[key]?.get()
            if (imageVectorEntry == null) {
                // One parser serves the whole walk. vectorParser is built on it, and the loop
                // below advances it.
                val parser = res.getXml(id)
                var next: Int
                // Skips leading events that are not tags. A document with no start tag at all is
                // rejected.
                do {
                    next = parser.next()
                } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                // Only a <vector> root is accepted. Other XML drawables throw here instead of
                // falling through to the bitmap path.
                if (parser.name != "vector") {
                    throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                }
                // attrs wraps the parser itself, so each later obtainAttributes call that uses
                // attrs reads the tag the parser is on at that moment.
                val attrs = Xml.asAttributeSet(parser)
                val vectorParser = AndroidVectorParser(parser)
                val vectorAttrs = TypedArrayUtils.obtainAttributes(
                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY
                )
                vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                // autoMirrored is read only when the attribute is written in the XML; otherwise it
                // is false.
                val autoMirror = if (!TypedArrayUtils.hasAttribute(parser, "autoMirrored")) false else vectorAttrs.getBoolean(5, false)
                vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                val viewportWidth = vectorParser.getNamedFloat(vectorAttrs, "viewportWidth", 7, 0.0f)
                val viewportHeight = vectorParser.getNamedFloat(vectorAttrs, "viewportHeight", 8, 0.0f)
                // A missing viewport attribute reads as 0, so it is rejected here just like a
                // negative one.
                if (viewportWidth <= 0.0f) {
                    throw XmlPullParserException(
                        vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                    )
                }
                if (viewportHeight <= 0.0f) {
                    throw XmlPullParserException(
                        vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                    )
                }
                // A missing width or height reads as 0 px.
                val defaultWidth = vectorAttrs.getDimension(3, 0.0f)
                vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                val defaultHeight = vectorAttrs.getDimension(2, 0.0f)
                vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                // A value that is still an unresolved theme attribute gives no tint. A plain color
                // int is used directly. A color resource is inflated as a ColorStateList, and only
                // its default color is kept. A failed inflation is logged and also gives no tint.
                val tintColor: Color = if (vectorAttrs.hasValue(1)) {
                    val tintValue = TypedValue()
                    vectorAttrs.getValue(1, tintValue)
                    // The outer check gives no tint for an unresolved theme attribute. The inner
                    // branch reads the value a second time, and only when the tint attribute is
                    // written in the XML.
                    if (tintValue.type != TypedValue.TYPE_ATTRIBUTE) {
                        val colorStateList: ColorStateList? = if (TypedArrayUtils.hasAttribute(parser, "tint")) {
                            val colorValue = TypedValue()
                            vectorAttrs.getValue(1, colorValue)
                            val type = colorValue.type
                            if (type == TypedValue.TYPE_ATTRIBUTE) {
                                throw UnsupportedOperationException("Failed to resolve attribute at index 1: $colorValue")
                            }
                            // Types from TYPE_FIRST_COLOR_INT through TYPE_LAST_COLOR_INT become a
                            // one-color list. Any other type is treated as a color resource and
                            // inflated from its XML.
                            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                                ColorStateList.valueOf(colorValue.data)
                            } else {
                                val typedArrayResources = vectorAttrs.resources
                                // A resource id of 0 makes getXml throw, and that exception is
                                // caught and logged like any other inflation failure.
                                val resourceId = vectorAttrs.getResourceId(1, 0)
                                try {
                                    ColorStateListInflaterCompat.createFromXml(
                                        typedArrayResources, typedArrayResources.getXml(resourceId), theme
                                    )
                                } catch (e: Exception) {
                                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                        if (colorStateList != null) Color(colorStateList.defaultColor) else Color.Unspecified
                    } else {
                        Color.Unspecified
                    }
                } else {
                    Color.Unspecified
                }
                // The raw tintMode value, with -1 when the attribute is absent. For example, 9
                // gives SrcAtop below, while 7 falls through to SrcIn.
                val tintMode = vectorAttrs.getInt(6, -1)
                vectorParser.updateConfig(vectorAttrs.changingConfigurations)
                // Absent (-1) and any value not listed fall back to SrcIn.
                val blendMode = when (tintMode) {
                    -1 -> BlendMode.SrcIn
                    3 -> BlendMode.SrcOver
                    5 -> BlendMode.SrcIn
                    9 -> BlendMode.SrcAtop
                    14 -> BlendMode.Modulate
                    15 -> BlendMode.Screen
                    16 -> BlendMode.Plus
                    else -> BlendMode.SrcIn
                }
                // The XML sizes are read in pixels and turned back into dp. For example, 48 px at
                // density 2.0 gives 24 dp.
                val defaultWidthDp = defaultWidth / res.displayMetrics.density
                val defaultHeightDp = defaultHeight / res.displayMetrics.density
                // recycle returns the typed array, so nothing reads vectorAttrs after this point;
                // every value it held has already been copied into locals.
                vectorAttrs.recycle()
                // builder.nodes works as a stack of open groups. Its last element is the group
                // that new paths and groups are added to.
                val builder = ImageVector.Builder(
                    defaultWidth = Dp(defaultWidthDp),
                    defaultHeight = Dp(defaultHeightDp),
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    tintColor = tintColor,
                    tintBlendMode = blendMode,
                    autoMirror = autoMirror
                )
                // Clip paths open extra groups that are closed with the enclosing group's end tag.
                var nestedGroups = 0
                // The walk stops at the end of the document or at an end tag at depth 0.
                while (parser.eventType != XmlPullParser.END_DOCUMENT &&
                    (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
                ) {
                    // vectorParser was built on parser, so xmlParser reports the event that
                    // parser.next() just moved to.
                    val xmlParser = vectorParser.xmlParser
                    val eventType = xmlParser.eventType
                    if (eventType != XmlPullParser.START_TAG) {
                        // Only group end tags change the tree. End tags of path, clip-path and
                        // vector, as well as text events, fall through without effect.
                        if (eventType == XmlPullParser.END_TAG && "group" == xmlParser.name) {
                            // The end tag of a group closes that group plus every clip-path group
                            // counted since the previous group end. Each closed node is attached
                            // as a child of the node below it. For example, one clip-path inside a
                            // group leaves nestedGroups at 1, so two nodes are popped.
                            for (index in 0 until nestedGroups + 1) {
                                // ensureNotConsumed checks that the builder has not already
                                // produced its ImageVector before its nodes are changed.
                                builder.ensureNotConsumed()
                                val nodes = builder.nodes
                                val popped = nodes.removeAt(nodes.size - 1)
                                nodes[nodes.size - 1].children.add(
                                    VectorGroup(
                                        popped.name, popped.rotate, popped.pivotX, popped.pivotY,
                                        popped.scaleX, popped.scaleY, popped.translationX, popped.translationY,
                                        popped.clipPathData, popped.children
                                    )
                                )
                            }
                            nestedGroups = 0
                        }
                    } else {
                        when (xmlParser.name) {
                            "group" -> {
                                // Read through attrs, which now reads this group tag, so every
                                // group gets its own attributes.
                                val groupAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP
                                )
                                vectorParser.updateConfig(groupAttrs.changingConfigurations)
                                // Missing group attributes default to no rotation, no pivot or
                                // translation, and a scale of 1. A missing name becomes "".
                                val rotate = vectorParser.getNamedFloat(groupAttrs, "rotation", 5, 0.0f)
                                val pivotX = groupAttrs.getFloat(1, 0.0f)
                                vectorParser.updateConfig(groupAttrs.changingConfigurations)
                                val pivotY = groupAttrs.getFloat(2, 0.0f)
                                vectorParser.updateConfig(groupAttrs.changingConfigurations)
                                val scaleX = vectorParser.getNamedFloat(groupAttrs, "scaleX", 3, 1.0f)
                                val scaleY = vectorParser.getNamedFloat(groupAttrs, "scaleY", 4, 1.0f)
                                val translateX = vectorParser.getNamedFloat(groupAttrs, "translateX", 6, 0.0f)
                                val translateY = vectorParser.getNamedFloat(groupAttrs, "translateY", 7, 0.0f)
                                val groupName = groupAttrs.getString(0)
                                vectorParser.updateConfig(groupAttrs.changingConfigurations)
                                val name = groupName ?: ""
                                groupAttrs.recycle()
                                builder.ensureNotConsumed()
                                // Pushing the params makes this group the target for paths and
                                // groups until its end tag pops it.
                                builder.nodes.add(
                                    ImageVector.Builder.GroupParams(
                                        name, rotate, pivotX, pivotY, scaleX, scaleY, translateX, translateY, EmptyPath
                                    )
                                )
                            }
                            "path" -> {
                                val pathAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH
                                )
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                // A path without a pathData attribute aborts the whole parse. A
                                // clip-path without one just gets an empty path.
                                if (!TypedArrayUtils.hasAttribute(xmlParser, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathName = pathAttrs.getString(0)
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                val name = pathName ?: ""
                                val pathStr = pathAttrs.getString(2)
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                // A pathData attribute that resolves to null still gives
                                // EmptyPath. Otherwise the string is parsed into path nodes.
                                val pathData = if (pathStr == null) EmptyPath else vectorParser.pathParser.pathStringToNodes(pathStr)
                                // getNamedComplexColor yields either a shader, for a gradient, or
                                // a plain color. The default 0 means no fill when the attribute is
                                // absent.
                                val fillColor = TypedArrayUtils.getNamedComplexColor(
                                    pathAttrs, vectorParser.xmlParser, theme, "fillColor", 1, 0
                                )
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                val fillAlpha = vectorParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1.0f)
                                // Cap and join are read only when they are written in the XML.
                                // Otherwise -1 selects the fallback below.
                                val lineCapValue = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "strokeLineCap")) {
                                    -1
                                } else {
                                    pathAttrs.getInt(8, -1)
                                }
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                // Absent or unknown cap values fall back to Butt.
                                val strokeLineCap = when (lineCapValue) {
                                    0 -> StrokeCap.Butt
                                    1 -> StrokeCap.Round
                                    2 -> StrokeCap.Square
                                    else -> StrokeCap.Butt
                                }
                                val lineJoinValue = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "strokeLineJoin")) {
                                    -1
                                } else {
                                    pathAttrs.getInt(9, -1)
                                }
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                // Join has no explicit Bevel case, so 2, -1 and any other value
                                // all give Bevel.
                                val strokeLineJoin = when (lineJoinValue) {
                                    0 -> StrokeJoin.Miter
                                    1 -> StrokeJoin.Round
                                    else -> StrokeJoin.Bevel
                                }
                                // Missing stroke and trim attributes default to a miter limit of
                                // 1, width 1, alpha 1, trim start 0, end 1 and offset 0, so an
                                // untrimmed path is drawn in full. fillAlpha also defaults to 1.
                                val strokeMiterLimit = vectorParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = TypedArrayUtils.getNamedComplexColor(
                                    pathAttrs, vectorParser.xmlParser, theme, "strokeColor", 3, 0
                                )
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                val strokeAlpha = vectorParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = vectorParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = vectorParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = vectorParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = vectorParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0.0f)
                                val fillTypeValue = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "fillType")) {
                                    0
                                } else {
                                    pathAttrs.getInt(13, 0)
                                }
                                vectorParser.updateConfig(pathAttrs.changingConfigurations)
                                // pathAttrs is recycled only after every attribute it holds has
                                // been read.
                                pathAttrs.recycle()
                                val fillShader = fillColor.shader
                                // A fill or stroke is drawn only with a shader or a nonzero color.
                                // A color of 0 with no shader means no brush at all.
                                val fillBrush: Brush? = if (fillShader != null || fillColor.color != 0) {
                                    // When both a shader and a color are present, the shader wins.
                                    if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColor.color))
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.shader
                                val strokeBrush: Brush? = if (strokeShader != null || strokeColor.color != 0) {
                                    if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColor.color))
                                } else {
                                    null
                                }
                                // 0 maps to NonZero and any other value to EvenOdd. An absent
                                // fillType reads as 0.
                                val fillType = if (fillTypeValue == 0) PathFillType.NonZero else PathFillType.EvenOdd
                                builder.ensureNotConsumed()
                                val nodes = builder.nodes
                                // The path goes into the last open node, which can be a clip-path
                                // group rather than the group written around it in the XML.
                                nodes[nodes.size - 1].children.add(
                                    VectorPath(
                                        name, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                        strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                        trimPathStart, trimPathEnd, trimPathOffset
                                    )
                                )
                            }
                            "clip-path" -> {
                                val clipAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH
                                )
                                vectorParser.updateConfig(clipAttrs.changingConfigurations)
                                val clipName = clipAttrs.getString(0)
                                vectorParser.updateConfig(clipAttrs.changingConfigurations)
                                val name = clipName ?: ""
                                val clipPathStr = clipAttrs.getString(1)
                                vectorParser.updateConfig(clipAttrs.changingConfigurations)
                                val clipPathData = if (clipPathStr == null) EmptyPath else vectorParser.pathParser.pathStringToNodes(clipPathStr)
                                clipAttrs.recycle()
                                builder.ensureNotConsumed()
                                // A clip-path becomes its own group with an identity transform
                                // that holds the clip. Siblings that follow are added inside it
                                // until the enclosing group ends.
                                builder.nodes.add(
                                    ImageVector.Builder.GroupParams(
                                        name, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData
                                    )
                                )
                                // Counted so that the enclosing group's end tag closes this group
                                // as well.
                                nestedGroups++
                            }
                        }
                    }
                    // Advancing at the end of each pass lets the loop condition see the next event
                    // first. The root vector start tag, which is current when the loop begins,
                    // goes through the switch without matching any case.
                    parser.next()
                }
                // build produces the finished ImageVector. It is stored together with the
                // resource's changing configurations.
                imageVectorEntry = ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
                imageVectorCache.map[key] = WeakReference(imageVectorEntry)
            }
            // rememberVectorPainter turns the ImageVector into a painter that is remembered for
            // this composition.
            painter = rememberVectorPainter(imageVectorEntry.imageVector)
        } else {
            val theme = context.theme
            // The bitmap is kept across recompositions and loaded again only when the path, id or
            // theme changes.
            val imageBitmap = remember(path, id, theme) {
                // A drawable that is not a BitmapDrawable fails the cast. That failure, like any
                // other load error, is rethrown as ResourceResolutionException naming the path.
                try {
                    // getDrawable is given a null theme, so the drawable is loaded without a theme
                    // applied.
                    val drawable = res.getDrawable(id, null)
                    (drawable as BitmapDrawable).bitmap.asImageBitmap()
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
            }
            // Draws the whole bitmap: offset zero, size equal to the bitmap's pixel size.
            painter = BitmapPainter(imageBitmap, IntOffset.Zero, IntSize(imageBitmap.width, imageBitmap.height))
        }
        return painter
    }

}
