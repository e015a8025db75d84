/*
 * Builds MainFragmentViewModel for a ViewModelProvider, supplying Dispatchers.IO as its background
 * dispatcher and the context's default SharedPreferences, and passing the other collaborators
 * through unchanged.
 */
package com.meltarix.portal.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.manager.FeedbackDialogConfigBlock
import kotlinx.coroutines.Dispatchers

class MainFragmentViewModelFactory(private val preferences: Preferences,

        private val folderHelperWrapper: FolderHelperWrapper,

        private val tracker: MailModuleTracker,

        private val featureManager: FeatureManager,

        private val context: Context,
        private val feedbackDialogConfigBlock: FeedbackDialogConfigBlock,
        private val folderRepository: FolderRepository


) :
        ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; each call constructs a new MainFragmentViewModel and returns it
     * cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainFragmentViewModel(
                preferences,
                folderHelperWrapper,
                Dispatchers.IO,
                tracker,
                featureManager,
                PreferenceManager.getDefaultSharedPreferences(context),
                feedbackDialogConfigBlock,
                folderRepository
        ) as T
    }

}
