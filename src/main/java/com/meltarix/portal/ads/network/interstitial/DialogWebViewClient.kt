package com.meltarix.portal.ads.network.interstitial

import android.webkit.WebView
import android.webkit.WebViewClient

/** Hides the dialog's progress bar once its page has loaded. */
class DialogWebViewClient(private val dialogFragment: WebViewDialogFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) = dialogFragment.hideProgressBar()
}
