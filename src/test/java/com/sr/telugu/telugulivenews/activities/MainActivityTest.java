/*
 * Checks that the launcher runs under the app's Application class, titles its two pages and
 * creates both page fragments with their grids.
 */
package com.sr.telugu.telugulivenews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.TeluguLiveNewsApplication;
import com.sr.telugu.telugulivenews.b.LiveNewsFragment;
import com.sr.telugu.telugulivenews.b.MoviesFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsBothListsScreens() {
        // setup() takes the activity through create, start and resume, so the pager has laid out
        // page 0 and its offscreen neighbour.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof TeluguLiveNewsApplication);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Live News", pager.getAdapter().getPageTitle(0));
        assertEquals("Movies", pager.getAdapter().getPageTitle(1));
        // Fragments are expected in the order the pager added them, page 0 first.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof LiveNewsFragment);
        assertTrue(fragments.get(1) instanceof MoviesFragment);
        for (Fragment fragment : fragments) {
            // Both grid fragments are expected to use the same grid id.
            assertNotNull(fragment.getView().findViewById(R.id.recyclerViewLiveNews));
        }
    }
}
