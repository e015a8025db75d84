package com.meltarix.portal.android.onlinestorage.config

/** How an account is registered for push messages. */
data class PushRegistrationDetails(val registrationId: String = "", val registeredAt: Long = 0L)
