package com.sr.telugu.telugulivenews.b;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.TeluguLiveNewsApplication;
import com.sr.telugu.telugulivenews.a.d;
import com.sr.telugu.telugulivenews.b_2;
import com.sr.telugu.telugulivenews.d.a_2;

/**
 * Same screen as LiveNewsFragment, reusing layout fragment_one and its recyclerViewLiveNews id,
 * but filled from app.moviesList and the "movies" download.
 */
public final class MoviesFragment extends Fragment {

    private FrameLayout adContainerView;
    private AdView adView;


    /**
     * Converts the container width to dp. For example, a 720 px width at density 2.0 gives 360 dp;
     * a container not yet laid out reports 0 and falls back to the screen width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(getActivity(), adWidth);
    }

    private void loadBanner() {
        // The banner of an earlier view of this fragment is released before it is replaced.
        if (adView != null) {
            adView.destroy();
        }
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device, e.g.,
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        adView = new AdView(getActivity());
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Emptying the container before adding keeps a second call from showing two banners.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Sized only after the AdView sits in the container, so the width read is the container's
        // current one.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    public final void loadBanner(View view) {
        adContainerView = view.findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public final void run() {
                loadBanner();
            }
        });
    }

    public MoviesFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);

        final RelativeLayout progressBarRelativLayout = rootView.findViewById(R.id.progressBarRelativLayout);

        final RecyclerView liveRecyclerView = rootView.findViewById(R.id.recyclerViewLiveNews);
        liveRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =   new GridLayoutManager(getActivity(), 2);
        liveRecyclerView.setLayoutManager(layoutManager);
        TeluguLiveNewsApplication app = (TeluguLiveNewsApplication) getActivity().getApplicationContext();
        final SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {

                        // Each pull re-downloads "movies" and swaps in a new adapter, even when
                        // app.moviesList already holds a list.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        b_2 httpMethod = new b_2();
                        httpMethod.download("movies",getActivity().getApplicationContext(), new com.sr.telugu.telugulivenews.c.a_2() {
                            @Override
                            public final void onNewsDebatesDowload(final d newsDebatesList) {
                                // Runs when the download returns. A fragment left by then has no
                                // activity and shows nothing; the list is already kept in the application.
                                if (getActivity() == null) {
                                    return;
                                }
                                TeluguLiveNewsApplication mApplication = (TeluguLiveNewsApplication) getActivity().getApplicationContext();
                                mApplication.showInterstitialAd();
                                liveRecyclerView.setAdapter(new a_2(getActivity(), newsDebatesList));
                                // The spinner is stopped only after the new adapter is in place.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                }
        );
        // A list cached in app.moviesList is shown at once. Otherwise the overlay stays visible
        // until the download callback.
        if(app.moviesList!=null) {
            progressBarRelativLayout.setVisibility(View.GONE);
            liveRecyclerView.setAdapter(new a_2(getActivity(), app.moviesList));
        }else{
            progressBarRelativLayout.setVisibility(View.VISIBLE);
            final b_2 httpMethod = new b_2();
            httpMethod.download("movies", getActivity().getApplicationContext(), new com.sr.telugu.telugulivenews.c.a_2() {
                @Override
                public void onNewsDebatesDowload(final d newsDataList) {
                    // Called when the download has finished and return the List
                    liveRecyclerView.setAdapter(new a_2(getActivity(), newsDataList));
                    progressBarRelativLayout.setVisibility(View.GONE);
                }
            });
        }
        loadBanner(rootView);
        return rootView;
    }
    /**
     * Called when returning to the fragment
     */
    @Override
    public final void onResume() {
        super.onResume();
        // adView is null until the posted loadBanner() runs after layout, so each lifecycle call
        // checks it first.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy() so it is released first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
