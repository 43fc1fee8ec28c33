/*
 * Runs as a visitor over drag and drop nodes at the start of a session and requires each attached
 * node's secondaryChild to be null, throwing an illegal-state error otherwise.
 */
package app.dragdrop

import diagnostics.Preconditions
import events.DragEventHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import traversal.TraversalResult

class DragSelfReferenceReset(
    dragEvent: DragEventHolder,
    thisNode: DragAndDropNode,
    val selfRefFlag: Ref.BooleanRef,
) : Lambda<TraversalResult>(1), Function1<Any?, TraversalResult> {
    override fun invoke(node: Any?): TraversalResult {
        node as DragAndDropNode
        // A detached node is not checked, and neither are its descendants.
        if (!node.isAttached) return TraversalResult.SkipSubtreeAndContinueTraversal

        if (node.secondaryChild != null) {
            Preconditions.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        node.secondaryChild = null
        selfRefFlag.element = selfRefFlag.element
        return TraversalResult.ContinueTraversal
    }
}
