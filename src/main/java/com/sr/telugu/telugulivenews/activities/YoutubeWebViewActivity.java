/*
 * Plays one entry from a list held by the application in a WebView that loads the YouTube watch
 * page, with a two-column grid of the same list underneath. onCreate inflates the layout, then
 * assignData picks the live or the movies list from the "showMovies" extra. Either path copies the
 * list, selects the entry at the "VideoUrl" index, starts loadWebViewVideo, and fills the title
 * and the grid. adjustYoutubePlayerSize then pushes the content below the player.
 * MyWebChromeClient swaps the whole content view for a black full-screen container and back again,
 * using the shared mCustomView, mContentView, mCustomViewContainer and mCustomViewCallback fields.
 */
package com.sr.telugu.telugulivenews.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.TeluguLiveNewsApplication;
import com.sr.telugu.telugulivenews.a.b_2;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;
import com.sr.telugu.telugulivenews.c_2;
import com.sr.telugu.telugulivenews.d.a_2;

import java.util.ArrayList;

public class YoutubeWebViewActivity extends AppCompatActivity {

    private RecyclerView chanelRecyclerView;
    public static final String TAG = "YoutubeWebView";
    private RelativeLayout progressRelativeLayout;

    /**
     * Handles full-screen requests from the page by replacing the activity's content view with a
     * container that holds the player's custom view, and restoring the original layout when the
     * page leaves full screen.
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * One params object serves both the container and the custom view, so both fill the
         * window.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onHideCustomView() {
            // nothing to hide if no custom view is shown
            if (mCustomView == null) {
                return;
            }

            // The view is detached and cleared before the callback runs, so a later
            // onShowCustomView finds mCustomView null and is accepted.
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();

            // mContentView was hidden in onShowCustomView, so it is made visible again before it
            // becomes the content view once more.
            mContentView.setVisibility(View.VISIBLE);
            setContentView(mContentView);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Only one custom view is kept at a time; the extra one is refused by reporting it
                // hidden at once.
                callback.onCustomViewHidden();
                return;
            }

            // The root layout is saved so onHideCustomView can put it back; the field type
            // requires it to be a RelativeLayout.
            mContentView = findViewById(R.id.activity_main);
            mContentView.setVisibility(View.GONE);
            mCustomViewContainer = new FrameLayout(YoutubeWebViewActivity.this);
            mCustomViewContainer.setLayoutParams(LayoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(LayoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
            // setContentView replaces the whole screen, which is why the original root is held in
            // mContentView.
            setContentView(mCustomViewContainer);
        }

    }

    private View mCustomView;
    private RelativeLayout mContentView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private MyWebChromeClient mWebChromeClient = null;

    private int videoIndex;
    private c newsDataOldList,newsDataNewList;
    private b_2 newsData;
    private TextView live_Text;
    private WebView myWebView;
    private boolean loadVideo = false;
    private RelativeLayout moreVideosRl;
    private boolean isFromMovies, isFroomNotifications;

    /*==================== Movies ========================*/

    private d newsDebatesOldList,newsDebatesNewList;
    private b_2 moviesData;

    @Override
    public void onBackPressed() {
        // Back closes the activity directly, even while a custom full-screen view is showing.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yotube_web_view_activity);
        assignData();
        adjustYoutubePlayerSize();
    }

    /**
     * Sizes are scaled from a 1920-pixel-high reference, multiplying before the integer division
     * to keep precision. For a height of 1920, newHeight is 280, padding is 110 and the top margin
     * is 3*280-110 = 730. For a height of 1280, newHeight is 186, padding is 73 and the margin is
     * 485.
     */
    public void adjustYoutubePlayerSize(){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int height = displayMetrics.heightPixels;

           int newHeight = (height*280)/1920;
           int padding = (height*110)/1920;
            RelativeLayout contentLayout = findViewById(R.id.contentLayout);
            // The cast only holds while contentLayout sits inside a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = ( RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
            layoutParams.setMargins(0,(newHeight*3)-padding,0,0);
            contentLayout.setLayoutParams(layoutParams);

    }

    /**
     * The choice made here is read again inside each assign method.
     */
    public void assignData(){
        isFromMovies = getIntent().getBooleanExtra("showMovies",false);
        if(isFromMovies){
            assignMoviesData();
        }else{
            assignLiveData();
        }

    }

    public void assignLiveData(){
        getSupportActionBar().hide();
        // A missing extra selects the first entry, index 0.
        videoIndex = getIntent().getIntExtra("VideoUrl",0);
        isFromMovies = getIntent().getBooleanExtra("showMovies",false);

        newsDataOldList = ((TeluguLiveNewsApplication) getApplicationContext()).liveNewsList;
        // After the process was killed the restored activity finds no list: it closes, and the
        // launcher below it downloads the lists again.
        if (newsDataOldList == null) {
            finish();
            return;
        }

        // The entries are copied into a new ArrayList, so the adapter gets a list of its own
        // rather than the one held in app.liveNewsList.
        ArrayList<b_2> newsDatas = new ArrayList<>();
        newsDatas.addAll(newsDataOldList.getNewsDatas());
        c newNewsDataList = new c();
        newNewsDataList.setNewsDatas(newsDatas);
        newsDataNewList = newNewsDataList;
        // The same index later scrolls the grid, so the grid and the player point at the same
        // entry.
        newsData = newNewsDataList.getNewsDatas().get(videoIndex);

        // The video link is used as a YouTube video id and appended to the watch URL.
        loadWebViewVideo(newsData.getVideoLink());

        live_Text = findViewById(R.id.live_Text);
        // String concatenation turns a null title into the text "null" instead of throwing.
        live_Text.setText(""+newsData.getTitle());

        chanelRecyclerView = findViewById(R.id.chanelRecyclerView);
        chanelRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =   new GridLayoutManager(this, 2);
         chanelRecyclerView.setLayoutManager(layoutManager);
        a_2 adapter = new a_2(this,  newsDataNewList);
        chanelRecyclerView.setAdapter(adapter);
        // Brings the playing entry into view within the two-column grid.
        chanelRecyclerView.smoothScrollToPosition(videoIndex);
    }

    /**
     * Mirrors assignLiveData, but stores the copy in newsDebatesNewList of type d and reads from
     * moviesList.
     */
    public void assignMoviesData(){
        getSupportActionBar().hide();
        videoIndex = getIntent().getIntExtra("VideoUrl",0);
        isFromMovies = getIntent().getBooleanExtra("showMovies",false);

        // Same steps as assignLiveData, but the list comes from the application's moviesList.
        newsDebatesOldList = ((TeluguLiveNewsApplication) getApplicationContext()).moviesList;
        if (newsDebatesOldList == null) {
            finish();
            return;
        }

        ArrayList<b_2> newsDatas = new ArrayList<>();
        newsDatas.addAll(newsDebatesOldList.getNewsDatas());
        d newNewsDebatesList = new d();
        newNewsDebatesList.setNewsDatas(newsDatas);
        newsDebatesNewList= newNewsDebatesList;
        newsData = newNewsDebatesList.getNewsDatas().get(videoIndex);

        loadWebViewVideo(newsData.getVideoLink());

        live_Text = findViewById(R.id.live_Text);
        live_Text.setText(""+newsData.getTitle());

        chanelRecyclerView = findViewById(R.id.chanelRecyclerView);
        chanelRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =   new GridLayoutManager(this, 2);
        chanelRecyclerView.setLayoutManager(layoutManager);
        a_2 adapter = new a_2(this,  newsDebatesNewList);
        chanelRecyclerView.setAdapter(adapter);
        chanelRecyclerView.smoothScrollToPosition(videoIndex);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity, so the page stops working in the
        // background.
        myWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        myWebView.onResume();
        // Logs the network state that the check below uses.
        Log.d(TAG,"onResume: show ads"+c_2.isNetworkConnected(this));
        // showInterstitialAd() runs on every resume for which c_2.isNetworkConnected(this) is true.
        if(c_2.isNetworkConnected(this)){
            ((TeluguLiveNewsApplication) getApplicationContext()).showInterstitialAd();
        }
    }

    public void loadWebViewVideo(String videoId) {
        // The overlay stays up until the page finishes loading or a delayed hide from a navigation
        // fires.
        progressRelativeLayout = findViewById(R.id.progressRelativeLayout);
        progressRelativeLayout.setVisibility(View.VISIBLE);

        myWebView = findViewById(R.id.webView);
        mWebChromeClient = new MyWebChromeClient();
        // The chrome client is attached before loading, so the page's full-screen requests reach
        // MyWebChromeClient.
        myWebView.setWebChromeClient(mWebChromeClient);
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A navigation inside the page hides the progress overlay 4 seconds later. Each
                // navigation posts another hide.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        progressRelativeLayout.setVisibility(View.GONE);

                    }
                }, 4000);

                // Returning false lets this WebView load the URL itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The first load navigates nowhere else, so its end hides the overlay too.
                progressRelativeLayout.setVisibility(View.GONE);
            }
        });
        WebSettings webSettings = myWebView.getSettings();
        // The watch page's player is driven by JavaScript, so scripts must be enabled for
        // playback.
        webSettings.setJavaScriptEnabled(true);
        String link = "https://www.youtube.com/watch?v="+videoId;
        myWebView.loadUrl(link);
    }
}
