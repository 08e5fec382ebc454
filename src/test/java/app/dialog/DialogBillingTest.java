package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.o_2;
import androidx.fragment.app.FragmentActivity;

import appcontext.ContextHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DialogBillingTest {
    final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    static SkuDetails sku(String id) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"$" + id.length() + "\"}");
    }

    static void bought(String id) throws Exception {
        Purchase p = new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "s");
        EventBus.getDefault().post(new PurchaseEntity(4, new PurchaseItem(BillingClient.BillingResponseCode.OK, p)));
    }

    @Test
    public void storeEventsReachTheOpenDialog() throws Exception {
        ContextHolder.context = a.getApplicationContext();
        BillingManager.instance = null;
        SkuCache.getInstance().skuList = null;
        BillingDialog d = new BillingDialog(a);
        d.show();
        // no Play Store: the real client answers, no details come, event 1
        assertEquals(a.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        BillingManager.dispatchDetails(2, Arrays.asList(sku("hints_pack1"), sku("premium")));
        assertEquals("$7", d.priceView.getText().toString());
        ShadowToast.reset();
        d.buyButton.performClick();
        assertEquals(a.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertFalse(o_2.A0(a));
        bought("hints_pack1");
        assertEquals(a.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertFalse(o_2.A0(a));
        d = new BillingDialog(a);
        d.show();
        bought("premium");
        assertFalse(d.isShowing());
        assertTrue(o_2.A0(a));
    }

    @Test
    public void cacheChoosesPremiumElseTheFirst() throws Exception {
        SkuCache cache = SkuCache.getInstance();
        cache.skuList = Collections.emptyList();
        assertNull(cache.getSkuDetails());
        cache.skuList = Arrays.asList(sku("hints_pack2"), sku("premium"));
        assertEquals("premium", cache.getSkuDetails().getSku());
        cache.skuList = Arrays.asList(sku("hints_pack2"), sku("hints_pack3"));
        assertEquals("hints_pack2", cache.getSkuDetails().getSku());
    }
}
