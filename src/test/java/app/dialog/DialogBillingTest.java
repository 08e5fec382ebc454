/*
 * Exercises BillingDialog, BillingManager and SkuCache, resetting their static state by hand at
 * the start of each test: ContextHolder.context, BillingManager.instance and SkuCache's skuList.
 * The first test lets the real billing client fail under Robolectric, then feeds details through
 * BillingManager.dispatchDetails and purchases as PurchaseEntity events on the default EventBus.
 * The second swaps a Store into the manager's billingClient and replays onBillingSetupFinished and
 * onPurchasesUpdated to check the restore and the acknowledgements. The last checks which product
 * SkuCache picks.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.SharedState;
import androidx.fragment.app.FragmentActivity;

import appcontext.ContextHolder;

import android.app.Activity;

import com.android.billingclient.api.*;
import com.game.football.R;
import com.game.football.item.PurchaseEntity;
import com.game.football.item.PurchaseItem;

import managers.BillingManager;
import managers.SkuCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogBillingTest {
    /**
     * Built as a field, so each test method gets a fresh activity.
     */
    final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    static SkuDetails sku(String id) throws Exception {
        // The price is "$" plus the id's length, so hints_pack1 costs $11 and premium $7; a dialog
        // showing $7 has picked premium.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"$" + id.length() + "\"}");
    }

    static void bought(String id) throws Exception {
        // Each purchase is in state 0 with token "t" and signature "s", and is posted wrapped with
        // the fixed 4 and an OK response code.
        Purchase p = new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "s");
        EventBus.getDefault().post(new PurchaseEntity(4, new PurchaseItem(BillingClient.BillingResponseCode.OK, p)));
    }

    @Test
    public void storeEventsReachTheOpenDialog() throws Exception {
        ContextHolder.context = a.getApplicationContext();
        // With instance cleared, showing the dialog creates a new manager; the second test reads
        // BillingManager.instance after show for that reason.
        BillingManager.instance = null;
        SkuCache.getInstance().skuList = null;
        BillingDialog d = new BillingDialog(a);
        d.show();
        // no Play Store: the real client answers, no details come, event 1
        assertEquals(a.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        BillingManager.dispatchDetails(2, Arrays.asList(sku("hints_pack1"), sku("premium")));
        assertEquals("$7", d.priceView.getText().toString());
        ShadowToast.reset();
        // With no store connection, the buy click ends in the canceled toast and leaves the dialog
        // open.
        d.buyButton.performClick();
        assertEquals(a.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertFalse(SharedState.isPremium(a));
        // A pack purchase closes the dialog with the success toast but leaves premium unset; only
        // the premium product sets it, seen here on a second dialog.
        bought("hints_pack1");
        assertEquals(a.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertFalse(SharedState.isPremium(a));
        d = new BillingDialog(a);
        d.show();
        bought("premium");
        assertFalse(d.isShowing());
        assertTrue(SharedState.isPremium(a));
    }

    /** A store that owns the given purchases and keeps the tokens it is asked to acknowledge. */
    static class Store extends BillingClient {
        final List<Purchase> owned;
        /**
         * Tokens in call order, which is the order the test compares.
         */
        final List<String> acknowledged = new ArrayList<>();
        Store(Purchase... owned) { this.owned = Arrays.asList(owned); }
        /**
         * Answers at once on the calling thread, so the restore finishes inside
         * onBillingSetupFinished.
         */
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) { l.onQueryPurchasesResponse(ok(), owned); }
        public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
            acknowledged.add(p.getPurchaseToken());
            l.onAcknowledgePurchaseResponse(ok());
        }
        public int getConnectionState() { return 2; }
        public BillingResult isFeatureSupported(String f) { return ok(); }
        public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return ok(); }
        public Purchase.PurchasesResult queryPurchases(String t) { return null; }
        public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        public void endConnection() { }
        public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        public void startConnection(BillingClientStateListener l) { }
        public boolean isReady() { return true; }
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * The token is "t-" plus the id, which gives the strings compared with store.acknowledged.
     */
    static Purchase owned(String id, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"t-" + id + "\"}", "s");
    }

    @Test
    public void setupRestoresAnOwnedPremiumAndEachPurchaseHandedOnIsAcknowledged() throws Exception {
        // Unlike the first test the context is null here, yet the dialog still shows and creates a
        // manager.
        ContextHolder.context = null;
        BillingManager.instance = null;
        SkuCache.getInstance().skuList = null;
        BillingDialog d = new BillingDialog(a);
        d.show();
        // The manager created by show() is kept so that its client can be swapped.
        BillingManager m = BillingManager.instance;
        // Premium in state 4 next to an unacknowledged pack in state 0: setup leaves the dialog
        // open and premium unset.
        Store store = new Store(owned("hints_pack1", 0, false), owned("premium", 4, false));
        m.billingClient = store;
        m.onBillingSetupFinished(ok());
        assertTrue(d.isShowing());
        assertFalse(SharedState.isPremium(a));
        // With premium in state 0, setup restores it, closes the dialog and logs pay_restore.
        store = new Store(owned("hints_pack1", 1, false), owned("premium", 0, false));
        m.billingClient = store;
        m.onBillingSetupFinished(ok());
        assertFalse(d.isShowing());
        assertTrue(SharedState.isPremium(a));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(e -> e.msg.equals("pay_restore")));
        // This store gets t-premium from the restore, then only t-hints_pack2, since hints_pack3
        // is already acknowledged and hints_pack1 in state 1 was never acknowledged.
        m.onPurchasesUpdated(ok(), Arrays.asList(owned("hints_pack2", 0, false), owned("hints_pack3", 0, true)));
        assertEquals(Arrays.asList("t-premium", "t-hints_pack2"), store.acknowledged);
    }

    @Test
    public void cacheChoosesPremiumElseTheFirst() throws Exception {
        SkuCache cache = SkuCache.getInstance();
        // An empty list gives null; otherwise premium wins wherever it sits, else the first entry
        // wins.
        cache.skuList = Collections.emptyList();
        assertNull(cache.getSkuDetails());
        cache.skuList = Arrays.asList(sku("hints_pack2"), sku("premium"));
        assertEquals("premium", cache.getSkuDetails().getSku());
        cache.skuList = Arrays.asList(sku("hints_pack2"), sku("hints_pack3"));
        assertEquals("hints_pack2", cache.getSkuDetails().getSku());
    }
}
