/*
 * Shows one article's detail with its comment list and lets the user post comments or replies.
 * onCreate reads the article id, an optional reply target and a comment count from the arguments,
 * and reuses the cached ConcernEntity only when its id matches. It then wires CommentAdapter into
 * the RecyclerView and sets up the input box. loadConcernData zips the article, visit and
 * comment-count requests into one entity for the adapter. sendComment posts the text, inserts a
 * locally built copy of the new comment into the list and the cached pages, and keyboard-height
 * callbacks switch the input area between collapsed and expanded layouts.
 */
package message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.OkHttpCache;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.FragmentMessageDetailBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommentnumEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import app.adapter3.CommentAdapter;
import app.adapter3.ReplyListener;
import apiservice.ApiService2;
import app.data.CommentCountCache;
import com.gh.gamecenter.eventbus.EBCommentSuccess;
import event.CommentEvent;
import app.fragment.tabs.ToolbarHostFragment;
import app.analytics.ApiRequestHelper;
import app.analytics.DialogHelper;
import app.analytics.ErrorHelper;
import app.analytics.LoginChecker;
import backpress.BackPressHandler;
import settings.AppSettings;
import app.tracking.TextHelper;
import app.tracking.UrlTimestamper;
import keyboard.KeyboardUtils;
import app.utils.ToastUtils2;
import app.utils.DensityUtils;
import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;
import app.utils.KeyboardAware;
import app.utils.KeyboardHeightProvider;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @Description 资讯文章详情
 */
public class MessageDetailFragment extends ToolbarHostFragment implements ReplyListener, BackPressHandler, KeyboardAware {
    /**
     * Number of old entries kept when a comment is pushed onto a cached page of 10: one new plus 9
     * old keeps the page at 10, and the displaced tenth entry moves to the next page.
     */
    public static final int MAX_CACHE_ITEMS = 9;
    public FragmentMessageDetailBinding binding;

    public CommentAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ConcernEntity concernEntity;
    public String newsId;
    /**
     * -1 means the count is unknown. onBackPressed reports a result only when this is not -1 and
     * differs from the adapter's current count.
     */
    public int commentNum = -1;
    /**
     * Comment being answered. Null means the text goes to the article itself, and
     * setCommentInputActive(false) clears it when the input collapses.
     */
    public CommentEntity replyComment;
    public UserInfoEntity userInfo;
    public Dialog loadingDialog;
    /**
     * Created in onCreate, given this fragment as listener in onResume, detached in onPause and
     * released in onDestroy.
     */
    public KeyboardHeightProvider softInputHelper = null;
    /**
     * Recorded from heightDiff only when the layout collapses, then added to the bottom margin the
     * next time it expands.
     */
    public int keyboardOffset = 0;

    @Override
    public View createContentView() {
        binding = FragmentMessageDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        // The content view comes from the binding in createContentView, so no layout id is given.
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        if (adapter != null) {
            // Rebinds every row so existing items redraw with the colours of the new mode.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight, int orientation) {
        // A positive height means the keyboard is up and the input area expands; 0 collapses it
        // again.
        updateHeaderLayout(keyboardHeight > 0, keyboardHeight);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(EBCommentSuccess item) {
        // Resetting to -1 before the reload leaves the count unknown until loadConcernData's
        // response sets it again.
        commentNum = -1;
        loadConcernData();
    }

    /**
     * 评论文章回调
     *
     * @param comment
     */
    @Override
    public void onReply(CommentEntity comment) {
        replyComment = comment;
        // Opening the input after the login check also switches the hint to name the user being
        // answered.
        setCommentInputActive(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.answer_comment_send_btn) {
            final String content = binding.pieceCommentTypingContainer.answerCommentEt.getText().toString();
            // Checks the raw text; the watcher below already keeps the send button disabled for
            // blank text.
            if (content.length() == 0) {
                ToastUtils2.showToast(getContext(), "评论内容不能为空！");
                return;
            }

            // The comment is sent only once the login check passes, with the text captured at the
            // moment of the click.
            LoginChecker.requireLoginWithoutCallback(requireContext(), "资讯文章详情-评论详情-写评论", () -> sendComment(content));
        } else if (id == R.id.shadowView) {
            onOverlayClick();
        }
    }

    public TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the trimmed text, so input of only spaces leaves the send button disabled.
            if (s.toString().trim().length() > 0) {
                binding.pieceCommentTypingContainer.answerCommentSendBtn.setEnabled(true);
            } else {
                binding.pieceCommentTypingContainer.answerCommentSendBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // An entity passed through the app cache; it is dropped below when its id differs from the
        // news_id argument.
        concernEntity = (ConcernEntity) HaloApp.getCache("ConcernEntity", true);
        replyComment = arguments.getParcelable("CommentEntity");
        newsId = arguments.getString("news_id");
        commentNum = arguments.getInt("commentNum", -1);
        // When newsId is null the cached entity is kept as is, and sendComment later takes the id
        // from it.
        if (concernEntity != null && newsId != null && !newsId.equals(concernEntity.getId())) {
            concernEntity = null;
        }
        setSubtitle(getString(R.string.title_message_detail));

        adapter = new CommentAdapter(getActivity(), this, binding.messageDetailRv, concernEntity, entrance);
        layoutManager = new LinearLayoutManager(getContext());
        binding.messageDetailRv.setLayoutManager(layoutManager);
        binding.messageDetailRv.setAdapter(adapter);

        binding.pieceCommentTypingContainer.answerCommentEt.addTextChangedListener(commentTextWatcher);
        // Caps the comment at 140 characters and shows the given message when input goes past
        // that.
        binding.pieceCommentTypingContainer.answerCommentEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(140, "评论不能多于140字")});

        binding.pieceCommentTypingContainer.answerCommentSendBtn.setEnabled(false);

        softInputHelper = new KeyboardHeightProvider(this.requireActivity());
        // Posting to the RecyclerView delays show until the view is attached and laid out.
        binding.messageDetailRv.post(softInputHelper::show);

        binding.pieceCommentTypingContainer.answerCommentEt.setOnFocusChangeListener(this::onCommentFocusChanged);

        binding.messageDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // No paging while the adapter reports no more data, a load is still running,
                    // or the article has not loaded.
                    if (adapter.isNoMore() || adapter.isLoading() || concernEntity == null) {
                        return;
                    }

                    // Needs the last row visible and at least 10 rows besides hot comments and 3
                    // others; with adapter.getItemCount() at 15 and 2 hot comments, 15 - 2 - 3 = 10
                    // qualifies.
                    if (layoutManager.findLastVisibleItemPosition() == (adapter.getItemCount() - 1) && (adapter.getItemCount() - adapter.getHotCount() - 3) >= 10) {
                        // The adapter fetches the next comment page itself.
                        adapter.loadMore();
                    }
                }
            }
        });

        userInfo = UserSession.getInstance().getUserInfo();

        // Only fetches when no matching cached entity was found; otherwise the adapter already
        // holds the article.
        if (newsId != null && concernEntity == null) {
            loadConcernData();
        }

        // Callers can ask for the input to open at once through the openSoftInput argument.
        if (arguments.getBoolean("openSoftInput", false)) {
            setCommentInputActive(true);
        }

        binding.reuseNoConnection.getRoot().setOnClickListener(this::onErrorViewClick);
        binding.pieceCommentTypingContainer.answerCommentSendBtn.setOnClickListener(this);
        binding.shadowView.setOnClickListener(this);
    }

    /**
     * 缓存数据到okhttp
     *
     * @param offset    填充下标位置
     * @param jsonObject    待填充数据
     * @param newsId    文章id
     */
    public final void cacheCommentPage(final int offset, JSONObject jsonObject, final String newsId) {

        // Builds the URL of the comment page at this offset (limit 10). Only a URL already held in
        // OkHttpCache returns bytes; with none, nothing is written.
        final String url = UrlTimestamper.addTimestamp(AppSettings.CHANNEL_NAME + "article/" + newsId +
                "/comment?limit=" + 10 +
                "&offset=" + offset);

        byte[] bytes = OkHttpCache.getCache(getContext(), url);
        if (bytes != null) {
            try {
                String cache = new String(bytes);
                JSONArray array = new JSONArray(cache);
                JSONArray newArray = new JSONArray();
                newArray.put(jsonObject);
                // count is the smaller of the page length and 9, so the rebuilt page holds at most
                // 10 items.
                int count = array.length() > MAX_CACHE_ITEMS ? MAX_CACHE_ITEMS : array.length();
                for (int i = 0; i < count; i++) {
                    newArray.put(array.get(i));
                }
                OkHttpCache.updateCache(getContext(), url, newArray.toString().getBytes());
                // Example: a cached page at offset 0 with 10 items becomes the new item plus items
                // 0 to 8, and item 9 is pushed onto the page at offset 10 the same way. The chain
                // stops at a page with fewer than 10 items or one that is not cached.
                if (array.length() == 10) {
                    cacheCommentPage(offset + 10, array.getJSONObject(9), newsId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(CommentEvent event) {
        // Removes the comment named in a delete event from the list.
        adapter.removeComment(event.comment);
    }

    private void sendComment(String content) {
        // Wait dialog shown for the request. It is cancelled if no id is available and dismissed
        // in both callbacks.
        loadingDialog = DialogHelper.createWaitDialog(getActivity(), getString(R.string.post_dialog_hint));
        final JSONObject body = new JSONObject();
        try {
            body.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An id must come from newsId or from the loaded entity; with neither, the post is
        // abandoned with a toast.
        if (newsId == null && concernEntity == null || newsId == null && concernEntity.getId() == null) {
            ToastUtils2.showToast(getContext(), "评论异常 id null");
            loadingDialog.cancel();
            return;
        }
        if (newsId == null) {
            // Stores the fallback id so the cache keys and count updates below use the same
            // article id.
            newsId = concernEntity.getId();
        }
        // Passing replyComment makes the post a reply when one is set, and a plain article comment
        // when it is null.
        ApiRequestHelper.postWithDeviceInfo(getContext(), newsId, body, replyComment, new ApiRequestHelper.ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loadingDialog.dismiss();
                showToast("发表成功");
                binding.pieceCommentTypingContainer.answerCommentEt.setText("");
                try {
                    JSONObject cacheResponse = new JSONObject();
                    JSONObject userJson = new JSONObject();
                    JSONObject isMine = new JSONObject();
                    JSONObject badgeJson = new JSONObject();
                    // userInfo comes from the session in onCreate and is refreshed on the
                    // login_tag event.
                    userJson.put("_id", userInfo.getUserId());
                    userJson.put("icon", userInfo.getIcon());
                    userJson.put("name", userInfo.getName());
                    if (userInfo.getBadge() != null) {
                        badgeJson.put("name", userInfo.getBadge().getName());
                        badgeJson.put("icon", userInfo.getBadge().getIcon());
                        userJson.put("badge", badgeJson);
                    }
                    isMine.put("is_comment_own", true);
                    // Only _id comes from the server response; the rest is built locally from the
                    // typed text and the current user.
                    cacheResponse.put("_id", jsonObject.getString("_id"));
                    cacheResponse.put("content", content);
                    // Time is stored in seconds: a clock of 1,700,000,000,123 ms gives
                    // 1,700,000,000.
                    cacheResponse.put("time", System.currentTimeMillis() / 1000);
                    cacheResponse.put("vote", 0);
                    cacheResponse.put("user", userJson);
                    cacheResponse.put("me", isMine);
                    if (replyComment != null) {
                        JSONObject parentJson = new JSONObject();
                        // The parent block carries the replied-to user and text, so the new row
                        // can show what it answers.
                        parentJson.put("user", new JSONObject(JsonUtils.toJson(replyComment.getUser())));
                        parentJson.put("comment", replyComment.getContent());
                        cacheResponse.put("parent", parentJson);
                    }
                    // The posted comment is shown highlighted at the head of the latest list.
                    CommentEntity postedComment = JsonUtils.fromJson(cacheResponse.toString(), CommentEntity.class);
                    postedComment.setHighlight(true);
                    adapter.addReply(postedComment);
                    // The new comment is written into the cached page starting at the adapter's
                    // last pinned index, and later pages shift along.
                    cacheCommentPage(adapter.findLastPinnedIndex(), cacheResponse, newsId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // With the article loaded, the local and cached counts go up and other screens are
                // told. Without it, the data is fetched again.
                if (concernEntity != null) {
                    adapter.incrementCount();
                    CommentCountCache.increaseArticleCommentNum(getContext(), newsId);
                    CommentCountCache.increaseCommentNum(getContext(), newsId);
                    EventBus.getDefault().post(new EBCommentSuccess());
                    // The inserted row sits after the hot comments and two other rows: with 3 hot
                    // comments it is position 5. The last row is then rebound as well.
                    adapter.notifyItemInserted(adapter.getHotCount() + 2);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                } else {
                    setEmptyState(false);
                }

                // Collapsing hides the keyboard and clears the reply target and hint.
                setCommentInputActive(false);
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                String errorJson = null;
                if (e instanceof HttpException) {
                    try {
                        // Reads the server's error body. If that fails, errorJson stays null and
                        // the helper gets no server message.
                        errorJson = ((HttpException) e).response().errorBody().string();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The last argument lets the helper retry by clicking the send button again.
                ErrorHelper.handleErrorJson(requireContext(), errorJson, false, "文章及帖子的评论和回复", "社区实名", "", "内容实名", null, binding.pieceCommentTypingContainer.answerCommentSendBtn::performClick);
            }
        });
    }

    private void onCommentFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // The hint colour shows whether the input has focus.
            binding.pieceCommentTypingContainer.answerCommentEt.setHintTextColor(ContextCompat.getColor(getContext(), R.color.hint));
        } else {
            binding.pieceCommentTypingContainer.answerCommentEt.setHintTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
        }
    }

    private void onErrorViewClick(View view) {
        // Retrying from the error view only reloads when the article was never loaded.
        if (newsId != null && concernEntity == null) {
            setEmptyState(false);
        }
    }

    /**
     * true shows the no-connection view in place of the list; false shows the list again and
     * reloads when an id is known.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
            binding.messageDetailRv.setVisibility(View.GONE);
        } else {
            binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
            binding.messageDetailRv.setVisibility(View.VISIBLE);
            // 重新拉取数据
            if (newsId != null) {
                loadConcernData();
            }
        }
    }

    /**
     * The three requests run together on the io scheduler, and their results are merged into one
     * entity delivered on the main thread.
     */
    public final void loadConcernData () {
        ApiService2 api = RetrofitManager.getInstance().getApi();

        Observable.zip(
                api.getArticleRich(newsId),
                // 设置浏览数
                api.getArticlesVisits(KeyValueJoiner.join("article_ids", newsId)),
                // 设置评论数
                api.getNewsCommentnum(newsId, com.gh.common.util.Utils.getServerTime(getContext())),
                        (concernEntity, visits, commentNums) -> mergeConcernEntity(concernEntity, visits, commentNums))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Response<ConcernEntity>() {
                            @Override
                            public void onResponse(ConcernEntity response) {
                                concernEntity = response;
                                // The server count becomes the baseline for onBackPressed. When an
                                // article has no comments, the input opens straight away.
                                commentNum = concernEntity.getCommentNum();
                                adapter.setArticle(concernEntity);
                                adapter.loadHotComments();
                                // 判断是否显示键盘
                                if (commentNum == 0) {
                                    setCommentInputActive(true);
                                }
                            }

                            // Any failed request in the zip shows the no-connection view.
                            @Override
                            public void onFailure(HttpException exception) {
                                // 加载评论失败
                                setEmptyState(true);
                            }
                });
    }

    /**
     * Takes the first element of each list. The comment count is copied only when the entity has a
     * non-empty id, and the views only when the list has an entry; for example, visits [120] and
     * an empty count list set views to 120 and leave the count unchanged.
     */
    public static ConcernEntity mergeConcernEntity(ConcernEntity concernEntity, List<ViewsEntity> visits, List<CommentnumEntity> commentNums) throws Exception {
        if (commentNums.size() > 0 && !TextUtils.isEmpty(concernEntity.getId())) {
            concernEntity.setCommentNum(commentNums.get(0).getNum());
        }

        if (visits.size() > 0) {
            concernEntity.setViews(visits.get(0).getViews());
        }

        return concernEntity;
    }

    private void onOverlayClick() {
        // Hiding the keyboard makes the height callback report 0, which collapses the input
        // layout.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void showCommentKeyboard() {
        // The field is made focusable and asked for focus after the keyboard call, so typed text
        // lands in it.
        KeyboardUtils.showKeyboard(getContext(), binding.pieceCommentTypingContainer.answerCommentEt);
        binding.pieceCommentTypingContainer.answerCommentEt.setFocusable(true);
        binding.pieceCommentTypingContainer.answerCommentEt.setFocusableInTouchMode(true);
        binding.pieceCommentTypingContainer.answerCommentEt.requestFocus();
        // When replying, the hint names the user being answered; otherwise it shows the plain
        // comment hint.
        if (replyComment != null && replyComment.getUser() != null) {
            binding.pieceCommentTypingContainer.answerCommentEt.setHint(getString(R.string.comment_repty_hint, replyComment.getUser().getName()));
        } else {
            binding.pieceCommentTypingContainer.answerCommentEt.setHint(getString(R.string.message_detail_comment_hint));
        }
    }

    /**
     * 更新头部布局（键盘弹起时，主要用于隐藏数据区域）
     *
     * @param showHeader 是否展示头部
     * @param heightDiff 停靠高度偏移
     */
    public final void updateHeaderLayout(boolean showHeader, int heightDiff) {
        // The activity's own shadow view is only used when the host is MessageDetailActivity.
        if (requireActivity() instanceof MessageDetailActivity) {
            View shadowView = ((MessageDetailActivity) requireActivity()).getShadowView();
            shadowView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            shadowView.setOnClickListener(v -> onOverlayClick());
        }

        binding.pieceCommentTypingContainer.actionContainer.setVisibility(showHeader ? View.GONE : View.VISIBLE);
        binding.shadowView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        binding.pieceCommentTypingContainer.answerLinear.setOrientation(showHeader ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (showHeader) {
            binding.pieceCommentTypingContainer.answerLinear.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_shape_white_radius_10_top_only));
        } else {
            binding.pieceCommentTypingContainer.answerLinear.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
            // keyboardOffset is set only on collapse; from onKeyboardHeightChanged that is 0,
            // since collapse happens at height 0.
            keyboardOffset = Math.abs(heightDiff);
        }
        binding.pieceCommentTypingContainer.expandedHeader.setVisibility(showHeader ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.pieceCommentTypingContainer.inputBox.getLayoutParams();
        layoutParams.width = showHeader ? LinearLayout.LayoutParams.MATCH_PARENT : 0;
        // Expanded, the input box is full width and 76dp tall with an 8dp top margin; collapsed it
        // is 28dp tall with width 0 and no margin.
        layoutParams.height = DensityUtils.dpToPx(showHeader ? 76 : 28);
        layoutParams.topMargin = showHeader ? DensityUtils.dpToPx(8) : 0;
        binding.pieceCommentTypingContainer.inputBox.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.pieceCommentTypingContainer.inputContainer.getLayoutParams();
        layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Lifts the input above the keyboard. For example, a height of 800 px with keyboardOffset
        // 0 gives a bottom margin of 800 px; collapsed, the margin is 0.
        layoutParams2.bottomMargin = showHeader ? (heightDiff + keyboardOffset) : 0;
        binding.pieceCommentTypingContainer.inputContainer.setLayoutParams(layoutParams2);
    }

    public final void setCommentInputActive(boolean isActive) {
        if (isActive) {
            // The login entrance label differs between answering a comment and commenting on the
            // article.
            String entrance = this.replyComment == null ? "资讯文章详情-评论详情-评论数" : "资讯文章详情-评论详情-回复";
            LoginChecker.requireLoginWithoutCallback(getContext(), entrance, () -> {
                showCommentKeyboard();
            });
        } else {
            KeyboardUtils.hideKeyboard(getActivity());
            // 切换至收起键盘状态后，重置回复关键字
            if (replyComment != null) {
                replyComment = null;
                binding.pieceCommentTypingContainer.answerCommentEt.setHint(getString(R.string.message_detail_comment_hint));
                binding.pieceCommentTypingContainer.answerCommentEt.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusBean) {
        // Picks up the new user after a login, so later posted comments carry the right name and
        // icon.
        if (eventBusBean.getType().equals("login_tag")) {
            userInfo = UserSession.getInstance().getUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // No keyboard-height callbacks are handled while the fragment is paused.
        softInputHelper.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        softInputHelper.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        softInputHelper.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current article entity with the instance state.
        outState.putParcelable("CommentEntity", adapter.getConcern());
    }

    @Override
    public boolean onBackPressed() {
        // Example: opened with commentNum 5, and the adapter now holds 6; the activity finishes
        // with RESULT_OK and commentNum 6, and true consumes the back press. Otherwise false lets
        // normal back handling run.
        if (commentNum != -1 && adapter.getConcern() != null && commentNum != adapter.getConcern().getCommentNum()) {
            Intent data = new Intent();
            data.putExtra("commentNum", adapter.getConcern().getCommentNum());
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
            return true;
        } else {
            return false;
        }
    }
}
