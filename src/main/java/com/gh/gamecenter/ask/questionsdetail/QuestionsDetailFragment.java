/*
 * Shows one question with its answers. The question detail is fetched first, stored in entity and
 * handed to the adapter, and only then is the answer list refreshed through the list view model,
 * which calls getAnswers with load-more turned off. The bottom answer button's label and icon
 * follow the user's own answer state: an existing answer id gives the "my answer" label, and
 * otherwise a draft request may switch it to "resume". Taps on the header, answer rows and footer
 * reach onItemChildClick, which opens answer details or the image viewer, follows or unfollows the
 * question, or asks the host QuestionsDetailActivity to switch fragments. A 404 that carries a
 * body turns the screen into a deleted-content state with refresh disabled.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.lifecycle.Lifecycle;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.ConcernUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ViewImageActivity;
import com.gh.gamecenter.ask.AnswerDetailFragment;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionsDetailFragment extends ListFragment {

    @BindView(R.id.questionsdetail_answer)
    RelativeLayout mAnswer;
    @BindView(R.id.questionsdetail_invite)
    RelativeLayout mInvite;
    @BindView(R.id.questionsdetail_answer_tv)
    TextView mAnswerTv;
    @BindView(R.id.reuse_tv_none_data)
    TextView mNoDataTv;
    @BindView(R.id.questionsdetail_constraintlayout_bottom)
    View mBottomCl;
    @BindView(R.id.questionsdetail_line)
    View mLine;

    /**
     * Question id read from the arguments in onCreate; it is the key for the detail, answers,
     * draft and follow requests.
     */
    private String questionsId;
    /**
     * Created lazily by getAdapter and then reused; the other methods here use it without a null
     * check.
     */
    private QuestionsDetailAdapter adapter;
    /**
     * Last successful detail response; it is null until loadDetail succeeds, which is why the
     * answer button and onAnswerPosted check it.
     */
    private QuestionsDetailEntity entity;

    /**
     * Stores the id under the same key that onCreate reads back, so the fragment can be rebuilt
     * from its arguments.
     */
    public static QuestionsDetailFragment newInstance(String questionsId) {
        QuestionsDetailFragment fragment = new QuestionsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionsId", questionsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionsdetail;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new VerticalItemDecoration(getContext(), 8, false);
    }

    @Override
    protected ListAdapter getAdapter() {
        // Only one adapter is ever built, so repeated calls return the instance that holds the
        // detail and the follow state.
        if (adapter == null) {
            adapter = new QuestionsDetailAdapter(getContext(), this);
        }
        return adapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Answers arrive in a single refresh; the footer offers retry or fold instead of paging
        // (see onItemChildClick).
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, and the detail request starts right away, so
        // it is already in flight before the view exists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionsId = bundle.getString("questionsId");
        }
        super.onCreate(savedInstanceState);
        loadDetail();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((DefaultItemAnimator) mListRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Retry after a failed load goes back to the loading view and restarts from the detail,
        // because the answer list is reloaded only once the detail arrives.
        mReuseNoConn.setOnClickListener(v -> {
            mReuseNoConn.setVisibility(View.GONE);
            mReuseNoData.setVisibility(View.GONE);
            mListLoading.setVisibility(View.VISIBLE);
            mListRv.setVisibility(View.GONE);
            mListRefresh.setRefreshing(false);
            loadDetail();
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same reset: the swipe spinner is stopped in favour of the
        // full-screen loading view, and the whole page is rebuilt starting with loadDetail.
        mReuseNoConn.setVisibility(View.GONE);
        mReuseNoData.setVisibility(View.GONE);
        mListLoading.setVisibility(View.VISIBLE);
        mListRv.setVisibility(View.GONE);
        mListRefresh.setRefreshing(false);
        loadDetail();
    }

    @Override
    public void showLoadOver() {
        // Setting OVER on the adapter is what later lets a footer tap fold the list in
        // onItemChildClick.
        loadDone();
        adapter.setLoadStatus(LoadStatus.OVER);
    }

    @Override
    @OnClick({R.id.questionsdetail_answer, R.id.questionsdetail_invite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.questionsdetail_answer:
                // The click and the login callback cast getActivity() to QuestionsDetailActivity,
                // so they go ahead only while the fragment is at least STARTED.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    CheckLoginUtils.checkLogin(getContext(), () -> {
                        // If the user has already posted an answer, the button opens that answer
                        // with request code 110; otherwise the host switches to its "answer"
                        // fragment.
                        if (entity != null && !TextUtils.isEmpty(entity.getMe().getMyAnswerId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("answerId", entity.getMe().getMyAnswerId());
                            NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle, 110);
                        } else {
                            ((QuestionsDetailActivity) getActivity()).switchFragment("answer");
                        }

                    });
                }
                break;
            case R.id.questionsdetail_invite:
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    ((QuestionsDetailActivity) getActivity()).switchFragment("invite");
                }
                break;
        }
    }

    @Override
    public Observable<List<AnswerEntity>> getAnswers() {
        // The page number comes from the list view model; with load-more off, this runs for the
        // refresh that loadDetail starts and for footer retries.
        return RetrofitManager.getInstance(getContext()).getApi().getQuestionsAnswer(questionsId, false, mListViewModel.getPage());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemChildClick(View v, int position, Object obj) {
        super.onItemChildClick(v, position, obj);
        int index = 0;
        switch (v.getId()) {
            case R.id.ask_answer_item_title:
            case R.id.ask_answer_item_constraintlayout:
            case R.id.ask_answer_item_content:
            case R.id.ask_answer_item_img:
                // obj is indexed one below the row position, so tapping row 3 opens element 2 of
                // the answer list.
                AnswerEntity answerEntity = ((List<AnswerEntity>) obj).get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putString("answerId", answerEntity.getId());
                bundle.putString("entrance", mEntrance + "+(问题详情)");
                NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle, 110);
                return;
            case R.id.questionsdetail_item_pic2:
                index = -1;
                // 继续走 pic1 的分支, 得到下标 1
            case R.id.questionsdetail_item_pic1:
                // A direct pic1 tap never sets -1, so its index stays 0; only the pic2
                // fall-through turns -1 into 1.
                if (index == -1) {
                    index = 1;
                }
                break;
            // pic3 reuses the -1 marker, which becomes 2 after the switch.
            case R.id.questionsdetail_item_pic3:
                index = -1;
                break;
            case R.id.questionsdetail_item_concern:
                // The adapter's current follow state decides between follow and unfollow. The
                // adapter and the toast change only on success, and onError is empty, so a failed
                // request leaves the button as it was.
                CheckLoginUtils.checkLogin(getContext(), () -> {
                    if (!adapter.isQuestionFollowed2()) {
                        ConcernUtils.INSTANCE.followQuestion(getContext(), questionsId, new ConcernUtils.onConcernListener() {
                            @Override
                            public void onSuccess() {
                                adapter.setFollowed(true);
                                toast("关注成功");
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } else {
                        ConcernUtils.INSTANCE.unfollowQuestion(getContext(), questionsId, new ConcernUtils.onConcernListener() {
                            @Override
                            public void onSuccess() {
                                adapter.setFollowed(false);
                                toast("取消关注");
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                });
                return;
            case R.id.footerview_item:
                // A failed footer retries through the view model; a finished footer asks the host
                // to fold, behind the same lifecycle guard as onClick.
                if (adapter.isLoadFailed()) { //加载失败，重试
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    mListViewModel.load(LoadType.RETRY);
                } else if (adapter.isOver()) { //加载完毕，收起
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        ((QuestionsDetailActivity) getActivity()).switchFragment("fold");
                    }
                }
                return;
            default:
                return;
        }
        // 图片点击: pic1 -> 0, pic2 -> 1, pic3 -> 2
        index = index == -1 ? 2 : index;
        // The image list can hold fewer than three entries; an index at or past its size opens
        // nothing.
        if (entity.getImages().size() > index) {
            startActivity(ViewImageActivity.getViewImageIntent(getContext(),
                    new ArrayList<>(entity.getImages()), index, mEntrance + "+(问题详情)"));
        }
    }

    public String getAdapterTag() {
        return adapter.getDetailTitle();
    }

    /**
     * Saves the new answer id locally so the answer button opens it at once, then fetches the
     * detail again after 500 ms through mBaseHandler. The label switches to "my answer" even when
     * no detail has loaded yet.
     */
    public void onAnswerPosted(String answerId) {
        if (entity != null) {
            entity.getMe().setMyAnswerId(answerId);
            mBaseHandler.postDelayed(() -> loadDetail(), 500);// 重新拉取问题详情
        }
        setAnswerText(R.string.question_detail_myanswer);
    }

    public void showResumeAnswer() {
        setAnswerText(R.string.question_detail_resume_answer);
    }

    public QuestionsDetailEntity getEntity() {
        return entity;
    }

    /**
     * Runs on the io scheduler and delivers on the main thread, so both callbacks can touch views.
     * On success it sets the label, stores and shows the detail, and only then starts the answer
     * refresh, so the first answer request comes after entity is set.
     */
    private void loadDetail() {
        RetrofitManager.getInstance(getContext())
                .getApi()
                .getQuestionDetail(questionsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<QuestionsDetailEntity>() {
                    @Override
                    public void onResponse(QuestionsDetailEntity listData) {
                        super.onResponse(listData);
                        // 判断此条问题是否回答过
                        if (!TextUtils.isEmpty(listData.getMe().getMyAnswerId())) {
                            setAnswerText(R.string.question_detail_myanswer);
                        } else {
                            // The plain label is set first, and the draft request may later
                            // replace it with the resume label.
                            setAnswerText(R.string.question_detail_answer);
                            loadAnswerDraft(); // 加载草稿
                        }

                        listData.setId(questionsId);// 手动赋值id
                        entity = listData;
                        adapter.setDetail(listData);
                        mListViewModel.load(LoadType.REFRESH);

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        try {
                            // Only a 404 with a non-empty error body counts as deleted content;
                            // any other failure, a null exception included, goes to the normal
                            // error view. Reading the body can throw IOException, which is only
                            // logged.
                            if (e != null && e.code() == 404 && e.response().errorBody().string().length() > 0) {
                                Utils.toast(getContext(), R.string.content_delete_toast);
                                mNoDataTv.setText(R.string.content_delete_hint);
                                mReuseNoConn.setVisibility(View.GONE);
                                mReuseNoData.setVisibility(View.VISIBLE);
                                mListLoading.setVisibility(View.GONE);
                                mListRv.setVisibility(View.GONE);
                                mBottomCl.setVisibility(View.GONE);
                                mLine.setVisibility(View.GONE);

                                mListRefresh.setRefreshing(false);
                                // Turning refresh off keeps a pull gesture from starting a reload
                                // out of the deleted state.
                                mListRefresh.setEnabled(false);
                            } else {
                                onLoadError();
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called only when the detail shows no answer by this user. The body is parsed as JSON, and a
     * non-empty "content" field switches the label to resume; a missing field or an unreadable
     * body falls into the catch and keeps the current label.
     */
    private void loadAnswerDraft() {
        RetrofitManager.getInstance(getContext())
                .getApi()
                .getUserAnswerDrafts(questionsId, Utils.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String content = jsonObject.getString("content");
                            if (!TextUtils.isEmpty(content)) {// 有草稿
                                setAnswerText(R.string.question_detail_resume_answer);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                    }
                });
    }

    /**
     * Returns early when detached, since getString and the drawable lookup need a context. The
     * icon is chosen by comparing the resolved text with the "my answer" string, so the resume and
     * plain labels both get the answer icon. setCompoundDrawables draws with the drawable's own
     * bounds, so setBounds sets them to its minimum size first.
     */
    private void setAnswerText(@StringRes int res) {
        if (getContext() == null) return;
        String text = getString(res);
        mAnswerTv.setText(text);

        Drawable drawable;
        if (getString(R.string.question_detail_myanswer).equals(text)) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.questionsdetail_myanswer_icon);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.questionsdetail_answer_icon);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mAnswerTv.setCompoundDrawables(drawable, null, null, null);
    }
}
