/*
 * Shows one step of a login wizard. newInstance copies the optional fields of a LoginWizardStep
 * into the fragment's argument bundle, and onViewCreated reads them back and shows only the views
 * whose argument is present. Integer arguments use -1 to mean absent, while string arguments use
 * null. Views whose argument is missing keep the visibility the layout gives them.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.R

/**
 * Simple Fragment implementation which displays a login_wizard step
 */
class LoginWizardFragment : Fragment() {

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wizard, container, false)
    }

    /**
     * Loads all information (lottie, headline, disclaimer) from the arguments and sets it on the relevant views
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing animation resource, stored as -1, leaves the animation view as the layout
        // defines it.
        getIntArgumentOrNull(ARG_LOTTIE_ANIM_RES)?.let { lottieAnimRes ->
            val imageView: LottieAnimationView = view.findViewById(R.id.loginWizardFragmentImageView)
            imageView.visibility = VISIBLE
            // Tapping replays the animation only while it is not already running, so repeated taps
            // do not restart it mid-play.
            imageView.setOnClickListener { it.takeUnless { (it as LottieAnimationView).isAnimating }?.let { it as LottieAnimationView }?.playAnimation() }
            imageView.setAnimation(lottieAnimRes)
        }

        getStringArgumentOrNull(ARG_HEADLINE)?.let {
            val textView: TextView = view.findViewById(R.id.loginWizardFragmentHeadlineTextView)
            textView.text = it
            textView.visibility = VISIBLE
        }

        getStringArgumentOrNull(ARG_HEADLINE)?.let {
            val textView: TextView = view.findViewById(R.id.loginWizardFragmentHeadlineTextView)
            textView.text = it
            textView.visibility = VISIBLE
        }

        getStringArgumentOrNull(ARG_MESSAGE)?.let {
            val textView: TextView = view.findViewById(R.id.loginWizardFragmentMessageTextView)
            textView.text = it
            textView.visibility = VISIBLE
        }

        getStringArgumentOrNull(ARG_LEGAL_TEXT)?.let {
            val textView: TextView = view.findViewById(R.id.loginWizardFragmentLegalTextTextView)
            textView.text = it
            textView.visibility = VISIBLE
        }

        // Inflates an optional extra layout into the container. The frameLayout parent supplies
        // its layout params, and attachToRoot false leaves adding the view to addView below.
        getIntArgumentOrNull(ARG_LAYOUT)?.let {
            val frameLayout = view.findViewById<FrameLayout>(R.id.loginWizardCustomLayoutContainer)
            frameLayout.visibility = VISIBLE
            val childView = layoutInflater.inflate(it, frameLayout, false)
            frameLayout.addView(childView)
        }
    }

    /**
     * Returns null when there are no arguments, or when the key is missing or holds -1. For
     * example, a step with a null animationResource is stored as -1 and read back here as null.
     */
    private fun getIntArgumentOrNull(argKey : String): Int? {
        val argument = arguments?.getInt(argKey, NOT_SET)
        return argument.takeUnless { it == NOT_SET }
    }

    /**
     * Yields null when the fragment has no arguments or the key holds no string.
     */
    private fun getStringArgumentOrNull(argKey : String): String? {
        return arguments?.getString(argKey, null)
    }

    companion object {
        private const val NOT_SET = -1
        private const val ARG_LOTTIE_ANIM_RES = "ARG_LOTTIE_ANIM_RES"
        private const val ARG_HEADLINE = "ARG_HEADLINE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_LEGAL_TEXT = "ARG_LEGAL_TEXT"
        private const val ARG_LAYOUT = "ARG_LAYOUT"

        /**
         * This is a factory method which creates a new fragment from a [LoginWizardStep] instance.
         */
        @JvmStatic
        fun newInstance(loginWizardStep: LoginWizardStep): LoginWizardFragment {
            val fragment = LoginWizardFragment()
            val args = Bundle()
            // A Bundle int cannot be null, so a null resource is stored as NOT_SET.
            // getIntArgumentOrNull turns it back into null.
            args.putInt(ARG_LOTTIE_ANIM_RES, loginWizardStep.animationResource ?: NOT_SET)
            args.putString(ARG_HEADLINE, loginWizardStep.headline)
            args.putString(ARG_MESSAGE, loginWizardStep.subline)
            args.putString(ARG_LEGAL_TEXT, loginWizardStep.disclaimer)
            args.putInt(ARG_LAYOUT, loginWizardStep.layoutResource ?: NOT_SET)
            fragment.arguments = args
            return fragment
        }
    }

}
