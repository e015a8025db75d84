/* Stand-in for the push registration (Firebase Cloud Messaging), which is not part of this app. */
package com.meltarix.portal.core.restmail

/** Stand-in for the push registration with the mail server: this device has no push token. */
class RESTPushRegistrar {
    /** The device's push address at the mail server; empty, as nothing is registered. */
    val firebaseMessagingURN: String = ""
}
