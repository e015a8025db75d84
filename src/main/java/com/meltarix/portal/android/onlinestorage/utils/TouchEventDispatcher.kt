package com.meltarix.portal.android.onlinestorage.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/** Sends a view a lifted finger, e.g. to let a dragged scroll bar go. */
object TouchEventDispatcher {
    @JvmStatic
    fun actionUp(view: View) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
