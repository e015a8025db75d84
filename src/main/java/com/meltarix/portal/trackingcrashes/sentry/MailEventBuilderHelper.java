/*
 * Gathers device, build and network details once and attaches them to every crash event built
 * through the Sentry EventBuilder. The constructor hands the shared information providers to
 * SentryCustomEventBuilderHelper, stores its own collaborators and then calls init, which fills
 * the tags and extras maps. helpBuildingEvent runs once per event: the superclass contributes
 * first, then release, environment and server name are set, and both maps are copied onto the
 * builder with a per-event module tag in between. Because the maps are filled at construction,
 * values such as the network type and the account count describe that moment, not the time of the
 * crash.
 */
package com.meltarix.portal.trackingcrashes.sentry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.BuildConfig;
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider;

import io.sentry.event.EventBuilder;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MailEventBuilderHelper extends SentryCustomEventBuilderHelper {
    /**
     * Filled once by init and afterwards only read by helpBuildingEvent, which copies every entry
     * onto the event as a tag.
     */
    private final Map<String, String> tags = new HashMap<>();
    private final Map<String, String> extras = new HashMap<>();
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final Context context;
    private final CocosBucketProvider cocosBucketProvider;

    MailEventBuilderHelper(Context context,
            StorageInformationProvider storageInformationProvider,
            RootInformationProvider rootInformationProvider,
            ApplicationInformationProvider applicationInformationProvider,
            BatteryInformationProvider batteryInformationProvider,
            DeviceInformationProvider deviceInformationProvider,
            ScreenInformationProvider screenInformationProvider,
            MemoryInformationProvider memoryInformationProvider,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            CocosBucketProvider cocosBucketProvider) {
        super(context, storageInformationProvider, rootInformationProvider,
                applicationInformationProvider, batteryInformationProvider,
                deviceInformationProvider, screenInformationProvider, memoryInformationProvider, connectivityManagerWrapper);
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.context = context;
        this.cocosBucketProvider = cocosBucketProvider;

        // This call must come after the field assignments, because init reads context,
        // connectivityManagerWrapper and cocosBucketProvider. Calling it earlier would dereference
        // null fields.
        init();
    }

    private void init() {
        tags.put("app_brand", "webde");
        tags.put("onlinestorage_version", BuildConfig.ONLINESTORAGE_VERSION);
        tags.put("apk_source", BuildConfig.APK_SOURCE);
        tags.put("webview_version", getWebViewVersion());
        tags.put("network_type", getNetworkType());

        extras.put("build_type", BuildConfig.BUILD_TYPE);
        extras.put("number_of_accounts", getNumberOfAccounts());
        extras.put("version_history", getVersionHistory());
        // String.valueOf turns the bucket into text, so every extras value is a String like the
        // other entries.
        extras.put("cocos_bucket", String.valueOf(cocosBucketProvider.getBucket()));
    }

    @Override
    public void helpBuildingEvent(EventBuilder eventBuilder) {
        // The superclass runs first, so the release, environment and server name set below are the
        // last values written to the builder.
        super.helpBuildingEvent(eventBuilder);
        eventBuilder.withRelease(BuildConfig.VERSION_NAME);
        eventBuilder.withEnvironment("live");
        eventBuilder.withServerName("");

        for (Map.Entry<String, String> entry : tags.entrySet()) {
            eventBuilder.withTag(entry.getKey(), entry.getValue());
        }

        // Computed for each event from that builder's own contents, unlike the cached tags, so
        // each crash gets its own module tag.
        String moduleCrashName = ModuleCrashDetector.getModuleNameForCrash(eventBuilder);
        eventBuilder.withTag("module", moduleCrashName);

        for (Map.Entry<String, String> entry : extras.entrySet()) {
            eventBuilder.withExtra(entry.getKey(), entry.getValue());
        }
    }

    private String getNumberOfAccounts() {
        // Counts the entries of the accounts array in the application preferences at construction
        // time. Accounts added later are not reflected in this helper's extras.
        return String.valueOf(ComponentProvider
                .getApplicationComponent()
                .getPreferences()
                .getAccounts().length);
    }

    private String getVersionHistory() {
        return new PrefsAppVersionHistoryFactory()
                .appVersionHistoryInfo(context)
                .versionHistory();
    }

    private String getWebViewVersion() {
        // getPackageInfo throws NameNotFoundException when the WebView package is absent. Catching
        // Exception also covers other lookup failures, and every failure path ends at the "not
        // available" return.
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
            if (info != null) {
                return info.versionName;
            }
        } catch (Exception ex) {
            Timber.e(ex, "Cannot get version of Android System WebView");
        }

        return "not available";
    }

    /**
     * The order of the checks matters: no connection wins first, then Wi-Fi takes precedence when
     * both Wi-Fi and mobile are reported. Only after that is the mobile generation decoded, and
     * any other state becomes "unknown".
     */
    private String getNetworkType() {
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            return "no_connection";
        }

        if (connectivityManagerWrapper.hasWifi()) {
            return "WIFI";
        }

        if (connectivityManagerWrapper.hasMobileInternet()) {
            return decodeMobileNetworkType(connectivityManagerWrapper.getActiveNetworkType());
        }

        return "unknown";
    }

    /**
     * Maps a TelephonyManager network-type constant to a generation label. For example,
     * NETWORK_TYPE_HSPA fails is2gNetwork, passes is3gNetwork through isHsdpa and yields "3G". A
     * type not listed in any check, such as NETWORK_TYPE_EVDO_0, yields "unknown".
     */
    private String decodeMobileNetworkType(int networkType) {
        if (is2gNetwork(networkType)) {
            return "2G";
        }

        if (is3gNetwork(networkType)) {
            return "3G";
        }

        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            return "4G";
        }

        return "unknown";
    }

    private boolean is3gNetwork(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_UMTS ||
                isHsdpa(networkType);
    }

    private boolean is2gNetwork(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                networkType == TelephonyManager.NETWORK_TYPE_CDMA;
    }

    /**
     * Groups the HSPA family (HSDPA, HSPA, HSUPA and HSPA+), which is3gNetwork counts as 3G
     * together with UMTS.
     */
    private boolean isHsdpa(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPAP;
    }
}
