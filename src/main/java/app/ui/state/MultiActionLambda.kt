/*
 * Runs one single-argument callback whose behaviour is picked by receiverId: ids 0 to 28 each
 * select a case, and any other id falls to the last one. Each case casts receiver and param to the
 * types it needs, so a mismatch fails with ClassCastException. Cases 2 and 3 turn a drag amount
 * into scroll consumption. They accumulate a sub-pixel pending offset on the state, then either
 * shift the current layout or fall back to a new one. The other cases forward param to receiver or
 * wrap receiver in a disposable.
 */
package app.ui.state

import C0.L_2
import C0.e0_2
import D.C_2
import D.s_2
import E.D_2
import E.t_2
import E.u_2
import E0.K_2
import F.F_2
import F0.C0_2
import F0.D0_2
import F0.F0_2
import F0.w0_2
import J.B0
import L1.S_2
import L1.T_2
import N.A
import Q.t0_2
import T.d0_2
import T.w_2
import android.content.res.Configuration
import android.os.CancellationSignal
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.text.`MatcherMatchResult$groups$1`
import m0.O
import m0.r_2
import t.I_2

/**
 * Single-argument callback whose behaviour is selected by [receiverId] and which acts on [receiver].
 */
class MultiActionLambda(
    val receiver: Any?,
    val receiverId: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        param: Any?
    ): Any? {
        when (receiverId) {
            // Only the type of param is checked. Its value is ignored, and the permission status
            // is recomputed through checkStatus.
            0 -> {
                param as Boolean
                val permissionState = receiver as PermissionState
                permissionState.refreshStatus()
                return Unit
            }
            // Returns false when the entry's key is found at an index below layoutState.E.
            // Otherwise it calls p.a() and returns true. For example, with E = 3, a key at index 1
            // returns false, while index 5 or a missing key (-1) calls p.a().
            1 -> {
                param as Map.Entry<*, *>
                val contextKey = param.key
                val p = param.value as e0_2
                val layoutState = receiver as L_2
                val index = layoutState.M.k(contextKey)
                val activeKey: Boolean = if (index >= 0) {
                    index < layoutState.E
                } else {
                    false
                }
                if (activeKey) {
                    return false
                }
                p.a()
                return true
            }
            2 -> {
                // param is negated so that dragDelta follows the state's own direction, and the
                // result is negated back on return.
                var dragDelta: Float = -(param as Number).toFloat()
                val listState = receiver as C_2
                var consumed = 0F
                // A negative delta proceeds only if listState.d() is true, and a positive one only
                // if listState.a() is true. A zero delta always proceeds. Otherwise consumed stays
                // 0 and -0F is returned.
                if ((!(dragDelta < 0F) || listState.d()) && (!(dragDelta > 0F) || listState.a())) {
                    // Whatever offset an earlier call left pending must be within half a pixel;
                    // otherwise check throws IllegalStateException.
                    check(abs(listState.g) <= 0.5F) {
                        "entered drag with non-zero pending scroll: ${listState.g}"
                    }
                    // Sub-pixel deltas accumulate in g. For example, 0.3 on one call stays pending
                    // and is reported as consumed. Another 0.3 on the next call makes g 0.6, which
                    // crosses the 0.5 threshold and rounds to 1.
                    listState.g += dragDelta

                    if (abs(listState.g) > 0.5F) {
                        var layoutInfo = listState.e.value as s_2
                        val pendingScroll = listState.g
                        val roundedDelta = Math.round(pendingScroll)
                        val otherLayoutInfo = listState.c
                        val canApply = layoutInfo.d(roundedDelta, !listState.b)
                        val remainingDelta: Float
                        // The current layout is kept only when layoutInfo.d accepts roundedDelta
                        // and, if c is non-null, c.d accepts it too; c.d is not called once the
                        // first check fails. Otherwise j.k() runs if j is set, and g() supplies
                        // the layout passed to h.
                        if (if (canApply && otherLayoutInfo != null) otherLayoutInfo.d(roundedDelta, true) else canApply) {
                            listState.f(layoutInfo, listState.b, true)
                            listState.u.value = Unit
                            // remainingDelta is pendingScroll minus whatever g holds after the
                            // calls above, and this value is what h receives.
                            remainingDelta = pendingScroll - listState.g
                        } else {
                            (listState.j as K_2?)?.k()
                            remainingDelta = pendingScroll - listState.g
                            layoutInfo = listState.g()
                        }
                        listState.h(remainingDelta, layoutInfo)
                    }

                    // Reset pending delta for the next frame
                    if (!(abs(listState.g) <= 0.5F)) {
                        // If more than half a pixel is still pending, that part is taken out of
                        // the consumed amount and g is cleared, so the next call's check passes. A
                        // smaller remainder stays in g and carries over.
                        dragDelta -= listState.g
                        listState.g = 0F
                    }
                    consumed = dragDelta
                }
                // For example, param 10 gives dragDelta -10. If -2 is left in g, consumed becomes
                // -8 and 8 is returned.
                return -consumed
            }
            // Follows the same drag flow as id 2, with gridState.e as the pending offset. The
            // difference is that the current layout is shifted here directly when the checks below
            // allow it.
            3 -> {
                var dragDelta: Float = -(param as Number).toFloat()
                val gridState = receiver as D_2
                var consumed = 0F
                if ((!(dragDelta < 0F) || gridState.d()) && (!(dragDelta > 0F) || gridState.a())) {
                    check(abs(gridState.e) <= 0.5F) {
                        "entered drag with non-zero pending scroll: ${gridState.e}"
                    }
                    gridState.e += dragDelta

                    if (abs(gridState.e) > 0.5F) {
                        var layoutInfo = gridState.c.value as t_2
                        val pendingScroll = gridState.e
                        val roundedDelta = pendingScroll.roundToInt()
                        var remainingDelta = 0F
                        // Set once the delta has been applied to the current layout without remeasuring
                        var absorbed = false
                        // The in-place shift is tried only when layoutInfo.e is false, items is
                        // non-empty, a is non-null, and b - roundedDelta lies in [0, measured.h).
                        // For example, b = 10 and roundedDelta = 4 give 6, which is accepted when
                        // h is above 6.
                        if (!layoutInfo.e) {
                            val items = layoutInfo.g
                            if (!items.isEmpty()) {
                                val measured = layoutInfo.a
                                if (measured != null) {
                                    val newScrollOffset = layoutInfo.b - roundedDelta
                                    if (newScrollOffset >= 0 && newScrollOffset < measured.h) {
                                        val firstItem = w7.f_2.Q(items) as u_2
                                        val lastItem = w7.f_2.V(items) as u_2
                                        val viewportEnd = layoutInfo.i
                                        val viewportStart = layoutInfo.h
                                        val layout = layoutInfo.k
                                        val fits = if (roundedDelta < 0) {
                                            Math.min(
                                                B5.h_2.I(firstItem, layout) + firstItem.n - viewportStart,
                                                B5.h_2.I(lastItem, layout) + lastItem.n - viewportEnd
                                            ) > -roundedDelta
                                        } else {
                                            Math.min(
                                                viewportStart - B5.h_2.I(firstItem, layout),
                                                viewportEnd - B5.h_2.I(lastItem, layout)
                                            ) > roundedDelta
                                        }
                                        if (fits) {
                                            layoutInfo.b -= roundedDelta
                                            val count = items.size
                                            for (itemIndex in 0 until count) {
                                                val item = items[itemIndex] as u_2
                                                // q holds two Int halves, the high 32 bits and the
                                                // low 32 bits. The delta is added to the low half
                                                // when item.c is true and to the high half
                                                // otherwise, and both halves are passed to a.a_2.e
                                                // for the new q. For example, with c true, halves
                                                // (0, 100) and delta 4 become (0, 104).
                                                val packed = item.q
                                                val vertical = item.c
                                                val x = if (vertical) {
                                                    (packed shr 32).toInt()
                                                } else {
                                                    (packed shr 32).toInt() + roundedDelta
                                                }
                                                item.q = a.a_2.e(
                                                    x,
                                                    if (vertical) (packed and 0xffffffffL).toInt() + roundedDelta
                                                    else (packed and 0xffffffffL).toInt()
                                                )
                                                val placeableCount = item.g.size
                                                for (placeableIndex in 0 until placeableCount) {
                                                    // item.j.a is called once per entry of item.g; only
                                                    // the index changes between calls, and item.b is
                                                    // passed each time.
                                                    item.j.a(placeableIndex, item.b)
                                                }
                                            }
                                            layoutInfo.d = roundedDelta
                                            // c is set once a positive delta has been applied and
                                            // is never cleared here.
                                            if (!layoutInfo.c && roundedDelta > 0) {
                                                layoutInfo.c = true
                                            }
                                            gridState.f(layoutInfo, true)
                                            gridState.p.value = Unit
                                            remainingDelta = pendingScroll - gridState.e
                                            absorbed = true
                                        }
                                    }
                                }
                            }
                        }
                        // Any failed precondition leaves absorbed false, so h.k() runs if h is set
                        // and g() replaces layoutInfo before h is called.
                        if (!absorbed) {
                            (gridState.h as K_2?)?.k()
                            remainingDelta = pendingScroll - gridState.e
                            layoutInfo = gridState.g()
                        }
                        gridState.h(remainingDelta, layoutInfo)
                    }

                    // Reset pending delta for the next frame
                    if (!(abs(gridState.e) <= 0.5F)) {
                        // Same carry-over rule as in id 2: only a remainder above half a pixel is
                        // removed from the consumed amount.
                        dragDelta -= gridState.e
                        gridState.e = 0F
                    }
                    consumed = dragDelta
                }
                return -consumed
            }
            4 -> {
                // Passes the node to the receiver's b and always returns true.
                val node = param as f0.n_2
                (receiver as V.d_2).b(node)
                return true
            }
            // Ids 5, 6 and 8 ignore the value of param and wrap receiver in an EffectDisposable
            // tagged 1, 3 and 4 respectively.
            5 -> {
                param as T.K_2
                return EffectDisposable(receiver as F.t_2, 1)
            }
            6 -> {
                param as T.K_2
                return EffectDisposable(receiver as F_2, 3)
            }
            7 -> {
                param as Configuration
                // The Configuration copy constructor gives configurationState its own instance, so
                // later changes to the passed object do not reach it.
                val value = Configuration(param)
                AndroidCompositionLocals_androidKt.a
                val configurationState = receiver as d0_2<Configuration>
                configurationState.value = value
                return Unit
            }
            8 -> {
                param as T.K_2
                return EffectDisposable(receiver as w0_2, 4)
            }
            9 -> {
                // compareAndSet lets only a call that flips C0_2.b from false to true invoke
                // o(Unit). While the flag stays true, further calls do nothing.
                if (
                    C0_2.b.compareAndSet(
                        false,
                        true
                    )
                ) (receiver as Q7.g_2).o(
                    Unit
                )

                return Unit
            }
            10 -> {
                val drawScope = param as o0.d_2
                val canvas = drawScope.F().k()

                val layer = receiver as D0_2
                // A null D makes this a no-op. Otherwise D receives the canvas and C from
                // drawScope.F().
                layer.D?.invoke(
                    canvas,
                    drawScope.F().C as p0.b_2
                )

                return Unit
            }
            11 -> {
                val viewConnection = param as T0.r_2
                // Any existing b is first passed to viewConnection.a and then cleared.
                viewConnection.b?.let { connection ->
                    viewConnection.a(connection)
                    viewConnection.b = null
                }

                val session = receiver as F0_2
                val connections = session.d
                val size = connections.C
                var index = -1
                // index stays -1 when no element refers to viewConnection, and then nothing is
                // removed.
                if (size > 0) {
                    val content = connections.A
                    var i = 0
                    do {
                        // A cleared weak reference yields null and so never matches
                        // viewConnection.
                        val reference: Any? = (content[i] as WeakReference<*>?)?.get()
                        if (reference == viewConnection) {
                            index = i
                            break
                        }
                    } while (++i < size)
                }

                val current = session.d
                if (index >= 0) {
                    // Calls o only with the index of the first matching reference.
                    current.o(index)
                }
                // session.b is invoked whenever current.l() returns true, whether or not a match
                // was found.
                if (current.l())
                    session.b.invoke()

                return Unit
            }
            12 -> {
                param as r_2

                val scope = receiver as (r_2, Any?) -> Unit
                // Calls the receiver function with param and null as its second argument.
                scope(param, null)
                return Unit
            }
            13 -> {
                val semantics = param as L0.i_2
                val key = N.B_2.c
                val handle = J.K_2.Cursor
                val position = (receiver as N.l_2).a()

                // Stores an A built from the cursor handle, the receiver's a() position, 2 and
                // true under the key N.B_2.c.
                semantics.f(
                    key,
                    A(handle, position, 2, true)
                )

                return Unit
            }
            14 -> {
                val matrix = (param as m0.F_2).a
                val node = receiver as C0.v_2
                // g receives the matrix only when node.G() is true.
                if (node.G()) {
                    C0.d0_2.g(node).g(node, matrix)
                }

                return Unit
            }
            15 -> {
                var delta = (param as Number).toFloat()

                val requestedPosition = receiver as B0
                // The new position is clamped to [0, b.h()], and the applied delta is returned.
                // For example, a_3 at 90, b at 100 and delta 25 give 10, and a_3 at 5 with delta
                // -8 gives -5.
                val updatedPosition = requestedPosition.a_3.h() + delta
                var newPosition: Float

                when {
                    updatedPosition > requestedPosition.b.h() -> {
                        newPosition = requestedPosition.b.h()
                        delta = newPosition - requestedPosition.a_3.h()
                    }

                    updatedPosition < 0F -> {
                        newPosition = 0F
                        delta = newPosition - requestedPosition.a_3.h()
                    }

                    else -> newPosition = updatedPosition
                }

                requestedPosition.a_3.i(
                    requestedPosition.a_3.h() + delta
                )
                return delta
            }
            16 -> {
                // Only a non-null Throwable cancels the signal.
                if ((param as Throwable?) != null) (receiver as CancellationSignal).cancel()
                return Unit
            }
            17 -> {
                param as T0.i_2

                (receiver as L.C_2).a(param)
                return Unit
            }
            18 -> {
                L0.s_2.e(param as L0.i_2, (receiver as L0.f_2).a)
                return Unit
            }
            19 -> {
                val error = param as Throwable?
                val call = receiver as S_2
                if (error != null) {
                    call.G.E(T_2(error))
                }
                if (call.I.isInitialized()) {
                    (call.I.value as N1.h_2)
                        .close()
                }

                return Unit
            }
            20 -> {
                var groupRange: MatchGroup?

                val groupIndex = (param as Number).toInt()
                val matchResult = (
                        receiver as `MatcherMatchResult$groups$1`)
                        .A

                val matcher = matchResult.a
                // Matcher.start and Matcher.end throw IndexOutOfBoundsException for an index
                // greater than groupCount.
                val range: IntRange = kotlin.ranges.a_2.L(
                    matcher.start(groupIndex),
                    matcher.end(groupIndex),
                )

                // When the range's first is negative, null is returned; otherwise the result is
                // the group's text paired with the range.
                if (range.first < 0) {
                    // No group with this index matched input
                    groupRange = null
                } else {
                    val groupValue = matchResult.a.group(groupIndex)
                    groupRange = MatchGroup(groupValue, range)
                }

                return groupRange
            }
            21 -> {
                val matchGroup = param as IntRange
                // Returns what M7.j.p0 yields for the receiver text and the given range.
                return M7.j.p0(receiver as CharSequence, matchGroup)
            }
            22 -> {
                param as IOException?
                (receiver as P2.g_2).K = true
                return Unit
            }
            23 -> {
                param as O
                val progress: Float = ((receiver as w.d_2).d() as Number).toFloat()

                val l: Float = t0_2.d(param, progress)
                val maxOverscroll: Float =
                    t0_2.e(
                        param,
                        progress,
                    )
                val overscrollFactor: Float =
                    if (maxOverscroll == 0F) 1F else l / maxOverscroll
                param.i(overscrollFactor)
                param.m(t0_2.c)

                return Unit
            }
            24 -> {
                (param as Number).toFloat()

                // The value of param is ignored, and the result is always receiver.x(56).
                return (receiver as Z0.b_2).x(56)
            }
            25 -> {
                param as Throwable?
                val continuation =
                    receiver as O7.f_2
                // The continuation resumes with success for any param, including a non-null
                // Throwable.
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
            26 -> {
                val request = param as S0.L_2
                // Copies the request with its first field set to null and the other four kept,
                // then returns the value of the receiver's result.
                val copy = S0.L_2(
                    null,
                    request.b,
                    request.c,
                    request.d,
                    request.e,
                )
                return (receiver as S0.p).a(copy).value
            }
            27 -> {
                param as Throwable?
                T.F_2.B.removeFrameCallback(receiver as Choreographer.FrameCallback)
                return Unit
            }
            28 -> {
                ((receiver as T.D_2) as w_2).e(param)
                return Unit
            }
            else -> {
                // Any other id first calls g(4) on param when it is a d0.v_2, then passes param to
                // the receiver's d.
                if (param is d0.v_2) param.g(4)
                (receiver as I_2).d(param)
                return Unit
            }
        }
    }
}
