/*
 * Stand-in for the ad SDK's reward video, an ad service that is not rebuilt: a load reports onLoad,
 * and a show plays a video of no length for the loaded listener, with one key for that showing.
 */
package com.kc.openset;

import android.app.Activity;

import java.util.UUID;

public class OSETRewardVideo {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();
    private OSETVideoListener listener;

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    public void setVerify(boolean verify) {
        // The stand-in has no server to verify the reward with.
    }

    public void load(Activity activity, String codeId, OSETVideoListener listener) {
        this.listener = listener;
        listener.onLoad();
    }

    public void showRewardAd(Activity activity) {
        OSETVideoListener shown = listener;
        if (shown == null) {
            return;
        }
        String key = UUID.randomUUID().toString();
        shown.onShow();
        shown.onVideoStart();
        shown.onVideoEnd(key);
        shown.onReward(key);
        shown.onClose(key);
    }

    public void destory() {
        listener = null;
    }
}
