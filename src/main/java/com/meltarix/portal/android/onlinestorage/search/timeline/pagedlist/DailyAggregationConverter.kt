/*
 * Stateless class with no constructor parameters, properties or functions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

class DailyAggregationConverter
