// Plain stand-in for an in-app billing inventory (store billing service, not rebuilt): it holds
// no purchase, so every product reads as unpaid.
package com.briletia.inapp;

public class Inventory {
    public boolean hasPurchase(String sku) {
        return false;
    }
}
