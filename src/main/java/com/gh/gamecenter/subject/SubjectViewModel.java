/*
 * Loads a subject's title and setting for the host screen and publishes them through titleLiveData
 * and settingLiveData. The constructor picks a repository by subject type, using NORMAL when
 * subjectData or its type is null, and starts loading at once. If the name is missing or empty, it
 * is fetched first. The setting request starts only when that fetch returns, whether it succeeds
 * or fails. A known name is posted directly, and then the setting is requested. A fetched setting
 * is copied field by field into the shared subjectData before it is posted, so subjectData is up
 * to date by the time observers get the setting.
 */
package com.gh.gamecenter.subject;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectSettingEntity;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import repository.RepositoryProvider;
import app.subject.SubjectRepository;

public final class SubjectViewModel extends AndroidViewModel {

    /**
     * Receives the subject name, or "专题" if the name request fails.
     */
    public final MutableLiveData<String> titleLiveData;

    /**
     * Gets null when subjectData is null or the setting request fails, so observers must handle
     * null.
     */
    public final MutableLiveData<SubjectSettingEntity> settingLiveData;

    public SubjectData subjectData;

    public final SubjectRepository repository;

    /**
     * create always builds a SubjectViewModel whatever class is asked for, using the stored
     * application and subject data.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public final SubjectData subjectData;

        public Factory(@NotNull Application application, SubjectData subjectData2) {
            this.application = application;
            this.subjectData = subjectData2;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            return (T) new SubjectViewModel(this.application, this.subjectData);
        }
    }

    /**
     * Loading starts during construction, before any observer attaches. LiveData keeps the last
     * posted value, so observers that attach later still receive it.
     */
    public SubjectViewModel(@NotNull Application application, SubjectData subjectData2) {
        super(application);

        this.titleLiveData = new MutableLiveData<>();
        this.settingLiveData = new MutableLiveData<>();
        this.subjectData = subjectData2;
        RepositoryProvider provider = RepositoryProvider.INSTANCE;
        SubjectData subjectData3 = this.subjectData;
        SubjectData.SubjectType subjectType = null;
        if (subjectData3 != null) {
            subjectType = subjectData3.getSubjectType();
        }
        if (subjectType == null) {
            subjectType = SubjectData.SubjectType.NORMAL;
        }
        this.repository = provider.createRepository(subjectType);
        loadInitialData();
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The RuntimeException return type is never produced; it only lets a caller write throw so
        // the compiler sees that branch end.
        throw (T) throwable;
    }

    public SubjectData getSubjectData() {
        return this.subjectData;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public MutableLiveData<SubjectSettingEntity> getSettingLiveData() {
        return this.settingLiveData;
    }

    /**
     * There are three cases: null subjectData posts a null setting and makes no request; a null or
     * empty name is fetched; a name such as "X" is posted as it stands and then the setting is
     * requested.
     */
    public final void loadInitialData() {
        String str = null;
        if (this.subjectData != null) {
            SubjectData subjectData2 = this.subjectData;
            if ((subjectData2 != null ? subjectData2.getSubjectName() : null) == null || subjectData.getSubjectName().length() == 0) {
                loadTitleFromNetwork();
            } else {
                MutableLiveData<String> mutableLiveData = this.titleLiveData;

                if (subjectData != null) {
                    str = subjectData.getSubjectName();
                }
                mutableLiveData.postValue(str);
                loadSubjectDetail();
            }
        } else {
            // No title is posted on this path, so titleLiveData keeps no value.
            this.settingLiveData.postValue(null);
        }
    }

    /**
     * On failure the fallback "专题" goes into both titleLiveData and subjectData, so later readers
     * also see a name, and the setting is still requested.
     */
    public final void loadTitleFromNetwork() {
        this.repository.getSubjectName(this.subjectData != null ? this.subjectData.getSubjectId() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JSONObjectResponse() {
            @Override
            public void onFailure(HttpException httpException) {
                super.onFailure(httpException);
                titleLiveData.postValue("专题");

                SubjectData subjectData2 = subjectData;
                if (subjectData2 != null) {
                    subjectData2.setSubjectName("专题");
                }

                loadSubjectDetail();
            }

            @Override
            public void onResponse(@NotNull JSONObject jSONObject) {
                try {
                    // getString throws JSONException when "name" is absent. The exception is
                    // rethrown from the callback, and in that case the setting is never requested.
                    String title = jSONObject.getString("name");

                    SubjectData subjectData2 = subjectData;
                    if (subjectData2 != null) {
                        subjectData2.setSubjectName(title);
                    }

                    titleLiveData.postValue(title);

                    loadSubjectDetail();
                } catch (JSONException e) {
                    throw SubjectViewModel.<RuntimeException>sneakyThrow(e);
                }
            }
        });
    }

    /**
     * Runs on the io scheduler, with callbacks on the main thread. A null subjectData sends a null
     * id to the repository.
     */
    public final void loadSubjectDetail() {
        repository.getSubjectSetting(subjectData != null ? subjectData.getSubjectId() : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<SubjectSettingEntity>() {
                    @Override
                    public void onResponse(SubjectSettingEntity subjectSettingEntity) {
                        super.onResponse(subjectSettingEntity);
                        // A null entity throws here, before anything is copied or posted.
                        Objects.requireNonNull(subjectSettingEntity);

                        // The entity's type list is changed in place: "全部" is inserted at index 0
                        // on each success, so types [A, B] become [全部, A, B].
                        subjectSettingEntity.getTypeFilter().getTypes().add(0, "全部");

                        SubjectData subjectData2 = subjectData;
                        if (subjectData2 != null) {
                            // Seven fields are copied into subjectData, each behind its own null
                            // check. The type filter is not copied and reaches observers only
                            // through the posted entity.
                            subjectData2.setTagFilter(subjectSettingEntity.getTagFilter());
                        }
                        SubjectData subjectData3 = subjectData;
                        if (subjectData3 != null) {
                            subjectData3.setContent(subjectSettingEntity.getContent());
                        }
                        SubjectData subjectData4 = subjectData;
                        if (subjectData4 != null) {
                            subjectData4.setShowFilter(subjectSettingEntity.isShowFilter());
                        }
                        SubjectData subjectData5 = subjectData;
                        if (subjectData5 != null) {
                            subjectData5.setHeader(subjectSettingEntity.getHeader());
                        }
                        SubjectData subjectData6 = subjectData;
                        if (subjectData6 != null) {
                            subjectData6.setStyle(subjectSettingEntity.getStyle());
                        }
                        SubjectData subjectData7 = subjectData;
                        if (subjectData7 != null) {
                            subjectData7.setLayout(subjectSettingEntity.getLayout());
                        }
                        SubjectData subjectData8 = subjectData;
                        if (subjectData8 != null) {
                            subjectData8.setColumn(subjectSettingEntity.getColumn());
                        }

                        settingLiveData.postValue(subjectSettingEntity);
                    }

                    @Override
                    public void onFailure(HttpException httpException) {
                        super.onFailure(httpException);
                        // Observers get null in place of a setting, the same signal as a missing
                        // subjectData.
                        settingLiveData.postValue(null);
                    }
                });
    }

    /**
     * Replaces the reference only: nothing is reloaded, and the repository chosen at construction
     * stays.
     */
    public void setSubjectData(SubjectData subjectData2) {
        this.subjectData = subjectData2;
    }
}
