/*
 * Fills the four injected fields of a UiManager (context, network utils, snackbar helper and
 * exception helper) from providers stored at construction or through create. injectMembers asks
 * each provider once per call and passes the values to the static setters in that fixed order. A
 * failing provider therefore leaves the later fields unset.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UiManager_MembersInjector implements MembersInjector<UiManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  /**
   * The providers are only stored here; none is called before injectMembers.
   */
  public UiManager_MembersInjector(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider) {
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  public static MembersInjector<UiManager> create(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider) {
    return new UiManager_MembersInjector(contextProvider, networkUtilsProvider, cloudSnackbarProvider, exceptionHelperProvider);
  }

  @Override
  public void injectMembers(UiManager instance) {
    // Every call fetches new values, so injecting the same UiManager again replaces all four
    // fields.
    injectContext(instance, contextProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  /**
   * Assigns the Kotlin lateinit backing field directly. Passing null leaves the property reading
   * as uninitialized, and its getter throws.
   */
  public static void injectContext(UiManager instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkUtils(UiManager instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectCloudSnackbar(UiManager instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(UiManager instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }
}
