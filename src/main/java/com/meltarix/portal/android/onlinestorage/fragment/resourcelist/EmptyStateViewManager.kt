/*
 * Looks up its four views once from the root; showState fills the title, then the description and
 * animation if given, and then shows the container.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.onlinestorage.module.R

/** Shows a list's empty state: title, text and animation. */
class EmptyStateViewManager(root: View) {
    /**
     * The lookups run at construction; if root lacks one of these ids, Kotlin's null check on the
     * non-null type throws NullPointerException here.
     */
    private val container: View = root.findViewById(R.id.empty_state_container)
    private val title: TextView = root.findViewById(R.id.empty_state_title)
    private val description: TextView = root.findViewById(R.id.empty_state_description)
    private val animation: LottieAnimationView = root.findViewById(R.id.empty_state_animation)

    var visible: Boolean
        get() = container.visibility == View.VISIBLE
        set(visible) {
            // GONE, not INVISIBLE, so a hidden empty state takes no layout space.
            container.visibility = if (visible) View.VISIBLE else View.GONE
        }

    fun showState(@StringRes titleRes: Int, @StringRes descriptionRes: Int, emptyStateAnimation: EmptyStateAnimation) {
        title.setText(titleRes)
        // -1 means no text: showState(t, -1, LottieAnimation(-1)) shows only the title.
        description.visibility = if (descriptionRes == -1) View.GONE else View.VISIBLE
        if (descriptionRes != -1) description.setText(descriptionRes)
        val rawRes = (emptyStateAnimation as EmptyStateAnimation.LottieAnimation).rawRes
        animation.visibility = if (rawRes == -1) View.GONE else View.VISIBLE
        if (rawRes != -1) animation.setAnimation(rawRes)
        visible = true
    }
}
