package com.meltarix.portal.android.lib.moduleintegrator.module.model

/** A badge that a module asks the host to show on its tab until expiry (ms since the epoch). */
data class AttentionMessage(val priority: Priority, val type: Type, val id: Int, val expiry: Long) {
    enum class Priority {
        LOW
    }

    enum class Type {
        NEWS_TAB
    }
}
