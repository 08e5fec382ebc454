/*
 * A lazily created singleton whose public skuList BillingManager.dispatchDetails replaces.
 * getSkuDetails chooses one product from it.
 */
package managers;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** The in-app products' details from the last store answer, kept for the purchase dialog. */
public final class SkuCache {
    private static SkuCache instance;

    public List<SkuDetails> skuList;

    public static synchronized SkuCache getInstance() {
        if (instance == null) {
            instance = new SkuCache();
        }
        return instance;
    }

    /** The "premium" (remove ads) product if the store listed it, else the first one; null if none. */
    public SkuDetails getSkuDetails() {
        if (skuList == null || skuList.isEmpty()) {
            return null;
        }
        for (SkuDetails details : skuList) {
            if ("premium".equals(details.getSku())) {
                return details;
            }
        }
        // Example: [coins, premium] gives premium, and [coins, gems] gives coins.
        return skuList.get(0);
    }
}
