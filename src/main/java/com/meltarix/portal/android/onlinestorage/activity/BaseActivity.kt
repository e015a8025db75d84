package com.meltarix.portal.android.onlinestorage.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/** The module's activities: Up in the action bar goes back. */
abstract class BaseActivity : AppCompatActivity() {
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
