// Plain stand-in for the in-app billing helper's callbacks (store billing service, not rebuilt).
package com.briletia.inapp;

public class IabHelper {
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }
}
