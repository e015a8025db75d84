/*
 * Stand-in for the in-app purchase (IAP) library and its store entry points: no store can be
 * reached here, so no purchase entry point is available.
 */
package com.meltarix.portal.iap

class IapWrapper {
    fun isEntryPointAvailable(entryPoint: String): Boolean = false
}
