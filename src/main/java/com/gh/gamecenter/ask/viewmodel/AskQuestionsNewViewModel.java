/*
 * Thin AndroidViewModel over the shared AskQuestionsNewRepository: every tag-group read and write
 * is forwarded to it, and the repository's LiveData is exposed as read-only. Because the Factory
 * fetches the singleton repository, every view model it creates sees the same list.
 */
package com.gh.gamecenter.ask.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;

import java.util.List;

/**
 * 文件备注 存放提问各个界面共有的数据
 */

public class AskQuestionsNewViewModel extends AndroidViewModel {

    private AskQuestionsNewRepository repository;
    /**
     * The constructor replaces this initial LiveData with the repository's, and observers receive
     * that one.
     */
    private MutableLiveData<List<AskTagGroupsEntity>> tagGroupsLiveData = new MutableLiveData<>();

    public AskQuestionsNewViewModel(@NonNull Application application, AskQuestionsNewRepository repository) {
        super(application);
        this.repository = repository;
        tagGroupsLiveData = repository.getTagGroups();
    }

    public void setTagGroups(List<AskTagGroupsEntity> data) {
        repository.setTagGroups(data);
    }

    public LiveData<List<AskTagGroupsEntity>> getTagGroups() {
        return tagGroupsLiveData;
    }


    public void resetTagGroups() {

        repository.resetTagGroups();
    }

    public void saveTagGroups(List<AskTagGroupsEntity> mAdapterData) {
        repository.saveTagGroups(mAdapterData);
    }

    public void refreshTagGroups() {
        repository.refreshTagGroups();
    }


    /**
     * Supplies the Application and the singleton repository to the two-argument constructor, which
     * the default factory cannot call.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application application;
        private final AskQuestionsNewRepository repository;

        public Factory(@NonNull Application application) {
            this.application = application;
            repository = AskQuestionsNewRepository.getInstance(this.application);
        }

        /**
         * Builds this view model whatever class is requested, so the unchecked cast holds only
         * when AskQuestionsNewViewModel is asked for.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new AskQuestionsNewViewModel(application, repository);
        }
    }
}
