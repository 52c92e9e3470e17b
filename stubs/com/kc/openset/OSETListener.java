/* Stand-in for the ad SDK's listener of splash, banner and interstitial ads. */
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
