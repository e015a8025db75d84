/*
 * Abstract fragment base that carries twelve services for list screens, set after construction by
 * the members injector. The fields have package access, so the injector in this package can assign
 * them, but subclasses in other packages cannot read them. Until injection, each field is null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import javax.inject.Inject;

public abstract class BaseResourceListFragment extends Fragment {

    @Inject
    Tracker tracker;

    /**
     * A bound Context kept apart from Fragment's own getContext(), which still returns the host;
     * code reading this field gets whatever the binding supplies.
     */
    @Inject
    Context context;

    @Inject
    TransferQueueHelper transferQueueHelper;

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    HostApi hostApi;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    PowerManagerHelper powerManagerHelper;

    @Inject
    DevicePerformanceIndicator devicePerformanceIndicator;

    @Inject
    ExceptionHelper exceptionHelper;

    @Inject
    CloudSnackbar cloudSnackbar;

    @Inject
    ResourceOpenerDecider resourceOpenerDecider;

    @Inject
    ResourceOpener resourceOpener;
}
