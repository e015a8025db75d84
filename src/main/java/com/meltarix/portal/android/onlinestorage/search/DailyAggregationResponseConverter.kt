/*
 * A class without members or state; SearchRepository takes one as a constructor argument.
 */
package com.meltarix.portal.android.onlinestorage.search

class DailyAggregationResponseConverter
