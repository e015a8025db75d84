/*
 * Dagger factory for a converter that needs no dependencies. get and newInstance each build a new
 * converter, while create returns the single factory object kept in InstanceHolder.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import dagger.internal.Factory;

public final class TimelineStoreItemToTimelineItemConverter_Factory implements Factory<TimelineStoreItemToTimelineItemConverter> {
  @Override
  public TimelineStoreItemToTimelineItemConverter get() {
    return newInstance();
  }

  public static TimelineStoreItemToTimelineItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineStoreItemToTimelineItemConverter newInstance() {
    return new TimelineStoreItemToTimelineItemConverter();
  }

  /**
   * That instance is built only when create first reads this holder class.
   */
  private static final class InstanceHolder {
    private static final TimelineStoreItemToTimelineItemConverter_Factory INSTANCE = new TimelineStoreItemToTimelineItemConverter_Factory();
  }
}
