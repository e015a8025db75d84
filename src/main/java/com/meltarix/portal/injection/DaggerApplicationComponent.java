package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModule;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeedbackDialogConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.tracking.MailTrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The mail app's component, in the form Dagger generates: singletons are held by DoubleCheck
 * providers and built on first use, everything else is built on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam) {
      this.provideFolderRepositoryProvider = DoubleCheck.provider(() -> applicationModule.provideFolderRepository(
          getApplicationContext(), DoubleCheck.lazy(applicationModule::provideRoomMailDatabase)));
      this.provideMailProviderClientProvider = DoubleCheck.provider(() -> applicationModule.provideMailProviderClient(
          getApplicationContext(), new VirtualFolderQueryProvider(),
          applicationModule.provideAttachmentProviderClient(getApplicationContext())));
      this.provideMailRepositoryProvider = DoubleCheck.provider(() -> applicationModule.provideMailRepository(
          getApplicationContext(), DoubleCheck.lazy(applicationModule::provideRoomMailDatabase),
          getMailProviderClient()));
      this.provideFeatureManagerProvider = DoubleCheck.provider(() -> applicationModule.provideFeatureManager(featureProvider()));
      this.mailModuleTrackerProvider = DoubleCheck.provider(() -> new MailModuleTracker(new TrackingModule(),
          new MailTrackingModulePlugin(getPreferences(), consentStatusProvider()), getFeatureManager(),
          folderHelperWrapper(), new CategoryNavigationHelper(getFolderRepository()), getPreferences(),
          consentStatusProvider(), getFolderRepository(), getMailRepository()));
    }

    private ConsentStatusProvider consentStatusProvider() {
      return new ConsentStatusProvider(getApplicationContext());
    }

    private FolderHelperWrapper folderHelperWrapper() {
      return new FolderHelperWrapper(getFolderProviderClient());
    }

    private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
      return new MainFragmentViewModelFactory(getPreferences(), folderHelperWrapper(), mailModuleTrackerProvider.get(),
          getFeatureManager(), getApplicationContext(), new FeedbackDialogConfigBlock(getApplicationContext()),
          getFolderRepository());
    }

    private FeatureProvider featureProvider() {
      Context context = getApplicationContext();
      SmartInboxConfigBlock smartInboxConfigBlock = new SmartInboxConfigBlock(context);
      FeaturesConfigBlock featuresConfigBlock = new FeaturesConfigBlock(context);
      AnalyticsConfigBlock analyticsConfigBlock = new AnalyticsConfigBlock(context);
      return new FeatureProvider(context, new CrashTrackingConfigBlock(context), smartInboxConfigBlock,
          new SmartInboxAccountBrandMatcher(getPreferences()), new OnboardingWizardConfigSharedPrefWrapper(context),
          featuresConfigBlock, new AdvertisementConfigBlock(context), new Swipe2UpsellConfigBlock(context),
          new Swipe2UpsellDebugPreferences(context), new AppMonConfigBlock(context),
          new PermissionPlayOutConfigBlock(context), new PostAviseAccountBrandMatcher(getPreferences()),
          analyticsConfigBlock, new OneInboxPreferences(context), getPreferences());
    }

    @Override
    public Application getApplication() {
      return applicationModule.provideApplication();
    }

    @Override
    public Context getApplicationContext() {
      return applicationModule.provideApplicationContext();
    }

    @Override
    public Preferences getPreferences() {
      return applicationModule.providePreferences(applicationModule.provideMailApplication());
    }

    @Override
    public FolderProviderClient getFolderProviderClient() {
      return applicationModule.provideFolderProviderClient(getApplicationContext(), getFolderRepository());
    }

    @Override
    public FolderRepository getFolderRepository() {
      return provideFolderRepositoryProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
      return provideMailRepositoryProvider.get();
    }

    @Override
    public MailProviderClient getMailProviderClient() {
      return provideMailProviderClientProvider.get();
    }

    @Override
    public FeatureManager getFeatureManager() {
      return provideFeatureManagerProvider.get();
    }

    @Override
    public MailTimeFormatter getMailTimeFormatter() {
      return applicationModule.provideMailTimeFormatter(getApplicationContext());
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactory());
      MainFragment_MembersInjector.injectMailIntentResolver(instance, new MailIntentResolver());
      MainFragment_MembersInjector.injectPreferences(instance, getPreferences());
      return instance;
    }
  }
}
