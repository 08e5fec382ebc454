/*
 * Defers one of a fixed set of actions behind a single Runnable type. The constructor records an
 * integer kind plus a target and an argument. run() picks a branch by kind, casts target and arg
 * to the types that branch expects, and passes them on. Instances hold only these three immutable
 * fields and branches share no state, so each run() call stands alone. A kind paired with the
 * wrong types throws ClassCastException at the first cast, and any kind outside 1 to 28 falls to
 * the last branch.
 */
package app.runner

import android.adservices.topics.GetTopicsRequest
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.f_2
import androidx.fragment.app.q0_2

import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.util.Timer
import com.ironsource.environment.thread.IronSourceThreadManager
import com.monetization.ads.common.AdImpressionData
import com.unity3d.ads.UnityAds
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.b0_2
import com.vungle.ads.n1_2

import events.EventDispatcher
import events.PendingEvent
import executor.TaskExecutor
import gauge.GaugeCollector
import handlers.IntentProcessor
import handlers.ResultTask
import logging.Logging
import reports.ReportSender
import runtime.TransportImpl
import runtime.TransportRuntime
import transport.Priority

import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions, selected by [kind], on [target] and [arg].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val arg: Any,
): Runnable {
    /**
     * Each branch reads target and arg only through casts, so whoever builds the instance must
     * pair each kind with matching types; for example, kind 10 needs a Uri target and an ImageView
     * arg, and kind 25 needs a boxed Int target and a String arg.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // Both casts run before wrapper.a(), so a mismatched arg fails before any call is
                // made.
                val wrapper = this.target as f_2.c_2
                val final = this.arg as q0_2.b_2
                wrapper.a()
                // This message is only built when verbose logging is on.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $final has completed")
                }
            }

            2 -> {
                // From here to kind 10, each branch only casts and forwards target and arg
                // unchanged to a static helper, with target first.
                q0_2.a(this.target as q0_2, this.arg as q0_2.a_2)
            }

            3 -> {
                com.applovin.impl.adview.a_2.r(
                    this.target as com.applovin.impl.adview.a_2,
                    this.arg as AppLovinAd
                )
            }

            4 -> {
                com.applovin.impl.adview.a_2.n(this.target as com.applovin.impl.adview.a_2, this.arg as WebView)
            }

            5 -> {
                NativeCrashReporter.a(
                    this.target as NativeCrashReporter,
                    this.arg as com.applovin.impl.sdk.e_2.b_2
                )
            }

            6 -> {
                com.applovin.impl.sdk.i_2.d(
                    this.target as com.applovin.impl.sdk.i_2,
                    this.arg as String
                )
            }

            7 -> {
                com.applovin.impl.sdk.k_2.b(
                    this.target as com.applovin.impl.sdk.k_2,
                    this.arg as AppLovinBidTokenCollectionListener
                )
            }

            8 -> {
                com.applovin.impl.sdk.q_2.e(this.target as com.applovin.impl.sdk.q_2, this.arg as List<*>)
            }

            9 -> {
                com.applovin.impl.sdk.q_2.a(this.target as com.applovin.impl.sdk.q_2, this.arg as GetTopicsRequest)
            }

            10 -> {
                ImageViewUtils.b(this.target as Uri, this.arg as ImageView)
            }

            11 -> {
                // Typing the value as JobService makes clear that jobFinished comes from the
                // platform base class.
                val service: JobService = this.target as JobInfoSchedulerService
                val jobParameters = this.arg as JobParameters
                // Passing false for wantsReschedule tells the scheduler the job is done and should
                // not be run again.
                service.jobFinished(jobParameters, false)
            }

            12 -> {
                val runnable = this.target as Runnable
                val task = this.arg as TaskExecutor.Task
                try {
                    // The runnable runs synchronously on the thread that called run(), not on a
                    // new thread.
                    runnable.run()
                } catch (e: Exception) {
                    // Report the failure to the owning executor before rethrowing.
                    (task as TaskExecutor.ReportingTask).outer.onTaskFailed(e)
                    // Rethrowing lets the exception reach whatever invoked run(), after the
                    // executor has been told.
                    throw e
                }
            }

            13 -> {
                val sender = target as ReportSender
                val countDownLatch = this.arg as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes a transportContext; any other transport skips
                    // the upload and at most logs a warning.
                    if (transport is TransportImpl<*>) {
                        // The context handed to the uploader carries HIGHEST priority, whatever
                        // priority the transport's own context had.
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = Logging.tagFor("ForcedSender")
                        // The warning is only formatted when Log.WARN is loggable for the tag.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(
                                tag,
                                String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.",
                                    transport
                                )
                            )
                        }
                    }
                } catch (e: SQLException) {
                    // A failed upload is ignored; the latch is released regardless.
                }
                // The countdown comes after the try block, so a thread waiting on the latch is
                // released both after a successful upload and after a caught SQLException.
                countDownLatch.countDown()
            }

            14 -> {
                val intent = this.arg as Intent
                // Only the Intent is used here; target is never read in this branch.
                IntentProcessor.process(intent)
            }

            15 -> {
                val task = this.target as ResultTask
                @Suppress("UNCHECKED_CAST")
                val completionSource = this.arg as TaskCompletionSource<Any?>
                try {
                    // task.call() runs synchronously, and its return value, which may be null,
                    // becomes the result. Any Exception goes to setException instead, so the
                    // matching Task completes with either the value or the exception.
                    completionSource.setResult(task.call())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            16 -> {
                val collector = target as GaugeCollector
                val timer = this.arg as Timer
                // A null reading is dropped, so readings only gains an entry when collection
                // returns a value.
                val reading = collector.collectReading(timer)
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }

            17 -> {
                val dispatcher = target as EventDispatcher
                val pendingEvent = this.arg as PendingEvent
                // The pending event is unpacked, so dispatch receives its event and its state as
                // separate arguments.
                dispatcher.dispatch(pendingEvent.event, pendingEvent.state)
            }

            18 -> {
                IronSourceThreadManager.b(this.target as Runnable, this.arg as CountDownLatch)
            }

            19 -> {
                // Kinds 19 to 24 and 26 to 28, like kinds 2 to 10, only cast and forward target
                // and arg to a static helper.
                com.ironsource.sdk.controller.v_2.i(this.target as com.ironsource.sdk.controller.v_2, this.arg as String)
            }

            20 -> {
                com.monetization.ads.banner.c_2.c(
                    this.target as com.monetization.ads.banner.c_2,
                    this.arg as AdImpressionData
                )
            }

            21 -> {
                com.monetization.ads.exo.drm.f_2.a_2.b(
                    this.target as com.monetization.ads.exo.drm.f_2.a_2,
                    this.arg as com.monetization.ads.exo.drm.f_2
                )
            }

            22 -> {
                CommonInitAwaitingGetHeaderBiddingToken.b(
                    this.target as CommonInitAwaitingGetHeaderBiddingToken,
                    this.arg as String
                )
            }

            23 -> {
                BiddingBaseManager.c(
                    target as BiddingBaseManager,
                    this.arg as BiddingSignals
                )
            }

            24 -> {
                ShowOperationState.a(
                    this.target as ShowOperationState,
                    this.arg as UnityAds.UnityAdsShowCompletionState
                )
            }

            25 -> {
                // Here target is cast to Int, so a boxed Long or any other number type throws
                // ClassCastException instead of being converted.
                Store.a(this.target as Int, this.arg as String)
            }

            26 -> {
                com.vungle.ads.internal.d_2.a.e(this.target as com.vungle.ads.internal.d_2, this.arg as n1_2)
            }

            27 -> {
                com.vungle.ads.internal.j_2.c(this.target as com.vungle.ads.internal.j_2, this.arg as b0_2)
            }

            28 -> {
                com.vungle.ads.internal.load.c_2.c.b(
                    target as com.vungle.ads.internal.load.c_2,
                    this.arg as com.vungle.ads.internal.downloader.c_2
                )
            }

            else -> {
                // This branch is reached by every kind not listed above, including 0 and negative
                // values, so an unknown kind is handled as this WebView case rather than ignored.
                com.vungle.ads.internal.ui.e_2.b(this.target as com.vungle.ads.internal.ui.e_2, this.arg as WebView)
            }
        }
    }
}
