/*
 * Bundles many unrelated deferred actions into one Runnable class, so a single type can be posted
 * to handlers and executors. In run(), taskId picks the branch, and target and payload are cast to
 * the types that branch expects. A wrong pairing of id and arguments fails with a
 * ClassCastException when the task runs, not when it is built. Ids 0 through 15 each have their
 * own branch, and every other id runs the forced-send branch, which ends by counting down a latch.
 */
package app.tasks2

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray

import c.OnBackPressedDispatcher

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import F4.TransportImpl
import F4.TransportRuntime

import C4.Priority

import h0.SemanticsHelper
import h0.SemanticsTracker

import i.InstallRunnable
import i.SerialExecutor

import app.settings.HandlerFactory

import java.util.Random
import java.util.concurrent.CountDownLatch

import k6.DeferredProvider
import k6.DeferredSet

import K6.Provider
import K6.ProviderListener

import l6.ThreadTask

import app.speedtest.ui2.LogTags

import P5.IntentDispatcher

import q6.Registry

import R6.ResultSource

import s6.MapListener

import t1.FontCallback

import T5.TaskCallback

import V1.PolicyViolation

import w6.ListenerEntry

import x6.ForcedSendTask

import c8.DragEventHolder

/**
 * Nothing checks target and payload when the task is built; their meaning and required types
 * depend wholly on taskId, as read in run().
 */
internal class TaskRunnable(val taskId: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (taskId)
        {
            // Tells the job scheduler that the job described by payload is done, and passes false
            // so that no reschedule is requested.
            0 -> {
                val jobService = target
                jobService as JobInfoSchedulerService
                jobService.jobFinished(payload as JobParameters, false)
            }

            1 -> { (target as IntentDispatcher).dispatch(payload as Intent) }
            // Loads a result and hands it to the callback; an Exception thrown by load() or by
            // onResult itself goes to onError rather than propagating.
            2 -> {
                val taskCallback = payload as TaskCallback

                val resultSource = target as ResultSource
                try {
                    taskCallback.onResult(resultSource.load())
                } catch (e: java.lang.Exception) {
                    taskCallback.onError(e)
                }
            }
            // Logs the strict-mode violation against the name held in target, then rethrows it, so
            // whatever thread runs this task fails with that violation.
            3 -> {
                val policyViolation = payload as PolicyViolation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + target as String,
                    policyViolation
                )
                throw policyViolation
            }
            4 -> (target as c.ComponentActivity).addObserverForBackInvoker(payload as OnBackPressedDispatcher)
            5 -> SemanticsHelper.restore(target as SemanticsTracker, payload as LongSparseArray<Any>)
            // Runs payload, then releases the SerialExecutor in finally, so the release happens
            // even when the runnable throws.
            6 -> {
                val runnable = payload as Runnable

                val injectTask = target as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    injectTask.release()
                }
            }
            // Posts an InstallRunnable to the main thread after a jittered delay: nextInt(1000)
            // yields 0 to 999, so the delay falls between 5000 and 5999 ms. On API 28 and above
            // the handler comes from HandlerFactory; below that it comes from the plain Handler
            // constructor.
            7 -> {
                val handler = if (Build.VERSION.SDK_INT >= 28) HandlerFactory.create(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                val random: Int = Random().nextInt(Math.max(1000, 1))
                val context = payload as Context
                handler.postDelayed(
                    InstallRunnable(
                        context,
                        1
                    ),
                    (random + 5000).toLong()
                )
            }
            // Does the same run-then-release as id 6, but here target is the runnable and payload
            // is the executor.
            8 -> {
                val transformedTask = target as Runnable
                val injectTask = payload as SerialExecutor
                try {
                    transformedTask.run()
                } finally {
                    injectTask.release()
                }
            }
            // Completes a one-shot deferred provider; a second call finds value already set and
            // throws IllegalStateException.
            9 -> {
                val deferredProvider = target

                deferredProvider as DeferredProvider
                deferredProvider.let {
                    val provider = payload as Provider<*>
                    if (it.value !== DeferredProvider.UNINITIALIZED) {
                        throw IllegalStateException("provide() can be called only once.")
                    }
                    val pending: ProviderListener?
                    synchronized(it) {
                        pending = it.pending
                        it.pending = null
                        it.value = provider
                    }
                    // The listener is notified outside the lock. Because of the !!, a listener
                    // must already be pending, or this line throws NullPointerException.
                    pending!!.onProvided(provider)
                }
            }
            // Adds a provider to a deferred set. Before the set is resolved, the provider itself
            // is queued in set. Once it is resolved, provider.get() is called and its result goes
            // into the resolved set instead.
            10 -> {
                val deferredSet = target

                deferredSet as DeferredSet
                deferredSet.let {
                    val provider = payload as Provider<*>
                    var value: Any? = provider
                    synchronized(it) {
                        val set: MutableSet<Any?>
                        if (it.resolved == null) {
                            set = it.set
                        } else {
                            set = it.resolved!!
                            value = provider.get()
                        }
                        set.add(value)
                    }
                }
            }
            // Applies the task's thread priority and, if one is present, its StrictMode thread
            // policy to the current thread, then runs payload; neither setting is restored
            // afterwards.
            11 -> {
                val threadTask = target as ThreadTask
                android.os.Process.setThreadPriority(threadTask.priority)
                if (threadTask.threadPolicy != null ) {
                    StrictMode.setThreadPolicy(threadTask.threadPolicy!!)
                }
                val runnable = payload as Runnable
                runnable.run()
            }
            // Runs the callable and completes the holder's task with its value, or with the
            // Exception it throws; task must be non-null at this point.
            12 -> {
                val timeoutCallable = target as java.util.concurrent.Callable<Any>
                val taskCompletionSource = payload as DragEventHolder
                try {
                    taskCompletionSource.task!!.setResult(timeoutCallable.call())
                } catch (e: java.lang.Exception) {
                    taskCompletionSource.task!!.setException(e)
                }
            }
            // Stores false under the key given by payload.
            13 -> {
                (target as Registry).put(payload as String, false)
            }
            // Passes the entry's key and the payload list to the entry's listener.
            14 -> {
                val listenerEntry = target

                listenerEntry as ListenerEntry
                listenerEntry.let {
                    (it.listener as MapListener<Any?, Any?>).dispatch(it.key, payload as List<ListenerEntry>)
                }
            }
            15 -> {
                (target as FontCallback).onFontLoaded(payload as Typeface)
            }

            else -> {
                // Handles every other id. The send at Priority.HIGHEST happens only when the
                // transport is a TransportImpl; otherwise a warning is logged, but only if WARN is
                // loggable for the tag.
                val transformedTask = target as ForcedSendTask
                // Any Exception raised here is caught and dropped, so the latch below is always
                // counted down.
                try {
                    val transport = transformedTask.transport

                    val priority= Priority.HIGHEST

                    if (transport is TransportImpl) {
                        val  event = transport.a.b(priority)
                        TransportRuntime.a().d.a(event, 1)
                    } else {
                        val tag= LogTags.tagFor("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            val format = "Expected instance of `TransportImpl`, got `%s`."
                            android.util.Log.w(tag, String.format(format, transport))
                        }
                    }
                } catch (e: java.lang.Exception) {
                }

                // Counting down releases a thread waiting on this latch, whether or not the send
                // succeeded.
                payload as CountDownLatch
                payload.countDown()

            }
        }
    }
}
