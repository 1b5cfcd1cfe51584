/*
 * Runs the launcher against a local server holding the two lists and checks what each grid shows.
 * The cases are downloaded entries, lists already held in the application, pull-to-refresh, a
 * refresh outliving its screen, and the banner size. Downloads run on real threads, so results are
 * waited for with idleUntil rather than a single idle.
 */
package com.sr.telugu.telugulivenews.b;

import static com.sr.telugu.telugulivenews.TestLists.app;
import static com.sr.telugu.telugulivenews.TestLists.idleUntil;
import static com.sr.telugu.telugulivenews.TestLists.json;
import static com.sr.telugu.telugulivenews.TestLists.list;
import static com.sr.telugu.telugulivenews.TestLists.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;
import com.sr.telugu.telugulivenews.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Both grids as the launcher joins them: page 0 is the live-news grid, page 1 the movies grid.
 */
@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    /**
     * Set only by tests that serve lists; stopped after each test so the next one can bind the
     * same port.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 closes the socket at once instead of waiting for open exchanges.
            server.stop(0);
        }
    }

    private static View page(MainActivity activity, int page) {
        // Relies on the fragment manager listing page 0 before page 1.
        return activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    private static String titles(View page) {
        RecyclerView grid = page.findViewById(R.id.recyclerViewLiveNews);
        StringBuilder titles = new StringBuilder();
        // Only laid-out children are read, which for two-entry lists is every entry.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.append(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void gridsDownloadAndShowTheirLists() throws Exception {
        server = serve(json("News1", "News2"), json("Movie1", "Movie2"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        idleUntil(() -> titles(page(activity, 0)).equals("News1 News2")
                && titles(page(activity, 1)).equals("Movie1 Movie2"));
        // Once the list shows, the movies page's progress overlay is expected hidden.
        assertEquals(View.GONE, page(activity, 1).findViewById(R.id.progressBarRelativLayout).getVisibility());
        // The application fields are expected to be filled by the downloads, not only the grids.
        assertEquals("id-News2", app().liveNewsList.getNewsDatas().get(1).getVideoLink());
        assertEquals("Movie2", app().moviesList.getNewsDatas().get(1).getTitle());
    }

    @Test
    public void heldListsAreShownWithoutADownload() {
        app().liveNewsList = list(c.class, "HeldNews");
        app().moviesList = list(d.class, "HeldMovie");
        // The held lists are set before the activity is built, so the fragments find them on
        // creation.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // No server runs: what shows came from the application at once.
        assertEquals("HeldNews", titles(page(activity, 0)));
        assertEquals("HeldMovie", titles(page(activity, 1)));
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.progressBarRelativLayout).getVisibility());
    }

    /** Pulls both grids down, as the user does. */
    private static void refreshBoth(MainActivity activity) throws Exception {
        // The listener is a private field with no getter, and setRefreshing(true) alone does not
        // call it, so the pull is reproduced by reading the field and calling onRefresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int page = 0; page < 2; page++) {
            SwipeRefreshLayout swipe = page(activity, page).findViewById(R.id.swipe_refresh_layout);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        }
    }

    @Test
    public void pullToRefreshDownloadsAgain() throws Exception {
        // Old one-entry lists make the refresh visible: two entries can only come from the server.
        app().liveNewsList = list(c.class, "OldNews");
        app().moviesList = list(d.class, "OldMovie");
        server = serve(json("News1", "News2"), json("Movie1", "Movie2"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        refreshBoth(activity);

        idleUntil(() -> titles(page(activity, 0)).equals("News1 News2")
                && titles(page(activity, 1)).equals("Movie1 Movie2"));
        assertEquals(2, app().liveNewsList.getNewsDatas().size());
        assertEquals(2, app().moviesList.getNewsDatas().size());
        for (int page = 0; page < 2; page++) {
            // Each swipe's spinner is expected to be stopped once its download has returned.
            assertFalse(((SwipeRefreshLayout) page(activity, page).findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        }
    }

    @Test
    public void refreshThatReturnsAfterTheScreenIsLeftKeepsItsList() throws Exception {
        app().liveNewsList = list(c.class, "OldNews");
        app().moviesList = list(d.class, "OldMovie");
        server = serve(json("News1", "News2"), json("Movie1", "Movie2"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        refreshBoth(controller.get());
        // The main looper is not idled in between, so both downloads return after the screen is gone.
        controller.pause().stop().destroy();

        // b_2 writes the application field before calling the fragment, so the new lists land even
        // with the screen gone.
        idleUntil(() -> app().liveNewsList.getNewsDatas().size() == 2 && app().moviesList.getNewsDatas().size() == 2);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerTakesTheContainerWidthInDp() {
        app().liveNewsList = list(c.class, "HeldNews");
        app().moviesList = list(d.class, "HeldMovie");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            FrameLayout container = fragment.getView().findViewById(R.id.ad_view_container);
            // Each page is expected to add exactly one banner view to its container.
            assertEquals(1, container.getChildCount());
            AdView adView = (AdView) container.getChildAt(0);
            assertTrue(container.getWidth() > 0);
            // The banner width is expected in dp: the pixel width divided by the density,
            // truncated.
            assertEquals((int) (container.getWidth() / 2f), adView.getAdSize().getWidth());
        }
    }
}
