package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request

/** A storage request failed with the given error type. */
class SmartDriveException(val type: ErrorType, cause: Throwable? = null) : Exception(type.name, cause)
