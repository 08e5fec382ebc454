/*
 * A listener for the Play Billing client's purchase updates and connection state. It reports to
 * the rest of the app only through EventBus PurchaseEntity events. The constructor connects the
 * client. When setup succeeds, owned purchases are checked, and every purchase passed on is
 * acknowledged first. The static helpers feed the purchase dialog: reportResponse covers a flow
 * that could not start, and dispatchDetails stores product details in SkuCache before posting
 * them.
 */
package managers;

import android.util.Log;

import appcontext.ContextHolder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.game.football.item.PurchaseEntity;
import com.game.football.item.PurchaseItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Holds the Play Billing client and hands the store's answers to the purchase dialog as
 * PurchaseEntity events: 1 cancelled, 2 product details, 4 a purchase, 5 an owned "premium" to
 * restore. Each purchase handed on is acknowledged, as the store refunds one left unacknowledged.
 * Where no store is installed the client answers unavailable, so nothing is bought.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final String TAG = "BillingManager";
    public static BillingManager instance;

    /** Null until the app has kept its context (GameApp, half a second after start). */
    public BillingClient billingClient;

    public BillingManager() {
        // Without a context the client stays null and startConnection never runs, so no billing
        // callback fires and acknowledge must not be called.
        if (ContextHolder.context != null) {
            billingClient = BillingClient.newBuilder(ContextHolder.context).setListener(this)
                    .enablePendingPurchases().build();
            billingClient.startConnection(this);
        }
    }

    /** The answer to a launch of the purchase flow (source 0: the dialog's buy button). */
    public static void reportResponse(int source, int responseCode) {
        Log.i(TAG, "purchase flow " + source + ": " + responseCode);
        // A flow that could not start is shown as cancelled; a started one answers in
        // onPurchasesUpdated.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            EventBus.getDefault().post(new PurchaseEntity(1));
        }
    }

    /** Keeps the products' details and posts them with the code (2: details loaded). */
    public static void dispatchDetails(int code, List<SkuDetails> list) {
        // The list is cached before the post, so a subscriber that calls SkuCache.getSkuDetails
        // while handling the event already sees it.
        SkuCache.getInstance().skuList = list;
        EventBus.getDefault().post(new PurchaseEntity(code, list));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancel posts 1. Any other code goes on, and if purchases is null, as with most errors,
        // nothing is posted.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            EventBus.getDefault().post(new PurchaseEntity(1));
            return;
        }
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Each purchase is posted as event 4 even when it is not PURCHASED, for example a
                // pending one that acknowledge skips, so subscribers must check its state.
                acknowledge(purchase);
                EventBus.getDefault().post(new PurchaseEntity(4, new PurchaseItem(result.getResponseCode(), purchase)));
            }
        }
    }

    /** Once set up, the owned in-app purchases are queried; a purchased "premium" is restored (5). */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.i(TAG, "billing setup: " + result.getResponseCode());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        // In this callback, owned is the query's BillingResult. Every PURCHASED purchase that
        // includes "premium" posts its own 5, so two such purchases post two events.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (owned, purchases) -> {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getSkus().contains("premium")) {
                    acknowledge(purchase);
                    EventBus.getDefault().post(new PurchaseEntity(5));
                }
            }
        });
    }

    public void acknowledge(Purchase purchase) {
        // Pending or already acknowledged purchases are skipped, so calling this twice for one
        // purchase sends only one request.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) return;
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        // The outcome is only logged; a failed acknowledgement is not tried again here.
        billingClient.acknowledgePurchase(params,
                ack -> Log.i(TAG, "acknowledged " + purchase.getSkus() + ": " + ack.getResponseCode()));
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.i(TAG, "billing service disconnected");
    }
}
