// Stand-in for Google Mobile Ads' AdListener: told when an interstitial is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
