package com.meltarix.portal.ui.foldermanagement

import androidx.appcompat.app.AppCompatActivity

/** The folder management screen; its screens are not part of this build yet. */
class FolderManagementActivity : AppCompatActivity()
