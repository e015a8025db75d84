/*
 * Collects the request context field by field through chainable setters, each of which returns the
 * builder, and build copies everything into a CocosContext. Any field never set keeps its default:
 * null for the strings, AppBrand.UNKNOWN, false, and zero for the numbers. build copies the
 * account list and the property map, so later addAccount or putGeneralProperty calls do not change
 * a context that is already built, and the builder can be used again.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/** Collects the context of a request. */
class CocosContextBuilder {
    private var appName: String? = null
    /**
     * Stays UNKNOWN until setAppBrand is called, so a built context never has a null brand.
     */
    private var appBrand = AppBrand.UNKNOWN
    private var debug = false
    private var deviceType: String? = null
    private var language: String? = null
    private var country: String? = null
    private var manufacturer: String? = null
    private var model: String? = null
    private var osVersion = 0
    private var versionName: String? = null
    private var versionCode = 0L
    private var elapsedTimeSinceInstall = 0L
    private var elapsedTimeSinceUpdate = 0L
    /**
     * Accounts keep the order they were added in; adding the same account twice lists it twice.
     */
    private val accounts = mutableListOf<Account>()
    /**
     * A linked map keeps properties in insertion order; putting an existing key again replaces its
     * value but keeps its first position.
     */
    private val generalProperties = linkedMapOf<String, Any>()

    fun setAppName(appName: String) = apply { this.appName = appName }
    fun setAppBrand(appBrand: AppBrand) = apply { this.appBrand = appBrand }
    fun setDebug(debug: Boolean) = apply { this.debug = debug }
    fun setDeviceType(deviceType: String) = apply { this.deviceType = deviceType }
    fun setLanguage(language: String) = apply { this.language = language }
    fun setCountry(country: String) = apply { this.country = country }
    fun setManufacturer(manufacturer: String) = apply { this.manufacturer = manufacturer }
    fun setModel(model: String) = apply { this.model = model }
    fun setOsVersion(osVersion: Int) = apply { this.osVersion = osVersion }
    fun setVersionName(versionName: String) = apply { this.versionName = versionName }
    fun setVersionCode(versionCode: Long) = apply { this.versionCode = versionCode }
    /**
     * Widens an Int code to Long, so 70502 given as Int or as Long stores the same value.
     */
    fun setVersionCode(versionCode: Int) = setVersionCode(versionCode.toLong())
    fun setElapsedTimeSinceInstall(time: Long) = apply { elapsedTimeSinceInstall = time }
    fun setElapsedTimeSinceUpdate(time: Long) = apply { elapsedTimeSinceUpdate = time }
    fun addAccount(account: Account) = apply { accounts.add(account) }
    fun putGeneralProperty(key: String, value: Any) = apply { generalProperties[key] = value }

    fun build() = CocosContext(
        appName, appBrand, debug, deviceType, language, country, manufacturer, model, osVersion,
        versionName, versionCode, elapsedTimeSinceInstall, elapsedTimeSinceUpdate, accounts.toList(),
        generalProperties.toMap()
    )
}
