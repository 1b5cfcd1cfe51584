package com.sr.telugu.telugulivenews;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;

/**
 * Holds the downloaded lists for the screens, both set by b_2 when a download returns. It also
 * keeps the interstitial ad.
 */
public class TeluguLiveNewsApplication extends Application {

    public c liveNewsList;
    public d moviesList;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial ad if one has loaded, and asks for the next one.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
