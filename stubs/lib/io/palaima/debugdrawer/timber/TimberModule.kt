/*
 * Stand-in for the debug drawer's Timber module (io.palaima.debugdrawer:debugdrawer-timber): the
 * only version served, 0.8.0, lacks TimberModule(String) and is built on the old support library,
 * so it can't run in this AndroidX app. This one shows the app's recent log lines: the lines logged
 * through Timber since the module was first made (it plants its tree then), the last 200, with new
 * lines added while the view is shown. The provider authority named where the library shared a
 * saved log; nothing is saved or shared here.
 */
package io.palaima.debugdrawer.timber

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.palaima.debugdrawer.base.DebugModuleAdapter
import timber.log.Timber

class TimberModule(@Suppress("UNUSED_PARAMETER") providerAuthority: String) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View = TextView(parent.context).also { view ->
        val follower: (String) -> Unit = { line -> view.post { view.append(line) } }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                view.text = Lines.follow(follower)
            }

            override fun onViewDetachedFromWindow(v: View) = Lines.unfollow(follower)
        })
    }

    /** The app's last log lines and the views that show them. */
    private companion object Lines : Timber.Tree() {
        const val KEPT = 200
        val lines = ArrayDeque<String>()
        val followers = mutableListOf<(String) -> Unit>()

        init {
            Timber.plant(this)
        }

        @Synchronized
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val line = "${DateFormat.format("HH:mm:ss", System.currentTimeMillis())} ${"VDIWEA".getOrElse(priority - 2) { '?' }} " +
                "${tag?.let { "$it: " } ?: ""}$message\n"
            lines.addLast(line)
            if (lines.size > KEPT) lines.removeFirst()
            followers.forEach { it(line) }
        }

        /** The lines so far; each later one goes to the follower. */
        @Synchronized
        fun follow(follower: (String) -> Unit): String {
            followers += follower
            return lines.joinToString("")
        }

        @Synchronized
        fun unfollow(follower: (String) -> Unit) {
            followers -= follower
        }
    }
}
