// Plain stand-in for the in-app billing helper, which talks to the store's billing service (not
// rebuilt here): the inventory query always answers that nothing was bought.
package com.briletia.inapp;

import android.app.Activity;
import android.content.Intent;

public class INAPP {
    public static void init(Activity activity, boolean debug, IabHelper.QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK), new Inventory());
    }

    // No purchase flow is ever started, so no result is handled here.
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
