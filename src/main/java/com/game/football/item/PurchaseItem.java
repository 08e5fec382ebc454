/*
 * Pairs a Google Play Billing Purchase with an int state. Both are set in the constructor and can
 * be replaced through setters.
 */
package com.game.football.item;

import com.android.billingclient.api.Purchase;

public class PurchaseItem {
    public Purchase purchase;
    public int state;

    public PurchaseItem(int state, Purchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }

    public int getState() {
        return this.state;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setState(int state) {
        this.state = state;
    }
}
