/*
 * Hosts the collection screen as six tabs: fillFragments and fillTitles add in the same order, so
 * the fragment at each position lines up with its title. Four tabs receive this fragment's own
 * arguments, while the video and games tabs get cloned bundles with extra keys added. The toolbar
 * title is set again on every resume.
 */
package com.gh.gamecenter.collection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;

import java.util.List;

import collection.GamesCollectionFragment;

import user.UserManager;

public class CollectionWrapperFragment extends BaseFragment_TabLayout {

    /**
     * These indices match the positions of the first three fragments added in fillFragments;
     * reordering that list shifts what they point at.
     */
    public static final int TAB_ANSWER = 0;

    public static final int TAB_ARTICLE = 1;

    public static final int TAB_VIDEO = 2;

    public static CollectionWrapperFragment newInstance(int index) {

        final CollectionWrapperFragment fragment = new CollectionWrapperFragment();

        // The page index is only stored here under PAGE_INDEX; nothing in this class reads it
        // back.
        final Bundle bundle = new Bundle(1);
        bundle.putInt("PAGE_INDEX", index);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void fillFragments(List<Fragment> fragments) {

        final Fragment answerFragment = new AnswerFragment().withArguments(getArguments());

        final CommunityArticleFragment communityArticleFragment = new CommunityArticleFragment();
        communityArticleFragment.withArguments(getArguments());

        final VideoFragment videoFragment = new VideoFragment();

        // Cloning keeps videoStyle out of the bundle handed to the other tabs; with no arguments
        // an empty bundle is used instead.
        final Bundle videoBundle = getArguments() != null ? (Bundle) getArguments().clone() : new Bundle();
        videoBundle.putString("videoStyle", VideoFragment.VideoStyle.COLLECT.getValue());
        videoFragment.withArguments(videoBundle);

        final GamesCollectionFragment gamesCollectionFragment = new GamesCollectionFragment();

        // Cloned separately because CommunityArticleFragment reads "type" from the arguments it is
        // given; had "collect" reached it, that value is not "collection", so it would load
        // history. The user id is read once, when the tabs are built.
        final Bundle gameBundle = getArguments() != null ? (Bundle) getArguments().clone() : new Bundle();
        gameBundle.putString("user_id", UserManager.getInstance().getUserId());
        gameBundle.putString("type", "collect");
        gamesCollectionFragment.withArguments(gameBundle);

        final Fragment toolsFragment = new ToolsFragment().withArguments(getArguments());

        final Fragment articleFragment = new ArticleFragment().withArguments(getArguments());

        fragments.add(answerFragment);
        fragments.add(communityArticleFragment);
        fragments.add(videoFragment);
        fragments.add(gamesCollectionFragment);
        fragments.add(toolsFragment);
        fragments.add(articleFragment);
    }

    @Override
    public void fillTitles(List<String> titles) {

        titles.add(getString(R.string.answer));
        titles.add(getString(R.string.collection_article));
        titles.add(getString(R.string.video));
        titles.add(getString(R.string.game_collection));
        titles.add(getString(R.string.collection_toolkit));
        titles.add(getString(R.string.collection_info));
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (dividerLine != null) {
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        String pageName = titles.get(position) + "Tab";
    }

    @Override
    public void onResume() {

        super.onResume();

        setToolbarTitleRes(R.string.collection_title);
    }
}
