/*
 * Fragment holding three lateinit fields filled by Dagger: the suggestions view-model factory, an
 * ExceptionHelper and a Tracker; each throws if read before injection.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

class TimelineSearchSuggestionsFragment : Fragment() {
    @Inject
    lateinit var suggestionsViewModelFactory: TimelineSearchSuggestionsViewModelFactory

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var tracker: Tracker
}
