/*
 * Dagger factory for ContainerEvents, the object that exposes rename, timeline, account, folder
 * and connectivity streams. It keeps four providers, and each get() takes one value from every
 * provider and constructs a new ContainerEvents through newInstance. Which bus and converter
 * instances a ContainerEvents listens to is whatever the providers hand back; this factory adds no
 * sharing of its own.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerEvents_Factory implements Factory<ContainerEvents> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public ContainerEvents_Factory(Provider<Context> contextProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.contextProvider = contextProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  @Override
  public ContainerEvents get() {
    // Providers are read in constructor order: context, rename dialog bus, EventBus converter,
    // timeline bus.
    return newInstance(contextProvider.get(), resourceNameDialogEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), timelineAlteredEventBusProvider.get());
  }

  public static ContainerEvents_Factory create(Provider<Context> contextProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new ContainerEvents_Factory(contextProvider, resourceNameDialogEventBusProvider, eventBusToRxJavaConverterProvider, timelineAlteredEventBusProvider);
  }

  /**
   * Takes ready dependencies, so an instance can be built without any provider.
   */
  public static ContainerEvents newInstance(Context context, ResourceNameDialogEventBus resourceNameDialogEventBus, EventBusToRxJavaConverter eventBusToRxJavaConverter, TimelineAlteredEventBus timelineAlteredEventBus) {
    return new ContainerEvents(context, resourceNameDialogEventBus, eventBusToRxJavaConverter, timelineAlteredEventBus);
  }
}
