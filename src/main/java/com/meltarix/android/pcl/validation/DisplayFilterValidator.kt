package com.meltarix.android.pcl.validation

/** Decides whether an in-app message with a display filter of type T may show now. */
abstract class DisplayFilterValidator<T>(val displayFilterClass: Class<T>) {
    abstract suspend fun isValid(displayFilter: T, displayCount: Int, tag: String?): Boolean
}
