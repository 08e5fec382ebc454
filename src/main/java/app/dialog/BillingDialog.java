/*
 * Purchase dialog that shows an in-app product's price and starts the Play billing flow when buy
 * is pressed. While it exists it receives PurchaseEntity events from the EventBus on the main
 * thread, and dismiss unregisters it. If the shared SkuCache is empty, it has BillingManager query
 * details for a fixed list of product ids. The result comes back as a code-2 event that fills the
 * cache and binds the price; otherwise the price is bound straight from the cache. Codes 4, 5 and
 * 1 handle a finished purchase, a restore and a cancel.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.game.football.item.PurchaseEntity;
import com.game.football.item.PurchaseItem;
import com.ironsource.sdk.mediation.R;

import app.dispatch.TaggedDispatcher;
import managers.BillingManager;
import managers.SkuCache;
import util.EventLogger;
import util.ViewEffects;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class BillingDialog extends BaseDialog {
    public final Activity activity;
    public ImageView closeButton;
    public TextView priceView;
    public LinearLayout buyButton;
    public SkuDetails skuDetails;

    public BillingDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.view_billing_dialog);
        // The back key cannot close it, so only the close button or a purchase outcome does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Counterpart of the EventBus register call in onCreate; keep both in step.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Registered before the query below, so its result event reaches onPurchaseResponse.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        closeButton = findViewById(R.id.close);
        priceView = findViewById(R.id.billing_price);
        buyButton = findViewById(R.id.billing_buy);

        closeButton.setOnClickListener(new CloseClickListener(this));

        final SkuCache cache = SkuCache.getInstance();
        // A null list and an empty list both count as not loaded.
        if (cache.skuList == null || cache.skuList.size() == 0) {
            // Creates the shared manager lazily if nothing has done so yet.
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            final BillingManager manager = BillingManager.instance;
            final List<String> skus = new ArrayList<>();
            skus.add("premium");
            skus.add("hints_pack1");
            skus.add("hints_pack2");
            skus.add("hints_pack3");
            skus.add("hints_pack4");
            skus.add("hints_pack5");
            // With no billing client the query is skipped, so the price stays unbound and buy has
            // no listener until a code-2 event arrives.
            if (manager.billingClient != null) {
                final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skus).setType("inapp");
                // A TaggedDispatcher tagged 3 for the manager is passed as the response listener.
                manager.billingClient.querySkuDetailsAsync(builder.build(), new TaggedDispatcher(manager, 3));
            }
        } else {
            // bindPrice reads skuDetails, so it must be set first.
            skuDetails = cache.getSkuDetails();
            bindPrice();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity entity) {
        // Null events are ignored.
        if (entity == null) return;
        final int code = entity.getCode();
        switch (code) {
            case 2:
                // sku details loaded
                buyButton.setClickable(true);
                final SkuCache cache = SkuCache.getInstance();
                // Unchecked cast: params must be a List<SkuDetails>. Storing it in the cache lets
                // later dialogs skip the query.
                cache.skuList = (List<SkuDetails>) entity.getParams();
                skuDetails = cache.getSkuDetails();
                bindPrice();
                break;
            case 5:
                // Acts only when isPremium returns false for this context; otherwise the dialog stays
                // open.
                if (! androidx.activity.SharedState.isPremium(getContext())) {
                    androidx.activity.SharedState.grantPremium(getContext());
                    EventLogger.logEvent("pay_restore");
                    dismiss();
                }
                break;
            case 4:
                final PurchaseItem purchaseItem = (PurchaseItem) entity.getParams();
                final Purchase purchase = purchaseItem.getPurchase();
                // Reads the purchase's first product id, so the purchase must list at least one.
                final String sku = purchase.getSkus().get(0);
                // Needs both an OK response and the PURCHASED state; any other combination leaves
                // the dialog open.
                if (purchaseItem.getState() == BillingClient.BillingResponseCode.OK && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Toast.makeText(activity, R.string.purchase_success, Toast.LENGTH_LONG).show();
                    // Only "premium" triggers grantPremium; the other packs just toast and close.
                    if (sku.equals("premium")) {
                        androidx.activity.SharedState.grantPremium(getContext());
                    }
                    dismiss();
                }
                break;
            case 1:
                // A cancel only shows a toast; the dialog stays open for another try.
                Toast.makeText(activity, R.string.purchase_canceled, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Puts the product's price on screen and wires buy to launch billing for that product;
     * skuDetails must be non-null here.
     */
    public void bindPrice() {
        priceView.setText(skuDetails.getPrice());
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BillingManager.instance == null) {
                    BillingManager.instance = new BillingManager();
                }
                final BillingManager manager = BillingManager.instance;
                try {
                    final BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    // Hands the launch result code to BillingManager under tag 0.
                    BillingManager.reportResponse(0,
                            manager.billingClient.launchBillingFlow(activity, params).getResponseCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs the 2500 effect on the close button once the price is bound.
        ViewEffects.animate(2500, closeButton);
    }
}
