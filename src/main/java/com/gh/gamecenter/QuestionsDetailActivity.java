/*
 * Hosts a question's detail page and the pages reached from it, all in one content container, with
 * the toolbar title and a share button changed for each page. switchFragment is the single entry
 * point: it first updates the toolbar, then shows the page. The detail page replaces the container
 * without a back-stack entry, the invite and fold pages are pushed onto the back stack, and
 * answering opens a separate editor whose result comes back under request 110. Back-stack changes
 * and the back key return to the detail page, where the toolbar is set back to the detail page's
 * title and share button.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.gh.base.BaseActivity;
import com.gh.common.util.ShareUtils;
import com.gh.gamecenter.ask.entity.QuestionsDetailEntity;
import com.gh.gamecenter.ask.questionsdetail.AnswerEditFragment;
import com.gh.gamecenter.ask.questionsdetail.AnswerFoldFragment;
import com.gh.gamecenter.ask.questionsdetail.QuestionsDetailFragment;
import com.gh.gamecenter.ask.questionsdetail.QuestionsInviteFragment;

/**
 * 问题详情
 */
public class QuestionsDetailActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener, View.OnClickListener {

    /**
     * The "questionsId" and "entrance" extras built here are what onCreate reads; the question id
     * selects the question that every page loads.
     */
    public static Intent newIntent(Context context, String questionsId, String entrance) {
        Intent intent = new Intent(context, QuestionsDetailActivity.class);
        intent.putExtra("questionsId", questionsId);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    /**
     * Created by each show of the detail page and used later for back handling, sharing, inviting
     * and answer results, so the detail page must be shown before any of these run.
     */
    private QuestionsDetailFragment detailFragment;
    private String questionsId;
    /**
     * The share button is inflated into the action bar on the first detail-page show and then only
     * shown or hidden.
     */
    private View shareView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_questionsdetail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: 回答编辑页的请求码，同时也作为其失败时的返回码
        if (requestCode == 110) {
            if (resultCode == 110) {
                detailFragment.showResumeAnswer();
            } else if (resultCode == RESULT_OK && data != null) {
                // On success, the new answer's id from the editor's reply is passed to the detail
                // page.
                detailFragment.onAnswerPosted(data.getStringExtra("answerId"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        questionsId = intent.getStringExtra("questionsId");
        // The listener is added before the first page is shown so that every later push and pop
        // triggers onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        switchFragment("questions_detail");
    }

    @Override
    public boolean handleBackPressed() {
        // When the detail page is showing, back closes the activity; otherwise it pops the invite
        // or fold page to return to the detail page.
        if (detailFragment.isVisible()) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == shareView) {
            QuestionsDetailEntity entity = detailFragment.getEntity();
            // Sharing is ignored until the detail page has loaded its question.
            if (entity == null) return;
            // The first question image is used as the share icon, or the app logo resource when
            // there are no images. An empty description is replaced by a default summary.
            String icon = entity.getImages().size() > 0 ?
                    entity.getImages().get(0) : getString(R.string.share_ghzs_logo);
            String desc = entity.getDescription();
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.ask_share_default_summary);
            }

            ShareUtils.getInstance(this).showShareWindow(this, v,
                    getString(R.string.share_questions_url, entity.getId()),
                    icon,
                    getString(R.string.ask_share_questions_title,
                            entity.getTitle(), entity.getAnswersCount()),
                    desc, ShareUtils.ShareType.askNormal);
        }
    }

    private void initShareMenu() {
        // mContentView is expected to contain the reuse_actionbar layout; the share button is
        // added to it, at the right end and centred vertically.
        RelativeLayout actionbar = (RelativeLayout) mContentView.findViewById(R.id.reuse_actionbar);
        shareView = LayoutInflater.from(this)
                .inflate(R.layout.menu_action_share, actionbar, false);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) shareView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        actionbar.addView(shareView, params);
        shareView.setOnClickListener(this);
    }

    public void switchFragment(String targetPage) {
        updateToolbarForPage(targetPage);
        // Unknown page names update nothing and show nothing.
        switch (targetPage) {
            case "questions_detail":
                showDetailFragment(targetPage);
                break;
            case "answer":
                showAnswerFragment(targetPage);
                break;
            case "invite":
                showInviteFragment(targetPage);
                break;
            case "fold":
                showFoldFragment(targetPage);
                break;
            default:
                break;
        }
    }

    private void showDetailFragment(String targetPage) {
        detailFragment = QuestionsDetailFragment.newInstance(questionsId);
        // The detail page replaces the container without a back-stack entry, so it is the bottom
        // page that back closes the activity from.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_content,
                detailFragment).commitAllowingStateLoss();
    }

    private void showFoldFragment(String targetPage) {
        AnswerFoldFragment foldFragment = AnswerFoldFragment
                .newInstance(questionsId, mEntrance + "+(问题详情)");
        // The page name is used as the back-stack entry name, and popping returns to the detail
        // page below it.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(targetPage)
                .replace(R.id.layout_fragment_content, foldFragment).commitAllowingStateLoss();
    }

    private void showInviteFragment(String targetPage) {
        QuestionsDetailEntity entity = detailFragment.getEntity();
        // The invite page needs the loaded question, so the request does nothing until the detail
        // page has its entity.
        if (entity == null) return;
        QuestionsInviteFragment inviteFragment = QuestionsInviteFragment.newInstance(entity);
        getSupportFragmentManager().beginTransaction().addToBackStack(targetPage)
                .replace(R.id.layout_fragment_content, inviteFragment).commitAllowingStateLoss();
    }

    private void showAnswerFragment(String targetPage) {
        // Answering opens NormalActivity with AnswerEditFragment instead of replacing the
        // container, and its outcome comes back to onActivityResult under request code 110.
        Bundle bundle = new Bundle();
        bundle.putString("questionsId", questionsId);
        // The question title for the editor comes from the detail page's getAdapterTag.
        bundle.putString("questionsTitle", detailFragment.getAdapterTag());
        NormalActivity.startFragmentForResult(this, AnswerEditFragment.class, bundle, 110);
    }

    private void updateToolbarForPage(String targetPage) {
        switch (targetPage) {
            case "questions_detail":
                setNavigationTitle("问题详情");
                // The first detail show creates the share button; later shows only make it visible
                // again.
                if (shareView == null) {
                    initShareMenu();
                } else {
                    shareView.setVisibility(View.VISIBLE);
                }
                break;
            case "invite":
                setNavigationTitle("达人推荐");
                // The invite and fold pages hide the share button, which the detail branch shows
                // again.
                if (shareView != null && shareView.getVisibility() == View.VISIBLE) {
                    shareView.setVisibility(View.GONE);
                }
                break;
            case "fold":
                setNavigationTitle("折叠回答");
                if (shareView != null && shareView.getVisibility() == View.VISIBLE) {
                    shareView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackStackChanged() {
        // Once popping returns to the detail page, the detail toolbar and the share button are
        // restored.
        if (detailFragment.isVisible()) {
            updateToolbarForPage("questions_detail");
        }
    }
}
