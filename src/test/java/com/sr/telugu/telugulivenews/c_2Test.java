/*
 * Checks that the network test reports true under Robolectric's default connected network and
 * false once no active network is set.
 */
package com.sr.telugu.telugulivenews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {

    @Test
    public void adsOnlyWithAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(c_2.isNetworkConnected(context));

        // A null active network is the case with no connection at all, which the method must
        // answer with false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(c_2.isNetworkConnected(context));
    }
}
