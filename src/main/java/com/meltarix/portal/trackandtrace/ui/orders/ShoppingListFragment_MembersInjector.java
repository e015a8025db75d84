/*
 * Dagger members injector for ShoppingListFragment. It keeps nine providers, one per field to
 * fill, and injectMembers asks each provider for one value and writes it into the matching field
 * of the given fragment. Every write goes through a public static method that does a single
 * assignment, so code that already holds a value can set one field without the providers. create()
 * builds the injector from the same nine providers in the constructor's order.
 */
package com.meltarix.portal.trackandtrace.ui.orders;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields on a fragment that already exists instead of building one, so injectMembers must be
 * called with a live instance.
 */
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  private final Provider<ShoppingListViewModelFactory> shoppingListViewModelFactoryProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  /**
   * Despite the name, this holds a Provider wrapping a MailPclMessageProvider; calling get()
   * yields the message provider that is stored on the fragment.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  /**
   * Also a Provider wrapping a MailRefresherProvider, so get() returns the refresher provider
   * instance and not another Provider layer.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  public ShoppingListFragment_MembersInjector(
      Provider<ShoppingListViewModelFactory> shoppingListViewModelFactoryProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider) {
    this.shoppingListViewModelFactoryProvider = shoppingListViewModelFactoryProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
  }

  public static MembersInjector<ShoppingListFragment> create(
      Provider<ShoppingListViewModelFactory> shoppingListViewModelFactoryProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider) {
    // Providers are passed by position, and every parameter has a distinct Provider type, so
    // swapping any two of them would fail to compile.
    return new ShoppingListFragment_MembersInjector(shoppingListViewModelFactoryProvider, mailModuleTrackerProvider, contactBadgeHelperProvider, mailPclMessageProvider, orderConverterProvider, featureManagerProvider, mailTimeFormatterProvider, mailRefresherProvider, attachmentsPreviewMailListPreferencesProvider);
  }

  /**
   * Each provider is asked once per call, so calling injectMembers again on the same fragment
   * overwrites all nine fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // Writes follow the field declaration order, and no write reads another field, so reordering
    // them does not change the result.
    injectShoppingListViewModelFactory(instance, shoppingListViewModelFactoryProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
  }

  /**
   * Each static injector overwrites the field with no null check, so passing null clears it.
   */
  public static void injectShoppingListViewModelFactory(
      ShoppingListFragment instance, ShoppingListViewModelFactory shoppingListViewModelFactory) {
    // This is a direct field write, so the fragment's field must be non-private and visible from
    // this package for the class to compile.
    instance.shoppingListViewModelFactory = shoppingListViewModelFactory;
  }

  public static void injectMailModuleTracker(ShoppingListFragment instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  public static void injectContactBadgeHelper(ShoppingListFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectMailPclMessageProvider(ShoppingListFragment instance,
      MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  public static void injectOrderConverter(ShoppingListFragment instance,
      OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  /**
   * Has the same name as the newsletter injector's method, but its first parameter is
   * ShoppingListFragment, so the two methods are not interchangeable.
   */
  public static void injectFeatureManager(ShoppingListFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMailTimeFormatter(ShoppingListFragment instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  /**
   * Sets the fragment's MailRefresherProvider value itself, not the Provider wrapper held in this
   * injector's field of the same name.
   */
  public static void injectMailRefresherProvider(ShoppingListFragment instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectAttachmentsPreviewMailListPreferences(
      ShoppingListFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    // Last of the nine writes; after it every injected field on the fragment has been assigned for
    // this call.
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }
}
