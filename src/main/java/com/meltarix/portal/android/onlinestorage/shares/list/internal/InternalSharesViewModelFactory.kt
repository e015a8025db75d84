/*
 * Keeps a SharesRepository given at construction; declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

class InternalSharesViewModelFactory(private val sharesRepository: SharesRepository)
