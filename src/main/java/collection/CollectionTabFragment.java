package collection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragment.tabs.TabPagerFragment;
import com.gh.gamecenter.collection.VideoFragment;

import com.gh.gamecenter.R;

import account.UserSession;

import java.util.List;

/**
 * Collection tabs. Fragments and titles are added in the same order, so index i of one matches
 * index i of the other.
 */
public class CollectionTabFragment extends TabPagerFragment {

    /**
     * These indexes must follow the order used in populateFragments.
     */
    public static final int TAB_ANSWER = 0;

    public static final int TAB_ARTICLE = 1;

    public static final int TAB_VIDEO = 2;

    @Override
    public void populateFragments(List<Fragment> list) {
        list.add(new CollectionAnswerFragment().withArguments(getArguments()));
        list.add(new CommunityArticleFragment().withArguments(getArguments()));
        // 视频
        Bundle bundle;
        if (getArguments() != null) {
            // The shared arguments are cloned so the key added for this tab does not leak into the
            // other tabs' arguments.
            bundle = (Bundle) getArguments().clone();
        } else {
            bundle = new Bundle();
        }
        bundle.putString("videoStyle", VideoFragment.VideoStyle.COLLECT.getValue());
        list.add(new VideoFragment().withArguments(bundle));

        // 游戏合集
        Bundle bundle2;
        if (getArguments() != null) {
            // A separate clone gives the games tab its own user_id and type without changing the
            // bundle the other tabs use.
            bundle2 = (Bundle) getArguments().clone();
        } else {
            bundle2 = new Bundle();
        }
        bundle2.putString("user_id", UserSession.getInstance().getUserId());
        bundle2.putString("type", "collect");
        list.add(new GamesCollectionFragment().withArguments(bundle2));

        // 工具箱
        list.add(new ToolBoxFragment().withArguments(getArguments()));

        // 资料
        list.add(new GameCollectionPlayerCreationViewModel().withArguments(getArguments()));
    }

    @Override
    public void populateTitles(List<String> list) {
        list.add(getString(R.string.answer));
        list.add(getString(R.string.collection_article));
        list.add(getString(R.string.video));
        list.add(getString(R.string.game_collection));
        list.add(getString(R.string.collection_toolkit));
        list.add(getString(R.string.collection_info));
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        String type = titles.get(position) + "Tab";
    }


    /**
     * The requested tab index is passed as PAGE_INDEX.
     */
    public static CollectionTabFragment newInstance(int pageIndex) {
        CollectionTabFragment fragment = new CollectionTabFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("PAGE_INDEX", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getString(R.string.collection_title));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }
}
