/*
 * Shows a paged list of version-request options for one game and lets a logged-in user vote for an
 * existing option or add a new one. onCreate reads the game id and name from the fragment
 * arguments, and provideDataObservable then loads each page for that id. A vote on an existing row
 * arrives through loadDone(Object), and a new option comes from a dialog opened by the add button.
 * Both paths pass a login check and end in postVote, which sends the request behind a wait dialog
 * and, on success, asks the shared adapter to update its rows through updateVote.
 */
package com.fenrovio.assistant.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.analytics.GameRouter;
import com.gh.common.util.AccountUtils;
import com.gh.common.util.AdHelper;
import com.gh.common.util.CommonDialogUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.vote.VoteAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.entity.SettingsEntity;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import keyboard.KeyboardUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class VoteFragment extends ListFragment<VersionVoteEntity, ListViewModelFactory> implements SwipeRefreshLayout.OnRefreshListener, VoteAdapter.OnVoteListener {

    @BindView(R.id.tv_ad)
    TextView mAdTv;
    @BindView(R.id.vote_add_tv)
    TextView mAddTv;

    /**
     * getAdapter creates this lazily, and it stays null until getAdapter runs. postVote also uses
     * it, reading its entity list for duplicate checks and calling updateVote after a successful
     * request.
     */
    public VoteAdapter adapter;
    /**
     * This comes from the arguments in onCreate. Page loads and new-option requests use it, but
     * votes on existing options do not send it.
     */
    private String gameId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), true);
    }

    @Override
    public void loadDone() {
        // When a load finishes, the list is revealed and the adapter's load status is set to
        // INIT_OVER.
        showList();
        adapter.setLoadStatus(LoadStatus.INIT_OVER);
    }

    @Override
    public ListAdapter getAdapter() {
        // The adapter is built once and later calls return the same instance, so postVote and the
        // base list always work on one adapter.
        if (adapter == null) {
            adapter = new VoteAdapter(getContext(), this,this);
        }
        return adapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null arguments bundle throws here. Both gameId and the navigation title are set before
        // super.onCreate runs.
        Bundle arguments = getArguments();
        String gameName = arguments.getString("gameName");
        gameId = arguments.getString("gameId");

        // The title is a format resource filled with the game name.
        setNavigationTitle(getString(R.string.title_vote_formatable, gameName));
        super.onCreate(savedInstanceState);

        mAddTv.setOnClickListener(this::onAddOptionClick);

        // The ad slot becomes visible only when AdHelper returns an ad for the
        // game_request_version key. Otherwise the TextView keeps the visibility from its layout.
        SettingsEntity.AD ad = AdHelper.INSTANCE.getAd("game_request_version");
        if (ad != null) {
            mAdTv.setVisibility(View.VISIBLE);
            mAdTv.setText(ad.getTitle());
            mAdTv.setOnClickListener(v -> onAdClick(ad, v));
        }
    }

    @Override
    public Observable<List<VersionVoteEntity>> provideDataObservable(int page) {
        // Each page is requested by game id and the page number the base list passes in.
        return RetrofitManager.getInstance().getApi().getVersionVotes(gameId, page);
    }

    private void onAddOptionClick(View view) {
        // Adding needs login. showAddOptionDialog runs only when checkLogin invokes the callback,
        // and the string is the entry label handed to that check.
        AccountUtils.checkLogin(getContext(), "下载游戏-求版本-[添加选项]", this::showAddOptionDialog);
    }

    private void onAdClick(SettingsEntity.AD ad, View view) {
        String title = ad.getTitle();
        // The ad's link opens through GameRouter with a fixed source label and an empty last
        // argument.
        GameRouter.openLink(requireContext(), ad.toLinkEntity(), "(游戏下载求版本-广告位)", "");
    }

    /**
     * The keyboard Done action is treated like the confirm button. Trimmed empty text only shows a
     * hint toast and keeps the dialog open, while non-empty text is posted as a new option and the
     * dialog closes. Done returns true to consume the event, and any other action returns false so
     * default handling continues.
     */
    private boolean onEditorAction(EditText editText, Dialog dialog, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                toast(R.string.vote_empty_hint);
            } else {
                postVote(content, true);
                dialog.dismiss();
            }
            return true;
        }

        return false;
    }

    /**
     * This applies the same check as onEditorAction. Input such as "   " trims to empty, so it
     * toasts the hint and leaves the dialog up.
     */
    private void onConfirmClick(EditText editText, Dialog dialog, View v) {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.vote_empty_hint);
        } else {
            postVote(content, true);
            dialog.dismiss();
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // This runs on every dismissal of the add dialog, whether cancel, confirm or Done closed
        // it, so the keyboard opened for the input does not stay up.
        KeyboardUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * The adapter's payload is cast to String, and a non-String payload would throw
     * ClassCastException. Votes that come through here are never new options.
     */
    private void postVoteByName(Object name) {
        postVote((String) name, false);
    }

    private void showAddOptionDialog() {
        // A nickname-edit layout is reused with a new title and an empty hint. The cursor goes to
        // the end of any text the layout starts with.
        Dialog dialog = new Dialog(getContext());
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_modify_nickname, null);
        TextView tvTitle = view.findViewById(R.id.dialog_nickname_title);
        tvTitle.setText(R.string.vote_input_hint);
        EditText editText = view.findViewById(R.id.dialog_nickname_input);
        editText.setHint("");
        editText.setSelection(editText.getText().length());
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(editText, dialog, v, actionId, event));

        TextView cancelTv = view.findViewById(R.id.dialog_nickname_cancel);
        cancelTv.setOnClickListener(v -> dialog.dismiss());

        TextView confirmTv = view.findViewById(R.id.dialog_nickname_confirm);
        confirmTv.setOnClickListener(v -> onConfirmClick(editText, dialog, v));

        // The dismiss listener is attached before show so that it covers every close path.
        dialog.setOnDismissListener(this::onDialogDismiss);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();

        // The keyboard is requested 300 ms after show, posted on the fragment's cached root view.
        mCachedView.postDelayed(() -> showSoftInput(editText), 300L);
    }

    private void showSoftInput(EditText editText) {
        KeyboardUtils.showSoftKeyboard(getContext(), editText);
    }

    // isNew: add a new option with this name; otherwise vote for an existing option
    private void postVote(final String name, final boolean isNew) {
        // Before adding, if a row with exactly the same name has already been requested by this
        // user, only the success toast is shown and nothing is sent. A matching row with a null me
        // or no request falls through to the add request.
        if (isNew) {
            List<VersionVoteEntity> datas = adapter.getEntityList();
            for (VersionVoteEntity entity : datas) {
                if (name.equals(entity.getName())) {
                    MeEntity me = entity.getMe();
                    if (me != null && me.isVersionRequested()) {
                        toast(R.string.vote_success);
                        return;
                    }
                }
            }
        }

        // The wait dialog is shown before the request is built, and both onResponse and onFailure
        // dismiss it.
        final Dialog dialog = CommonDialogUtils.showWaitDialog(getContext(), getString(R.string.vote_post));
        JSONObject data = new JSONObject();
        // The name becomes the single field of the JSON body. A JSONException is only printed.
        try {
            data.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.d("application/json"), data.toString());
        Observable<ResponseBody> observable;
        // New options go to addVersionVoteOption with the JSON body and game id. An existing
        // option is voted for by passing only its name to voteVersion, so the body is used only
        // for adds.
        if (isNew) {
            observable = RetrofitManager.getInstance().getApi().addVersionVoteOption(body, gameId);
        } else {
            observable = RetrofitManager.getInstance().getApi().voteVersion(name);
        }

        observable
                .N(Schedulers.c())
                .F(AndroidSchedulers.mainThread())
                .a(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        dialog.dismiss();
                        try {
                            // For an add, the response JSON must contain _id. If it is missing,
                            // getString throws and the catch below swallows the error, so there is
                            // no toast and no list update. When an id is present, the success
                            // toast shows, the adapter adds the option, and the list scrolls to
                            // the last adapter position; for example, with 5 items it scrolls to
                            // index 4.
                            if (isNew) {
                                String json = response.string();
                                JSONObject object = new JSONObject(json);
                                String id = object.getString("_id");
                                toast(R.string.vote_success);
                                if (!TextUtils.isEmpty(id)) {
                                    adapter.updateVote(isNew, id, name);
                                    mListRv.scrollToPosition(adapter.getItemCount() - 1);
                                }

                            } else {
                                // The vote response body is only closed and never read. The
                                // adapter then updates the row by name with no id.
                                response.close();
                                adapter.updateVote(isNew, name, null);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        // Only a 403 is examined, by lower-casing the detail field of its error
                        // body. "illegal" shows the illegal-input hint, "already has" shows a
                        // duplicate toast but only for adds, and any other detail shows nothing. A
                        // null error or any other status shows the generic post failure hint.
                        if (error != null && error.code() == 403) {
                            try {
                                String json = error.response().errorBody().string();
                                JSONObject object = new JSONObject(json);
                                String detail = object.getString("detail");
                                if ("illegal".equals(detail.toLowerCase())) {
                                    toast(R.string.vote_illegal_hint);
                                } else if ("already has".equals(detail.toLowerCase())) {
                                    if (isNew) {
                                        toast("已经存在相同的选项");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            toast(R.string.post_failure_hint);
                        }

                        // This dismissal comes last so the wait dialog closes on every failure
                        // path, including a parse exception above.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void loadDone(Object obj) {
        // Voting on an existing option also needs login, and the payload is passed on only once
        // checkLogin calls back.
        AccountUtils.checkLogin(getContext(), "下载游戏-求版本-[投票]", () -> postVoteByName(obj));
    }
}
