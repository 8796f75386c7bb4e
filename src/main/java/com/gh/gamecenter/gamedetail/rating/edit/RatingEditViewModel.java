package com.gh.gamecenter.gamedetail.rating.edit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import app.fragment.tabs.MessageDialogFragment;
import app.tracking.ExtensionsKt;

import apiservice.ApiService2;

import cb0.a1_2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.RatingDraftEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.e0;
import ih0.g0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import resource.Resource;

import annotations3.l_2;
import annotations3.m_2;

import vj0.h_2;

import za0.q1_2;
import za0.u0_2;

public final class RatingEditViewModel extends AndroidViewModel {
    public final ApiService2 api;
    public final String gameId;

    public final void setAliasLiveData(@l_2 q0_2<String> liveData) {
        this.aliasLiveData = liveData;
    }

    @l_2
    public q0_2<String> aliasLiveData;

    public final void setTagsLiveData(@l_2 q0_2<List<String>> liveData) {
        this.tagsLiveData = liveData;
    }

    @l_2
    public q0_2<List<String>> tagsLiveData;

    @l_2
    public final o0_2<Resource<u0_2<String, String>>> commentResultLiveData;

    @l_2
    public final o0_2<RatingDraftEntity> draftLiveData;

    @l_2
    public final o0_2<u0_2<RatingEditActivity.SaveType, RatingDraftEntity>> saveResultLiveData;

    @l_2
    public final o0_2<MessageDialogFragment.MessageConfig> loadingLiveData;

    @SuppressLint({"CheckResult"})
    public final void deleteDraft() {
        this.api.deleteRatingDraft(this.gameId).l(ExtensionsKt.toMainThreadTransformer()).Y0(new EmptyResponse());
    }

    public static final class ViewModelFactory extends k1_2.c_2 {
        @l_2
        public final Application application;

        @l_2
        public final String gameId;

        public ViewModelFactory(@l_2 Application mApplication, @l_2 String mGameId) {
            this.application = mApplication;
            this.gameId = mGameId;
        }

        @Override
        @l_2
        public <T extends ViewModel> T a(@l_2 Class<T> modelClass) {
            return (T) new RatingEditViewModel(this.application, this.gameId);
        }
    }

    @l_2
    public final q0_2<String> getAliasLiveData() {
        return this.aliasLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void fetchAlias() {
        this.api.getDeviceAlias(Build.MODEL).c1(oa0.b_2.d()).H0(o90.a_2.c()).Y0(new BiResponse<g0_2>() {
            @Override
            public void onSuccess(@l_2 g0_2 data) throws IOException, JSONException {
                JSONObject jsonObject = new JSONObject(data.string());
                String alias = jsonObject.getString("alias");
                getAliasLiveData().n(alias);
            }
        });
    }

    @l_2
    public final q0_2<List<String>> getTagsLiveData() {
        return this.tagsLiveData;
    }

    public final void fetchTags() {
        this.api.getRatingTags().H5(oa0.b_2.d()).Z3(o90.a_2.c()).subscribe(new Response() {
            public void onResponse(@m_2 List<String> list) {
                super.onResponse(list);
                if (list != null) {
                    getTagsLiveData().n(list);
                } else {
                    getTagsLiveData().n(new ArrayList());
                }
            }

            @Override
            public void onResponse(Object obj) {
                onResponse((List) obj);
            }
        });
    }

    @l_2
    public final o0_2<Resource<u0_2<String, String>>> getCommentResultLiveData() {
        return this.commentResultLiveData;
    }

    @l_2
    public final o0_2<u0_2<RatingEditActivity.SaveType, RatingDraftEntity>> getSaveResultLiveData() {
        return this.saveResultLiveData;
    }

    @l_2
    public final o0_2<MessageDialogFragment.MessageConfig> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadDraft() {
        o0_2<MessageDialogFragment.MessageConfig> loading = this.loadingLiveData;
        loading.n(new MessageDialogFragment.MessageConfig("加载中...", true));
        this.api.getRatingDraft(this.gameId).l(ExtensionsKt.toMainThreadTransformer()).Y0(new BiResponse<RatingDraftEntity>() {
            @Override
            public void onSuccess(@l_2 RatingDraftEntity data) {
                getDraftLiveData().n(data);
                getLoadingLiveData().n(new MessageDialogFragment.MessageConfig("加载中...", false));
            }

            @Override
            public void onFailure(@l_2 Exception exception) {
                getDraftLiveData().n(null);
                getLoadingLiveData().n(new MessageDialogFragment.MessageConfig("加载中...", false));
            }
        });
    }

    @l_2
    public final o0_2<RatingDraftEntity> getDraftLiveData() {
        return this.draftLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void submitComment(@l_2 final String commentId, @l_2 e0 body) {
        o0_2<MessageDialogFragment.MessageConfig> loading = this.loadingLiveData;
        loading.n(new MessageDialogFragment.MessageConfig("提交中...", true));
        // A non-empty comment id means an existing comment is being edited
        boolean isEdit = true;
        if (commentId.length() <= 0) {
            isEdit = false;
        }
        (isEdit ? this.api.updateRatingComment(this.gameId, commentId, body) : this.api.postRatingComment(this.gameId, body))
                .c1(oa0.b_2.d()).H0(o90.a_2.c()).Y0(new BiResponse<g0_2>() {
            @Override
            public void onSuccess(@l_2 g0_2 data) throws IOException, JSONException {
                o0_2 loadingData = getLoadingLiveData();
                loadingData.n(new MessageDialogFragment.MessageConfig("提交中...", false));
                if (commentId.length() > 0) {
                    o0_2 commentResult = getCommentResultLiveData();
                    commentResult.n(Resource.success(new u0_2("", "")));
                }
                else {
                    o0_2 commentResult = getCommentResultLiveData();
                    JSONObject jsonObject = new JSONObject(data.string());
                    String id = jsonObject.optString("_id");
                    String type = jsonObject.optString("type");
                    commentResult.n(Resource.success(new u0_2(id, type)));
                }
                RatingEditViewModel.this.deleteDraft();
            }

            @Override
            public void onFailure(@l_2 Exception exception) {
                getLoadingLiveData().n(new MessageDialogFragment.MessageConfig("提交中...", false));
                getCommentResultLiveData().n(Resource.error(exception instanceof h_2 ? (h_2) exception : null));
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void saveDraft(@l_2 final RatingEditActivity.SaveType saveType, @l_2 final RatingDraftEntity draft) {
        this.api.saveRatingDraft(this.gameId, ExtensionsKt.toJsonBody(a1_2.W(q1_2.a("star", draft.getStar()), q1_2.a("show_device", draft.getShowDevice()), q1_2.a("content", draft.getContent())))).l(ExtensionsKt.toMainThreadTransformer()).Y0(new BiResponse<g0_2>() {
            @Override
            public void onSuccess(@l_2 g0_2 data) {
                getSaveResultLiveData().n(new u0_2(saveType, draft));
            }
        });
    }

    public RatingEditViewModel(@l_2 Application application, @l_2 String mGameId) {
        super(application);
        this.aliasLiveData = new q0_2<>();
        this.tagsLiveData = new q0_2<>();
        this.commentResultLiveData = new o0_2<>();
        this.draftLiveData = new o0_2<>();
        this.saveResultLiveData = new o0_2<>();
        this.loadingLiveData = new o0_2<>();
        this.gameId = mGameId;
        this.api = RetrofitManager.getInstance().getApi();
    }
}
