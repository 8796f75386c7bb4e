/*
 * Shows a paged list of games to pick a community from and keeps a floating group heading in sync
 * with scrolling. Rows come from the API one page at a time through the base list fragment. Taps
 * are routed by view id. Picking an opened game stores it in the user session and finishes the
 * activity with RESULT_OK. Tapping vote on a game still being voted on sends a vote. The
 * no-more-data footer opens a dialog for suggesting or submitting an installed game. Network
 * results update the shared adapter in place, so the list changes without a reload.
 */
package com.gh.gamecenter.ask;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.PackageUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.AskSelectGameAdapter;
import com.gh.gamecenter.ask.entity.AskGameSelectEntity;
import com.gh.gamecenter.qa.entity.CommunitiesGameEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.db.info.InstallInfo;
import com.gh.gamecenter.entity.InstallGameEntity;
import account.UserSession;
import com.gh.gamecenter.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.gh.common.util.Util_System_Phone_State;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectGameFragment extends ListFragment<AskGameSelectEntity, ListViewModelFactory> {

    /**
     * Floating heading over the list, bound through the view binding class; its text and top
     * margin are rewritten on every scroll.
     */
    @BindView(R.id.ask_selectgame_rv_title)
    TextView mRvTitle;

    private AskSelectGameAdapter adapter;
    /**
     * Cached layout params of the heading; they are mutated in place and set back on the view so
     * that each margin change triggers a relayout.
     */
    private RelativeLayout.LayoutParams titleParams;

    @Override
    public ListAdapter getAdapter() {
        // Creates the adapter lazily and keeps it in the field. The scroll listener and the click
        // and network callbacks read the field directly, so they need this method to have run once
        // before they fire.
        return adapter == null ? adapter = new AskSelectGameAdapter(getContext(), this) : adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 1, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setNavigationTitle(getString(R.string.title_select_game));

        titleParams = (RelativeLayout.LayoutParams) mRvTitle.getLayoutParams();
        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The adapter's title index is the row where the second group's heading sits. Rows
                // above it belong to the "已开通" group and rows below it to the "投票中" group.
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                if (topPosition == adapter.getTitleIndex()) {
                    mRvTitle.setText("已开通");
                    View positionView = layoutManager.findViewByPosition(topPosition);
                    // When the heading row itself is the first visible row, its bottom edge is
                    // where the floating heading must end.
                    int bottom = positionView.getBottom();
                    // 分组标题随下一组的标题一起上移
                    if (bottom <= mRvTitle.getHeight()) {
                        // The margin is negative, so the floating heading slides up with the row.
                        // For example, a heading height of 60 and a row bottom of 20 give a top
                        // margin of -40, which leaves 20px of the heading visible.
                        titleParams.topMargin = bottom - mRvTitle.getHeight();
                        mRvTitle.setLayoutParams(titleParams);
                    } else {
                        titleParams.topMargin = 0;
                        mRvTitle.setLayoutParams(titleParams);
                    }
                } else {
                    // Any other top row resets the margin, so a heading that was pushed up never
                    // stays offset after a fast scroll.
                    titleParams.topMargin = 0;
                    mRvTitle.setLayoutParams(titleParams);
                    mRvTitle.setText(topPosition > adapter.getTitleIndex() ? "投票中" : "已开通");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_selectgame;
    }

    @Override
    public Observable<List<AskGameSelectEntity>> provideDataObservable() {
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getAskGameSelect(getPage());
    }

    @Override
    public void onListClick(View view, int pos, Object data) {
        super.onListClick(view, pos, data);
        switch (view.getId()) {
            case R.id.ask_selectgame_item_constraintlayout: {
                List<AskGameSelectEntity> dataList = (List<AskGameSelectEntity>) data;
                // Guards against a stale position when the list has shrunk since the tap was
                // dispatched.
                if (pos >= dataList.size()) return;
                AskGameSelectEntity entity = dataList.get(pos);
                String status = entity.getStatus();
                // Only opened games can be selected. Tapping a game in any other status does
                // nothing here.
                if ("opened".equals(status)) {
                    // Persists the chosen community before finishing, so the caller that receives
                    // RESULT_OK can read it from the session.
                    UserSession.getInstance().setCommunityData(getContext(), entity.getId(), entity.getName());
                    adapter.setSelectedId(entity.getId());
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
            break;
            case R.id.ask_selectgame_item_votebtn: {
                CheckLoginUtils.checkLogin(getContext(), () -> {
                    List<AskGameSelectEntity> dataList = (List<AskGameSelectEntity>) data;
                    // The size check is repeated because this lambda may run after a login flow,
                    // when the list may have changed.
                    if (pos >= dataList.size()) return;
                    AskGameSelectEntity entity = dataList.get(pos);
                    MeEntity meEntity = entity.getMe();
                    // A missing MeEntity counts as not voted, so a vote is only skipped when the
                    // entity explicitly reports one.
                    if (meEntity == null || !meEntity.isCommunityVoted()) {
                        voteGame(entity.getId());
                    }
                });
            }
            break;
            case R.id.footerview_item: {
                // The footer has two roles: it retries after a failed page load, and at the end of
                // the list it opens the suggestion dialog.
                if (adapter.isLoadFailed()) {
                    // The footer is switched to the retry state before the reload is requested, so
                    // it changes its display right away.
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    viewModel.load(LoadType.RETRY);
                } else if (adapter.isNoMore()) {
                    CheckLoginUtils.checkLogin(getContext(), () -> showSuggestDialog());
                }
            }
            break;
        }
    }

    private void showSuggestDialog() {
        final Dialog dialog = new Dialog(getContext());
        final View layout = View.inflate(getContext(), R.layout.dialog_suggest_select_game, null);
        final RecyclerView rv_game = layout.findViewById(R.id.dialog_suggest_game_rv);
        final TextView btn_back = layout.findViewById(R.id.dialog_suggest_game_back);
        final ProgressBar loadingBar = layout.findViewById(R.id.dialog_suggest_game_load);

        // Shows the candidate games in a four-column grid; the progress bar is handed to the
        // adapter so it can show its own loading.
        rv_game.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_game.setAdapter(new SelectGameDialogAdapter(getContext(), new SelectGameDialogAdapter.OnGameSelectListener() {
            @Override
            public void onGameSelected(InstallInfo entity) {
                // An InstallInfo pick is submitted as a community game and an InstallGameEntity
                // pick as a suggestion. Both close the dialog, in a different order.
                dialog.dismiss();
                submitCommunityGame(entity);
            }

            @Override
            public void onGameSelected(InstallGameEntity entity) {
                submitSuggestion(entity);
                dialog.dismiss();
            }
        }, loadingBar));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog closes only through the back button or a pick, never by a touch outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.show();
        btn_back.setOnClickListener(v -> dialog.cancel());
    }

    private void submitSuggestion(InstallGameEntity entity) {
        Map<String, String> data = new HashMap<>();
        // The game name, package name and version are packed into one message string, which is the
        // only game-specific field in the payload.
        data.put("message", "问答社区推荐收录：" + entity.getGameName() + "(" + entity.getPackageName() + ", " + entity.getGameVersion() + ")");
        data.put("from", "");
        data.put("ghversion", PackageUtils.getVersion(getContext()));
        data.put("channel", HaloApp.getInstance().getChannel());
        data.put("type", Build.MODEL);
        data.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        data.put("version", Build.VERSION.RELEASE);
        data.put("source", getString(R.string.app_name));
        data.put("suggestion_type", "游戏收录");
        data.put("imei", Util_System_Phone_State.getDeviceId2(getActivity()));

        // The flat map is serialized as a single JSON object body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(data).toString());

        RetrofitManager.getInstance(getContext())
                .getApi()
                .postSuggestion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null response is reported as a network problem. The response counts as
                        // success only when its status is "ok".
                        if (response == null) {
                            toast("提交失败，请检查网络状态");
                            return;
                        }
                        try {
                            toast("ok".equals(response.getString("status")) ? "提交成功" : "提交失败，请稍后尝试！");
                        } catch (JSONException e) {
                            // If the status key is missing, the exception is only logged and no
                            // toast is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        toast("提交失败，请检查网络状态");
                    }
                });
    }

    private void submitCommunityGame(InstallInfo entity) {
        JSONObject object = new JSONObject();
        try {
            // The body carries only the game id; if put fails, an empty object is sent.
            object.put("game_id", entity.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance(getContext())
                .getApi()
                .postCommunities(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    @Override
                    public void onResponse(Object response) {
                        super.onResponse(response);
                        ResponseBody body = (ResponseBody) response;
                        // The success toast is shown before the body is parsed, so it appears even
                        // when parsing later fails.
                        toast(R.string.vote_success);
                        try {
                            JSONObject responseJson = new JSONObject(body.string());
                            // Only a "show" status adds a row locally. The row gets the server's
                            // _id, one vote, the "voting" status and a voted flag, so it matches a
                            // game the user has just voted for.
                            if ("show".equals(responseJson.getString("status"))) {
                                String id = responseJson.getString("_id");

                                AskGameSelectEntity gameSelectEntity = new AskGameSelectEntity();
                                CommunitiesGameEntity gameEntity = new CommunitiesGameEntity();
                                gameEntity.setId(entity.getId());
                                gameEntity.setIcon(entity.getIcon());
                                gameEntity.setName(entity.getGameName());

                                MeEntity meEntity = new MeEntity();
                                meEntity.setCommunityVoted(true);

                                gameSelectEntity.setId(id);
                                gameSelectEntity.setVote(1);
                                gameSelectEntity.setStatus("voting");
                                gameSelectEntity.setMe(meEntity);
                                gameSelectEntity.setGame(gameEntity);

                                // Appends the new row to the adapter so it appears without
                                // reloading the list.
                                adapter.addEntity(gameSelectEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        AskErrorResponseUtils.showErrorMessage(getContext(), e);
                    }
                });
    }

    private void voteGame(String gameSelectId) {
        RetrofitManager.getInstance(getContext())
                .getApi()
                .communitiesVote(gameSelectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    @Override
                    public void onResponse(Object response) {
                        super.onResponse(response);
                        ResponseBody body = (ResponseBody) response;
                        try {
                            JSONObject responseJson = new JSONObject(body.string());
                            // Acts as a check: if the response has no integer "vote", getInt
                            // throws and both the toast and the local update are skipped.
                            responseJson.getInt("vote");
                            toast(R.string.vote_success);

                            // Marks the entry with this id as voted in the adapter's data, which
                            // keeps the list in step without a reload.
                            adapter.voteGame(gameSelectId);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        AskErrorResponseUtils.showErrorMessage(getContext(), e);
                    }
                });
    }
}
