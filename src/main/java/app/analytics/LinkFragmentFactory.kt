/*
 * Turns a LinkEntity into a Fragment ready to show, choosing the screen from the link's type
 * string and writing that screen's arguments into the caller's Bundle. createFragment builds
 * directly the screens that need a callback from the host or fixed extra data. Every other type
 * falls through to resolveFragment with the same Bundle, so keys written there are added to
 * whatever the caller already put in. resolveFragment only picks a fragment class name, which is
 * ReloadFragment unless a branch replaces it. It then either creates that class by reflection or
 * stores the name in the Bundle and hands it to ToolbarWrapperFragment, which builds the page
 * inside a toolbar.
 */
package app.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenrovio.assistant.fragment.WebFragment
import app.article.detail.ArticleDetailFragment
import app.dalvolix.GameServerTestV2Fragment
import com.gh.gamecenter.game.solvatia.detail.CustomSolvaTiaDetailFragment
import com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailFragment
import app.community.CommunityHomeFragment
import com.gh.gamecenter.discovery.DiscoveryFragment
import app.discover.CustomPageFragment
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailFragment
import com.gh.gamecenter.gamedetail.GameDetailWrapperFragment
import dorsania.DorsaniaDetailFragment
import dorsania.DorsaniaWrapperFragment
import app.news.InfoWrapperFragment
import newsdetail.NewsDetailFragment
import app.pulldown.ChainListener
import qa.asksubject.AskSubjectFragment
import app.qa.detail.QuestionDetailFragment
import app.reload.ReloadFragment
import app.servers.GameServersPublishFragment
import com.therouter.TheRouter
import app.subject.SubjectFragment
import app.suggestion.SuggestionNavigator
import app.toolbox.ToolBoxFragment
import app.wrapper.ToolbarWrapperFragment
import app.wrapper.TabWrapperFragment
import game.GameFragment
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.forum.detail.ForumDetailFragment
import alvoza.AlvoZaFragment
import bravimex.BravimexFragment
import gamecollection.hotlist.GameCollectionHotListFragment
import gamecollection.hotlist.GameCollectionHotListWrapperFragment
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.category2.CategoryV2Fragment
import com.gh.gamecenter.gamecollection.square.GameCollectionSquareFragment
import com.gh.gamecenter.tag.TagsListFragment
import com.gh.gamecenter.video.detail.HomeVideoFragment

/**
 * Most constants here are values of LinkEntity.type that the two when blocks match against.
 */
object LinkFragmentFactory {
    const val WEB = "web"
    const val GAME_EXPLORE = "game_explore"
    const val CATEGORY_V2 = "category_v2"
    const val COMMON_COLLECTION = "common_collection"
    const val DORSANIA = "dorsania"
    const val DORSANIA_CENTER = "dorsania_center"
    const val TAG = "tag"
    const val ARTICLE = "article"
    const val COMMUNITY_COLUMN = "community_column"
    const val ARTICLE_CENTER = "article_center"
    const val QA = "qa"
    const val TOOLKIT = "toolkit"
    const val GAME_LIST_COLLECTION = "game_list_collection"
    /**
     * Unlike its neighbours, this is not a link type but the Bundle key under which
     * resolveFragment stores the chosen class name for ToolbarWrapperFragment.
     */
    const val wrapperFragmentNameKey = "WrapperFragmentName"
    const val MULTI_TAB_NAV = "multi_tab_nav"
    const val CUSTOM_PAGE = "custom_page"
    const val GAME = "game"
    const val MY_HALO = "my_halo"
    const val COMMUNITY_HOME = "community_home"
    const val COMMUNITY = "community"
    const val BBS_DETAIL = "bbs_detail"
    const val BLOCK = "block"
    const val BBS_SECTION = "bbs_section"
    const val COMMUNITY_ARTICLE = "community_article"
    const val QUESTION = "question"
    const val VIDEO_STREAM = "video_stream"
    const val VIDEO = "video"
    const val TOP_GAME_COMMENT = "top_game_comment"
    const val GAME_HOT_LIST = "game_hot_list"
    const val GAME_LIST = "game_list"
    const val FEEDBACK = "feedback"
    const val COLUMN = "column"
    const val QQ_MINI_GAME_COLUMN_DETAIL="qq_mini_game_column_detail"
    const val QQ_MINI_GAME_COLUMN = "qq_mini_game_column"
    const val WECHAT_GAME_COLUMN_DETAIL = "wechat_game_column_detail"
    const val WECHAT_GAME_CPM_COLUMN_DETAIL="wechat_game_cpm_column_detail"
    const val WECHAT_GAME_CPM_COLUMN="wechat_game_cpm_column"
    const val DSP_GAME_COLUMN = "dsp_game_column"// 类型和专栏保持一致
    const val COLUMN_COLLECTION = "column_collection" // 专栏集合
    const val SERVER = "server"
    const val COLUMN_TEST_V2 = "column_test_v2"
    const val COLUMN_TEST = "column_test"

    /**
     * Always returns a fragment. Unmatched types are resolved by resolveFragment, and that method
     * falls back to ReloadFragment. The Bundle is changed in place and becomes the new fragment's
     * arguments.
     */
    fun createFragment(host: Fragment?, bundle: Bundle, linkEntity: LinkEntity, directCreate: Boolean): Fragment {
        // The safe cast gives null when host is null or does not implement ChainListener. That
        // null delegate is then passed on to the COMMUNITY_HOME, MY_HALO and CUSTOM_PAGE
        // callbacks.
        val delegate = host as? ChainListener
        val typeNormalFragment = when (linkEntity.type) {
            GAME_HOT_LIST -> GameCollectionHotListWrapperFragment().withArguments(bundle)
            // Both type strings open the same forum page, with the link as bbs_id. BBS_SECTION
            // below reuses this fragment and adds a section id.
            COMMUNITY, BBS_DETAIL -> {
                bundle.let {
                    it.putString("bbs_id", linkEntity.link)
                    ForumDetailFragment().withArguments(bundle)
                }
            }
            QUESTION -> {
                bundle.putString("questions_id", linkEntity.link)
                QuestionDetailFragment().withArguments(bundle)
            }
            // The column collection always opens at position 0. Its subject_type is "tab", whereas
            // the column types in resolveFragment write "detail".
            COLUMN_COLLECTION -> {
                bundle.run {
                    putString("collection_id", linkEntity.link)
                    putInt("position", 0)
                    putString("column_name", linkEntity.text)
                    putBoolean("is_column_collection", true)
                    putString("subject_type", "tab")
                }
                ColumnCollectionDetailFragment().withArguments(bundle)
            }

            FEEDBACK -> {
                // With no SuggestionNavigator registered, feedback links open BravimexFragment
                // instead.
                TheRouter.get(SuggestionNavigator::class.java)?.run {
                    suggestionFlow.withArguments(bundle)
                } ?: BravimexFragment().withArguments(bundle)
            }
            COMMUNITY_ARTICLE -> {
                bundle.putString("community_article_id", linkEntity.link)
                // community may be null, in which case a null Parcelable is stored under
                // community_data.
                bundle.putParcelable("community_data", linkEntity.community)
                ArticleDetailFragment().withArguments(bundle)
            }
            GAME -> {
                bundle.putString("game_id", linkEntity.link)
                GameDetailWrapperFragment().withArguments(bundle)
            }
            VIDEO_STREAM -> {
                bundle.putBoolean("isHomeVideo", true)
                HomeVideoFragment().withArguments(bundle)
            }
            VIDEO -> {
                bundle.putString("video_id", linkEntity.link)
                ForumVideoDetailFragment().withArguments(bundle)
            }
            BBS_SECTION -> {
                // When the link carries no community, the safe call stores null as bbs_id, and
                // only bbs_section_id identifies the page.
                bundle.putString("bbs_id", linkEntity.community?.id)
                bundle.putString("bbs_section_id", linkEntity.link)
                ForumDetailFragment().withArguments(bundle)
            }
            COMMUNITY_HOME -> CommunityHomeFragment().setCommunityCallback(delegate).withArguments(bundle)
            TOP_GAME_COMMENT -> BravimexFragment().withArguments(bundle)
            MY_HALO -> AlvoZaFragment().setMainCallback(delegate).withArguments(bundle)
            MULTI_TAB_NAV -> {
                bundle.putString("multi_tab_nav_id", linkEntity.link)
                bundle.putString("multi_tab_nav_name", linkEntity.text)
                TabWrapperFragment().withArguments(bundle)
            }
            BLOCK -> {
                // The block page as BlockActivity hosts it: the block's id and name as its data.
                bundle.putParcelable("blockData", SubjectRecommendEntity(linkEntity.link, null, linkEntity.text, null, linkEntity.text, null,
                        false, false, null, null, null, null, null, null, 0, false, 0, 0.0f, 0, false, false, null, 4194282, null))
                GameFragment().withArguments(bundle)
            }
            CUSTOM_PAGE -> {
                bundle.putString("custom_page_id", linkEntity.link)
                bundle.putString("custom_page_name", linkEntity.text)
                CustomPageFragment().setHostCallback(delegate).withArguments(bundle)
            }
            else -> null
        }
        // A null result here means the type matched no branch above, so the same Bundle, with no
        // keys added yet, goes on to resolveFragment.
        if (typeNormalFragment == null) return resolveFragment(bundle, linkEntity, directCreate)
        return typeNormalFragment
    }

    // 其余类型：按类名直接创建页面，或交给包装页面创建
    fun resolveFragment(bundle: Bundle, entity: LinkEntity, directCreate: Boolean): Fragment {
        // This default survives for any type the when below does not match. It also survives for
        // QA when no SuggestionNavigator is registered.
        var fragmentName = ReloadFragment::class.java.name
        when (entity.type) {
            DORSANIA -> {
                bundle.putString("dorsania_id", entity.link)
                fragmentName = DorsaniaDetailFragment::class.java.name
            }
            DORSANIA_CENTER -> {
                fragmentName = DorsaniaWrapperFragment::class.java.name
            }
            TAG -> {
                // show_download_menu is the inverse of directCreate: a direct creation gets false,
                // and a wrapped page gets true. The SERVER, CATEGORY_V2 and column branches apply
                // the same rule.
                bundle.putBoolean("show_download_menu", !directCreate)
                bundle.putString("tag", entity.text)
                fragmentName = TagsListFragment::class.java.name
            }
            ARTICLE -> {
                bundle.putString("news_id", entity.link)
                fragmentName = NewsDetailFragment::class.java.name
            }
            ARTICLE_CENTER -> {
                fragmentName = InfoWrapperFragment::class.java.name
            }
            COMMUNITY_COLUMN -> {
                bundle.putString("column_id", entity.link)
                bundle.putParcelable("community_data", entity.community)
                fragmentName = AskSubjectFragment::class.java.name
            }
            // Seven types share SubjectFragment and differ only in the SubjectType below. For
            // example, QQ_MINI_GAME_COLUMN maps to QQ_GAME, DSP_GAME_COLUMN maps to DSP_GAME, and
            // COLUMN falls to NORMAL.
            COLUMN, WECHAT_GAME_COLUMN_DETAIL, DSP_GAME_COLUMN, QQ_MINI_GAME_COLUMN_DETAIL, QQ_MINI_GAME_COLUMN,
            WECHAT_GAME_CPM_COLUMN_DETAIL, WECHAT_GAME_CPM_COLUMN -> {
                bundle.run {
                    putParcelable("subject_data", SubjectData(entity.link, entity.text, false, subjectType = when (entity.type) {
                        WECHAT_GAME_CPM_COLUMN_DETAIL -> SubjectData.SubjectType.WECHAT_GAME_CPM
                        WECHAT_GAME_CPM_COLUMN -> SubjectData.SubjectType.WECHAT_GAME_CPM
                        WECHAT_GAME_COLUMN_DETAIL -> SubjectData.SubjectType.WECHAT_GAME
                        QQ_MINI_GAME_COLUMN_DETAIL, QQ_MINI_GAME_COLUMN -> SubjectData.SubjectType.QQ_GAME
                        DSP_GAME_COLUMN -> SubjectData.SubjectType.DSP_GAME
                        else -> SubjectData.SubjectType.NORMAL
                    }))
                    putString("subject_type", "detail")
                    putBoolean("show_download_menu", !directCreate)
                }
                fragmentName = SubjectFragment::class.java.name
            }
            QA -> {
                // suggestionTitle is used as a class name, so with directCreate it goes to
                // Class.forName. Without a registered navigator, the bundle is left untouched and
                // the ReloadFragment default stays.
                TheRouter.get(SuggestionNavigator::class.java)?.run {
                    fragmentName = suggestionTitle
                    bundle.putString("qaId", entity.link)
                    bundle.putString("navigationTitle", entity.text)
                }
            }
            TOOLKIT -> {
                fragmentName = ToolBoxFragment::class.java.name
            }
            GAME_LIST_COLLECTION -> {
                bundle.putBoolean("is_detail", true)
                // Null link or text become empty strings here. The parcel is stored under the
                // entity class's simple name as its key.
                bundle.putParcelable(GameCollectionListEntity::class.java.simpleName, GameCollectionListEntity(
                        entity.link ?: "", entity.text ?: "", entity.explain, -1
                ))
                fragmentName = GameCollectionHotListFragment::class.java.name
            }
            SERVER -> {
                bundle.putBoolean("show_download_menu", !directCreate)
                fragmentName = GameServersPublishFragment::class.java.name
            }
            WEB -> {
                bundle.putString("url", entity.link)
                bundle.putBoolean("open_native_page", false)
                bundle.putBoolean("enable_horizontal_scroll_dispatch", true)
                // The back-press flag is written only when the URL contains that exact text.
                // Otherwise the key is absent rather than false.
                if (entity.link?.contains("leave_web_page_handle_back_pressed=true") == true) {
                    bundle.putBoolean("leave_web_page_to_handel_back_pressed", true)
                }
                fragmentName = WebFragment::class.java.name
            }
            COMMON_COLLECTION -> {
                bundle.putString("collection_id", entity.link)
                bundle.putString("column_name", entity.text)
                fragmentName = CustomSolvaTiaDetailFragment::class.java.name
            }
            GAME_LIST -> {
                fragmentName = GameCollectionSquareFragment::class.java.name
            }
            GAME_EXPLORE -> {
                fragmentName = DiscoveryFragment::class.java.name
            }
            CATEGORY_V2 -> {
                bundle.run {
                    putString("key_page_id", entity.link)
                    putString("key_page_name", entity.text)
                    putBoolean("show_download_menu", !directCreate)
                }
                fragmentName = CategoryV2Fragment::class.java.name
            }

            // Both test column types open the same fragment and pass only the link and text, under
            // the plain keys id and name.
            COLUMN_TEST_V2, COLUMN_TEST -> {
                bundle.run {
                    putString("id", entity.link)
                    putString("name", entity.text)
                }
                fragmentName = GameServerTestV2Fragment::class.java.name
            }

        }
        // Direct creation needs fragmentName to be a Fragment class with a no-argument
        // constructor. Class.forName, newInstance or the cast throws if the name is unknown, the
        // constructor is missing or the class is not a Fragment. The Bundle is set as the
        // arguments as it stands.
        val temp = if (directCreate) {
            val fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = bundle
            fragment
        } else {
            // Otherwise no class is loaded here. The name travels in the Bundle, and the wrapper
            // fragment receives the whole Bundle, including the keys written above.
            bundle.putString(wrapperFragmentNameKey, fragmentName)
            ToolbarWrapperFragment().withArguments(bundle)
        }
        return temp
    }
}
