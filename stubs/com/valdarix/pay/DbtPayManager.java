// Stand-in for the SDK's billing, which is not here: nothing is ever paid.
package com.valdarix.pay;

import android.app.Activity;
import android.util.Log;

public class DbtPayManager {
    private static final DbtPayManager instance = new DbtPayManager();

    public static DbtPayManager getInstance() {
        return instance;
    }

    public boolean pay(Activity activity, String productId, String orderId, String priceType, String privateField, float price) {
        return false;
    }

    public void notifySeedItem(String uid, String itemId, String name) {
        Log.d("DbtPayManager", "notifySeedItem " + uid + " " + itemId + " " + name);
    }
}
