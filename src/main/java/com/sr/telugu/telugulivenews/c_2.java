package com.sr.telugu.telugulivenews;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class c_2 {

    /**
     * Whether the device has a connected network: ads are shown only then.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
