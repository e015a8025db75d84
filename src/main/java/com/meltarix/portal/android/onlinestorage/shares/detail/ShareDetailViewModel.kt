/*
 * Loads and deletes a resource's share through the blocking SharesRepository. Each call runs on
 * the IO scheduler, and the results are posted to LiveData on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A resource's share: its link, and ending it. */
class ShareDetailViewModel(private val sharesRepository: SharesRepository) : ViewModel() {
    val shareLink = MutableLiveData<String>()
    val shareDeleted = SingleLiveData<Unit>()
    val error = SingleLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    fun load(resourceId: String) {
        // Skips the request once a link is held, as when the recreated activity calls load again.
        if (shareLink.value != null) return
        // Results are assigned through value, which LiveData allows only on the main thread, hence
        // observeOn.
        disposables.add(
            Single.fromCallable { sharesRepository.getShareLink(resourceId) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shareLink.value = it }, { error.value = it })
        )
    }

    fun deleteShare(resourceId: String) {
        disposables.add(
            Completable.fromAction { sharesRepository.deleteShare(resourceId) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shareDeleted.value = Unit }, { error.value = it })
        )
    }

    /**
     * Disposing pending calls here stops callbacks from arriving after the view model is gone.
     */
    override fun onCleared() = disposables.clear()
}
