/*
 * Fills the eight injected fields of a MediaDetailFragment. The constructor or create() stores one
 * provider per field. injectMembers() asks each provider once and assigns the result through a
 * static setter, following the order the fields are declared in the fragment. Because the fields
 * are package-private, each setter writes them directly from this class in the same package.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  /**
   * Each of the eight providers has a distinct type. Passing them in the wrong order therefore
   * fails to compile instead of silently swapping two fields.
   */
  public MediaDetailFragment_MembersInjector(Provider<Context> contextProvider, Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider, Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.contextProvider = contextProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  public static MembersInjector<MediaDetailFragment> create(Provider<Context> contextProvider, Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider, Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    // Each call makes a new injector around the given providers without asking any of them for
    // objects.
    return new MediaDetailFragment_MembersInjector(contextProvider, mediaDetailViewModelFactoryProvider, trackerProvider, networkUtilsProvider, cloudSnackbarProvider, exceptionHelperProvider, shareExpirityDeciderProvider, shareLabelsProviderProvider);
  }

  @Override
  public void injectMembers(MediaDetailFragment instance) {
    // Every provider is asked anew on each call, so injecting the same fragment twice may give it
    // different objects unless a provider is scoped to return one shared object.
    injectContext(instance, contextProvider.get());
    // By its constructor, this factory carries a resource repository, an ExifDataManager and two
    // event buses.
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  /**
   * Each static setter assigns one field and can be used on its own, without a provider, to give
   * the fragment a specific object.
   */
  public static void injectContext(MediaDetailFragment instance, Context context) {
    // This field sits beside the fragment's getContext() method and does not replace it, so the
    // two can refer to different Context objects.
    instance.context = context;
  }

  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance, MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  public static void injectTracker(MediaDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectCloudSnackbar(MediaDetailFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(MediaDetailFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectShareExpirityDecider(MediaDetailFragment instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  public static void injectShareLabelsProvider(MediaDetailFragment instance, ShareLabelsProvider shareLabelsProvider) {
    // Nothing here checks for null, so a provider that returns null leaves this field null.
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
