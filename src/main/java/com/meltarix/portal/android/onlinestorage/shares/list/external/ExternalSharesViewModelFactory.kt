/*
 * Keeps the ConnectedSharesRepository given at construction and declares no other members.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository

class ExternalSharesViewModelFactory(private val connectedSharesRepository: ConnectedSharesRepository)
