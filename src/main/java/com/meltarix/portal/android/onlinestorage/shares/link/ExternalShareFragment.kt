package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class ExternalShareFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ExternalShareViewModelFactory

    @Inject
    lateinit var resourceOpener: ResourceOpener

    @Inject
    lateinit var tracker: Tracker
}
