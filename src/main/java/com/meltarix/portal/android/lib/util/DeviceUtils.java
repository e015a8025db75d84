/*
 * Converts dp to pixels with the display density, rounded to the nearest pixel: 9 dp at density
 * 1.5 is 13.5, which gives 14 px.
 */
package com.meltarix.portal.android.lib.util;

import android.content.Context;

/** Display helpers. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
