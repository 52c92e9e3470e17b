/* Stand-in for the ad SDK's splash ad, an ad service that is not rebuilt: it only reports the show. */
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, ViewGroup container, String codeId, OSETListener listener) {
        listener.onShow();
    }
}
