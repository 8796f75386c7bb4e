/*
 * Fetches the list of personality background images and, when one is chosen, loads its bitmap,
 * caches it as a file and opens a preview screen for it. Construction triggers the list request,
 * and a non-empty result is posted to backgroundList. selectBackground runs its download-and-save
 * chain on the io scheduler, toggles loading around it and hands the cached file path to
 * BackgroundPreviewActivity on the main thread. The selection's subscription is kept so onCleared
 * can dispose it.
 */
package com.gh.gamecenter.personalhome.background

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import bitmap.BitmapSaver
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.BackgroundImageEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.listener.ItemClickListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class PersonalityBackgroundViewModel(application: Application) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val backgroundList = MutableLiveData<ArrayList<BackgroundImageEntity>>()

    private var selectDisposable: Disposable? = null

    init {
        loadBackgrounds()
    }

    @SuppressLint("CheckResult")
    fun selectBackground(context: Context, entity: BackgroundImageEntity) {
        loading.postValue(true)
        // Each call replaces the stored disposable, so onCleared disposes only the latest
        // selection chain.
        selectDisposable = Single.just(entity.url)
                .flatMap { createBitmapSource(it) }
                .map {
                    // 以链接中的文件名缓存到 cache 目录，已存在则不再写入
                    val filename = entity.url.substring(entity.url.lastIndexOf("/") + 1)
                    // For a url ending in /img/bg.png the path becomes the cache directory plus
                    // /bg.png.
                    val dstFilePath = context.cacheDir.absolutePath + File.separator + filename
                    val dstFile = File(dstFilePath)
                    if (!dstFile.exists()) {
                        BitmapSaver.saveBitmap(it, dstFilePath)
                    }
                    dstFilePath
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.postValue(false)
                    // The context must be an AppCompatActivity, and the smart cast is what allows
                    // startActivityForResult. A finishing or destroyed activity gets no preview.
                    context as AppCompatActivity
                    if (context.isFinishing || context.isDestroyed) return@subscribe
                    context.startActivityForResult(BackgroundPreviewActivity.getIntent(context, it, entity), 102)
                }, {
                    // Any failure, including a bitmap that could not be fetched, only clears
                    // loading and surfaces no error.
                    loading.postValue(false)
                })
    }

    fun loadBackgrounds() {
        RetrofitManager.getInstance().api.getBackgroundImages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ArrayList<BackgroundImageEntity>>() {
                    override fun onResponse(data: ArrayList<BackgroundImageEntity>?) {
                        super.onResponse(data)
                        // A null or empty response posts nothing, so backgroundList keeps its
                        // previous value.
                        if (!data.isNullOrEmpty()) {
                            backgroundList.postValue(data)
                        }
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        selectDisposable?.dispose()
    }

    private fun createBitmapSource(url: String): Single<Bitmap> {
        // Wraps the callback-based ImageUtils.getBitmap in a Single. onFirst completes it with the
        // bitmap, and onSecond fails it whatever boolean it carries.
        return Single.create { emitter: SingleEmitter<Bitmap> ->
            ImageUtils.getBitmap(url, object : ItemClickListener<Bitmap, Boolean> {
                override fun onFirst(first: Bitmap) {
                    emitter.onSuccess(first)
                }

                override fun onSecond(second: Boolean) {
                    emitter.onError(Throwable("获取bitmap失败"))
                }
            })
        }
    }

}
