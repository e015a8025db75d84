/*
 * Builds GradleModuleInitializer objects for a Dagger object graph from fourteen providers, one
 * for each constructor argument. create wraps those providers in a factory, and each call to get()
 * resolves all fourteen and passes the values to newInstance, which calls the constructor. The
 * only state is the final provider fields, set once and never changed. Whether two initializers
 * share a dependency depends on how the graph scopes each provider, not on this class.
 */
package com.meltarix.portal;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.feedbackdialog.FeedbackDialogAdapter;
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implementing Factory lets the graph hand this object out wherever a Provider of
 * GradleModuleInitializer is needed. Each get() returns a newly constructed initializer rather
 * than a cached one.
 */
public final class GradleModuleInitializer_Factory implements Factory<GradleModuleInitializer> {
  /**
   * Providers are stored rather than resolved, so no dependency is built until get() runs. The
   * fields follow the same order as the constructor parameters of GradleModuleInitializer.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DomainsModuleAdapter> domainsModuleAdapterProvider;

  private final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  private final Provider<MailPgpModulePlugin> mailPgpModulePluginProvider;

  private final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  private final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  private final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private final Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeedbackDialogAdapter> feedbackDialogAdapterProvider;

  /**
   * This provider is typed to the concrete MailListModuleAdapterImpl, so the graph must be able to
   * supply that exact class.
   */
  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  /**
   * Assigns the providers with no null checks. A null provider passes through here and only fails
   * with a NullPointerException when get() first calls it.
   */
  public GradleModuleInitializer_Factory(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DomainsModuleAdapter> domainsModuleAdapterProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FeedbackDialogAdapter> feedbackDialogAdapterProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.domainsModuleAdapterProvider = domainsModuleAdapterProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.mailPgpModulePluginProvider = mailPgpModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.trustedDialogAdapterProvider = trustedDialogAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.feedbackDialogAdapterProvider = feedbackDialogAdapterProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  @Override
  public GradleModuleInitializer get() {
    // Every provider is asked for its value on every call, in parameter order from context to mail
    // list adapter. With unscoped providers, two get() calls yield two initializers, each holding
    // its own fresh dependencies. An exception thrown by any provider propagates out of get(), and
    // values already taken from earlier providers in the list are simply dropped.
    return newInstance(contextProvider.get(), trackingModulePluginProvider.get(), okHttpClientProvider.get(), domainsModuleAdapterProvider.get(), mailComposeModulePluginProvider.get(), mailPgpModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), trustedDialogAdapterProvider.get(), preferencesProvider.get(), feedbackDialogAdapterProvider.get(), mailListModuleAdapterProvider.get());
  }

  /**
   * Static entry point the graph uses to wire this factory. It takes the providers in the same
   * order as the constructor and forwards them unchanged.
   */
  public static GradleModuleInitializer_Factory create(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DomainsModuleAdapter> domainsModuleAdapterProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FeedbackDialogAdapter> feedbackDialogAdapterProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider) {
    return new GradleModuleInitializer_Factory(contextProvider, trackingModulePluginProvider, okHttpClientProvider, domainsModuleAdapterProvider, mailComposeModulePluginProvider, mailPgpModulePluginProvider, mailDraftSyncModuleAdapterProvider, mailOutboxSyncModuleAdapterProvider, trackAndTraceAdapterProvider, mailLoginAdapterProvider, trustedDialogAdapterProvider, preferencesProvider, feedbackDialogAdapterProvider, mailListModuleAdapterProvider);
  }

  /**
   * Builds an initializer directly from values that are already resolved. get() also goes through
   * here, so constructor calls for this type are kept in one place.
   */
  public static GradleModuleInitializer newInstance(Context context,
      TrackingModulePlugin trackingModulePlugin, OkHttpClient okHttpClient,
      DomainsModuleAdapter domainsModuleAdapter,
      MailComposeModulePlugin mailComposeModulePlugin, MailPgpModulePlugin mailPgpModulePlugin,
      MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter,
      MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter,
      TrackAndTraceAdapter trackAndTraceAdapter, MailLoginAdapter mailLoginAdapter,
      TrustedDialogAdapter trustedDialogAdapter, Preferences preferences,
      FeedbackDialogAdapter feedbackDialogAdapter, MailListModuleAdapterImpl mailListModuleAdapter) {
    return new GradleModuleInitializer(context, trackingModulePlugin, okHttpClient, domainsModuleAdapter, mailComposeModulePlugin, mailPgpModulePlugin, mailDraftSyncModuleAdapter, mailOutboxSyncModuleAdapter, trackAndTraceAdapter, mailLoginAdapter, trustedDialogAdapter, preferences, feedbackDialogAdapter, mailListModuleAdapter);
  }
}
