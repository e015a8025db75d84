/*
 * Finds out in the background whether an account holds a valid permission of one specific type,
 * and publishes the answer as LiveData. Callers start a lookup with checkSIPermission and observe
 * the result through isSIPermissionsGivenLiveData.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartInboxHeaderViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * This holds no value until a check finds both the account and a stored permission record.
     */
    private val _isSIPermissionsGivenLiveData = MutableLiveData<Boolean>()

    fun isSIPermissionsGivenLiveData(): LiveData<Boolean> =
        _isSIPermissionsGivenLiveData

    /**
     * This method checks whether user has given the permission or not.
     * @param accountId id of the user account
     */
    fun checkSIPermission(accountId: Long) {
        // The work runs on the IO dispatcher, which is why the result is delivered with postValue.
        // The job is cancelled together with the view model's scope.
        viewModelScope.launch(
            context = Dispatchers.IO
        ) {
            preferences.getAccount(accountId)?.let { account ->

                smartInboxPermissionStore.readPermission(
                    account.uuid,
                    PermissionType.SI_SMART_INBOX
                )?.let {
                    // The result is true only when the record's type matches and its state is
                    // VALID. A missing account or record posts nothing and leaves any earlier
                    // value unchanged.
                    _isSIPermissionsGivenLiveData.postValue(
                        it.type == PermissionType.SI_SMART_INBOX &&
                            it.state == PermissionStatus.VALID
                    )
                }
            }
        }
    }
}
