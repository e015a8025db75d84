package com.meltarix.portal.util

/** A HashMap whose get gives [defaultValue] for a missing key. */
class DefaultHashMap<K, V>(private val defaultValue: V) : HashMap<K, V>() {
    override fun get(key: K): V = super.get(key) ?: defaultValue
}
