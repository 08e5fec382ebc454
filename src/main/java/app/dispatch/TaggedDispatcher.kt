/*
 * Adapts one object to many callback interfaces. The receiver is stored in target and a small
 * selector in kind. Each interface method casts target to the type its call site expects, then
 * either forwards to a static helper or does the work inline. Where several call sites share one
 * method (apply, onAction, the task then, create), kind picks the branch, so target's runtime type
 * must match that branch or the cast throws ClassCastException. The largest inline path posts a
 * gzip-compressed JSON body over HTTP and turns the outcome into an UploadBackend.Response.
 */
package app.dispatch

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.core.view.i0_2
import managers.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.applovin.impl.tl
import com.game.football.PlayArea
import com.game.football.item.PurchaseEntity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.sessions.v_2
import com.google.firebase.sessions.w_2
import com.ironsource.fc
import com.ironsource.jc
import com.vungle.ads.l0_2
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.evaluable.VariableProvider
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.mobile.ads.impl.ji
import components.ComponentScope
import components.InstanceFactory
import components.QualifiedKey
import deferred.DeferredValue
import app.dialog.ConfirmDialog
import app.dialog.MessageDialogDismissTask
import app.dialog.ConfirmDialogDismissTask
import app.dialog.MessageDialog
import app.dialog.VideoRewardDialog
import inject.NoOpHandler
import inject.ValueHandler
import inject.ValueSource
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.Logging
import org.greenrobot.eventbus.EventBus
import mapping.Mapper
import media.SoundManager
import payload.LogResponse
import pipeline.Transform
import tokens.TokenResult
import transport.UploadBackend
import ui.ActionView

/**
 * One callback object for many listener interfaces; [kind] picks the operation run on [target]
 * where several call sites share the same interface method.
 */
class TaggedDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    ContentCommitListener, Mapper,
    ActionView.Listener, SkuDetailsResponseListener, ValueHandler, Continuation<Any?, Any?>,
    OnFailureListener, SuccessContinuation<Any?, Any?>, Transform, jc, ji.a_2,
    com.vungle.ads.internal.i_2.b_2,
    VariableProvider, BaseDivTabbedCardUi.Input, HeightCalculatorFactory.MeasureTabHeightFn,
    InstanceFactory {

    /**
     * Forwards the three byte counts unchanged to the static helper, with target as its receiver;
     * kind is not consulted.
     */
    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        com.monetization.ads.exo.offline.e_2.a(
            target as com.monetization.ads.exo.offline.e_2,
            requestLength,
            bytesCached,
            newBytesCached
        )
    }

    /**
     * kind 1 forwards to a static mapper, kind 7 performs a blocking upload, and every other kind
     * serialises a session event to UTF-8 bytes, so the result's type depends on the branch.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
        1 -> com.applovin.impl.sdk.ad.b_2.z(target as Mapper, o as tl)
        7 -> {
            val backend = target as UploadBackend
            val request = o as UploadBackend.Request
            val url: URL = request.url
            // The request URL is logged only when INFO is enabled for the derived tag, so the
            // message is not formatted otherwise.
            Logging.tagFor("CctTransportBackend").let { tag ->
                if (Log.isLoggable(tag, Log.INFO)) Log.i(
                    tag,
                    String.format("Making request to: %s", url)
                )
            }
            val httpURLConnection = (request.url.openConnection() as HttpURLConnection)
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend, so the two can differ.
            httpURLConnection.connectTimeout = 30000
            httpURLConnection.readTimeout = backend.readTimeout
            httpURLConnection.doOutput = true
            // Redirects are not followed automatically; a 301, 302 or 307 is returned with its
            // Location so the caller can decide whether to resend to the new URL.
            httpURLConnection.instanceFollowRedirects = false
            httpURLConnection.requestMethod = "POST"
            httpURLConnection.setRequestProperty(
                "User-Agent",
                String.format("datatransport/%s android/", "3.1.9")
            )
            // These headers declare a gzip-compressed JSON body and accept a gzip reply, matching
            // the streams set up below.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
            httpURLConnection.setRequestProperty("Content-Type", "application/json")
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
            val apiKey: String? = request.apiKey
            // The key header is sent only when the request carries one; a null key simply leaves
            // it out.
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            try {
                // Writing the body opens the connection, so network failures surface here. Closing
                // the gzip stream inside use writes its trailer before the connection's output
                // stream is closed.
                httpURLConnection.outputStream.use { outputStream ->
                    GZIPOutputStream(outputStream).use { gzipStream ->
                        backend.encoder.encode(
                            BufferedWriter(
                                OutputStreamWriter(
                                    gzipStream
                                )
                            ), request.body
                        )
                    }
                }
            } catch (e: ConnectException) {
                Logging.error(
                    "CctTransportBackend", "Couldn't open connection, returning with 500", e
                )
                // Connection failures become a synthetic 500 with no redirect and zero wait, so
                // the caller gets a Response instead of an exception.
                return UploadBackend.Response(500, null, 0)
            } catch (e: UnknownHostException) {
                Logging.error(
                    "CctTransportBackend", "Couldn't open connection, returning with 500", e
                )
                return UploadBackend.Response(500, null, 0)
            } catch (e: EncodingException) {
                // Encoding and other I/O failures become a synthetic 400. ConnectException and
                // UnknownHostException are subclasses of IOException, so they must be caught first
                // to get 500.
                Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return UploadBackend.Response(400, null, 0)
            } catch (e: IOException) {
                Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return UploadBackend.Response(400, null, 0)
            }
            // Reading responseCode blocks until the server answers.
            val responseCode = httpURLConnection.responseCode
            Logging.tagFor("CctTransportBackend").let { tag ->
                if (Log.isLoggable(
                        tag, Log.INFO
                    )
                ) Log.i(tag, String.format("Status Code: %d", responseCode))
            }
            Logging.debug(
                "CctTransportBackend",
                "Content-Type: %s",
                httpURLConnection.getHeaderField("Content-Type")
            )
            Logging.debug(
                "CctTransportBackend",
                "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding")
            )
            // For example, a 307 yields Response(307, URL of its Location, 0), and a 404 yields
            // Response(404, null, 0).
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                val headerField = httpURLConnection.getHeaderField("Location")
                UploadBackend.Response(responseCode, URL(headerField), 0)
            } else if (responseCode != 200) {
                UploadBackend.Response(responseCode, null, 0)
            } else {
                // Only a 200 reads the body; the wait time parsed from it becomes the third
                // Response field.
                httpURLConnection.inputStream.use { inputStream ->
                    val stream: InputStream =
                        if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    stream.use {
                        UploadBackend.Response(
                            responseCode,
                            null,
                            LogResponse.parse(BufferedReader(InputStreamReader(stream))).waitMillis
                        )
                    }
                }
            }
        }
        else -> {
            // The default branch encodes the event as a JSON string, logs it at debug level and
            // returns its UTF-8 bytes.
            val event = o as v_2
            val json: String = w_2.b.a(event)
            Log.d("EventGDTLogger", "Session Event: $json")
            json.toByteArray(Charsets.UTF_8)
        }
    }
    }

    /**
     * Measures one tab's height by delegating to the tabbed card UI held in target.
     */
    override fun b(group: ViewGroup, tabPosition: Int, measureSpec: Int): Int =
        BaseDivTabbedCardUi.a(target as BaseDivTabbedCardUi, group, tabPosition, measureSpec)

    /**
     * Inserts content committed by an input method into the view in target and returns true when
     * the view accepts it.
     */
    override fun commitContent(content: InputContent, flags: Int, extras: Bundle?): Boolean {
        val view = target as View
        val version = Build.VERSION.SDK_INT
        var bundle = extras
        // On API 25 and above, flag bit 1 asks for read permission on the content; if the request
        // fails, the commit is refused with false.
        if (version >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                content.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = content.impl.unwrap() as InputContentInfo?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = content.impl
        val data = ClipData(content.impl.description, ClipData.Item(impl.contentUri()))
        val builder: androidx.core.view.f_2.b_2
        // API 31 and above use a different builder than older versions; both get the same clip and
        // the same second argument.
        if (version >= Build.VERSION_CODES.S) {
            builder = androidx.core.view.f_2.a_2(data, 2)
        } else {
            builder = androidx.core.view.f_2.c_2(data, 2)
        }
        builder.a(impl.linkUri())
        builder.setExtras(bundle)
        // The view's receive call returns whatever it did not consume, so null means all of it was
        // taken, which counts as success.
        return i0_2.m(view, builder.build()) == null
    }

    override fun onAction() {
        // kind 2 restarts drawing, 4 and 5 close a dialog after notifying its listener, and any
        // other kind dismisses the reward dialog.
        when (kind) {
            2 -> {
                val area = target as PlayArea
                SoundManager.INSTANCE.play()
                val paintView = area.paintView
                // A new paint thread is built from the view's current source and settings and
                // stored on the view before it starts, so the view keeps a reference to the
                // running thread.
                paintView.PaintThread(paintView.paintSource, paintView.paintSettings)
                    .also { paintView.paintThread = it }
                    .start()
            }
            4 -> {
                val messageDialog = target as MessageDialog
                val callback = messageDialog.listener
                if (callback != null) {
                    callback.onClose()
                }
                // Dismissal is posted 100 ms later, so onClose runs first. Handler() binds to the
                // calling thread's Looper, so this must run on a thread that has one, such as the
                // main thread.
                Handler().postDelayed(MessageDialogDismissTask(messageDialog), 100L)
            }
            5 -> {
                val confirmDialog = target as ConfirmDialog
                val callback = confirmDialog.listener
                if (callback != null) {
                    callback.onClose()
                }
                Handler().postDelayed(ConfirmDialogDismissTask(confirmDialog), 100L)
            }
            else -> {
                val videoRewardDialog = target as VideoRewardDialog
                videoRewardDialog.dismiss()
            }
        }
    }

    /**
     * kind 0 returns target itself whatever the scope; other kinds build the instance through the
     * registrar helper, with target as the key.
     */
    override fun create(scope: ComponentScope): Any? = when (kind) {
        0 -> target
        else -> RemoteConfigRegistrar.a(target as QualifiedKey, scope)
    }

    /**
     * Resolves a variable by name through the controller held in target.
     */
    override fun get(name: String): Any? =
        ExpressionsRuntimeProvider.a(target as VariableController, name)

    override fun getTabs(): List<*> =
        DivTabsBinder.a(target as List<*>)

    /**
     * Passes the failure to the manager in target.
     */
    override fun onFailure(e: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }

    override fun onImpression(view: View?) {
        l0_2.c(target as l0_2, view)
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        // A non-empty list goes to the billing manager. A null or empty list posts a
        // PurchaseEntity on the default EventBus instead, whatever billingResult reports.
        if (list != null && list.isNotEmpty()) {
            BillingManager.dispatchDetails(2, list)
            return
        }
        EventBus.getDefault().post(
            PurchaseEntity(
                1
            )
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // kind 11 counts the latch down once the task completes, whether or not it succeeded;
        // other kinds copy the task's outcome into a TaskCompletionSource.
        when (kind) {
            11 -> {
                val cdl = target as CountDownLatch
                cdl.countDown()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val tcs = target as TaskCompletionSource<Any?>
                // A successful task passes on its result and a failed one its exception. A task
                // with neither, such as a cancelled one, leaves the source untouched.
                if (task.isSuccessful) {
                    tcs.setResult(task.result)
                } else if (task.exception != null) {
                    tcs.setException(task.exception!!)
                }
            }
        }
        // The continuation itself always yields null; callers see the outcome through the latch or
        // the completion source.
        return null
    }

    /**
     * Passes the payload to the static helper, with target as its receiver.
     */
    override fun a(payload: fc?) {
        com.ironsource.sdk.controller.v_2.c(target as com.ironsource.sdk.controller.v_2, payload)
    }

    override fun handle(source: ValueSource) {
        val deferred = target as DeferredValue
        // Locking on the deferred value makes the handler check and the handle call one step for
        // every caller that also locks on it.
        synchronized(deferred) {
            // While the handler is still the no-op placeholder, the source is kept in pending as
            // well as being passed to that placeholder.
            if (deferred.handler is NoOpHandler) {
                deferred.pending.add(source)
            }
            deferred.handler.handle(source)
        }
    }

    /**
     * result must be a TokenResult or the cast throws. Otherwise the method returns an already
     * completed task holding the fetch response from target.
     */
    override fun then(result: Any?): Task<Any?> {
        val fetchResponse = target as com.google.firebase.remoteconfig.internal.b_2.a_2
        result as TokenResult
        return Tasks.forResult<Any?>(fetchResponse)
    }
}
