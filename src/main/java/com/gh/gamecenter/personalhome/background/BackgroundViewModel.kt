/*
 * Loads the list of background images when created, and when one is chosen it downloads that
 * image, writes it to the cache directory and opens the preview screen with the saved path.
 * saveImage builds one Single: the URL becomes a bitmap through BitmapCallback, then a file path
 * through CachedImageSaver. The work runs on the IO scheduler and the result is delivered on the
 * main thread. The saving LiveData marks the start and end of this work, and onCleared disposes a
 * save that is still pending.
 */
package com.gh.gamecenter.personalhome.background

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.BackgroundImageEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BackgroundViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to true when a save starts and back to false on both success and failure.
     */
    val saving: MutableLiveData<Boolean> = MutableLiveData()

    val backgroundImages: MutableLiveData<ArrayList<BackgroundImageEntity>> = MutableLiveData()

    private var saveDisposable: Disposable? = null

    init {
        // Fetching starts as soon as the view model is built, so observers of backgroundImages get
        // the list without calling loadBackgrounds themselves.
        loadBackgrounds()
    }

    private fun loadBitmap(url: String, emitter: SingleEmitter<Bitmap>) {
        ImageUtils.loadBitmap(url, BitmapCallback(emitter))
    }

    private fun createBitmapObservable(url: String): Single<Bitmap> {
        // The Single finishes only when BitmapCallback reports either a bitmap or a failure.
        return Single.create {
            loadBitmap(url, it)
        }
    }


    @SuppressLint("CheckResult")
    fun saveImage(context: Context, entity: BackgroundImageEntity) {
        saving.postValue(true)
        saveDisposable = Single.just(entity.url)
                .flatMap {
                    return@flatMap createBitmapObservable(it)
                }
                .map(CachedImageSaver(entity, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    saving.postValue(false)
                    val intent = BackgroundPreviewActivity.launcher.newIntent(context, it, entity)
                    // The context must be an AppCompatActivity. After this cast, a finishing or
                    // destroyed activity is skipped so no screen is launched from it.
                    context as AppCompatActivity
                    if (context.isFinishing || context.isDestroyed) return@subscribe
                    context.startActivityForResult(intent, 102)
                }, {
                    saving.postValue(false)
                })
    }

    fun loadBackgrounds() {
        RetrofitManager.getInstance().api.getBackgroundImages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ArrayList<BackgroundImageEntity>>() {
                    override fun onResponse(response: ArrayList<BackgroundImageEntity>?) {
                        super.onResponse(response)
                        // A null or empty response leaves backgroundImages unchanged, so observers
                        // keep the list they already had.
                        if (response?.isNotEmpty() == true) {
                            backgroundImages.postValue(response)
                        }
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending save so its callback does not reach the activity after the view model
        // is gone.
        saveDisposable?.dispose()
    }

}
