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
import l90.k0_2
import l90.m0_2

class BackgroundViewModel(application: Application) : AndroidViewModel(application) {

    val saving: MutableLiveData<Boolean> = MutableLiveData()

    val backgroundImages: MutableLiveData<ArrayList<BackgroundImageEntity>> = MutableLiveData()

    /**
     * Backgrounds are requested as soon as the view model is built, before any observer is
     * attached.
     */
    init {
        loadBackgrounds()
    }

    private fun loadBitmap(url: String, emitter: m0_2<Bitmap>) {
        ImageUtils.getBitmap(url, BitmapCallback(emitter))
    }

    private fun createBitmapObservable(url: String): k0_2<Bitmap> {
        return k0_2.A {
            loadBitmap(url, it)
        }
    }


    @SuppressLint("CheckResult")
    fun saveImage(context: Context, entity: BackgroundImageEntity) {
        saving.n(true)
        k0_2.q0(entity.getUrlValue())
                .a0 {
                    return@a0 createBitmapObservable(it)
                }
                .s0(CachedImageSaver(entity, context))
                .c1(oa0.b_2.d())
                .H0(o90.a_2.c())
                .a1({
                    saving.n(false)
                    // The cast requires saveImage to be called with an AppCompatActivity context,
                    // or it throws ClassCastException. The result returns to that activity with
                    // request code 102, so its result handling must check the same code.
                    val intent = BackgroundPreviewActivity.launcher.newIntent(context, it, entity)
                    (context as AppCompatActivity).startActivityForResult(intent, 102)
                }, {
                    // Both outcomes pass false to saving, so a failed download or save never
                    // leaves it at true.
                    saving.n(false)
                })
    }

    fun loadBackgrounds() {
        RetrofitManager.getInstance().api.getBackgroundImages()
                .H5(oa0.b_2.d())
                .Z3(o90.a_2.c())
                .subscribe(object : Response<ArrayList<BackgroundImageEntity>>() {
                    override fun onResponse(response: ArrayList<BackgroundImageEntity>?) {
                        super.onResponse(response)
                        // A null or empty list is dropped, so backgroundImages keeps whatever it
                        // held before.
                        if (response?.isNotEmpty() == true) {
                            backgroundImages.n(response)
                        }
                    }
                })
    }

}
