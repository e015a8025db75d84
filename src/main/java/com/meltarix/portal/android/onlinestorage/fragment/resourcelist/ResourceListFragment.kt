/*
 * A resource list fragment whose only additions are two injected fields, a ResourceListPclHelper
 * and a QuotaHelper.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper
import javax.inject.Inject

class ResourceListFragment : BaseResourceListFragment() {
    @Inject
    lateinit var resourceListPclHelper: ResourceListPclHelper

    @Inject
    lateinit var quotaHelper: QuotaHelper
}
