/*
 * Dagger factory that produces MailRefresherProvider instances from seven injected providers. The
 * constructor and create only store the providers and resolve none of them. Each get call pulls a
 * value from every provider and passes them to newInstance, so each call builds a new
 * MailRefresherProvider. newInstance builds directly from values already in hand. Arguments in
 * create, the constructor and newInstance follow the MailRefresherProvider constructor order:
 * context, preferences, folder repository, command enqueuer, connectivity wrapper, notification
 * builder and outbox enqueuer.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailRefresherProvider_Factory implements Factory<MailRefresherProvider> {
    /**
     * Fields are assigned by name in the constructor, so their declaration order need not match
     * the parameter order.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    private final Provider<FolderRepository> folderRepositoryProvider;
    private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;
    private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;
    private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    private final Provider<Preferences> preferencesProvider;

    /**
     * Stores the providers only; dependencies are resolved later, at get.
     */
    public MailRefresherProvider_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<MessageNotificationBuilder> messageNotificationBuilderProvider, Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
        this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    }

    @Override
    public MailRefresherProvider get() {
        // Each provider's get is called once per call. Whether a dependency is shared across
        // instances depends on how that provider is scoped.
        return newInstance(this.contextProvider.get(), this.preferencesProvider.get(), this.folderRepositoryProvider.get(), this.persistentCommandEnqueuerProvider.get(), this.connectivityManagerWrapperProvider.get(), this.messageNotificationBuilderProvider.get(), this.outboxSyncWorkerEnqueuerProvider.get());
    }

    public static MailRefresherProvider_Factory create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<MessageNotificationBuilder> messageNotificationBuilderProvider, Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider) {
        // Same as calling the constructor; the providers are still not resolved here.
        return new MailRefresherProvider_Factory(contextProvider, preferencesProvider, folderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, outboxSyncWorkerEnqueuerProvider);
    }

    public static MailRefresherProvider newInstance(Context context, Preferences preferences, FolderRepository folderRepository, PersistentCommandEnqueuer persistentCommandEnqueuer, ConnectivityManagerWrapper connectivityManagerWrapper, MessageNotificationBuilder messageNotificationBuilder, OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
        // Skips the providers and builds from resolved values.
        return new MailRefresherProvider(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper, messageNotificationBuilder, outboxSyncWorkerEnqueuer);
    }
}
