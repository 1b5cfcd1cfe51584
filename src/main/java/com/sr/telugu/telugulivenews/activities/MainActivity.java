/*
 * Sets up the launcher's pager with two pages, creating the live-news grid at position 0 and the
 * movies grid at position 1, each titled from a string resource.
 */
package com.sr.telugu.telugulivenews.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.b.LiveNewsFragment;
import com.sr.telugu.telugulivenews.b.MoviesFragment;

/**
 * The launcher: two titled pages, the live-news grid and the movies grid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ViewPager pager = findViewById(R.id.pager);
        // Only the page on screen is resumed; its neighbour, which ViewPager's default offscreen
        // limit of one still creates, stays started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // for the position yet; any position but 0 gives the movies grid.
                return position == 0 ? new LiveNewsFragment() : new MoviesFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.live_news : R.string.movies);
            }
        });
    }
}
