// Stand-in for the Google Mobile Ads SDK, which is not served here: with no ad server,
// loadAd reports the ad loaded at once, and show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Only a listener set before loadAd hears onAdLoaded. The SDK also throws here when no ad
        // unit ID was set.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
    }
}
