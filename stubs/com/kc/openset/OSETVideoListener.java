/* Stand-in for the ad SDK's listener of reward videos. */
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onVideoStart();

    void onError(String code, String message);

    void onClick();

    void onShow();

    void onReward(String key);

    void onClose(String key);

    void onVideoEnd(String key);
}
