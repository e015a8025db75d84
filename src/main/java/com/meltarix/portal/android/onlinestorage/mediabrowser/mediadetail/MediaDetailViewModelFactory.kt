/*
 * Holds a resource repository, an ExifDataManager and two event buses, all passed at construction
 * as private read-only properties. The factory is itself injected into MediaDetailFragment.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

class MediaDetailViewModelFactory(private val resourceRepository: ResourceRepository, private val exifDataManager: ExifDataManager, private val resourceNameDialogEventBus: ResourceNameDialogEventBus, private val timelineAlteredEventBus: TimelineAlteredEventBus)
