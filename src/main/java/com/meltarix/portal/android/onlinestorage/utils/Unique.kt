package com.meltarix.portal.android.onlinestorage.utils

/** A value that is to be handled once, e.g. an error shown once. */
class Unique<T>(private val value: T) {
    fun get(): T = value
}
