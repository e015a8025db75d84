/*
 * Builds the commands that download three remote configuration bundles: the app configuration, the
 * onboarding wizard configuration and the FAQ configuration. Each public getter reads its bundle
 * id from string resources and asks getConfiguration for a request configuration. It then wraps
 * that configuration in a DefaultCocosRequestExecutor typed to the bundle's document class, using
 * the shared OkHttpClient, and passes the executor to the command together with the handler for
 * that bundle. getConfiguration is called again on every request, so values such as paying status,
 * ad-free ownership and the account list are read at the moment the command is built. Apart from
 * the injected collaborators, the class keeps no state between calls.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.TypeConstructor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.DownloadCocosConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadCocosFAQConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadOnboardingWizardConfigCommand;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import javax.inject.Inject;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Dagger may hand out a cached instance. Every field is final and set only in the constructor, so
 * reuse always sees the same collaborators.
 */
@Reusable
public class CocosCommandProvider {
    private final CocosConfigHandler cocosConfigHandler;
    private final PayMailManager payMailManager;
    private final Preferences preferences;
    private final VersionCodeProvider versionCodeProvider;
    private final AccountProviderClient accountProviderClient;
    private final CocosBucketProvider cocosBucketProvider;
    private final CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler;
    private final FAQConfigHandler faqConfigHandler;
    private final MailAppMonProxy mailAppMonProxy;
    private final BillingUserInventory billingUserInventory;
    private final OkHttpClient okHttpClient;
    private final NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer;
    /**
     * Used to read string resources, the resources-based device class, the package name and the
     * package manager when building each configuration.
     */
    private final Context context;

    @Inject
    CocosCommandProvider(final Context context, final CocosConfigHandler cocosConfigHandler,
                         final CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
                         final FAQConfigHandler faqConfigHandler, final PayMailManager payMailManager,
                         final Preferences preferences, final VersionCodeProvider versionCodeProvider,
                         final AccountProviderClient accountProviderClient,
                         final CocosBucketProvider cocosBucketProvider,
                         final MailAppMonProxy mailAppMonProxy, final BillingUserInventory billingUserInventory,
                         final OkHttpClient okHttpClient,
                         final NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer) {

        this.context = context;
        this.cocosConfigHandler = cocosConfigHandler;
        this.payMailManager = payMailManager;
        this.preferences = preferences;
        this.versionCodeProvider = versionCodeProvider;
        this.accountProviderClient = accountProviderClient;
        this.cocosBucketProvider = cocosBucketProvider;
        this.cocosOnboardingWizardConfigHandler = cocosOnboardingWizardConfigHandler;
        this.faqConfigHandler = faqConfigHandler;
        this.mailAppMonProxy = mailAppMonProxy;
        this.billingUserInventory = billingUserInventory;
        this.okHttpClient = okHttpClient;
        this.newsPushSubscriptionUpdateWorkerEnqueuer = newsPushSubscriptionUpdateWorkerEnqueuer;

    }

    /**
     * Method to get the command for loading the COCOS configuration file.
     * @return the DownloadCocosConfigCommand with all needed information.
     */
    public DownloadCocosConfigCommand getCocosConfigCommand() {
        // The bundle id is the only input that differs between the three configurations.
        // getConfiguration combines it with the common lookup URL, headers and user state.
        String configBundleId = context.getString(R.string.configCocosBundleId);
        // The type token tells the executor which document class to parse the response into. The
        // false flag, AppConfigurationType and the client are the same in all three getters.
        DefaultCocosRequestExecutor<ConfigDocument> executor = new DefaultCocosRequestExecutor<>(
                getConfiguration(configBundleId),
                TypeConstructor.constructType(ConfigDocument.class),
                false,
                new AppConfigurationType(),
                okHttpClient);
        // This command also receives the app-monitoring proxy and the news push enqueuer, unlike
        // the onboarding and FAQ commands, which take only their handler and executor.
        return new DownloadCocosConfigCommand(cocosConfigHandler, executor, mailAppMonProxy, newsPushSubscriptionUpdateWorkerEnqueuer);
    }

    /**
     * Method to get the command to get the onboarding wizard configuration.
     * @return the command loading the onboarding wizard configuration
     */
    public DownloadOnboardingWizardConfigCommand getOnboardingUIConfigCommand() {
        String onBoardingWizardBundleId = context.getString(R.string.onBoardingWizardCocosBundleId);
        // Same executor setup as the app configuration, but the result is parsed as
        // OnboardingWizardConfigDocument and fed to the onboarding wizard handler.
        DefaultCocosRequestExecutor<OnboardingWizardConfigDocument> executor = new DefaultCocosRequestExecutor<>(
                getConfiguration(onBoardingWizardBundleId),
                TypeConstructor.constructType(OnboardingWizardConfigDocument.class),
                false,
                new AppConfigurationType(),
                okHttpClient);
        return new DownloadOnboardingWizardConfigCommand(cocosOnboardingWizardConfigHandler, executor);
    }

    /**
     * Method to get the command to get the faq configuration.
     * @return the command loading the faq configuration
     */
    public DownloadCocosFAQConfigCommand getFAQConfigCommand() {
        String faqId = context.getString(R.string.mailFaqCocosBundleId);
        // Same executor setup again, with the response parsed as FAQConfigDocument and stored
        // through the FAQ handler.
        DefaultCocosRequestExecutor<FAQConfigDocument> executor = new DefaultCocosRequestExecutor<>(
                getConfiguration(faqId),
                TypeConstructor.constructType(FAQConfigDocument.class),
                false,
                new AppConfigurationType(),
                okHttpClient);
        return new DownloadCocosFAQConfigCommand(faqConfigHandler, executor);
    }

    /**
     * Assembles one request configuration from resources, the user agent, package info and user
     * state. The two booleans are evaluated here, so a configuration built before a purchase keeps
     * the old values. The providers and clients are passed as objects, so the configuration can
     * query them itself later.
     */
    private CocosConfigConfiguration getConfiguration(final String cocosBundleId) {
        String cocosLookUpURL = context.getString(R.string.cocosLookUpURL);

        String xUiAppHeader = new HeaderProvider(context).getXuiAppHeader();

        String deviceClass = context.getResources().getString(R.string.deviceclass);

        // If the app's own package cannot be found, packageInfo stays null and is still passed on.
        // The configuration must cope with a null package info.
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            Timber.e(e, "Could not retrieve package info of our app");
        }

        return new CocosConfigConfiguration(
                systemPropertyHttpAgent(),
                xUiAppHeader,
                cocosLookUpURL,
                cocosBundleId,
                deviceClass,
                payMailManager.isPayMailCustomer(),
                billingUserInventory.hasProduct(BillingProduct.ADFREE),
                preferences.getAccounts(),
                packageInfo,
                versionCodeProvider,
                accountProviderClient,
                preferences,
                cocosBucketProvider);
    }

    /**
     * Always returns a non-null string. Both a missing http.agent system property and a
     * SecurityException while reading it fall back to "unknown".
     */
    private static String systemPropertyHttpAgent() {
        try {
            String httpAgent = System.getProperty("http.agent");
            if (httpAgent == null) {
                Timber.e("Could not get the default user agent from WebSetting.");
                httpAgent = "unknown";
            }
            return httpAgent;
        } catch (SecurityException e) {
            Timber.e(e, "Does not have access to read system property 'http.agent'.");
            return "unknown";
        }
    }
}
