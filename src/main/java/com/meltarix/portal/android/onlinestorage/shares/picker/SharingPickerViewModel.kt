/*
 * Makes one request per model instance. The link is fetched on an IO thread and posted on the main
 * thread to shareLink, or the failure is posted to error.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Gets the share link that the picker hands to the app the user chooses. */
class SharingPickerViewModel(private val sharesRepository: SharesRepository) : ViewModel() {
    val shareLink = MutableLiveData<String>()
    val error = SingleLiveData<Throwable>()
    private var request: Disposable? = null

    fun requestShareLink(resourceId: String) {
        // request is never reset, so every call after the first returns here, even once the fetch
        // has ended.
        if (request != null) return
        request = Single.fromCallable { sharesRepository.getShareLink(resourceId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shareLink.value = it }, { error.value = it })
    }

    /**
     * Drops a result still in flight once the model is cleared.
     */
    override fun onCleared() {
        request?.dispose()
    }
}
