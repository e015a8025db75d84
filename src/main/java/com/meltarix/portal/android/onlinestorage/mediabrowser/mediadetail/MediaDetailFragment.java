/*
 * Declares a fragment with eight package-private fields that field injection fills. Java leaves
 * them null until then, so using one before injection gives a NullPointerException rather than a
 * lateinit error.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import javax.inject.Inject;

public class MediaDetailFragment extends Fragment {

    @Inject
    Context context;

    @Inject
    MediaDetailViewModelFactory mediaDetailViewModelFactory;

    @Inject
    Tracker tracker;

    @Inject
    NetworkUtils networkUtils;

    @Inject
    CloudSnackbar cloudSnackbar;

    @Inject
    ExceptionHelper exceptionHelper;

    @Inject
    ShareExpirityDecider shareExpirityDecider;

    @Inject
    ShareLabelsProvider shareLabelsProvider;
}
