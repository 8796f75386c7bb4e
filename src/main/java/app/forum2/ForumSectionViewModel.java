/*
 * Holds the sections of one forum as LiveData, fetching them once at construction and publishing a
 * filtered copy. The factory supplies the forum id and a moderator flag and builds the view model
 * with the application instance. Through SectionFilter, that flag decides whether sections with
 * "moderators" permission stay in the list.
 */
package app.forum2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ForumSectionViewModel extends AndroidViewModel {

    @NonNull
    public final String bbsId;
    public final ApiService2 api;
    @NonNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> sections;

    public final boolean getModeratorOnly() {
        return this.moderatorOnly;
    }

    /**
     * When true, sections with "moderators" permission survive filtering. SectionFilter reads it
     * through getModeratorOnly.
     */
    public final boolean moderatorOnly;

    public ForumSectionViewModel(@NonNull Application application, @NonNull String bbsId, boolean moderatorOnly) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        this.bbsId = bbsId;
        this.moderatorOnly = moderatorOnly;
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        ApiService2 apiService = retrofitManager.getNewApi();
        this.api = apiService;
        this.sections = new MutableLiveData<>();
        // The request starts last in the constructor, after api and sections are assigned, because
        // the callback writes to sections.
        loadSections();
    }

    @NonNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @NonNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> getSections() {
        return this.sections;
    }

    public final void loadSections() {
        // Responses are delivered on the main thread, which setValue requires. A null response
        // leaves the previous value untouched. Otherwise the list is copied and filtered, so the
        // response list itself is not modified.
        api.getBbsSections(bbsId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<ForumDetailEntity.Section>>() {
            @Override
            public void onResponse(@Nullable List<ForumDetailEntity.Section> response) {
                if (response != null) {
                    ForumSectionViewModel viewModel = ForumSectionViewModel.this;
                    ArrayList list = new ArrayList<>(response);
                    CollectionsKt.removeAll(list, new SectionFilter(viewModel));
                    viewModel.getSections().setValue(list);
                }
            }
        });
    }

    public static final class ForumSectionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final String bbsId;
        public final boolean moderatorOnly;

        public ForumSectionViewModelFactory(@NonNull String bbsId, boolean moderatorOnly) {
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            this.bbsId = bbsId;
            this.moderatorOnly = moderatorOnly;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            HaloApp haloApp = HaloApp.getInstance();
            Application application = haloApp.asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new ForumSectionViewModel(application, this.bbsId, this.moderatorOnly);
        }
    }
}
