/*
 * Describes one shop entry: an AssetsItem, a discount, an sku string and a type code. All are
 * public fields with matching getters and setters, and each starts as null or 0 until it is set.
 */
package com.game.football.item;

public class ShopItem {
    public AssetsItem asset;
    public int discount;
    public String sku;
    public int type;

    public AssetsItem getAsset() {
        return this.asset;
    }

    public int getDiscount() {
        return this.discount;
    }

    public String getSku() {
        return this.sku;
    }

    public int getType() {
        return this.type;
    }

    public void setAsset(AssetsItem assetsItem) {
        this.asset = assetsItem;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
