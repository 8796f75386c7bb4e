/*
 * Maps layout resource ids to their generated data-binding classes, and maps tag strings back to
 * layout ids, for the Android data binding library. getDataBinder switches on the layout id, reads
 * the root view's tag, and checks that the tag equals that layout's "layout/<name>_0" string. If
 * it does, the method builds the matching binding from the given component and view. getLayoutId
 * does the reverse lookup, turning such a tag string into its R.layout id. Nothing is stored
 * between calls, so the methods can be called in any order; a layout only round-trips when both
 * switches list the same tag for it. Unknown ids or tags give null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ActivityArticleDetailBinding;
import com.gh.gamecenter.databinding.ActivityAskColumnDetailBinding;
import com.gh.gamecenter.databinding.ActivityKaifuAddBinding;
import com.gh.gamecenter.databinding.ActivityKaifuPatchBinding;
import com.gh.gamecenter.databinding.ActivityQuestionsEditBinding;
import com.gh.gamecenter.databinding.ActivityRatingEditBinding;
import com.gh.gamecenter.databinding.AnswerDraftItemBinding;
import com.gh.gamecenter.databinding.AskColumnTagItemBinding;
import com.gh.gamecenter.databinding.AskRecommendsConcernListItemBinding;
import com.gh.gamecenter.databinding.AskRecommendsItemConcernBinding;
import com.gh.gamecenter.databinding.AskRecommendsSubjectItemBinding;
import com.gh.gamecenter.databinding.AskSearchQuestionItemBinding;
import com.gh.gamecenter.databinding.AskSelectCommunityOpenedItemBinding;
import com.gh.gamecenter.databinding.AskSubjectItemBinding;
import com.gh.gamecenter.databinding.AskSubjectTopItemBinding;
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding;
import com.gh.gamecenter.databinding.CommunityArticleDraftItemBinding;
import com.gh.gamecenter.databinding.CommunityArticleItemBinding;
import com.gh.gamecenter.databinding.CommunitySearchColummItemBinding;
import com.gh.gamecenter.databinding.CommunitySearchHistoryItemBinding;
import com.gh.gamecenter.databinding.CommunitySearchHotItemBinding;
import com.gh.gamecenter.databinding.CommunitySearchSpecialColummItemBinding;
import com.gh.gamecenter.databinding.DialogWelcomeBinding;
import com.gh.gamecenter.databinding.FollowersOrFansItemBinding;
import com.gh.gamecenter.databinding.FragmentAnswerDetailBinding;
import com.gh.gamecenter.databinding.FragmentGameBinding;
import com.gh.gamecenter.databinding.GalleryVideoItemBinding;
import com.gh.gamecenter.databinding.GameCategoryItemBinding;
import com.gh.gamecenter.databinding.GameHeadItemBinding;
import com.gh.gamecenter.databinding.GameHorizontalItemBinding;
import com.gh.gamecenter.databinding.GameHorizontalListBinding;
import com.gh.gamecenter.databinding.GameImageItemBinding;
import com.gh.gamecenter.databinding.GameItemBinding;
import com.gh.gamecenter.databinding.GameSubjectItemBinding;
import com.gh.gamecenter.databinding.GameViewpagerItemBinding;
import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding;
import com.gh.gamecenter.databinding.GamedetailItemCommentsBinding;
import com.gh.gamecenter.databinding.GamedetailItemImageBinding;
import com.gh.gamecenter.databinding.GamedetailItemKaifuBinding;
import com.gh.gamecenter.databinding.GamedetailItemUpdateContentBinding;
import com.gh.gamecenter.databinding.ImprintContentItemBinding;
import com.gh.gamecenter.databinding.ItemAskFollowMoreBinding;
import com.gh.gamecenter.databinding.ItemCategoryBinding;
import com.gh.gamecenter.databinding.KaifuAddItemBinding;
import com.gh.gamecenter.databinding.KaifuDetailItemRowBinding;
import com.gh.gamecenter.databinding.MessageItemBinding;
import com.gh.gamecenter.databinding.MessageItemTopBinding;
import com.gh.gamecenter.databinding.PersonalGameItemBinding;
import com.gh.gamecenter.databinding.PersonalHomeItemBinding;
import com.gh.gamecenter.databinding.PersonalHomeTopBinding;
import com.gh.gamecenter.databinding.PieceArticleBottomBinding;
import com.gh.gamecenter.databinding.PieceDiscoverItemBinding;
import com.gh.gamecenter.databinding.QuestionEditTitleSearchItemBinding;
import com.gh.gamecenter.databinding.QuestionHistoryItemBinding;
import com.gh.gamecenter.databinding.QuestioninviteHeaderItemBinding;
import com.gh.gamecenter.databinding.QuestionsHistoryDetailBinding;
import com.gh.gamecenter.databinding.RatingCommentItemBinding;
import com.gh.gamecenter.databinding.RatingItemBinding;
import com.gh.gamecenter.databinding.RatingReplyHeadItemBinding;
import com.gh.gamecenter.databinding.RatingReplyItemBinding;

/**
 * Has no fields, so one instance can answer any number of calls from any caller. All behaviour
 * sits in the three overrides, each a pure lookup on its arguments.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing needs initialising, because the whole mapping lives in the switch statements below.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single root view to its binding. The layout id selects the case, and the view's tag
   * must then be exactly "layout/" plus that layout's name plus "_0". For example, layoutId
   * R.layout.dialog_welcome with a view tagged "layout/dialog_welcome_0" returns a new
   * DialogWelcomeBinding built from bindingComponent and view. The bindingComponent is passed
   * straight into the constructor and is never inspected here. The view must be non-null, since
   * view.getTag() is called on it in every matching case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The case labels are R.layout constants, and Java requires switch labels to be compile-time
    // constant ints. Each case body is wrapped in braces so that its local tag variable does not
    // clash with the same name declared in the other cases. There is no default branch, so an
    // unlisted id falls through to the return null after the switch.
    switch(layoutId) {
      case R.layout.activity_article_detail: {
        // The tag is read once and then reused for the null check, the equality test and the error
        // message, so all three see the same value.
        final Object tag = view.getTag();
        // A missing tag fails differently from a wrong tag: RuntimeException here,
        // IllegalArgumentException below. A caller that catches only IllegalArgumentException will
        // therefore not catch this case.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag of any type can be compared without a
        // cast. A non-String tag, such as an Integer, never matches and falls through to the
        // throw. Only the "_0" variant of each layout is recognised.
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBinding(bindingComponent, view);
        }
        // Reaching this line means the tag was non-null but differed, for example
        // "layout/activity_article_detail_1" or another layout's tag. The concatenation calls the
        // tag's toString, so the message shows whatever object was found.
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      // Each case checks only its own tag. Passing R.layout.activity_ask_column_detail with a view
      // tagged "layout/activity_article_detail_0" therefore throws, even though that tag is valid
      // for the case above.
      case R.layout.activity_ask_column_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ask_column_detail_0".equals(tag)) {
          return new ActivityAskColumnDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_column_detail is invalid. Received: " + tag);
      }
      // activity_kaifu_add and activity_kaifu_patch have separate ids and separate tags. A view
      // tagged for one cannot be bound through the other's id, because the equality test rejects
      // it.
      case R.layout.activity_kaifu_add: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_kaifu_add_0".equals(tag)) {
          return new ActivityKaifuAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kaifu_add is invalid. Received: " + tag);
      }
      // Example trace: layoutId R.layout.activity_kaifu_patch, tag
      // "layout/activity_kaifu_patch_0", result ActivityKaifuPatchBinding. If the tag is null
      // instead, the RuntimeException fires before any string comparison.
      case R.layout.activity_kaifu_patch: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_kaifu_patch_0".equals(tag)) {
          return new ActivityKaifuPatchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kaifu_patch is invalid. Received: " + tag);
      }
      // The tag check repeats the layout name, so renaming the layout means updating the case
      // label, the tag literal, the message and the matching getLayoutId case together.
      case R.layout.activity_questions_edit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_questions_edit_0".equals(tag)) {
          return new ActivityQuestionsEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_questions_edit is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_rating_edit_0" but passed with R.layout.rating_item goes to
      // the rating_item case and throws there. The id, not the tag, chooses which binding class is
      // tried.
      case R.layout.activity_rating_edit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_rating_edit_0".equals(tag)) {
          return new ActivityRatingEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_edit is invalid. Received: " + tag);
      }
      // Draft layouts such as answer_draft_item and community_article_draft_item follow the same
      // rule: a null tag raises RuntimeException and a mismatched tag raises
      // IllegalArgumentException.
      case R.layout.answer_draft_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/answer_draft_item_0".equals(tag)) {
          return new AnswerDraftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_draft_item is invalid. Received: " + tag);
      }
      // The returned binding is always a fresh instance. Calling twice with the same view
      // constructs two ask_column_tag_item bindings, because nothing is cached here.
      case R.layout.ask_column_tag_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_column_tag_item_0".equals(tag)) {
          return new AskColumnTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_column_tag_item is invalid. Received: " + tag);
      }
      // ask_recommends_concern_list_item and ask_recommends_item_concern differ only in word
      // order. Their tag strings differ too, so each must be matched exactly.
      case R.layout.ask_recommends_concern_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_recommends_concern_list_item_0".equals(tag)) {
          return new AskRecommendsConcernListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_recommends_concern_list_item is invalid. Received: " + tag);
      }
      case R.layout.ask_recommends_item_concern: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_recommends_item_concern_0".equals(tag)) {
          return new AskRecommendsItemConcernBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_recommends_item_concern is invalid. Received: " + tag);
      }
      // Example: layoutId R.layout.ask_recommends_subject_item with tag
      // "layout/ask_recommends_subject_item_0" yields AskRecommendsSubjectItemBinding. Changing
      // the tag's case to "Layout/..." fails, because equals is case-sensitive.
      case R.layout.ask_recommends_subject_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_recommends_subject_item_0".equals(tag)) {
          return new AskRecommendsSubjectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_recommends_subject_item is invalid. Received: " + tag);
      }
      case R.layout.ask_search_question_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_search_question_item_0".equals(tag)) {
          return new AskSearchQuestionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_search_question_item is invalid. Received: " + tag);
      }
      // The tag literal has to match character for character, including every underscore. A tag
      // with a trailing space, for instance, is rejected with IllegalArgumentException.
      case R.layout.ask_select_community_opened_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_select_community_opened_item_0".equals(tag)) {
          return new AskSelectCommunityOpenedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_select_community_opened_item is invalid. Received: " + tag);
      }
      // ask_subject_item and ask_subject_top_item (next case) are separate entries. The shorter
      // name is not a prefix match, since the comparison is whole-string equality.
      case R.layout.ask_subject_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_subject_item_0".equals(tag)) {
          return new AskSubjectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_subject_item is invalid. Received: " + tag);
      }
      case R.layout.ask_subject_top_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ask_subject_top_item_0".equals(tag)) {
          return new AskSubjectTopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_subject_top_item is invalid. Received: " + tag);
      }
      // The spelling "comunity" in this layout appears the same way in the id, the tag literal,
      // the class name and the reverse lookup. All four must stay identical for a lookup to
      // succeed.
      case R.layout.collection_comunity_article_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/collection_comunity_article_item_0".equals(tag)) {
          return new CollectionComunityArticleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collection_comunity_article_item is invalid. Received: " + tag);
      }
      case R.layout.community_article_draft_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_article_draft_item_0".equals(tag)) {
          return new CommunityArticleDraftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_article_draft_item is invalid. Received: " + tag);
      }
      // community_article_item and collection_comunity_article_item are distinct ids with distinct
      // tags. A view from one cannot produce the other's binding.
      case R.layout.community_article_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_article_item_0".equals(tag)) {
          return new CommunityArticleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_article_item is invalid. Received: " + tag);
      }
      // The "columm" spelling is used as it stands in the id, the tag and the class. The
      // special_columm variant further down has its own case and tag.
      case R.layout.community_search_columm_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_search_columm_item_0".equals(tag)) {
          return new CommunitySearchColummItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_search_columm_item is invalid. Received: " + tag);
      }
      case R.layout.community_search_history_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_search_history_item_0".equals(tag)) {
          return new CommunitySearchHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_search_history_item is invalid. Received: " + tag);
      }
      // Example trace: layoutId R.layout.community_search_hot_item and tag
      // "layout/community_search_hot_item_0" return CommunitySearchHotItemBinding. The same view
      // passed with R.layout.community_search_history_item throws, naming
      // community_search_history_item in the message.
      case R.layout.community_search_hot_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_search_hot_item_0".equals(tag)) {
          return new CommunitySearchHotItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_search_hot_item is invalid. Received: " + tag);
      }
      case R.layout.community_search_special_columm_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/community_search_special_columm_item_0".equals(tag)) {
          return new CommunitySearchSpecialColummItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_search_special_columm_item is invalid. Received: " + tag);
      }
      // A dialog layout is handled exactly like an activity or list-item layout; this method draws
      // no distinction between them.
      case R.layout.dialog_welcome: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_welcome_0".equals(tag)) {
          return new DialogWelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
      }
      // Only a String equal to "layout/followers_or_fans_item_0" is accepted here. A CharSequence
      // with the same characters but a different class, such as a StringBuilder, fails
      // String.equals and is rejected.
      case R.layout.followers_or_fans_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/followers_or_fans_item_0".equals(tag)) {
          return new FollowersOrFansItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for followers_or_fans_item is invalid. Received: " + tag);
      }
      // fragment_answer_detail and fragment_game are the two fragment layouts listed. Both require
      // the "_0" tag on the view passed in, just like every other case.
      case R.layout.fragment_answer_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_answer_detail_0".equals(tag)) {
          return new FragmentAnswerDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_detail is invalid. Received: " + tag);
      }
      case R.layout.fragment_game: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      // Example: layoutId R.layout.gallery_video_item with tag "layout/gallery_video_item_1"
      // throws IllegalArgumentException with "Received: layout/gallery_video_item_1", because only
      // variant 0 is accepted.
      case R.layout.gallery_video_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gallery_video_item_0".equals(tag)) {
          return new GalleryVideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gallery_video_item is invalid. Received: " + tag);
      }
      case R.layout.game_category_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_category_item_0".equals(tag)) {
          return new GameCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_category_item is invalid. Received: " + tag);
      }
      case R.layout.game_head_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_head_item_0".equals(tag)) {
          return new GameHeadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_head_item is invalid. Received: " + tag);
      }
      // game_horizontal_item and game_horizontal_list (next case) both start with
      // game_horizontal_. Each still needs its full tag, so an item view cannot be bound as the
      // list.
      case R.layout.game_horizontal_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_horizontal_item_0".equals(tag)) {
          return new GameHorizontalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_horizontal_item is invalid. Received: " + tag);
      }
      case R.layout.game_horizontal_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_horizontal_list_0".equals(tag)) {
          return new GameHorizontalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_horizontal_list is invalid. Received: " + tag);
      }
      case R.layout.game_image_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_image_item_0".equals(tag)) {
          return new GameImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_image_item is invalid. Received: " + tag);
      }
      // game_item is the shortest game layout name, yet tags for longer names such as
      // "layout/game_item_x_0" still do not match it, because the comparison is exact.
      case R.layout.game_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_item_0".equals(tag)) {
          return new GameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
      }
      case R.layout.game_subject_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_subject_item_0".equals(tag)) {
          return new GameSubjectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_subject_item is invalid. Received: " + tag);
      }
      case R.layout.game_viewpager_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_viewpager_item_0".equals(tag)) {
          return new GameViewpagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_viewpager_item is invalid. Received: " + tag);
      }
      // The gamedetail_item_ group (answer, comments, image, kaifu, update_content) spans five
      // consecutive cases. Each checks its own full tag, and none falls through into the next.
      case R.layout.gamedetail_item_answer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gamedetail_item_answer_0".equals(tag)) {
          return new GamedetailItemAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamedetail_item_answer is invalid. Received: " + tag);
      }
      case R.layout.gamedetail_item_comments: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gamedetail_item_comments_0".equals(tag)) {
          return new GamedetailItemCommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamedetail_item_comments is invalid. Received: " + tag);
      }
      case R.layout.gamedetail_item_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gamedetail_item_image_0".equals(tag)) {
          return new GamedetailItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamedetail_item_image is invalid. Received: " + tag);
      }
      // Example trace: layoutId R.layout.gamedetail_item_kaifu with tag
      // "layout/gamedetail_item_kaifu_0" gives GamedetailItemKaifuBinding. A tag of
      // "layout/kaifu_add_item_0" here throws instead.
      case R.layout.gamedetail_item_kaifu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gamedetail_item_kaifu_0".equals(tag)) {
          return new GamedetailItemKaifuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamedetail_item_kaifu is invalid. Received: " + tag);
      }
      case R.layout.gamedetail_item_update_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gamedetail_item_update_content_0".equals(tag)) {
          return new GamedetailItemUpdateContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamedetail_item_update_content is invalid. Received: " + tag);
      }
      case R.layout.imprint_content_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/imprint_content_item_0".equals(tag)) {
          return new ImprintContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for imprint_content_item is invalid. Received: " + tag);
      }
      // item_ask_follow_more and item_category use an item_ prefix rather than a suffix. The
      // pattern only affects the literal strings; the checking logic is the same.
      case R.layout.item_ask_follow_more: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_ask_follow_more_0".equals(tag)) {
          return new ItemAskFollowMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_follow_more is invalid. Received: " + tag);
      }
      case R.layout.item_category: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // kaifu_add_item and kaifu_detail_item_row are separate from the activity_kaifu_ layouts
      // above. The binding class name is derived from each layout's own name.
      case R.layout.kaifu_add_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/kaifu_add_item_0".equals(tag)) {
          return new KaifuAddItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kaifu_add_item is invalid. Received: " + tag);
      }
      case R.layout.kaifu_detail_item_row: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/kaifu_detail_item_row_0".equals(tag)) {
          return new KaifuDetailItemRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kaifu_detail_item_row is invalid. Received: " + tag);
      }
      // message_item and message_item_top are separate cases. A view tagged
      // "layout/message_item_top_0" passed with R.layout.message_item throws rather than producing
      // either binding.
      case R.layout.message_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_item_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
      }
      case R.layout.message_item_top: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_item_top_0".equals(tag)) {
          return new MessageItemTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_top is invalid. Received: " + tag);
      }
      // The personal_ layouts (game_item, home_item, home_top) each require their own "_0" tag. A
      // null tag raises RuntimeException before the layout name matters.
      case R.layout.personal_game_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/personal_game_item_0".equals(tag)) {
          return new PersonalGameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_game_item is invalid. Received: " + tag);
      }
      case R.layout.personal_home_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/personal_home_item_0".equals(tag)) {
          return new PersonalHomeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_home_item is invalid. Received: " + tag);
      }
      case R.layout.personal_home_top: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/personal_home_top_0".equals(tag)) {
          return new PersonalHomeTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_home_top is invalid. Received: " + tag);
      }
      // piece_article_bottom and piece_discover_item share only the piece_ prefix. Each is matched
      // against its whole tag string.
      case R.layout.piece_article_bottom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/piece_article_bottom_0".equals(tag)) {
          return new PieceArticleBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for piece_article_bottom is invalid. Received: " + tag);
      }
      case R.layout.piece_discover_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/piece_discover_item_0".equals(tag)) {
          return new PieceDiscoverItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for piece_discover_item is invalid. Received: " + tag);
      }
      // Example: layoutId R.layout.question_edit_title_search_item with tag
      // "layout/question_edit_title_search_item_0" yields QuestionEditTitleSearchItemBinding. Any
      // other tag throws with this layout's name in the message.
      case R.layout.question_edit_title_search_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/question_edit_title_search_item_0".equals(tag)) {
          return new QuestionEditTitleSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_edit_title_search_item is invalid. Received: " + tag);
      }
      case R.layout.question_history_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/question_history_item_0".equals(tag)) {
          return new QuestionHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_history_item is invalid. Received: " + tag);
      }
      // questioninvite_header_item has no underscore between question and invite. Its tag must
      // keep that exact form to match.
      case R.layout.questioninvite_header_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/questioninvite_header_item_0".equals(tag)) {
          return new QuestioninviteHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for questioninvite_header_item is invalid. Received: " + tag);
      }
      // questions_history_detail (plural) and question_history_item (singular, above) are distinct
      // layouts with distinct tags and binding classes.
      case R.layout.questions_history_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/questions_history_detail_0".equals(tag)) {
          return new QuestionsHistoryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for questions_history_detail is invalid. Received: " + tag);
      }
      case R.layout.rating_comment_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rating_comment_item_0".equals(tag)) {
          return new RatingCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rating_comment_item is invalid. Received: " + tag);
      }
      // The rating_ layouts (comment_item, item, reply_head_item, reply_item) end the switch. Like
      // every earlier case, each returns a binding or throws, never falling through.
      case R.layout.rating_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rating_item_0".equals(tag)) {
          return new RatingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rating_item is invalid. Received: " + tag);
      }
      case R.layout.rating_reply_head_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rating_reply_head_item_0".equals(tag)) {
          return new RatingReplyHeadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rating_reply_head_item is invalid. Received: " + tag);
      }
      // This is the last case. Once it is passed, an unmatched id leaves the switch and reaches
      // the return null below.
      case R.layout.rating_reply_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rating_reply_item_0".equals(tag)) {
          return new RatingReplyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rating_reply_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched none of the 60 cases, for example 0 or an id of a layout
    // not listed. The caller gets null with no exception, so the result must be null-checked.
    return null;
  }

  /**
   * The overload for a layout bound from several root views returns null for every layoutId and
   * any views argument, including a null or empty array. None of the listed layouts are resolved
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout id. For example, "layout/rating_item_0"
   * returns R.layout.rating_item, while "layout/rating_item_1" or a tag not listed returns 0. A
   * round trip works when getDataBinder's case for that id checks the same literal.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check must come before the switch, because switching on a null String throws
    // NullPointerException in Java. Without it, a null tag would crash instead of returning 0.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by exact, case-sensitive equality. The cases here are in a different
    // order from getDataBinder's, but order does not affect the result because the labels are
    // distinct; Java rejects duplicate labels at compile time.
    switch(tag) {
      // Example: getLayoutId("layout/dialog_welcome_0") returns R.layout.dialog_welcome, and
      // passing that id back into getDataBinder with a view carrying the same tag builds a
      // DialogWelcomeBinding.
      case "layout/dialog_welcome_0": {
        return R.layout.dialog_welcome;
      }
      case "layout/game_image_item_0": {
        return R.layout.game_image_item;
      }
      case "layout/gamedetail_item_answer_0": {
        return R.layout.gamedetail_item_answer;
      }
      case "layout/activity_ask_column_detail_0": {
        return R.layout.activity_ask_column_detail;
      }
      case "layout/piece_article_bottom_0": {
        return R.layout.piece_article_bottom;
      }
      case "layout/gamedetail_item_comments_0": {
        return R.layout.gamedetail_item_comments;
      }
      case "layout/ask_recommends_concern_list_item_0": {
        return R.layout.ask_recommends_concern_list_item;
      }
      case "layout/game_horizontal_item_0": {
        return R.layout.game_horizontal_item;
      }
      case "layout/community_article_item_0": {
        return R.layout.community_article_item;
      }
      case "layout/kaifu_detail_item_row_0": {
        return R.layout.kaifu_detail_item_row;
      }
      case "layout/ask_subject_item_0": {
        return R.layout.ask_subject_item;
      }
      case "layout/game_horizontal_list_0": {
        return R.layout.game_horizontal_list;
      }
      case "layout/kaifu_add_item_0": {
        return R.layout.kaifu_add_item;
      }
      case "layout/message_item_top_0": {
        return R.layout.message_item_top;
      }
      case "layout/game_item_0": {
        return R.layout.game_item;
      }
      case "layout/fragment_game_0": {
        return R.layout.fragment_game;
      }
      case "layout/activity_rating_edit_0": {
        return R.layout.activity_rating_edit;
      }
      case "layout/followers_or_fans_item_0": {
        return R.layout.followers_or_fans_item;
      }
      // The "columm" spelling must match the tag the view actually carries. A correctly spelled
      // "column" tag would miss this case and return 0.
      case "layout/community_search_special_columm_item_0": {
        return R.layout.community_search_special_columm_item;
      }
      case "layout/personal_home_top_0": {
        return R.layout.personal_home_top;
      }
      case "layout/question_history_item_0": {
        return R.layout.question_history_item;
      }
      case "layout/activity_kaifu_add_0": {
        return R.layout.activity_kaifu_add;
      }
      case "layout/game_viewpager_item_0": {
        return R.layout.game_viewpager_item;
      }
      case "layout/gamedetail_item_image_0": {
        return R.layout.gamedetail_item_image;
      }
      case "layout/rating_comment_item_0": {
        return R.layout.rating_comment_item;
      }
      case "layout/game_category_item_0": {
        return R.layout.game_category_item;
      }
      case "layout/fragment_answer_detail_0": {
        return R.layout.fragment_answer_detail;
      }
      case "layout/questioninvite_header_item_0": {
        return R.layout.questioninvite_header_item;
      }
      case "layout/questions_history_detail_0": {
        return R.layout.questions_history_detail;
      }
      case "layout/ask_search_question_item_0": {
        return R.layout.ask_search_question_item;
      }
      case "layout/game_subject_item_0": {
        return R.layout.game_subject_item;
      }
      case "layout/ask_column_tag_item_0": {
        return R.layout.ask_column_tag_item;
      }
      // "comunity" is spelled here exactly as in the getDataBinder case, so the same tag works in
      // both directions.
      case "layout/collection_comunity_article_item_0": {
        return R.layout.collection_comunity_article_item;
      }
      case "layout/item_ask_follow_more_0": {
        return R.layout.item_ask_follow_more;
      }
      case "layout/rating_reply_item_0": {
        return R.layout.rating_reply_item;
      }
      case "layout/ask_recommends_subject_item_0": {
        return R.layout.ask_recommends_subject_item;
      }
      case "layout/rating_reply_head_item_0": {
        return R.layout.rating_reply_head_item;
      }
      case "layout/gallery_video_item_0": {
        return R.layout.gallery_video_item;
      }
      case "layout/item_category_0": {
        return R.layout.item_category;
      }
      case "layout/community_search_hot_item_0": {
        return R.layout.community_search_hot_item;
      }
      case "layout/imprint_content_item_0": {
        return R.layout.imprint_content_item;
      }
      case "layout/community_article_draft_item_0": {
        return R.layout.community_article_draft_item;
      }
      case "layout/ask_subject_top_item_0": {
        return R.layout.ask_subject_top_item;
      }
      case "layout/gamedetail_item_kaifu_0": {
        return R.layout.gamedetail_item_kaifu;
      }
      case "layout/activity_questions_edit_0": {
        return R.layout.activity_questions_edit;
      }
      case "layout/question_edit_title_search_item_0": {
        return R.layout.question_edit_title_search_item;
      }
      case "layout/activity_article_detail_0": {
        return R.layout.activity_article_detail;
      }
      // Example: "layout/answer_draft_item_0" returns R.layout.answer_draft_item, while
      // "layout/answer_draft_item" without the "_0" suffix returns 0.
      case "layout/answer_draft_item_0": {
        return R.layout.answer_draft_item;
      }
      case "layout/message_item_0": {
        return R.layout.message_item;
      }
      case "layout/activity_kaifu_patch_0": {
        return R.layout.activity_kaifu_patch;
      }
      case "layout/piece_discover_item_0": {
        return R.layout.piece_discover_item;
      }
      case "layout/gamedetail_item_update_content_0": {
        return R.layout.gamedetail_item_update_content;
      }
      case "layout/ask_select_community_opened_item_0": {
        return R.layout.ask_select_community_opened_item;
      }
      case "layout/personal_home_item_0": {
        return R.layout.personal_home_item;
      }
      case "layout/community_search_columm_item_0": {
        return R.layout.community_search_columm_item;
      }
      case "layout/game_head_item_0": {
        return R.layout.game_head_item;
      }
      case "layout/rating_item_0": {
        return R.layout.rating_item;
      }
      case "layout/ask_recommends_item_concern_0": {
        return R.layout.ask_recommends_item_concern;
      }
      case "layout/personal_game_item_0": {
        return R.layout.personal_game_item;
      }
      // This is the last entry. Any tag that has not matched by now leaves the switch and gets 0.
      case "layout/community_search_history_item_0": {
        return R.layout.community_search_history_item;
      }
    }
    // 0 means "no layout". Android resource ids are never 0, so a caller can test for 0 to tell an
    // unknown tag from a real layout id.
    return 0;
  }
}
