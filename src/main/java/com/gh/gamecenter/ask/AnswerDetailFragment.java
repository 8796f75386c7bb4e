/*
 * Shows one answer, looked up by the id in the fragment arguments. loadAnswerDetail fetches it
 * into answerEntity, and bindAnswerDetail fills the title, author, time, HTML body, edit button,
 * favorite icon and vote state from it. The menu shares the answer or toggles its favorite state,
 * and the vote button posts a vote. The edit button opens an editor whose result comes back
 * through onActivityResult and is rebound locally. The web view inside the rich editor calls
 * JsInterface: imageArr collects image URLs into imageUrls as the page reports them, and
 * imageClick opens the image viewer at the tapped one. Most handlers return early while
 * answerEntity is null, since only a successful load sets it.
 */
package com.gh.gamecenter.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.util.AskLogUtils;
import com.gh.common.util.NumberUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.CollectionUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.ShareUtils;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ViewImageActivity;
import com.gh.gamecenter.ask.entity.AnswerDetailEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.ask.questionsdetail.AnswerEditFragment;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerDetailFragment extends NormalFragment {
    @BindView(R.id.answer_detail_title)
    TextView mTitle;
    @BindView(R.id.answer_detail_Rd)
    RichEditor mRichEditor;
    @BindView(R.id.answer_detail_time)
    TextView mTime;
    @BindView(R.id.answer_detail_edit)
    TextView mEditBtn;
    @BindView(R.id.answer_detail_vote)
    ImageView mVote;
    @BindView(R.id.answer_detail_vote_count)
    TextView mVoteCount;
    @BindView(R.id.answer_detail_usericon)
    SimpleDraweeView mUsericon;
    @BindView(R.id.answer_detail_username)
    TextView mUsername;

    @BindView(R.id.reuse_no_connection)
    View mNoConn;
    @BindView(R.id.answer_detail_loading)
    View mLoading;
    @BindView(R.id.answer_detail_content)
    View mContent;

    @BindView(R.id.reuse_none_data)
    View mNoData;
    @BindView(R.id.reuse_tv_none_data)
    TextView mNoDataTv;

    /**
     * Null until the first successful load. The vote and favorite handlers update its MeEntity in
     * place instead of reloading, so it is the single local copy of the viewer's state for this
     * answer.
     */
    private AnswerDetailEntity answerEntity;
    private String answerId;
    /**
     * Kept from onViewCreated so bindAnswerDetail and the collection callbacks can switch the
     * favorite icon later.
     */
    MenuItem menuCollect;
    /**
     * Image URLs in the order imageArr received them, with repeats skipped. The first one serves
     * as the share logo, and the whole list is the gallery handed to the image viewer.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one the edit button launches with. Only an OK result that
        // carries data is applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null
                && getActivity() != null){
            if (answerEntity != null) {
                // The edited HTML replaces the cached body and is rebound, so the page shows the
                // change without another request.
                answerEntity.setContent(data.getStringExtra("answerContent"));
                bindAnswerDetail();
            }
            // Marks the hosting activity's result as OK so whatever started it sees that the
            // answer was edited. This happens even if the answer had not loaded.
            getActivity().setResult(Activity.RESULT_OK, new Intent());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments answerId stays unset and no request is made.
        if (bundle != null) {
            answerId = bundle.getString("answerId");
            loadAnswerDetail();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setNavigationTitle(getString(R.string.answer_detail_title));
        initMenu(R.menu.menu_web);
        menuCollect = getMenuItem(R.id.menu_collect);
        // Exposes JsInterface to the editor's page under the name imagelistener, which is how the
        // page's scripts reach imageArr and imageClick.
        mRichEditor.addJavascriptInterface(new JsInterface(), "imagelistener");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_share:
                //回答详情分享
                if (answerEntity == null) return;

                // The share summary is the plain text of the rendered answer, with a default
                // string when the body is empty.
                String summary = mRichEditor.getText();

                // The first collected image stands in as the share logo; with no images the app
                // logo string is used.
                String logo = imageUrls.size() > 0 ? imageUrls.get(0) : getString(R.string.share_ghzs_logo);

                if (TextUtils.isEmpty(summary)) {
                    summary = getString(R.string.ask_share_default_summary);
                }

                // The share link is built from the question id and the answer id. The title
                // combines the author name, the question title and the vote count.
                ShareUtils.getInstance(getContext()).showShareWindows(getActivity(), getView(),
                        getString(R.string.share_answers_url, answerEntity.getQuestion().getId(), answerId),
                        logo, getString(R.string.ask_share_answers_title, answerEntity.getUser().getName(), answerEntity.getQuestion().getTitle(), answerEntity.getVote()),
                        summary, ShareUtils.ShareType.askNormal);
                break;

            case R.id.menu_collect:
                //回答详情收藏
                if (answerEntity == null) return;

                // Inside the login check, the cached favorite flag chooses between adding and
                // removing. Both success callbacks update that flag so the next tap picks the
                // opposite action.
                CheckLoginUtils.checkLogin(getContext(), () -> {
                    if (!answerEntity.getMe().isAnswerFavorite()) {
                        CollectionUtils.INSTANCE.postCollection(getContext(), answerId, CollectionUtils.CollectionType.answer, new CollectionUtils.OnCollectionListener() {
                            @Override
                            public void onSuccess() {
                                // The icon and flag change only after the server confirms; on
                                // error they stay as they were and only a toast is shown.
                                menuCollect.setIcon(R.drawable.menu_ic_collect_select);
                                toast(R.string.collection_success);

                                MeEntity me = answerEntity.getMe();
                                me.setAnswerFavorite(true);
                                answerEntity.setMe(me);
                            }

                            @Override
                            public void onError() {
                                toast(R.string.collection_failure);
                            }
                        });
                    } else {
                        CollectionUtils.INSTANCE.deleteCollection(getContext(), answerId, CollectionUtils.CollectionType.answer, new CollectionUtils.OnCollectionListener() {
                            @Override
                            public void onSuccess() {
                                menuCollect.setIcon(R.drawable.menu_ic_collect_unselect);

                                MeEntity me = answerEntity.getMe();
                                me.setAnswerFavorite(false);
                                answerEntity.setMe(me);

                                toast(R.string.collection_cancel);
                            }

                            @Override
                            public void onError() {
                                toast(R.string.collection_cancel_failure);
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    @OnClick({R.id.answer_detail_title, R.id.answer_detail_edit, R.id.answer_detail_vote, R.id.reuse_no_connection})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.answer_detail_title:
                // 问题标题
                if (answerEntity != null) {
                    // Opens the parent question and passes on the entrance this screen was opened
                    // from.
                    startActivity(QuestionsDetailActivity.getIntent(getContext(), answerEntity.getQuestion().getId(), mEntrance));
                }
                break;

            case R.id.answer_detail_edit:
                if (answerEntity != null) {
                    //编辑回答
                    Bundle bundle = new Bundle();
                    bundle.putString("answerId", answerId);
                    bundle.putString("questionsTitle", answerEntity.getQuestion().getTitle());
                    bundle.putString("answerContent", answerEntity.getContent());
                    // The editor gets the id, the title and the current body. Request code 100 is
                    // what onActivityResult checks to take the edited content back.
                    NormalActivity.startFragmentWithBundleForResult(getContext(), AnswerEditFragment.class, bundle, 100);
                }
                break;

            case R.id.answer_detail_vote:
                //点赞
                CheckLoginUtils.checkLogin(getContext(), () -> {
                    // A vote is posted only when the cached state says the user has not voted yet.
                    // Otherwise the already-voted hint is shown, and that includes the case where
                    // the answer has not loaded.
                    if (answerEntity != null && !answerEntity.getMe().isAnswerVoted()) {
                        postVote();
                    } else {
                        toast(R.string.ask_vote_hint);
                    }
                });

                break;

            case R.id.reuse_no_connection:
                //无网络
                mNoConn.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                loadAnswerDetail();
                break;
        }
    }

    /**
     * Runs the request on an IO thread and delivers the result on the main thread, because both
     * callbacks change views.
     */
    private void loadAnswerDetail() {
        RetrofitManager.getInstance(getContext()).getApi().getAnswerDetail(answerId, Utils.getClientKey(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<AnswerDetailEntity>() {
                    @Override
                    public void onResponse(AnswerDetailEntity response) {
                        super.onResponse(response);
                        // The entity is stored and bound before the view event is logged with the
                        // question and entrance.
                        answerEntity = response;
                        bindAnswerDetail();
                        AskLogUtils.logAnswerDetail(getContext(), mEntrance, response.getQuestion(), answerId);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        try {
                            // A 404 with a non-empty error body is treated as deleted content: the
                            // no-data view shows the deleted hint and a toast. Any other failure,
                            // or an IOException while reading the body, shows the retry view
                            // instead.
                            if (e != null && e.code() == 404 && e.response().errorBody().string().length() > 0) {
                                mNoDataTv.setText(R.string.content_delete_hint);
                                mNoData.setVisibility(View.VISIBLE);
                                mNoConn.setVisibility(View.GONE);
                                mLoading.setVisibility(View.GONE);
                                mContent.setVisibility(View.GONE);
                                Utils.toast(getContext(), R.string.content_delete_toast);
                            } else {
                                AnswerDetailFragment.this.mNoConn.setVisibility(View.VISIBLE);
                                AnswerDetailFragment.this.mLoading.setVisibility(View.GONE);
                                AnswerDetailFragment.this.mContent.setVisibility(View.GONE);
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            mNoConn.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                            mContent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Called after a load and after an edit. It reads the MeEntity and the question without null
     * checks, but skips the author row when the user is null. It ends by switching from the
     * loading or retry view to the content.
     */
    private void bindAnswerDetail() {
        // 回答用户
        UserEntity user = answerEntity.getUser();
        if (user != null) {
            ImageUtils.INSTANCE.display(mUsericon, user.getIcon());
            mUsername.setText(user.getName());
        }

        // The edit button appears only on the viewer's own answer.
        if (answerEntity.getMe().isAnswerOwn()) {
            mEditBtn.setVisibility(View.VISIBLE);
        } else {
            mEditBtn.setVisibility(View.GONE);
        }

        if (answerEntity.getMe().isAnswerFavorite()) {
            menuCollect.setIcon(R.drawable.menu_ic_collect_select);
        } else {
            menuCollect.setIcon(R.drawable.menu_ic_collect_unselect);
        }

        // 问题标题
        mTitle.setText(answerEntity.getQuestion().getTitle());

        // 回答时间
        NewsUtils.setNewsTime(mTime, answerEntity.getTime());

        // 回答主体信息
        mRichEditor.setHtml(answerEntity.getContent(), true);
        // Turns input off so the editor only displays the answer.
        mRichEditor.setInputEnabled(false);

        mNoConn.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);

        // 赞
        updateVoteView();

    }

    /**
     * The count text is always set. The image and colors need a Context, so they are skipped while
     * the fragment is detached. Both follow the cached voted flag, so callers set that flag first.
     */
    private void updateVoteView() {
        mVoteCount.setText(getString(R.string.ask_vote_count, NumberUtils.formatCount(answerEntity.getVote())));
        if (getContext() == null) return;

        if (answerEntity.getMe().isAnswerVoted()) {
            mVote.setImageResource(R.drawable.answer_detail_unvote);
            mVoteCount.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.theme));
        } else {
            mVote.setImageResource(R.drawable.answer_detail_vote);
            mVoteCount.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.hint));
        }
    }

    /**
     * The response body is not used. On success the voted flag is set and the cached count goes up
     * by one.
     */
    private void postVote() {
        RetrofitManager.getInstance(getContext()).getApi().voteAnswer(answerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<VoteEntity>() {
                    @Override
                    public void onResponse(VoteEntity response) {
                        super.onResponse(response);
                        MeEntity me = answerEntity.getMe();
                        me.setAnswerVoted(true);
                        answerEntity.setMe(me);

                        // The count is incremented locally, for example 12 becomes 13, rather than
                        // read from the server.
                        int vote = answerEntity.getVote() + 1;
                        answerEntity.setVote(vote);

                        updateVoteView();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // A 403 is parsed for the numeric code in its JSON error body. Code 403008
                        // means the user already voted, so the flag is corrected and the view
                        // refreshed without changing the count. Other 403 codes and parse errors
                        // are only logged, and any non-403 failure shows a generic hint.
                        if (e != null && e.code() == 403) {
                            try {
                                JSONObject object = new JSONObject(e.response().errorBody().string());
                                int code = object.getInt("code");
                                if (code == 403008) {
                                    // 已赞过
                                    toast(R.string.ask_vote_hint);
                                    answerEntity.getMe().setAnswerVoted(true);
                                    updateVoteView();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            toast(R.string.request_failure_normal_hint);
                        }
                    }
                });
    }

    /**
     * Its methods are called by the page's JavaScript, which the WebView delivers on a background
     * thread. For that reason the editor calls are posted to mBaseHandler, which runs them on the
     * main thread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void imageClick(final String imageUrl) {
            // A tap on the placeholder image asks the editor to replace every placeholder. A tap
            // on a URL containing /tb/ replaces only that image. Neither case opens the viewer.
            if (imageUrl.contains("web_load_dfimg_icon.png")) {
                mBaseHandler.post(() -> mRichEditor.replaceAllDfImage());
                return;
            } else if (imageUrl.contains("/tb/")) {
                mBaseHandler.post(() -> mRichEditor.replaceDfImageByUrl(imageUrl));
                return;
            }
            // Takes the last index whose URL equals the tapped one. A URL that is not in the list
            // opens the viewer at index 0.
            int itemPosition = 0;
            int imageSize = imageUrls.size();
            for (int i = 0; i < imageSize; i++) {
                String item = imageUrls.get(i);
                if (imageUrl.equals(item)) itemPosition = i;
            }
            // The viewer's entrance is this screen's entrance plus a fixed label and the question
            // title in brackets.
            Intent intent = ViewImageActivity.getViewImageIntent(
                    getContext(), imageUrls, itemPosition,
                    mEntrance + "+(\u56de\u7b54\u8be6\u60c5[" + mTitle.getText().toString() + "])");
            startActivity(intent);
        }

        @JavascriptInterface
        public void imageArr(final String imageUrl) {
            // Stores the URL with /tb/ turned into /, so a/tb/b.jpg is kept as a/b.jpg. The
            // placeholder image and URLs already listed are not added.
            String url = imageUrl.replace("/tb/", "/");
            if (!imageUrls.contains(url) && !imageUrl.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(url);
            }
        }
    }
}
