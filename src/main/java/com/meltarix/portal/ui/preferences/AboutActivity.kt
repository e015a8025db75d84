package com.meltarix.portal.ui.preferences

import androidx.appcompat.app.AppCompatActivity

/** The About screen; its content is not part of this build yet. */
class AboutActivity : AppCompatActivity()
