/*
 * Builds CocosCommandProvider instances for Dagger from thirteen providers. The factory keeps the
 * providers it is given and asks none of them for a value until get is called. Each get then asks
 * every provider for a value and passes the values to the constructor, so every call yields a new
 * CocosCommandProvider. Any sharing of that instance depends on the component that calls this
 * factory. The static create method builds a factory from the same thirteen providers.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Dagger's factory of CocosCommandProvider, whose constructor is visible in its package only. */
public final class CocosCommandProvider_Factory implements Factory<CocosCommandProvider> {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved or created while the
   * factory is being built.
   */
  private final Provider<Context> contextProvider;
  private final Provider<CocosConfigHandler> cocosConfigHandlerProvider;
  private final Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;
  private final Provider<FAQConfigHandler> faqConfigHandlerProvider;
  private final Provider<PayMailManager> payMailManagerProvider;
  private final Provider<Preferences> preferencesProvider;
  /**
   * Despite its name, this field holds a Provider of VersionCodeProvider, not the version code
   * provider itself.
   */
  private final Provider<VersionCodeProvider> versionCodeProvider;
  private final Provider<AccountProviderClient> accountProviderClientProvider;
  /**
   * Like versionCodeProvider, this field holds a Provider of CocosBucketProvider and not the
   * bucket provider directly.
   */
  private final Provider<CocosBucketProvider> cocosBucketProvider;
  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;
  private final Provider<BillingUserInventory> billingUserInventoryProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The Enqueuer provider is the last field and also the last constructor argument of
   * CocosCommandProvider.
   */
  private final Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider;

  /**
   * The constructor only stores the providers and calls none of them.
   */
  public CocosCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<AccountProviderClient> accountProviderClientProvider, Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    // There are no null checks here, so a null provider only fails when get calls it.
    this.contextProvider = contextProvider;
    this.cocosConfigHandlerProvider = cocosConfigHandlerProvider;
    this.cocosOnboardingWizardConfigHandlerProvider = cocosOnboardingWizardConfigHandlerProvider;
    this.faqConfigHandlerProvider = faqConfigHandlerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.accountProviderClientProvider = accountProviderClientProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.newsPushSubscriptionUpdateWorkerEnqueuerProvider = newsPushSubscriptionUpdateWorkerEnqueuerProvider;
  }

  /**
   * Each call asks all thirteen providers in the order listed and returns a new instance. If one
   * provider throws, get fails before the constructor runs.
   */
  @Override
  public CocosCommandProvider get() {
    // The values are passed in the order of the constructor's parameters, which matches the order
    // of the fields above.
    return new CocosCommandProvider(contextProvider.get(), cocosConfigHandlerProvider.get(),
        cocosOnboardingWizardConfigHandlerProvider.get(), faqConfigHandlerProvider.get(), payMailManagerProvider.get(),
        preferencesProvider.get(), versionCodeProvider.get(), accountProviderClientProvider.get(), cocosBucketProvider.get(),
        mailAppMonProxyProvider.get(), billingUserInventoryProvider.get(), okHttpClientProvider.get(),
        newsPushSubscriptionUpdateWorkerEnqueuerProvider.get());
  }

  /**
   * A static shortcut to the constructor that takes the same thirteen providers in the same order.
   */
  public static CocosCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<AccountProviderClient> accountProviderClientProvider, Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    // Returns a fresh factory on every call, with the providers passed through unchanged.
    return new CocosCommandProvider_Factory(contextProvider, cocosConfigHandlerProvider,
        cocosOnboardingWizardConfigHandlerProvider, faqConfigHandlerProvider, payMailManagerProvider, preferencesProvider,
        versionCodeProvider, accountProviderClientProvider, cocosBucketProvider, mailAppMonProxyProvider,
        billingUserInventoryProvider, okHttpClientProvider, newsPushSubscriptionUpdateWorkerEnqueuerProvider);
  }
}
