/*
 * Listens for the broadcast the system sends when this app's own package is replaced. After field
 * injection, it asks the injected BackupFoldersMigrator to migrate stored backup folder paths if
 * needed.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class OnModuleAppUpdateReceiver extends BroadcastReceiver {

    @Inject
    BackupFoldersMigrator backupFoldersMigrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, before the action check, because the system creates
        // the receiver and it gets no constructor injection.
        ComponentProvider.getApplicationComponent().inject(this);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            Timber.i("Module App updated");
            String currentVersionName = "6.4.0";
            onAppUpdated(context, currentVersionName);
        }
    }

    private void onAppUpdated(Context context, String moduleVersionName) {
        backupFoldersMigrator.migrateStoredPathsIfNeeded();
    }
}
