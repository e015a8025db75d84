/*
 * Classifies a failure to connect a share. Only a SmartDriveException of type
 * CONNECTED_SHARES_LIMIT_REACHED gives LIMIT_REACHED; any other throwable, including other
 * SmartDriveException types, gives UNKNOWN.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/** Why a share could not be connected to the account. */
enum class ConnectingShareErrorType {
    UNKNOWN,
    LIMIT_REACHED;

    companion object {
        @JvmStatic
        fun fromThrowable(throwable: Throwable) =
            if ((throwable as? SmartDriveException)?.type == ErrorType.CONNECTED_SHARES_LIMIT_REACHED) LIMIT_REACHED else UNKNOWN
    }
}
