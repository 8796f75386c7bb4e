/*
 * Shows a paged list of experts who can be invited to answer one question, and handles the two
 * kinds of invite clicks. The question entity arrives as a parcelable argument set by newInstance
 * and read back in onCreate. provideDataObservable then uses the question's id with the current
 * page to fetch InviteEntity rows, which the lazily created QuestionsInviteAdapter displays. A
 * row's invite button posts that expert's id to the server after a login check and, on success,
 * tells the adapter to mark the expert invited. The top item's button opens a share window for the
 * question instead.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.ShareUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.InviteEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.ask.entity.QuestionsDetailEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import account.UserSession;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionsInviteFragment extends ListFragment {

    /**
     * Set from the arguments in onCreate. provideDataObservable and onListClick use it without a
     * null check, so the fragment must be built through newInstance.
     */
    private QuestionsDetailEntity questionsDetail;
    /**
     * Created once in createAdapter and then reused. The success callback in postInvite2 calls it
     * to update the invited row.
     */
    private QuestionsInviteAdapter adapter;

    /**
     * Stores the question under the same key that onCreate reads, so the two key strings must stay
     * equal.
     */
    public static QuestionsInviteFragment newInstance(QuestionsDetailEntity questionsDetail) {
        QuestionsInviteFragment fragment = new QuestionsInviteFragment();
        Bundle args = new Bundle();
        args.putParcelable("QuestionsDetailEntity", questionsDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            questionsDetail = getArguments().getParcelable("QuestionsDetailEntity");
        }
        // The argument is read before super.onCreate, so questionsDetail is already set for any
        // setup the base class does there.
        super.onCreate(savedInstanceState);
        // Pull-to-refresh is turned off for this list.
        mListRefresh.setEnabled(false);
    }

    @Override
    public void onLoadRefresh() {
        // A refresh request reloads the list from the start through reloadData.
        reloadData();
    }

    @Override
    public Observable<List<InviteEntity>> provideDataObservable() {
        // Each request carries the question id and the page number from getPage.
        return RetrofitManager.getInstance(getContext()).getApi().getInviteExperts(questionsDetail.getId(), getPage());
    }

    @Override
    protected ListAdapter createAdapter() {
        if (adapter == null) {
            adapter = new QuestionsInviteAdapter(getContext(), this);
        }
        return adapter;
    }

    @Override
    public void onListClick(View v, int position, Object data) {
        switch (v.getId()) {
            case R.id.questionsinvite_item_invite:
                // Row positions here are one ahead of the indexes in data, so position 1 maps to
                // the first InviteEntity. The entity is final because the login callback captures
                // it.
                final InviteEntity invite = ((List<InviteEntity>) data).get(position - 1);
                MeEntity me = invite.getMe();
                // An invite is posted only when there is no MeEntity or it says the expert is not
                // yet invited. Tapping a row that is already invited does nothing.
                if (me == null || !me.isExpertInvited()) {
                    // The request is not sent directly: postInvite2 is handed to
                    // CheckLoginUtils.checkLogin as its callback.
                    CheckLoginUtils.checkLogin(getContext(), () -> postInvite2(invite.getId()));
                }
                break;
            case R.id.questionsinvite_top_item_invite:
                String image;
                // The first question image becomes the share picture. With no images, the share
                // logo string resource is used instead.
                if (questionsDetail.getImages().size() > 0) {
                    image = questionsDetail.getImages().get(0);
                } else {
                    image = getString(R.string.share_ghzs_logo);
                }
                String user;
                // The inviter's name falls back to a fixed string when no user info is loaded.
                if (UserSession.getInstance().getUserInfo() != null) {
                    user = UserSession.getInstance().getUserInfo().getName();
                } else {
                    user = "我";
                }
                String summary = questionsDetail.getDescription();
                // A null or empty description is replaced by the default share summary.
                if (TextUtils.isEmpty(summary)) {
                    summary = getString(R.string.ask_share_default_summary);
                }
                // The share URL is formatted from the question id and the current user id. The
                // share title is formatted from the inviter name and the question title.
                ShareUtils.getInstance(getContext()).showShareWindow(getActivity(), v, getString(R.string.share_invite_url,
                        questionsDetail.getId(), UserSession.getInstance().getUserId()), image,
                        getString(R.string.ask_share_invite_title, user, questionsDetail.getTitle()), summary, ShareUtils.ShareType.askInvite);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body {"expert_id": expertId}, posts it together with the question id, runs
     * the call on the io scheduler and handles the result on the main thread.
     */
    private void postInvite2(final String expertId) {
        JSONObject object = new JSONObject();
        try {
            object.put("expert_id", expertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance(getContext()).getApi().inviteQuestion(body, questionsDetail.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        // On success the adapter marks this expert as invited, so the row switches
                        // to its invited state without a reload. A success toast follows.
                        adapter.markExpertInvited(expertId);
                        toast(R.string.invite_success);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // After the base failure handling, the HTTP error is shown to the user
                        // through AskErrorResponseUtils.
                        AskErrorResponseUtils.showErrorMessage(getContext(), e);
                    }
                });
    }
}
