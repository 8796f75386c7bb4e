/*
 * Shows a subject's answers and articles as one list, with a header row for the subject at adapter
 * position 0, an answer row for each loaded entity, and a loading/error footer as the last row.
 * The adapter shows nothing until setAskSubject supplies a subject. After that, setData adds
 * answer pages, either as a range insert or as a full refresh. Answer rows open a detail screen
 * when tapped. getSyncData maps an adapter position back to its entity so page-sync updates can
 * find the item by id.
 */
package qa.asksubject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.AskSubjectTopItemBinding;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.paging.BaseListAdapter;

import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder;

import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

import com.gh.common.syncpage.ISyncAdapterHandler;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import ui.events.ViewEventCallback;

public class AskSubjectAnswerAdapter extends BaseListAdapter<AnswerEntity> implements ISyncAdapterHandler {
   /**
    * Gates the whole list: while null, getItemCount is 0 and setData discards incoming pages.
    */
   public AskSubjectEntity subject;
   public ViewEventCallback listener;
   /**
    * Source label passed to every detail screen this adapter opens and to each answer row's bind.
    */
   public String source;

   public AskSubjectAnswerAdapter(Context context, ViewEventCallback listener, String source) {
      super(context);
      this.listener = listener;
      this.source = source;
   }

   /**
    * Redraws every row, because setting the subject moves the item count from 0 to at least 2.
    */
   public void setAskSubject(AskSubjectEntity askSubject) {
      subject = askSubject;
      notifyDataSetChanged();
   }

   /**
    * Opens the question detail screen for the parent question when the entity is an answer, and
    * the article detail screen in the entity's community for anything else.
    */
   private void openDetail(AnswerEntity data, String entrance, View view) {
      if ("answer".equals(data.getType())) {

         Questions questions = data.getQuestions();

         mContext.startActivity(NewQuestionDetailActivity.getIntent(mContext, questions.getId(), source, entrance, ""));
      } else {
         mContext.startActivity(ArticleDetailActivity.createIntentWithColumn(mContext,
                 new CommunityEntity(data.getCommunityId(), ""), data.getId(), source,
                 entrance, null, ""));
      }
   }

   /**
    * Opens the lighter detail screen for an answer by its own id, not its question's; non-answers
    * go to the same article screen as openDetail.
    */
   private void openSimpleDetail(AnswerEntity data, String entrance, View view) {
      if ("answer".equals(data.getType())) {
         mContext.startActivity(SimpleAnswerDetailActivity
                 .createIntent(mContext, data.getId(), source, entrance));
      } else {
         mContext.startActivity(ArticleDetailActivity.createIntentWithColumn(mContext,
                 new CommunityEntity(data.getCommunityId(), ""), data.getId(), source,
                 entrance, null, ""));
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (getItemViewType(position)) {
         case 101:
            FooterViewHolder footerView = (FooterViewHolder) holder;
            footerView.resetPadding();
            footerView.showState(isLoading, isNetworkError, isOver);
            break;

         case 102: {
            AskSubjectTopViewHolder viewHolder = (AskSubjectTopViewHolder) holder;
            ImageUtils.display(viewHolder.binding.subjectIcon, subject.getIcon());
            viewHolder.binding.subjectTitle.setText(subject.getTitle());
            viewHolder.binding.subjectDesc.setText(subject.getDescription());
            viewHolder.binding.subjectDesc.setTextColor(ContextCompat
                    .getColor(viewHolder.binding.getRoot().getContext(), R.color.title));
            viewHolder.binding.listLabel.setTextColor(ContextCompat
                    .getColor(viewHolder.binding.getRoot().getContext(), R.color.title));

            // The "list" label above the answers is hidden while no answers are loaded, so the
            // header stands alone with only the footer below it.
            if (items == null || items.isEmpty()) {
               viewHolder.binding.listLabel.setVisibility(View.GONE);
            } else {
               viewHolder.binding.listLabel.setVisibility(View.VISIBLE);
            }
            break;
         }

         case 100: {
            // Adapter positions are shifted by one for the header, so position 1 reads items[0].
            int pos = position - 1;
            if (pos == -1) {
               return;
            }
            final AnswerEntity entity = items.get(pos);
            final String entrance = "问答专题详情";


            ForumArticleAskItemViewHolder communityAnswerViewHolder = (ForumArticleAskItemViewHolder) holder;
            CommunityAnswerItemBinding binding = communityAnswerViewHolder.getBinding();

            // Gives an article a Questions object carrying the article's own title. It is set on
            // the entity stored in items, so it stays for later binds.
            if ("community_article".equals(entity.getType())) {
               Questions questions = new Questions();
               questions.setTitle(entity.getTitle());
               entity.setQuestions(questions);
            }

            communityAnswerViewHolder.bindAnswer(entity, source, entrance, pos);

            // Two click targets: the title opens the full question or article view, and the rest
            // of the row opens the simple detail view.
            binding.questionTitle.setOnClickListener(v -> openDetail(entity, entrance, v));
            holder.itemView.setOnClickListener(v -> openSimpleDetail(entity, entrance, v));

            break;
         }
      }
   }

   @Override
   public int getItemViewType(int position) {
      // Row layout: 0 is the header, the last position is the footer, and everything between is an
      // answer.
      if (position == 0) {
         return 102;
      } else if (position == getItemCount() - 1) {
         return 101;
      } else {
         return 100;
      }
   }

   @Override
   public void setData(List<AnswerEntity> data) {
      // Pages that arrive before the subject are dropped instead of stored.
      if (subject == null) {
         notifyDataSetChanged();
         return;
      }

      int oldSize = 0;
      if (items != null && !items.isEmpty()) {
         // Old answer count plus one for the header, which is the adapter position where the first
         // new row will land.
         oldSize = items.size() + 1;
      }

      items = new ArrayList<>(data);

      // A shorter or equal new list is treated as a refresh. Example: 20 old items give oldSize
      // 21, and a 40-item list inserts 20 rows starting at position 21. A 20-item list gives 21 >
      // 20, so everything is redrawn.
      if (oldSize == 0 || oldSize > items.size()) {
         notifyDataSetChanged();
      } else {
         notifyItemRangeInserted(oldSize, items.size() + 1 - oldSize);
      }
   }

   @Override
   public int getItemCount() {
      if (subject == null) {
         return 0;
      }

      // Answers plus header plus footer; with no list yet, only header and footer.
      return items == null ? 2 : items.size() + 1 + 1;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch (type) {
         case 102: {
            AskSubjectTopItemBinding topBinding = AskSubjectTopItemBinding
                    .bind(inflater.inflate(R.layout.ask_subject_top_item, parent, false));
            return new AskSubjectTopViewHolder(topBinding, listener);
         }

         case 101: {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view, listener);
         }

         case 100: {
            View view = inflater.inflate(R.layout.community_answer_item, parent, false);
            CommunityAnswerItemBinding binding = CommunityAnswerItemBinding.bind(view);
            // Answer rows are built with no event callback; their clicks are wired in
            // onBindViewHolder instead.
            return new ForumArticleAskItemViewHolder(binding, null);
         }

         default:
            return null;
      }
   }

   @Override
   @Nullable
   public Pair<String, Object> getSyncData(int position) {
      int pos = position - 1; // 减去一个 header item

      // Rejects the header (pos -1) and the footer (pos == size), so only answer rows produce sync
      // keys.
      if (pos < 0 || pos >= items.size()) {
         return null;
      }

      AnswerEntity entity = items.get(pos);

      // The pair is keyed by entity id, with the entity itself as the value.
      Pair<String, Object> headerPair = new Pair<>(entity.getId(), entity);

      return headerPair;
   }
}
