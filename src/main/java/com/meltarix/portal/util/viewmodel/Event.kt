package com.meltarix.portal.util.viewmodel

/** A value that live data hands out once: the first reader takes it, later readers get null. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}
