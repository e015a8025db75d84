/*
 * Shows a URL in a full-screen dialog with no title and a transparent background, holding a
 * WebView, a progress bar and a close button. newInstance puts the URL in the arguments. onCreate
 * reads it, but a non-empty URL saved by onSaveInstanceState wins, so a recreated dialog reopens
 * the page that was last shown. onStart sizes the window, sets up the WebView and loads the page
 * at most once per instance. A missing view or URL dismisses the dialog. Every dismissal notifies
 * the host activity if it implements DismissListener.
 */
package com.meltarix.portal.ads.network.interstitial

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment

import com.meltarix.portal.android.lib.rest.HeaderProvider

import de.web.mobile.android.mail.R

/**
 * Modal dialog fragment used to display content in a fullscreen
 */
class WebViewDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * This stays null if neither the arguments nor the saved state hold a non-empty URL, and then
     * loadContent dismisses the dialog.
     */
    private var url: String? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    /**
     * onStart runs again each time the fragment becomes visible, and this flag stops the page from
     * being reloaded each time.
     */
    private var isLoaded: Boolean = false

    /**
     * This runs for the close button and for the dismissals in onStart and loadContent alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (!TextUtils.isEmpty(bundle.getString(INTERCEPTION_URL))) {
                url = bundle.getString(INTERCEPTION_URL)
            }
        }
        // The saved URL is read after the arguments, so it replaces them; an empty saved value
        // keeps the argument URL.
        savedInstanceState?.let {
            if (!TextUtils.isEmpty(it.getString(CURRENT_URL_EXTRA))) {
                url = it.getString(CURRENT_URL_EXTRA)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window or views to set up, so nothing is loaded.
        if (dialog == null) {
            return
        }

        dialog?.run {
            window?.run {
                // The full-screen size is set here, when the dialog window exists and is being
                // shown.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        progressBar = dialog?.findViewById(R.id.pageLoadingProgress)

        // The views are looked up through the dialog because the inflated layout is its content.
        val view = dialog?.findViewById<View>(R.id.webview_interstitial) as? WebView
        webView = view?.apply {
            settings.javaScriptEnabled = true
            settings.setUserAgentString(HeaderProvider(requireActivity()).userAgent)
            // A cached copy of the page is used whenever one exists, even if it is stale.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccess = false
            webViewClient = DialogWebViewClient(this@WebViewDialogFragment)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Every progress update shows the bar again, including after hideProgressBar
                    // has hidden it.
                    progressBar?.setVisibility(View.VISIBLE)
                    progressBar?.setProgress(newProgress)
                }
            }
        }

        // Both views are required; if either is missing from the layout, the dialog is closed.
        if (progressBar == null || webView == null) {
            dialog?.dismiss()
            return
        }

        requireDialog().findViewById<ImageButton>(R.id.button_close)
            .setOnClickListener(this)

        loadContent()
    }

    private fun loadContent() {

        // The flag is set only after loadUrl is called, so a dismissal for a missing URL leaves it
        // false.
        if (isLoaded) {
            return
        }
        val url = this.url
        if (url != null) {
            webView?.loadUrl(url)
            isLoaded = true
        } else {
            dialog?.dismiss()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.button_close) {
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Call this method to hide the progress bar from the outside.
     */
    fun hideProgressBar() {
        progressBar?.apply { visibility = View.GONE }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This saves the WebView's current URL, which can differ from the first URL after in-page
        // navigation. It is null if the WebView was never found.
        outState.putString(CURRENT_URL_EXTRA, webView?.url)
        super.onSaveInstanceState(outState)
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        private const val INTERCEPTION_URL = "INTERCEPTION_URL"
        const val CURRENT_URL_EXTRA = "currentUrl"
        const val TAG = "WebViewDialogFragment"

        @JvmStatic
        fun newInstance(url: String): WebViewDialogFragment {
            val webViewDialogFragment = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putString(INTERCEPTION_URL, url)
            webViewDialogFragment.arguments = bundle
            return webViewDialogFragment
        }
    }
}
