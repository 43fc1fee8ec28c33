package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import app.draw.i_2

/**
 * Modifier node that caches the result of the [CacheDrawScope] block and reuses the same
 * [DrawResult] object until there is an invalidation.
 */
class DrawCacheNode(
    val cacheScope: CacheDrawScope,
    var drawBlock: CacheDrawScope.() -> DrawResult
) : Modifier.Node(), ObserverModifierNode, BuildDrawCacheParams, DrawModifierNode {
    /**
     * Tracks if a draw operation has been recorded. See [clearCache]
     */
    var drawn = false

    /**
     * Released when this node is detached or the cache is cleared
     */
    var disposable: i_2? = null

    init {
        // Intentional reference to the same node being created
        cacheScope.cacheParams = this
        // Deferred in a lambda, so the graphics context is looked up only when the scope asks for
        // it, not while the node is still being constructed.
        cacheScope.graphicsContextProvider = { requireGraphicsContext() }
    }

    override fun onDetach() {
        // Only the disposable is released here; the drawn flag and the cached result keep their
        // values.
        disposable?.c()
    }

    fun clearCache() {
        // Release first, then reset the flag and result, then invalidate, so the next draw pass
        // rebuilds the cache.
        disposable?.c()
        drawn = false
        cacheScope.drawResult = null
        invalidateDraw()
    }

    override fun onObservedReadsChanged() {
        // State read while building the cache changed, so the cache has to be rebuilt
        clearCache()
    }

    override fun ContentDrawScope.draw() {
        if (!drawn) {
            // Cleared before running the block, so the check below passes only if this run called
            // onDraw and not because an older result is still set.
            cacheScope.drawResult = null
            // State read inside the block is observed; a later change to it calls
            // onObservedReadsChanged.
            this@DrawCacheNode.observeReads { cacheScope.drawBlock() }
            check(cacheScope.drawResult != null) {
                "DrawResult not defined, " +
                    "did you forget to call onDraw?"
            }
            // Indicate that the cache is ready to be used
            drawn = true
        }
        // Non-null here because drawn becomes true only after the check has passed.
        cacheScope.drawResult!!.block(this)
    }

    override fun onMeasureResultChanged() {
        // A new measurement may change the size the cache was built for
        clearCache()
    }

    // Parameters read by the cache scope while building the draw result

    override val density: Density
        get() = requireLayoutNode().density

    /**
     * The float size of the layout-aware coordinator.
     */
    override val size: Size
        get() = requireCoordinator(Nodes.LayoutAware).size.toSize()

    override val layoutDirection: LayoutDirection
        get() = requireLayoutNode().layoutDirection
}
