/*
 * Maps a package name to a brand constant by substring checks in a fixed order. Null or an
 * unmatched name gives BRAND_UNKNOWN.
 */
package com.meltarix.portal.android.lib.brand;

/** Tells the brand of an app from its package name. */
public final class BrandHelper {
    public static final int BRAND_GMX = 0;
    public static final int BRAND_WEBDE = 1;
    public static final int BRAND_MAILCOM = 2;
    public static final int BRAND_EUE = 3;
    public static final int BRAND_UNKNOWN = -1;

    private BrandHelper() {
    }

    public static int detectBrand(String packageName) {
        if (packageName == null) {
            return BRAND_UNKNOWN;
        } else if (packageName.contains("gmx")) {
            return BRAND_GMX;
        } else if (packageName.contains("web.")) {
            return BRAND_WEBDE;
        } else if (packageName.contains("mailcom")) {
            return BRAND_MAILCOM;
        } else if (packageName.contains("eue") || packageName.contains("united")) {
            return BRAND_EUE;
        }
        return BRAND_UNKNOWN;
    }
}
