/*
 * Loads a subject's title and settings and posts them to two LiveData values that the fragment
 * observes. The constructor picks a repository by subject type and starts loadSubject at once.
 * When the subject has no name, the name is fetched first and the settings are requested only
 * after that. Settings are copied into the shared SubjectData before they are posted. The setting
 * LiveData gets null when there is no subject data or the request fails.
 */
package app.subject;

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
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class SubjectViewModel extends AndroidViewModel {
    /**
     * The fragment puts this same object into the child fragment's arguments, and the name and
     * setting responses write into it.
     */
    @Nullable
    public SubjectData subjectData;
    @NotNull
    public final MutableLiveData<String> titleLiveData;
    @NotNull
    public final MutableLiveData<SubjectSettingEntity> settingLiveData;
    @NotNull
    public final SubjectApi repository;

    public SubjectViewModel(@NotNull Application application, @Nullable SubjectData subjectData) {
        super(application);

        this.subjectData = subjectData;
        this.titleLiveData = new MutableLiveData<>();
        this.settingLiveData = new MutableLiveData<>();

        SubjectRepositoryFactory factory = SubjectRepositoryFactory.INSTANCE;
        SubjectData data = this.subjectData;
        SubjectData.SubjectType type;
        // Falls back to NORMAL when the subject data or its type is null.
        if (data == null || (type = data.getSubjectType()) == null) {
            type = SubjectData.SubjectType.NORMAL;
        }
        this.repository = factory.getSettingRepository(type);
        // Loading starts before the fragment observes. The LiveData keeps the last posted value,
        // so the result still reaches the fragment.
        this.loadSubject();
    }

    @Nullable
    public final SubjectData getSubjectData() {
        return this.subjectData;
    }

    public final void setSubjectData(@Nullable SubjectData data) {
        this.subjectData = data;
    }

    @NotNull
    public final MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    @NotNull
    public final MutableLiveData<SubjectSettingEntity> getSettingLiveData() {
        return this.settingLiveData;
    }

    /**
     * Handles three cases. No subject data posts a null setting, which shows as no connection. A
     * null or empty name, such as "", fetches the name first. Any other name, such as "Racing", is
     * posted as the title and the settings are fetched right away.
     */
    public final void loadSubject() {
        SubjectData data = this.subjectData;
        if (data != null) {
            CharSequence name = data != null ? data.getSubjectName() : null;
            boolean nameEmpty = false;
            if ((name == null || name.length() == 0)) {
                nameEmpty = true;
            }

            if (nameEmpty) {
                this.fetchSubjectName();
            } else {
                SubjectData current = this.subjectData;
                String title;
                if (current == null || (title = current.getSubjectName()) == null) {
                    title = "";
                }

                this.titleLiveData.postValue(title);
                this.fetchSubjectSetting();
            }
        } else {
            this.settingLiveData.postValue(null);
        }

    }

    /**
     * Requests the name off the main thread and handles the reply on it. Both the reply path and
     * the failure path end in fetchSubjectSetting, so the settings load in either case.
     */
    public final void fetchSubjectName() {
        SubjectApi repository = this.repository;
        SubjectData data = this.subjectData;
        (repository.getMockSubjectJson(data != null ? data.getSubjectId() : null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
            @Override
            public void onResponse(@NotNull JSONObject response) {
                try {
                    // getString throws when "name" is missing. That error is rethrown unchanged,
                    // so neither the title nor the settings are posted in that case.
                    String name = response.getString("name");
                    SubjectData current = SubjectViewModel.this.getSubjectData();
                    if (current != null) {
                        current.setSubjectName(name);
                    }

                    SubjectViewModel.this.getTitleLiveData().postValue(name);
                    SubjectViewModel.this.fetchSubjectSetting();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // On failure the fixed fallback name serves as both the posted title and the
                // stored subject name.
                SubjectViewModel.this.getTitleLiveData().postValue("专题");
                SubjectData current = SubjectViewModel.this.getSubjectData();
                if (current != null) {
                    current.setSubjectName("专题");
                }

                SubjectViewModel.this.fetchSubjectSetting();
            }

            // Rethrows the caught exception unchanged, checked or not.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Requests the settings off the main thread and handles the reply on it. A failure posts null,
     * which the fragment shows as the no-connection layout.
     */
    public final void fetchSubjectSetting() {
        SubjectApi repository = this.repository;
        SubjectData current = this.subjectData;
        (repository.getSubjectSetting(current != null ? current.getSubjectId() : null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<SubjectSettingEntity>() {
            @Override
            public void onResponse(@Nullable SubjectSettingEntity response) {
                super.onResponse(response);
                // A fixed entry is put at index 0 of the layout's content list before the setting
                // is posted.
                response.getTypeEntity().getContent().add(0, "全部");
                // Copies the display fields into the subject data before posting, so the data the
                // fragment hands to the child fragment already carries them.
                SubjectData data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setTagType(response.getTag());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setBriefStyle(response.getBriefStyle());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setOrder(response.isOrder());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setAdData(response.isAdIconActive());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setSubjectStyle(response.getColumnStyle());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setShowDetailSubtitle(response.isShowDetailSubtitle());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setShowDetailIconSubscript(response.isShowDetailIconSubscript());
                }

                data = SubjectViewModel.this.getSubjectData();
                if (data != null) {
                    data.setDspCodeId(response.getCodeId());
                }

                SubjectViewModel.this.getSettingLiveData().postValue(response);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                SubjectViewModel.this.getSettingLiveData().postValue(null);
            }
        });
    }

    /**
     * Builds a SubjectViewModel whatever class is asked for, using the application and subject
     * data given at construction.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @Nullable
        public final SubjectData subjectData;

        public Factory(@NotNull Application mApplication, @Nullable SubjectData subjectData) {
            super();
            this.application = mApplication;
            this.subjectData = subjectData;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            return (T) (new SubjectViewModel(this.application, this.subjectData));
        }
    }
}
