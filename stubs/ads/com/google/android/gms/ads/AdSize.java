/*
 * Stand-in for the Google Mobile Ads SDK's AdSize, which is not served here: a banner size that
 * keeps only the width it is asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
