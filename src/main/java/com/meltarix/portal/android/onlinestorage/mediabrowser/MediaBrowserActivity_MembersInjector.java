/*
 * Sets the five injected fields of a MediaBrowserActivity from providers. The constructor or
 * create() stores one provider per field. injectMembers() asks each provider once per call, in
 * declaration order, and assigns each result through that field's static setter.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaBrowserActivity_MembersInjector implements MembersInjector<MediaBrowserActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  /**
   * Only the providers are kept, not their objects, so values are fetched only when
   * injectMembers() runs.
   */
  public MediaBrowserActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ResourceRepository> resourceRepositoryProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  public static MembersInjector<MediaBrowserActivity> create(Provider<Tracker> trackerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ResourceRepository> resourceRepositoryProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    // Returns a new injector on each call, holding the given providers without asking them for
    // anything yet.
    return new MediaBrowserActivity_MembersInjector(trackerProvider, downloadUrlRepositoryProvider, exceptionHelperProvider, resourceRepositoryProvider, timelineAlteredEventBusProvider);
  }

  @Override
  public void injectMembers(MediaBrowserActivity instance) {
    // Every call asks each provider anew, so injecting the same activity a second time can replace
    // the objects it already holds unless the providers are scoped.
    injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
  }

  /**
   * The static setters write straight into the activity's lateinit backing fields. Each setter can
   * be used alone to set one dependency without a provider.
   */
  public static void injectTracker(MediaBrowserActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDownloadUrlRepository(MediaBrowserActivity instance, DownloadUrlRepository downloadUrlRepository) {
    // This field must be set before the pager binds any page, because onBindViewHolder reads it.
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  public static void injectExceptionHelper(MediaBrowserActivity instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectResourceRepository(MediaBrowserActivity instance, ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectTimelineAlteredEventBus(MediaBrowserActivity instance, TimelineAlteredEventBus timelineAlteredEventBus) {
    instance.timelineAlteredEventBus = timelineAlteredEventBus;
  }
}
