/*
 * Mirrors the app's dark-mode choice onto a WebView's settings by switching forced darkening on or
 * off where the WebView supports it. isUsingDarkMode resolves the AppCompat default night mode and
 * reads the resources configuration only when the mode follows the system.
 */
package com.meltarix.portal.ui.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebSettings

import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import dagger.Reusable

@Reusable
class WebviewDayNightHandler {
    fun applyDayAndNightSettingFromConfiguration(resources: Resources, webSettings: WebSettings) {
        // When FORCE_DARK is unsupported, the settings are left exactly as they were.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isUsingDarkMode(resources)) {
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                // Pages that ship their own dark theme use it instead of being darkened by the
                // user agent, and the strategy is only set when forced dark is on.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webSettings,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                }
            } else {
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }
    }

    fun isUsingDarkMode(resources: Resources): Boolean {
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> return false
            AppCompatDelegate.MODE_NIGHT_YES -> return true
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                val configuration = resources.configuration
                if (configuration != null) {
                    return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }
            }
        }
        // Any other mode, such as unspecified or auto-battery, and a null configuration are
        // reported as light mode.
        return false
    }
}
