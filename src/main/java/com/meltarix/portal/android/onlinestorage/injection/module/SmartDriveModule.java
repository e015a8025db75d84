/*
 * Declares Dagger bindings for the transfer database helper, the sync database helper, the PCL
 * provider and the data cleaner. The first three are singletons. The sync helper is built on the
 * same singleton TransferDatabaseHelper, and the PCL provider wraps a database opened by name.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The module's stores: the transfer and sync database and the in-app message store.
 */
@Module
public class SmartDriveModule {

    /**
     * The name passed to getPclDatabase; changing it changes which database name the PCL provider
     * is opened with.
     */
    public static final String PCL_DATABASE_NAME = "cloud_pcl";

    @Provides
    @Singleton
    TransferDatabaseHelper provideTransferDatabaseHelper(Context context) {
        return new TransferDatabaseHelper(context);
    }

    @Provides
    @Singleton
    SyncDatabaseHelper provideSyncDatabaseAccessor(TransferDatabaseHelper transferDatabaseHelper) {
        return new SyncDatabaseHelper(transferDatabaseHelper);
    }

    @Provides
    @Singleton
    PCLProvider providePCLProvider(Context context) {
        return new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, PCL_DATABASE_NAME));
    }

    @Provides
    CloudCoreDataCleaner provideCloudCoreDataCleaner(Context context) {
        return new CloudCoreDataCleaner(context);
    }
}
