package app.dragdrop

import android.view.DragEvent
import events.DragEventHolder
import geometry.BackPressedHelper
import kotlin.jvm.internal.Ref
import modifier.DelegatingNode
import traversal.NodeTraversal
import traversal.TraversableNode

/**
 * Routes drag and drop events to the child that the drag position hits ([primaryChild]),
 * falling back to [secondaryChild] when no such child is hit.
 */
class DragAndDropNode :
    DelegatingNode(),
    TraversableNode,
    DragAndDropTargetNode {
    /**
     * Clearing both children on reset keeps the rule that secondaryChild is null when a new
     * session starts.
     */
    override fun onReset() {
        secondaryChild = null
        primaryChild = null
    }

    /**
     * Asks the primary child, or else the secondary child, whether it handles this drag and drop
     * session. Returns false when there is neither.
     *
     * @param dragInfo the drag and drop event.
     */
    fun onDragStarted(dragInfo: DragEventHolder): Boolean {
        // The primary child is asked first here and on drop, unlike enter, which prefers the
        // secondary child.
        return ((primaryChild ?: secondaryChild) as DragAndDropNode?)?.onDragStarted(dragInfo) ?: false
    }

    /**
     * Forwards the enter event to the secondary child, or else to the primary child.
     *
     * @param dragInfo the drag and drop event.
     */
    fun onDragEntered(dragInfo: DragEventHolder) {
        ((secondaryChild ?: primaryChild) as DragAndDropNode?)?.onDragEntered(dragInfo)
    }

    /**
     * Forwards the exit event to both children and clears the primary child.
     *
     * @param dragInfo the drag and drop event.
     */
    fun onDragExited(dragInfo: DragEventHolder) {
        (secondaryChild as DragAndDropNode?)?.onDragExited(dragInfo)
        (primaryChild as DragAndDropNode?)?.onDragExited(dragInfo)
        // Cleared so that the next onDragMoved treats any hit as a fresh enter.
        primaryChild = null
    }

    /**
     * Picks the child under the drag position as the new primary child and sends enter, move and
     * exit events to the children whose role changed.
     */
    fun onDragMoved(dragInfo: DragEventHolder) {
        // The current primary child is hit-tested first, so it stays the target while the position
        // remains inside it, even if an earlier descendant would also be hit.
        val currentPrimaryChild = primaryChild
        val nextPrimaryChild: DragAndDropTargetNode? =
            if (currentPrimaryChild != null &&
                (dragInfo.event as DragEvent).let { HitTestUtils.isHit(currentPrimaryChild, BackPressedHelper.offsetOf(it.x, it.y)) }
            ) {
                currentPrimaryChild
            } else {
                // Find the first interested descendant that the drag position hits.
                val hitTarget: TraversableNode? =
                    if (!node.isAttached) {
                        // A detached node is not searched, so no child counts as hit.
                        null
                    } else {
                        val hitRef = Ref.ObjectRef<TraversableNode>()
                        NodeTraversal.traverseDescendants(this, DragTargetHitTest(hitRef, this, dragInfo))
                        hitRef.element
                    }
                hitTarget as DragAndDropTargetNode?
            }

        // There are four cases: a hit is gained, a hit is lost, the target is unchanged, or the
        // hit switches between two children. In every case the new target gets enter before move.
        if (nextPrimaryChild != null && currentPrimaryChild == null) {
            // The drag position now hits a child that was not hit before: it is entered and moved over.
            val target = nextPrimaryChild as DragAndDropNode
            target.onDragEntered(dragInfo)
            target.onDragMoved(dragInfo)

            // The secondary child no longer receives the events.
            (secondaryChild as DragAndDropNode?)?.onDragExited(dragInfo)
        } else if (nextPrimaryChild == null && currentPrimaryChild != null) {
            // No child is hit anymore, so the secondary child receives the events again.
            (secondaryChild as DragAndDropNode?)?.let {
                it.onDragEntered(dragInfo)
                it.onDragMoved(dragInfo)
            }

            // Also let the previous primary child know that it is no longer hit.
            (currentPrimaryChild as DragAndDropNode).onDragExited(dragInfo)
        } else if (nextPrimaryChild == currentPrimaryChild) {
            // Same primary child as before: forward the move to it, or to the secondary child if
            // there is none.
            (currentPrimaryChild as DragAndDropNode?)?.onDragMoved(dragInfo)
                ?: (secondaryChild as DragAndDropNode?)?.onDragMoved(dragInfo)
        } else {
            // The hit switches directly from one child to another, so let both children know.
            (nextPrimaryChild as DragAndDropNode?)?.let {
                it.onDragEntered(dragInfo)
                it.onDragMoved(dragInfo)
            }
            (currentPrimaryChild as DragAndDropNode?)?.onDragExited(dragInfo)
        }
        // Stored last, so it records the child hit by this move, or null if none is hit.
        primaryChild = nextPrimaryChild
    }

    /**
     * Delegates to the primary child, or else to the secondary child.
     */
    fun onDragDropped(dragInfo: DragEventHolder) {
        ((primaryChild ?: secondaryChild) as DragAndDropNode?)?.onDragDropped(dragInfo)
    }

    /**
     * The visitors cast every visited node to DragAndDropNode, which relies on traversal matching
     * this shared key.
     */
    override val traversalKey: Any
        get() = TraversalKeyHolder.key

    /**
     * The interested child that the drag position currently hits.
     */
    var primaryChild: DragAndDropTargetNode? = null

    /**
     * The child that receives the events while no primary child is hit. It must be null at the
     * start of a drag and drop session.
     */
    var secondaryChild: DragAndDropTargetNode? = null
}
