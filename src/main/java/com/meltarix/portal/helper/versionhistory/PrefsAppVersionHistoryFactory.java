/*
 * Keeps a running history of app versions in a private SharedPreferences file named "app_versions"
 * and returns it as a BasicAppVersionHistory. appVersionHistoryInfo parses the stored
 * comma-separated version codes, keeps the newest MAX_VERSIONS, appends the current code when it
 * differs from the last entry and writes the list back. It then calls getFormattedVersionHistory,
 * which keeps a list of version names under a second key. A call can therefore change stored
 * state, so the first call after an upgrade records the new version.
 */
package com.meltarix.portal.helper.versionhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.mail.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dmfs.iterables.CsvIterable;

/**
 * A Class to managed an app version history.
 *
 * It will persist app version codes in {@link SharedPreferences} and expose them via {@link AppVersionHistory}.
 */
public final class PrefsAppVersionHistoryFactory implements AppVersionHistoryFactory {

    private static final String KEY_VERSIONS = "version_history";
    private static final String KEY_VERSIONS_FORMATTED = "formatted_version_history";
    private static final int MAX_VERSIONS = 10;
    private static final char SEPARATOR = ',';

    @Override
    public AppVersionHistory appVersionHistoryInfo(final Context context) {
        final ApplicationHelper applicationHelper = new ApplicationHelper();
        final SharedPreferences prefs = context.getSharedPreferences("app_versions", Context.MODE_PRIVATE);

        // With nothing stored, the default "0" gives the one-entry history [0], so a first run
        // ends with [0, current].
        final String versions = prefs.getString(KEY_VERSIONS, "0");

        final List<Integer> mutableHistory = new ArrayList<>(MAX_VERSIONS);
        for (String version : new CsvIterable(versions, SEPARATOR)) {
            // Dropping the oldest entry before adding keeps at most MAX_VERSIONS codes; from 12
            // stored codes only the last 10 survive.
            if (mutableHistory.size() == MAX_VERSIONS) {
                mutableHistory.remove(0);
            }

            try {
                mutableHistory.add(Integer.parseInt(version));

            } catch (NumberFormatException nfe) {
                // A stored entry that is not an integer fails the whole call rather than being
                // skipped.
                throw new RuntimeException("Illegal number in version history.", nfe);
            }

        }

        final int currentVersion = applicationHelper.generateVersionCodeInt(BuildConfig.VERSION_NAME);
        // Only the newest entry is compared, so a code seen earlier but not last is appended
        // again.
        boolean versionAlreadyInList = (mutableHistory.size() != 0) &&
                (mutableHistory.get(mutableHistory.size() - 1) == currentVersion);
        if (!versionAlreadyInList) {
            if (mutableHistory.size() == MAX_VERSIONS) {
                mutableHistory.remove(0);
            }

            mutableHistory.add(currentVersion);

            // Seven characters per entry is only a starting capacity; the builder grows if the
            // codes are longer.
            StringBuilder newVersionsList = new StringBuilder(mutableHistory.size() * 7);
            boolean firstVersion = true;
            for (Integer version : mutableHistory) {
                if (firstVersion) {
                    firstVersion = false;

                } else {
                    newVersionsList.append(SEPARATOR);
                }
                newVersionsList.append(version.toString());
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putString(KEY_VERSIONS, newVersionsList.toString()).apply();
        }

        return new BasicAppVersionHistory(mutableHistory, getFormattedVersionHistory(prefs));
    }

    private List<String> getFormattedVersionHistory(final SharedPreferences prefs) {
        String formattedVersionString = prefs.getString(KEY_VERSIONS_FORMATTED, "");
        // The stored string ends with a separator, and split drops trailing empty strings, so
        // "a,b," gives [a, b].
        final List<String> mutableHistory = formattedVersionString.isEmpty() ? new ArrayList<>()
                : new ArrayList<>(Arrays.asList(formattedVersionString.split(",")));
        // Presence is tested by a substring search over the whole stored string, not entry by
        // entry.
        boolean versionAlreadyExistent = formattedVersionString.contains(BuildConfig.VERSION_NAME);
        if (!versionAlreadyExistent) {
            // Unlike the numeric history, this list has no size cap.
            formattedVersionString += BuildConfig.VERSION_NAME + ",";
            prefs.edit().putString(KEY_VERSIONS_FORMATTED, formattedVersionString).apply();
            mutableHistory.add(BuildConfig.VERSION_NAME);
        }
        return mutableHistory;
    }
}
