/* Stand-in for the ad SDK's interstitial ad, an ad service that is not rebuilt: it only reports the show. */
package com.kc.openset;

import android.app.Activity;

public class OSETInsert {
    private static final OSETInsert INSTANCE = new OSETInsert();

    public static OSETInsert getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String codeId, OSETListener listener) {
        listener.onShow();
    }
}
