/*
 * Drives the player the way a grid tap opens it: the launcher's adapter builds the intent, and
 * that same intent starts the player. The application lists are set before each test, so the grids
 * show them without a download and the player finds its entry. The checks cover the loaded watch
 * address and title, the progress overlay, the list below the video, closing when no list is held,
 * and the fullscreen view swap.
 */
package com.sr.telugu.telugulivenews.activities;

import static com.sr.telugu.telugulivenews.TestLists.app;
import static com.sr.telugu.telugulivenews.TestLists.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoutubeWebViewActivityTest {

    @Before
    public void holdLists() {
        // Two entries each, so position 1 exists on both pages and the list below the video can be
        // counted.
        app().liveNewsList = list(c.class, "News1", "News2");
        app().moviesList = list(d.class, "Movie1", "Movie2");
    }

    /** Taps a cell of a grid of the launcher and opens the player that the tap asks for. */
    private static YoutubeWebViewActivity tap(int page, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.recyclerViewLiveNews);
        // Needs the grid laid out, which setup() has done; a null holder here means the position
        // is not on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Feeding the captured intent back in checks that the adapter's extras are the ones the
        // player reads.
        return Robolectric.buildActivity(YoutubeWebViewActivity.class, intent).setup().get();
    }

    private static void assertPlays(YoutubeWebViewActivity player, String title) {
        WebView webView = player.findViewById(R.id.webView);
        // Entry "News2" has the video id "id-News2", which is expected appended to the watch
        // address.
        assertEquals("https://www.youtube.com/watch?v=id-" + title, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, ((TextView) player.findViewById(R.id.live_Text)).getText().toString());
    }

    @Test
    public void tapOnALiveCellPlaysThatEntry() {
        YoutubeWebViewActivity player = tap(0, 1);

        assertPlays(player, "News2");
        assertFalse(player.getSupportActionBar().isShowing());
        WebView webView = player.findViewById(R.id.webView);
        View progress = player.findViewById(R.id.progressRelativeLayout);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The page-finished callback is what hides the progress overlay.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        RecyclerView below = player.findViewById(R.id.chanelRecyclerView);
        // The list below holds the whole live list, two entries.
        assertEquals(2, below.getAdapter().getItemCount());
    }

    @Test
    public void tapOnAMoviesCellPlaysFromTheMoviesList() {
        assertPlays(tap(1, 0), "Movie1");
    }

    @Test
    public void playerRestoredWithoutItsListCloses() {
        // With no list held in the application, the player is expected to finish during create,
        // for both the live and the movies flag.
        app().liveNewsList = null;
        app().moviesList = null;
        for (boolean movies : new boolean[] {false, true}) {
            Intent intent = new Intent(app(), YoutubeWebViewActivity.class)
                    .putExtra("VideoUrl", 1).putExtra("showMovies", movies);
            assertTrue(Robolectric.buildActivity(YoutubeWebViewActivity.class, intent).create().get().isFinishing());
        }
    }

    @Test
    public void fullscreenViewReplacesTheContentUntilHidden() {
        YoutubeWebViewActivity player = tap(0, 0);
        WebChromeClient chrome = shadowOf((WebView) player.findViewById(R.id.webView)).getWebChromeClient();
        ViewGroup content = player.findViewById(android.R.id.content);
        View fullscreen = new View(player);
        // Array slots are used because the lambdas can only capture effectively final variables;
        // each slot records whether its hide callback ran.
        boolean[] hidden = new boolean[2];

        chrome.onShowCustomView(fullscreen, () -> hidden[0] = true);
        // The fullscreen view is expected inside a wrapper that becomes content's first child,
        // with the normal layout taken out.
        assertSame(fullscreen, ((ViewGroup) content.getChildAt(0)).getChildAt(0));
        assertNull(player.findViewById(R.id.activity_main));

        chrome.onShowCustomView(new View(player), () -> hidden[1] = true);
        // A second show while one is up is refused at once by calling its hide callback, and the
        // first view stays.
        assertTrue(hidden[1]);
        assertSame(fullscreen, ((ViewGroup) content.getChildAt(0)).getChildAt(0));

        chrome.onHideCustomView();
        // Hiding calls back the first view's callback and puts the normal layout back.
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, player.findViewById(R.id.activity_main).getVisibility());
    }
}
