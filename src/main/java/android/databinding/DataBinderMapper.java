/*
 * Resolves Android data-binding objects for this app's layouts. The view-based a turns a layout
 * resource id and its inflated root view into the matching generated binding. The String-based a
 * turns a root view tag back into that layout id. Both switches cover the same set of layouts, so
 * an id obtained from a tag can be passed straight to the view-based a. A layout that is not
 * listed yields null or 0, so callers must handle a miss. The class holds no mutable state, and
 * each result depends only on the arguments.
 */
package android.databinding;

import android.view.View;
import com.gh.gamecenter.databinding.ActivityKaifuAddBinding;
import com.gh.gamecenter.databinding.ActivityKaifuPatchBinding;
import com.gh.gamecenter.databinding.ActivityQuestionsEditBinding;
import com.gh.gamecenter.databinding.AskRecommendsSubjectItemBinding;
import com.gh.gamecenter.databinding.AskSelectCommunityOpenedItemBinding;
import com.gh.gamecenter.databinding.FragmentAnswerDetailBinding;
import com.gh.gamecenter.databinding.FragmentGameBinding;
import com.gh.gamecenter.databinding.GameHeadItemBinding;
import com.gh.gamecenter.databinding.GameHorizontalItemBinding;
import com.gh.gamecenter.databinding.GameHorizontalListBinding;
import com.gh.gamecenter.databinding.GameImageItemBinding;
import com.gh.gamecenter.databinding.GameViewpagerItemBinding;
import com.gh.gamecenter.databinding.GamedetailItemKaifuBinding;
import com.gh.gamecenter.databinding.ItemCategoryBinding;
import com.gh.gamecenter.databinding.KaifuAddItemBinding;
import com.gh.gamecenter.message.databinding.MessageItemTopBinding;
import com.gh.gamecenter.databinding.PersonalGameItemBinding;
import com.gh.gamecenter.databinding.QuestionEditTitleSearchItemBinding;

class DataBinderMapper  {
    final static int a = 14;
    public DataBinderMapper() {
    }
    /**
     * Picks the generated binding class for layoutId and hands it the root view and the binding
     * component through that class's static a. Java requires switch case labels to be compile-time
     * constants, so every R.layout id used here must be a final constant field. For example,
     * R.layout.game_item goes to GameItemBinding.a(view, bindingComponent), while the id of any
     * layout not listed falls past the switch.
     */
    public ViewDataBinding a(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            // Each case returns immediately, so no case falls through into the next. Adding a
            // layout means adding a case here and a matching tag case in the String-based a.
            case com.gh.gamecenter.R.layout.activity_ask_column_detail:
                return com.gh.gamecenter.databinding.ActivityAskColumnDetailBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.activity_kaifu_add:
                return com.gh.gamecenter.databinding.ActivityKaifuAddBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.activity_kaifu_patch:
                return com.gh.gamecenter.databinding.ActivityKaifuPatchBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.activity_questions_edit:
                return com.gh.gamecenter.databinding.ActivityQuestionsEditBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.ask_column_tag_item:
                return com.gh.gamecenter.databinding.AskColumnTagItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.ask_recommends_subject_item:
                return com.gh.gamecenter.databinding.AskRecommendsSubjectItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.ask_select_community_opened_item:
                return com.gh.gamecenter.databinding.AskSelectCommunityOpenedItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.ask_subject_top_item:
                return com.gh.gamecenter.databinding.AskSubjectTopItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.fragment_answer_detail:
                return com.gh.gamecenter.databinding.FragmentAnswerDetailBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.fragment_game:
                return com.gh.gamecenter.databinding.FragmentGameBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_category_item:
                return com.gh.gamecenter.databinding.GameCategoryItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_head_item:
                return com.gh.gamecenter.databinding.GameHeadItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_horizontal_item:
                return com.gh.gamecenter.databinding.GameHorizontalItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_horizontal_list:
                return com.gh.gamecenter.databinding.GameHorizontalListBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_image_item:
                return com.gh.gamecenter.databinding.GameImageItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_item:
                return com.gh.gamecenter.databinding.GameItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_subject_item:
                return com.gh.gamecenter.databinding.GameSubjectItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.game_viewpager_item:
                return com.gh.gamecenter.databinding.GameViewpagerItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.gamedetail_item_kaifu:
                return com.gh.gamecenter.databinding.GamedetailItemKaifuBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.item_category:
                return com.gh.gamecenter.databinding.ItemCategoryBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.kaifu_add_item:
                return com.gh.gamecenter.databinding.KaifuAddItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.kaifu_detail_item_row:
                return com.gh.gamecenter.databinding.KaifuDetailItemRowBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.message_item:
                return com.gh.gamecenter.databinding.MessageItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.message_item_top:
                return com.gh.gamecenter.databinding.MessageItemTopBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.personal_game_item:
                return com.gh.gamecenter.databinding.PersonalGameItemBinding.a(view, bindingComponent);
            case com.gh.gamecenter.R.layout.question_edit_title_search_item:
                return com.gh.gamecenter.databinding.QuestionEditTitleSearchItemBinding.a(view, bindingComponent);
        }
        // Reached for any layoutId without a case above. Returning null instead of throwing leaves
        // the caller to decide how to handle a layout with no binding here.
        return null;
    }
    /**
     * No layout is mapped from an array of views here, so this returns null for every input,
     * including an empty or null array.
     */
    ViewDataBinding a(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Maps a root view tag back to its layout id by exact, case-sensitive match. For example,
     * "layout/fragment_game_0" yields R.layout.fragment_game, while "layout/fragment_game_1" or
     * "Layout/fragment_game_0" yields 0.
     */
    int a(String tag) {
        // A switch on a String calls hashCode on the value, so a null tag would throw
        // NullPointerException; the early return maps null to 0, the same result as an unknown
        // tag.
        if (tag == null) {
            return 0;
        }
        // The switch dispatches on the string's hash and then confirms the match with equals, so
        // the order of the cases has no effect on the result.
        switch(tag) {
            case "layout/game_image_item_0":
                return com.gh.gamecenter.R.layout.game_image_item;
            case "layout/activity_ask_column_detail_0":
                return com.gh.gamecenter.R.layout.activity_ask_column_detail;
            case "layout/game_horizontal_item_0":
                return com.gh.gamecenter.R.layout.game_horizontal_item;
            case "layout/kaifu_detail_item_row_0":
                return com.gh.gamecenter.R.layout.kaifu_detail_item_row;
            case "layout/game_horizontal_list_0":
                return com.gh.gamecenter.R.layout.game_horizontal_list;
            case "layout/kaifu_add_item_0":
                return com.gh.gamecenter.R.layout.kaifu_add_item;
            case "layout/message_item_top_0":
                return com.gh.gamecenter.R.layout.message_item_top;
            case "layout/game_item_0":
                return com.gh.gamecenter.R.layout.game_item;
            case "layout/fragment_game_0":
                return com.gh.gamecenter.R.layout.fragment_game;
            case "layout/activity_kaifu_add_0":
                return com.gh.gamecenter.R.layout.activity_kaifu_add;
            case "layout/game_viewpager_item_0":
                return com.gh.gamecenter.R.layout.game_viewpager_item;
            case "layout/game_category_item_0":
                return com.gh.gamecenter.R.layout.game_category_item;
            case "layout/fragment_answer_detail_0":
                return com.gh.gamecenter.R.layout.fragment_answer_detail;
            case "layout/game_subject_item_0":
                return com.gh.gamecenter.R.layout.game_subject_item;
            case "layout/ask_column_tag_item_0":
                return com.gh.gamecenter.R.layout.ask_column_tag_item;
            case "layout/ask_recommends_subject_item_0":
                return com.gh.gamecenter.R.layout.ask_recommends_subject_item;
            case "layout/item_category_0":
                return com.gh.gamecenter.R.layout.item_category;
            case "layout/ask_subject_top_item_0":
                return com.gh.gamecenter.R.layout.ask_subject_top_item;
            case "layout/gamedetail_item_kaifu_0":
                return com.gh.gamecenter.R.layout.gamedetail_item_kaifu;
            case "layout/activity_questions_edit_0":
                return com.gh.gamecenter.R.layout.activity_questions_edit;
            case "layout/question_edit_title_search_item_0":
                return com.gh.gamecenter.R.layout.question_edit_title_search_item;
            case "layout/message_item_0":
                return com.gh.gamecenter.R.layout.message_item;
            case "layout/activity_kaifu_patch_0":
                return com.gh.gamecenter.R.layout.activity_kaifu_patch;
            case "layout/ask_select_community_opened_item_0":
                return com.gh.gamecenter.R.layout.ask_select_community_opened_item;
            case "layout/game_head_item_0":
                return com.gh.gamecenter.R.layout.game_head_item;
            case "layout/personal_game_item_0":
                return com.gh.gamecenter.R.layout.personal_game_item;
        }
        // 0 serves as the no-match value because Android never assigns 0 as a resource id, so
        // callers can test the result against 0 before using it as a layout id.
        return 0;
    }
}
