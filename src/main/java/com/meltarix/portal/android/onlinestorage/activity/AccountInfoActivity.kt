/*
 * An AccountStateAwareActivity that adds six @Inject fields, all written by
 * AccountInfoActivity_MembersInjector.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import javax.inject.Inject

class AccountInfoActivity : AccountStateAwareActivity() {
    /**
     * A separate property from the inherited accountManager, even though both have the same type;
     * AccountStateAwareActivity_MembersInjector is what writes that other field.
     */
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var quotaNotificationBuilder: QuotaNotificationBuilder

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder
}
