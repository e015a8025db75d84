/*
 * Builds SmartInboxHeaderViewModel instances for a ViewModelProvider, giving each one the
 * permission store and preferences it was constructed with.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import dagger.Reusable

@Reusable
class SmartInboxHeaderViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast is sound because the class check passed; a request for any other
        // class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(SmartInboxHeaderViewModel::class.java)) {
            SmartInboxHeaderViewModel(smartInboxPermissionStore, preferences) as T
        } else {
            throw IllegalArgumentException("Only SmartInboxHeaderViewModel can be created by this factory")
        }
    }
}
