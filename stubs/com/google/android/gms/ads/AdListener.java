// Stand-in for the ads SDK's AdListener: the callbacks an ad tells its owner about.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
