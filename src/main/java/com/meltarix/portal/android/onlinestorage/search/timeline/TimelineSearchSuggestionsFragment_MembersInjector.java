/*
 * Injects TimelineSearchSuggestionsFragment's three fields from providers stored at construction.
 * injectMembers queries each provider once per call and writes the results in a fixed order:
 * view-model factory, exception helper, tracker. Each write goes through a public static method
 * that assigns one field without checks, so that method can also set a field on its own.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchSuggestionsFragment_MembersInjector implements MembersInjector<TimelineSearchSuggestionsFragment> {
  private final Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchSuggestionsFragment_MembersInjector(Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    this.suggestionsViewModelFactoryProvider = suggestionsViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchSuggestionsFragment> create(Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    return new TimelineSearchSuggestionsFragment_MembersInjector(suggestionsViewModelFactoryProvider, exceptionHelperProvider, trackerProvider);
  }

  /**
   * The values come from the providers at injection time, so each fragment gets whatever the
   * providers return then; if one get throws, the fields after it in this order stay unset.
   */
  @Override
  public void injectMembers(TimelineSearchSuggestionsFragment instance) {
    injectSuggestionsViewModelFactory(instance, suggestionsViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly; Kotlin exposes a lateinit property's backing field with the
   * property's visibility, which is what makes this Java assignment possible.
   */
  public static void injectSuggestionsViewModelFactory(TimelineSearchSuggestionsFragment instance, TimelineSearchSuggestionsViewModelFactory suggestionsViewModelFactory) {
    instance.suggestionsViewModelFactory = suggestionsViewModelFactory;
  }

  public static void injectExceptionHelper(TimelineSearchSuggestionsFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(TimelineSearchSuggestionsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
