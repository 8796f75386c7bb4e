package com.gh.gamecenter.personalhome.border;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import b50.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import dd0.NotNull;

import java.io.IOException;
import java.util.ArrayList;

import q20.AndroidSchedulers;

import q30.Schedulers;

/**
 * Holds the avatar border categories. The request starts once, in the constructor, so observers of
 * categories get the result without triggering a load themselves.
 */
public final class AvatarBorderViewModel extends AndroidViewModel {

    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> categories = new MutableLiveData<>();

    public AvatarBorderViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.p(application, "application");
        loadCategories();
    }

    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> getCategories() {
        return categories;
    }

    @SuppressLint("CheckResult")
    public final void loadCategories() {
        RetrofitManager.getInstance().getApi().getAvatarBorderCategories().c1(Schedulers.d()).H0(AndroidSchedulers.mainThread()).Y0(new BiResponse<ArrayList<AvatarBorderCategoryEntity>>() {
            @Override
            public void onSuccess(@NotNull ArrayList<AvatarBorderCategoryEntity> data) {
                Intrinsics.p(data, "data");
                getCategories().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.p(exception, "exception");
                super.onFailure(exception);
                // Failure posts null, so observers must read null as "load failed", which is
                // different from an empty list.
                getCategories().postValue(null);
            }
        });
    }
}
