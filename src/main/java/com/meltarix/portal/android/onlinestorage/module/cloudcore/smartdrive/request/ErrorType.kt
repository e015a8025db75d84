/*
 * Names storage request failures. isNetworkException is true only for the two NETWORK_ constants,
 * so GENERAL_DUPLICATE_FOLDER, for example, is not a network error.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request

/** What went wrong in a storage request. */
enum class ErrorType {
    NETWORK_RESPONSE_UNKNOWN_ERROR,
    NETWORK_NO_CONNECTION,
    GENERAL_DUPLICATE_FOLDER,
    GENERAL_NAME_NOT_VALID,
    GENERAL_MULTIPART_PARTIAL_ERROR,
    CONNECTED_SHARES_LIMIT_REACHED;

    fun isNetworkException() = this == NETWORK_RESPONSE_UNKNOWN_ERROR || this == NETWORK_NO_CONNECTION
}
