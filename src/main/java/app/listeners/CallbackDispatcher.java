/*
 * Bridges many listener interfaces to one target object: each callback casts target to the type it
 * expects and forwards the call. In callbacks with several branches, kind picks the branch and so
 * the cast. Each dispatcher has one target and one kind, so only callbacks that match that pairing
 * avoid a ClassCastException. Among the branches, it registers a Crashlytics analytics listener
 * and replays queued events, shows or loads a rewarded ad, dismisses a progress dialog, and acts
 * on a messaging token only when auto-init is on.
 */
package app.listeners;

import a9.e0_2;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import ads.AdHelper;
import callback.ActionCallback;
import callback.CancelListener;
import app.dialog.ProgressDialogDismissTask;
import app.dialog.ProgressDialog;
import app.dialog.VideoAdListener;
import app.dialog.VideoRewardDialog;
import view.ColoringView;

import com.game.football.Completed;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.ironsource.a0_2;
import com.ironsource.a6_2;
import com.ironsource.bk;
import com.ironsource.i5_2;
import com.ironsource.mn;
import com.ironsource.x_2;
import com.ironsource.y5_2;
import com.ironsource.y_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.vungle.ads.m1_2;
import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.evaluable.VariableProvider;
import com.yandex.mobile.ads.impl.y41;

import java.util.concurrent.TimeUnit;

/**
 * Generic callback dispatcher for app and library listener interfaces;
 * the kind value selects what each callback does with the target.
 */
public final class CallbackDispatcher
        implements ActionCallback,
            ColoringView.Listener,
            IUnityAdsTokenListener,
            u8.a_2.a_3,
            OnSuccessListener,
            a0_2,
            a6_2,
            y41.b_2,
            r1.h_2.b_2,
            com.vungle.ads.internal.i_2.b_2,
            VariableProvider,
            okhttp3.o_2.b_2 {

    /**
     * Cast anew in every callback; its runtime type must fit the branch that kind selects.
     */
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 9 and 11 pick the first two forwarders; every other kind, unlisted ones included, uses
     * the last cast.
     */
    @Override
    public final x_2 a(y_2 input) {
        switch (kind) {
            case 9:
                return bk.i((bk) target, input);
            case 11:
                return mn.i((mn) target, input);
            default:
                return y5_2.i((y5_2) target, input);
        }
    }

    @Override
    public final void b(u8.b_2 provider) {
        switch (kind) {
            case 5: {
                z7.a_2 deferred = (z7.a_2) target;
                a8.e_2 logger = a8.e_2.b;
                logger.J("AnalyticsConnector now available.");
                u7.a_2 connector = (u7.a_2) provider.get();
                androidx.appcompat.app.r_2 connectorWrapper = new androidx.appcompat.app.r_2(connector);
                z7.b_2 listener = new z7.b_2();
                // The "clx" origin is tried first, and a null handle means it was not accepted.
                // The "crash" origin is then tried, and a warning is logged only when that second
                // attempt succeeds.
                u7.b_2 handle = connector.e("clx", listener);
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics",
                                "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    handle = connector.e("crash", listener);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics",
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                                null);
                    }
                }
                if (handle != null) {
                    logger.J("Registered Firebase Analytics listener.");
                    b8.d_2 receiver = new b8.d_2();
                    b8.c_2 eventLogger = new b8.c_2(connectorWrapper, TimeUnit.MILLISECONDS);
                    // Under the deferred holder's lock, every queued item is handed to the new
                    // receiver before the receiver and logger are installed. That way nothing
                    // queued earlier is skipped, and code synchronized on the holder never sees
                    // the fields half set.
                    synchronized (deferred) {
                        for (c8.a_2 pending : deferred.c) {
                            receiver.a(pending);
                        }
                        listener.b = receiver;
                        listener.a = eventLogger;
                        deferred.b = receiver;
                        deferred.a = eventLogger;
                    }
                } else {
                    // Reached when both origins gave null handles; the deferred holder's fields
                    // are left unchanged.
                    logger.u0("Could not register Firebase Analytics listener; a listener is already registered.", null);
                }
                return;
            }
            // Any kind other than 5 registers target as a subscriber on the object the provider
            // returns.
            default: {
                a8.c_2 subscriber = (a8.c_2) target;
                ((s9.a_2) provider.get()).a(subscriber);
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
        }
    }

    @Override
    public final void onAction() {
        switch (kind) {
            // Kind 2: the dismiss task is posted 100 ms ahead on a Handler for the current
            // thread's looper. The cancel listener, if set, runs at once, before that dismissal.
            case 2: {
                ProgressDialog progressDialog = (ProgressDialog) target;
                new Handler().postDelayed(new ProgressDialogDismissTask(progressDialog), 100L);
                CancelListener listener = progressDialog.listener;
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
                return;
            }
            default: {
                VideoRewardDialog videoRewardDialog = (VideoRewardDialog) target;
                boolean rewardedReady;
                // If the readiness check throws, the click does nothing: no ad is shown and none
                // is loaded.
                try {
                    rewardedReady = AdHelper.isRewardedReady();
                } catch (Exception e) {
                    return;
                }
                Activity activity = videoRewardDialog.activity;
                try {
                    // When ready, the ad is shown with a VideoAdListener tied to this dialog.
                    // Otherwise a long toast appears and a load starts for the same placement.
                    if (rewardedReady) {
                        AdHelper.showRewarded(activity, new VideoAdListener(videoRewardDialog), androidx.activity.SharedState.rewardedPlacement);
                    } else {
                        Toast.makeText(activity, 2131886589, Toast.LENGTH_LONG).show();
                        AdHelper.loadRewarded(0, activity, androidx.activity.SharedState.rewardedPlacement);
                    }
                } catch (Exception e) {
                    // ad errors are ignored here
                }
                return;
            }
        }
    }

    /**
     * This and the following single-method callbacks ignore kind and forward straight to the
     * target.
     */
    @Override
    public final Object get(String str) {
        return ExpressionsRuntimeProvider.c((VariableController) target, str);
    }

    @Override
    public final void onImpression(View view) {
        m1_2.a((m1_2) target, view);
    }

    @Override
    public final void onPostMessage(WebView webView, r1.d_2 webMessagePortCompat, Uri uri, boolean z, r1.a_2 replyProxy) {
        WebViewBridgeInterface webViewBridgeInterface = (WebViewBridgeInterface) target;
        webViewBridgeInterface.onHandleCallback(webView, webMessagePortCompat, uri, z, replyProxy);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 7: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                e0_2 fcmRegistrationToken = (e0_2) obj;
                FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
                boolean enabled;
                // The flag is read under its own object's lock after a() runs. A set Boolean wins;
                // when it is null, firebaseMessaging.a.h() decides.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean bool = autoInit.c;
                    // the auto-init object belongs to this FirebaseMessaging instance
                    enabled = bool != null ? bool.booleanValue() : firebaseMessaging.a.h();
                }
                // With auto-init off, the token result is dropped and h() is not called.
                if (enabled) {
                    fcmRegistrationToken.h();
                    return;
                }
                return;
            }
            // Kind 8 passes a Boolean to the remote config manager; every kind other than 7 and 8
            // treats the result as an AppSetIdInfo.
            case 8:
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) obj);
                return;
            default:
                com.vungle.ads.internal.platform.a_2.b((com.vungle.ads.internal.platform.a_2) target, (AppSetIdInfo) obj);
                return;
        }
    }

    @Override
    public final void onUnityAdsTokenReady(String str) {
        UnityMediationAdapter.a((SignalCallbacks) target, str);
    }

    @Override
    public final y5_2 a(boolean z) {
        return i5_2.b((i5_2) target, z);
    }

    @Override
    public final void a(y41 y, int i) {
        com.monetization.ads.exo.offline.c_2.b((com.monetization.ads.exo.offline.c_2) target, y, i);
    }

    /**
     * Makes the Completed screen's button panel visible.
     */
    @Override
    public final void onFinished() {
        ((Completed) target).buttonPanel.setVisibility(View.VISIBLE);
    }
}
