package app.dispatch

// The kinds of TaskRunner that no job reaches (library Runnables of text input, fonts,
// semantics, prefs and resource clean-up), kept out of the build.

import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cache.ComponentArgs
import app.speedtest.ui.ComposeUtils
import app.tasks2.ComponentHolder
import app.ui.ComponentTask
import app.ui.compose.throwInvalidState
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.google.android.gms.internal.ads.Qb
import ime.command.InputCommand
import ime.command.TextInputSession
import java.io.InputStream
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import platform.AndroidComposeView
import platform.LayoutPass
import platform.SemanticsNodeEntry
import platform.SemanticsRecord
import semantics.SemanticsProperties
import text.AnnotatedString
import lookup.FeatureFlags
import executor.Dispatcher
import cleanup.ResourceCleaner
import fontloading.FontLoader
import fontprovider.FontResult
import fontfiles.FontFileReader
import typefaces.TypefaceBuilder
import messaging.ServiceIntentHandler
import keyboard.ViewHolder
import state.MutableState
import prefs.PreferenceBatch
import store.MapState
import store.MapListener
import storelisteners.ListenerEntry
import capture.SemanticsTracker
import streams.StreamCloser
import tasks.FinishTask
import component.RunnableHolder
import component.ActivityCleaner
import app.language2.AppUtils

/**
 * Runs one of several actions picked by kind; target must have the type that kind casts it to, or
 * run throws ClassCastException.
 */
class TaskRunner(val target: Any?, val kind: Int) : Runnable {


class TaskRunnerPending(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            15 -> {
                val args = target as ComponentArgs
                (args.pending as AtomicReference<Any?>).set(null)
                var snapshot: Map<String, Any>? = null

                synchronized(args) {
                    val updated = args.state as AtomicMarkableReference<MapState>

                    // The mark means an undelivered change; it is cleared after copying so the
                    // same change is not delivered twice.
                    if (updated.isMarked) {
                        val lock = updated.reference

                        synchronized(lock) {
                            // Copied under the map's lock so the listener sees a fixed view even
                            // while the map keeps changing.
                            snapshot = Collections.unmodifiableMap(
                                HashMap<String, Any>(lock.map)
                            )
                        }

                        updated.set(updated.reference, false)
                    }
                }

                // The listener is called outside both locks, so it may touch args or the map
                // without deadlocking.
                snapshot?.let { data ->
                    val entry = args.entry as ListenerEntry
                    (entry.listener as MapListener).onMapChanged(
                        entry.key,
                        data,
                        args.code
                    )
                }
            }

            14 -> {
                val tracker = target as SemanticsTracker
                if (tracker.shouldUpdate()) {
                    val owner = tracker.view
                    // Lays the tree out before semantics are read, so the diff sees current
                    // values.
                    owner.remeasure(true)

                    tracker.sendPropertyChanges(
                        owner.semanticsOwner.root(),
                        tracker.previousRecord
                    )
                    tracker.sendStructureChanges(
                        owner.semanticsOwner.root(),
                        tracker.previousRecord
                    )

                    val newSnapshot = tracker.snapshot()
                    val groups = newSnapshot.metadata
                    val limit = groups.size - 2
                    val nodes = newSnapshot.keys
                    val records = tracker.nodes

                    // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot.
                    if (limit >= 0) {
                        for (group in 0..limit) {
                            var bits = groups[group]
                            // This is false only when every byte has its top bit set and lowest
                            // bit clear; such groups have no occupied slot and are skipped.
                            if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // 8 for every group before limit; 7 for the group at limit,
                                // because (0).inv() ushr 31 is 1.
                                val count = 8 - ((group - limit).inv() ushr 31)
                                for (pos in 0 until count) {
                                    // Tests the lowest byte only; shifting by 8 after each slot
                                    // brings the next byte down.
                                    if (bits and 0xffL < 128L) {
                                        // Slot index is group * 8 + pos, e.g. group 2, pos 3 gives
                                        // 19.
                                        val index = (group shl 3) + pos
                                        val nodeId = nodes[index]
                                        val previous = records[nodeId] as SemanticsRecord?
                                        val nextValue = newSnapshot[nodeId] as SemanticsNodeEntry?
                                        val config = nextValue?.config
                                            ?: throwInvalidState("no value for specified key")

                                        val semanticId = config.id
                                        val current =
                                            config.properties

                                        // A node with no earlier record has its text reported
                                        // unconditionally; a known node only when the text
                                        // differs.
                                        if (previous == null) {
                                            current.forEach { (prop, _) ->
                                                if (prop == SemanticsProperties.Text) {
                                                    val text =
                                                        (current.propertyMap[SemanticsProperties.Text] as List<*>?)
                                                            ?.firstOrNull() as AnnotatedString?
                                                    tracker.recordChange(
                                                        semanticId, text.toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            current.forEach { (prop, _) ->
                                                if (prop == SemanticsProperties.Text) {
                                                    val oldText =
                                                        (FeatureFlags.getOrNull(previous.config, SemanticsProperties.Text) as List<*>?)
                                                            ?.firstOrNull() as AnnotatedString?
                                                    val newText =
                                                        (current.propertyMap[SemanticsProperties.Text] as List<*>?)
                                                            ?.firstOrNull() as AnnotatedString?
                                                    if (oldText != newText) {
                                                        tracker.recordChange(
                                                            semanticId,
                                                            newText.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    bits = bits shr 8
                                }
                                // Only the group at limit scans fewer than 8 slots, so this ends
                                // the loop after it.
                                if (count != 8) break
                            }
                            if (group == limit) break
                        }
                    }

                    // Rebuilt from a fresh snapshot so the next pass compares against the configs
                    // just reported.
                    records.clear()
                    val updatedSnapshot = tracker.snapshot()

                    val allKeys = updatedSnapshot.keys
                    val allVals = updatedSnapshot.values
                    val metaGroups = updatedSnapshot.metadata
                    val outerLimit = metaGroups.size - 2

                    if (outerLimit >= 0) {
                        var block = 0
                        while (true) {
                            var meta = metaGroups[block]
                            if (((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val inner = 8 - ((block - outerLimit).inv() ushr 31)
                                for (idx in 0 until inner) {
                                    if (meta and 0xffL < 128L) {
                                        val base = (block shl 3) + idx
                                        val key = allKeys[base]
                                        val valueEntry = allVals[base] as SemanticsNodeEntry
                                        records[key] = SemanticsRecord(valueEntry.config, tracker.snapshot())
                                    }
                                    meta = meta shr 8
                                }
                                if (inner != 8) break
                            }
                            if (block == outerLimit) break
                            block++
                        }
                    }

                    tracker.previousRecord = SemanticsRecord(
                        owner.semanticsOwner.root(),
                        tracker.snapshot()
                    )
                    // Cleared last; if anything above throws, the flag stays set.
                    tracker.updatePending = false
                }
            }

            13 -> (target as FinishTask).finish()

            12 -> StreamCloser.close(target as InputStream)

            11 -> ActivityCleaner.clean(target as ActivityCleaner)

            10 -> {
                val holder = target as RunnableHolder
                holder.pending?.run()
                // If run() throws, pending stays set.
                holder.pending = null
            }
            9 -> {
                val owner = target as androidx.lifecycle.K_2

                // ON_PAUSE goes first and sets C, so ON_STOP is only sent once a pause has been
                // dispatched.
                if (owner.B == 0) {
                    owner.C = true
                    owner.F.f(androidx.lifecycle.m_2.ON_PAUSE)
                }

                if (owner.A == 0 && owner.C) {
                    owner.F.f(androidx.lifecycle.m_2.ON_STOP)
                    owner.D = true
                }
            }
            8 -> {
                val session = target as TextInputSession
                session.pendingInput = null

                // Null means no command set the value; the last StartInput or StopInput in the
                // queue wins.
                var restart: Boolean? = null
                var activation: Boolean? = null
                val queue = session.commands

                val total = queue.size
                if (total > 0) {
                    val arr = queue.items
                    for (i in 0 until total) {
                        when (arr[i] as InputCommand) {
                            InputCommand.StartInput -> {
                                restart = true
                                activation = true
                            }
                            InputCommand.StopInput -> {
                                restart = false
                                activation = false
                            }
                            InputCommand.ShowKeyboard,
                            InputCommand.HideKeyboard -> {
                                // After StopInput, show or hide is ignored. Example: [StartInput,
                                // HideKeyboard] ends with restart true, activation false.
                                if (restart != false) {
                                    activation = arr[i] == InputCommand.ShowKeyboard
                                }
                            }
                        }
                    }
                }

                // Commands are consumed once; the queue is empty for the next run.
                queue.clear()

                val mustRestart = restart == true
                val connector = session.holder

                // On start, input restarts before the client is activated; on stop, the restart
                // comes after deactivation.
                if (mustRestart) {
                    connector.imm.value.restartInput(connector.view)
                }

                val active = connector.holder
                activation?.let {
                    if (it) {
                        (active as ViewHolder).client.activate()
                    } else {
                        (active as ViewHolder).client.deactivate()
                    }
                }

                if (restart == false) {
                    connector.imm.value.restartInput(connector.view)
                }
            }

            7 -> {
                val handler = target as ServiceIntentHandler
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " +
                            handler.intent.action + " finishing."
                )
                // Finishes with null so the waiting caller is released even though the intent was
                // not fully handled.
                handler.completion.finish(null)
            }

            6 -> saveJoinedStrings()

            5 -> {
                val loader = target as FontLoader

                synchronized(loader.lock) {
                    // A null callback means no one waits for the result, so the fetch is skipped.
                    if (loader.callback == null) return
                }

                try {
                    val result = loader.fetch()
                    val status = result.statusCode

                    // The empty block only waits until the current holder of the lock releases it.
                    if (status == 2) {
                        // Acquiring the lock waits until its current holder releases it.
                        synchronized(loader.lock) {
                        }
                    }

                    // Any status other than 0 goes to onError through the catch below.
                    if (status != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($status)"
                        )
                    }

                    // Each beginSection is closed in a finally, so the trace stays balanced when
                    // building the typeface throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val repo = try {
                        val cxt = loader.context

                        val files: Array<FontResult> = arrayOf(result)
                        val typeface =
                            TypefaceBuilder.impl.createFromFontInfo(cxt, files, 0)

                        val stream = FontFileReader.openFile(
                            loader.context, result.fileName
                        )

                        if (stream == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            Qb(typeface, ComposeUtils.parseFontMetadata(stream))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock, since it may have been cleared
                    // during the fetch.
                    synchronized(loader.lock) {
                        loader.callback?.onAdLoaded(repo)
                    }

                    // finish() runs on both success and failure.
                    loader.finish()
                } catch (err: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onError(err)
                    }
                    loader.finish()
                }
            }

            4 -> ResourceCleaner.clean(target as ResourceCleaner)

            3 -> {
                val holderComponent = target as ComponentHolder

                val action = ComponentTask(holderComponent, 5)

                (holderComponent.dispatcher as Dispatcher).post(action)
            }

            2 -> {
                val pass = target as LayoutPass

                Trace.beginSection("measureAndLayout")
                try {
                    pass.root.remeasure(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    pass.checkSemanticsChanges()
                } finally {
                    Trace.endSection()
                }

                // Cleared only after both passes complete; an exception leaves it set.
                pass.layoutPending = false
            }


            1 -> {
                val compose = target as AndroidComposeView
                // Cleared before the checks, so a failed check still leaves no exit pending.
                compose.hoverExitPending = false

                // lastHoverEvent must be non-null here; !! throws otherwise.
                val previous = compose.lastHoverEvent!!
                if (previous.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException(
                        "The ACTION_HOVER_EXIT event was not cleared."
                    )
                }

                compose.sendHoverEvent(previous)
            }

            0 -> {
                val view = target as View
                val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.showSoftInput(view, 0)
            }

        }
    }

    /**
     * Dumps the contents of the queue to shared preferences.
     */
    private fun saveJoinedStrings() {
        // Writes every segment followed by the separator, including the last: ["a", "b"] with ","
        // is stored as "a,b,".
        val prefs = target as PreferenceBatch

        // Holding the queue lock keeps segments from being added or removed mid-write; commit()
        // blocks until the write finishes.
        synchronized(prefs.queue) {
            val serializer = StringBuilder()
            prefs.queue.forEach { segment ->
                serializer.append(segment).append(prefs.separator)
            }

            prefs.prefs.edit()
                .putString(prefs.key, serializer.toString())
                .commit()
        }
    }
}
