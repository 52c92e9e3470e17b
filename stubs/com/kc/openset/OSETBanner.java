/* Stand-in for the ad SDK's banner ad, an ad service that is not rebuilt: it only reports the show. */
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

public class OSETBanner {
    private static final OSETBanner INSTANCE = new OSETBanner();

    public static OSETBanner getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String codeId, ViewGroup container, OSETListener listener) {
        listener.onShow();
    }
}
