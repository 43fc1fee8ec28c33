/*
 * Serves a lazy grid its item count, keys, content types and per-item content, reading items from
 * a GridItemContent and key lookups from a key-index map. item runs in a restart group that either
 * skips or renders the item through pinnableItem with the state's pinned items. Equality and hash
 * use only the content source, ignoring the state and the map.
 */
package speedtest.ui

import composablelambda.ComposableLambdas
import app.ui.compose.ComposeUtilsKt
import gridlambdas.ItemRestartLambda
import keyindex.RangeKeyIndexMap
import layout.ItemContentLambda
import lazylayout.ItemProvider
import lazylayout.KeyIndexMap
import runtime.Composer

class LazyItemProvider(
    @JvmField val itemState: GridState,
    @JvmField val itemSource: GridItemContent,
    keyMap: RangeKeyIndexMap
) : ItemProvider {

    @JvmField
    val keyMap: KeyIndexMap = keyMap

    override val itemCount: Int get() = itemSource.intervals().size

    override fun item(index: Int, key: Any, composer: Composer, changed: Int) {
        composer.startRestartGroup(1493551140)
        // Collect which parameters changed since the last composition
        var dirty: Int
        // Each parameter has a 3-bit slot (index at bits 1-3, key at 4-6, this at 7-9); a slot
        // left zero in changed is filled by asking the composer, with 4, 32 or 256 meaning changed
        // and 2, 16 or 128 meaning the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInt(index)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(key)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedInstance(this)) 256 else 128
        }
        // Under mask 0x93, the value 146 means all three parameters read as unchanged and bit 0 is
        // clear.
        if ((dirty and 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            ComposeUtilsKt.pinnableItem(
                key,
                index,
                itemState.pinnedItems,
                ComposableLambdas.rememberLambda(726189336, ItemContentLambda(this, index, 2), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ItemRestartLambda(this, index, key, changed, 1)
        }
    }

    override fun getKey(index: Int): Any {
        return keyMap.getKey(index) ?: itemSource.itemKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemSource.itemContentType(index)
    }

    override fun getIndex(key: Any): Int {
        return keyMap.getIndex(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return itemSource == other.itemSource
    }

    override fun hashCode(): Int {
        return itemSource.hashCode()
    }
}
