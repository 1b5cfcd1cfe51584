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
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.b_2;
import com.sr.telugu.telugulivenews.d.a_2;

/**
 * Grid of live-news entries with an adaptive banner under it. The list in app.liveNewsList is reused
 * when it is already loaded.
 */
public final class LiveNewsFragment extends Fragment {

    private FrameLayout adContainerView;
    private AdView adView;


    /**
     * The width is converted to dp for the ad size. For example, a 1080 px container at density
     * 2.625 gives 411 dp, because the cast drops the fraction.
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
        // Clearing the container first keeps repeated calls from stacking banners.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is read after the AdView is added, using the container width at that moment.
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



    a_2 liveNewsAdapter;

    public LiveNewsFragment() {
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
        // A refresh always downloads again and replaces the adapter, whatever app.liveNewsList has.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                b_2 httpMethod = new b_2();
                httpMethod.download("livenews",getActivity().getApplicationContext(), new com.sr.telugu.telugulivenews.c.b_2() {
                    @Override
                    public final void onNewsDowload(c newsDataList) {
                        // Runs when the download returns. A fragment left by then has no
                        // activity and shows nothing; the list is already kept in the application.
                        if (getActivity() == null) {
                            return;
                        }
                        TeluguLiveNewsApplication mApplication = (TeluguLiveNewsApplication) getActivity().getApplicationContext();
                        mApplication.showInterstitialAd();
                        swipeRefreshLayout.setRefreshing(false);
                        liveNewsAdapter = new a_2(getActivity(), newsDataList);
                        liveRecyclerView.setAdapter(liveNewsAdapter);
                    }
                });
            }
        });
        // A list in app.liveNewsList is shown without a download. Otherwise the progress overlay
        // stays up until the callback hides it.
        if(app.liveNewsList!=null) {
            progressBarRelativLayout.setVisibility(View.GONE);
            liveRecyclerView.setAdapter(new a_2(getActivity(), app.liveNewsList));

        }else{
            progressBarRelativLayout.setVisibility(View.VISIBLE);

            final b_2 httpMethod = new b_2();
            httpMethod.download("livenews",getActivity().getApplicationContext(), new com.sr.telugu.telugulivenews.c.b_2() {
                @Override
                public void onNewsDowload(final c newsDataList) {
                    // Called when the download has finished and return the List
                    progressBarRelativLayout.setVisibility(View.GONE);
                    liveNewsAdapter = new a_2(getActivity(), newsDataList);
                    liveRecyclerView.setAdapter(liveNewsAdapter);


                }
            });
        }

        // Runs after the list setup so the banner is requested once the root view exists and can
        // be laid out.
        loadBanner(rootView);

        return rootView;
    }
    @Override
    public final void onResume() {
        super.onResume();
            // adView stays null until the posted loadBanner() has run, hence the checks in every
            // lifecycle method.
            if (adView != null) {
                adView.resume();
            }
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public final void onDestroy() {
        // The banner is released before the fragment's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

}
