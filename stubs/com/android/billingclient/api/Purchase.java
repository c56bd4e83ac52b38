// Stand-in for Google Play Billing's purchase (billing is not rebuilt here); a() gives the SKU,
// as PluginClass calls it.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
