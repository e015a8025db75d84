/*
 * Builds the header values that identify the app from its package name, its installed version
 * name, and the device's Android release and model.
 */
package com.meltarix.portal.android.lib.rest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** The headers that identify this app to the servers. */
public class HeaderProvider {
    private final Context context;

    public HeaderProvider(Context context) {
        // Keeps the application context when there is one, so a passed activity is not held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getUserAgent() {
        // Gives package/version (Android release; model), e.g. a.b/2.0 (Android 14; X1).
        return getAppName() + "/" + getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** The X-UI-App header: the app's package and version. */
    public String getXuiAppHeader() {
        return context.getPackageName() + "/" + getVersionName();
    }

    private String getAppName() {
        return context.getPackageName();
    }

    private String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A version name that cannot be read becomes unknown instead of an error.
            return "unknown";
        }
    }
}
