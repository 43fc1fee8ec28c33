/*
 * Runs as the visitor that DragAndDropNode.onDragMoved passes to
 * NodeTraversal.traverseDescendants. It stores in hitTarget the first visited node that the
 * owner's drag and drop manager lists as interested and that contains the drag event's x and y,
 * then cancels the traversal.
 */
package app.dragdrop

import android.view.DragEvent
import events.DragEventHolder
import geometry.BackPressedHelper
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import platform.AndroidComposeView
import platform.DragAndDropState
import traversal.NodeProvider
import traversal.TraversableNode
import traversal.TraversalResult

class DragTargetHitTest(
    val hitTarget: Ref.ObjectRef<TraversableNode>,
    val root: DragAndDropNode,
    val dragInfo: DragEventHolder,
) : Lambda<TraversalResult>(1), Function1<Any?, TraversalResult> {
    override fun invoke(node: Any?): TraversalResult {
        val owner = NodeProvider.requireOwner(root)
        val manager = (owner as AndroidComposeView).dragAndDropManager as DragAndDropState
        val candidate = node as DragAndDropNode
        // Both checks must pass, so a node that is hit but not interested is passed over and the
        // traversal goes on.
        if (manager.interestedNodes.contains(candidate) &&
            (dragInfo.event as DragEvent).let { HitTestUtils.isHit(candidate, BackPressedHelper.offsetOf(it.x, it.y)) }
        ) {
            hitTarget.element = candidate
            return TraversalResult.CancelTraversal
        }
        return TraversalResult.ContinueTraversal
    }
}
