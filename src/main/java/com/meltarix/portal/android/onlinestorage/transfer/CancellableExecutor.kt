/*
 * Declares no members; TransferHelper and TransferQueueHelper take it in their constructors.
 */
package com.meltarix.portal.android.onlinestorage.transfer

class CancellableExecutor
