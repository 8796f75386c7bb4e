/*
 * Feeds a recycler list for one question page: a header row at position 0 with the question
 * itself, the loaded answers after it, and an optional footer row for loading, retry or
 * folded-answer notices. Nothing shows until setDetail supplies the question, because the item
 * count is zero until then and appendData drops any pages that arrive earlier. The load flags
 * inherited from ListAdapter decide whether the footer exists and which of its three states is
 * drawn, and getItemCount and getItemViewType must agree on that rule. After layout, the header
 * measures its description to fold it to three lines with an expand button.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.ask.entity.QuestionsDetailEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.LoadStatus;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class QuestionsDetailAdapter extends ListAdapter<AnswerEntity> {

    /**
     * Stays true once the reader expands the description, so later header rebinds and layout
     * passes show the full text instead of folding it again.
     */
    boolean descriptionExpanded = false;
    private QuestionsDetailEntity questionsDetail;
    private OnListClickListener listener;

    QuestionsDetailAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Replaces the question and redraws every row, which also makes the header and footer appear
     * the first time it is called.
     */
    public void setDetail(QuestionsDetailEntity questionsDetail) {
        this.questionsDetail = questionsDetail;
        notifyDataSetChanged();
    }

    public String getDetailTitle() {
        if (questionsDetail != null) {
            return questionsDetail.getTitle();
        } else {
            return "";
        }
    }

    @Override
    protected void appendData(List<AnswerEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Pages that arrive before the question is set are dropped, not queued.
        if (questionsDetail == null) {
            return;
        }
        this.dataList.addAll(data);
        // The start index is shifted by one for the header row. Example: with two answers loaded
        // and three appended, the size becomes 5, so rows 3 to 5 are inserted after header 0 and
        // the old answers at 1 and 2.
        notifyItemRangeInserted(this.dataList.size() - data.size() + 1, data.size());
    }


    @Override
    public void setLoadStatus(LoadStatus loadStatus) {
        // Each case updates the flags the footer reads and then redraws the whole list. NORMAL
        // clears both flags but returns without a redraw, and REFRESH empties the answers but
        // leaves the flags as they are.
        switch (loadStatus) {
            case OVER:
                isLoadOver = true;
                break;
            case NORMAL:
                isLoadOver = false;
                isLoadFailed = false;
                return;
            case RETRY:
                isLoadFailed = false;
                break;
            case ERROR:
                isLoadFailed = true;
                break;
            case REFRESH:
                this.dataList.clear();
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 102 is the header, 101 the footer and 100 an answer; the header wins at position 0
        // whenever a question is set.
        if (position == 0 && questionsDetail != null) {
            return 102;
        }
        // The last row is a footer while loading continues, or after loading ends if the question
        // folds some answers; otherwise it is a normal answer, matching getItemCount.
        if (position == getItemCount() - 1) {
            if (isLoadOver && questionsDetail != null && questionsDetail.isAnswerFold()) {
                return 101;
            } else if (!isLoadOver) {
                return 101;
            }
        }
        return 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerViewHolder viewHolder = null;
        switch (viewType) {
            case 100:
                View answerItem = mLayoutInflater.inflate(R.layout.ask_answer_item, parent, false);
                viewHolder = new AnswerViewHolder(answerItem, this.dataList, listener);
                break;
            case 101: {
                View footer = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                // The footer and header holders are returned directly; only the answer case falls
                // through to the shared return.
                return new FooterViewHolder(footer, null, listener);
            }
            case 102: {
                View itemDetail = mLayoutInflater.inflate(R.layout.questionsdetail_item, parent, false);
                return new QuestionsDetailItemViewHolder(itemDetail, null, listener);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 102: {
                bindDetailItem((QuestionsDetailItemViewHolder) holder);
                break;
            }
            case 100: {
                // Moves past the header so the position indexes dataList.
                position = position - 1;
                if (position != -1) {
                    AnswerViewHolder answerItem = (AnswerViewHolder) holder;
                    answerItem.bindWithContext(mContext, this.dataList.get(position));
                }
                break;
            }
            case 101: {
                FooterViewHolder footer = (FooterViewHolder) holder;
                footer.initFooter();
                LinearLayout root = (LinearLayout) footer.itemView;
                footer.lineLeft.setVisibility(View.GONE);
                footer.lineRight.setVisibility(View.GONE);
                // Failure is checked before the over state, so a failed load shows the retry text
                // even when isLoadOver is also set.
                if (isLoadFailed) {
                    footer.loading.setVisibility(View.GONE);
                    footer.hint.setText(R.string.loading_failed_retry);
                    footer.hint.setCompoundDrawables(null, null, null, null);
                    footer.hint.setPadding(0, 0, 0, 0);
                    root.setGravity(Gravity.CENTER);
                    return;
                }
                // Loading has ended with folded answers, so the footer shows the fold hint with an
                // icon on its right, the text shifted 20dp from the left, and the row centered
                // only vertically.
                if (isLoadOver) {
                    footer.loading.setVisibility(View.GONE);
                    footer.hint.setText(R.string.questionsdetail_fold_hint);
                    footer.hint.setPadding(DisplayUtils.dpToPx(mContext, 20), 0, 0, 0);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.questionsdetail_footer_icon);
                    root.setGravity(Gravity.CENTER_VERTICAL);
                    if (drawable != null) {
                        // A drawable passed to setCompoundDrawables needs explicit bounds; its
                        // minimum size is used here.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        footer.hint.setCompoundDrawables(null, null, drawable, null);
                        footer.hint.setCompoundDrawablePadding(20);
                    }
                    return;
                }
                // While loading, the spinner shows with plain centered text; the drawable and
                // padding are reset because the holder may have drawn another state before.
                footer.loading.setVisibility(View.VISIBLE);
                footer.hint.setText(R.string.loading);
                footer.hint.setCompoundDrawables(null, null, null, null);
                footer.hint.setPadding(0, 0, 0, 0);
                root.setGravity(Gravity.CENTER);
                break;
            }
        }
    }

    /**
     * Fills the header from questionsDetail, which must be set when this runs.
     */
    private void bindDetailItem(final QuestionsDetailItemViewHolder item) {
        List<String> images = questionsDetail.getImages();
        // Only the first three images have views; the switch skips any later entries.
        for (int i = 0; i < images.size(); i++) {
            switch (i) {
                case 0:
                    ImageUtils.Companion.display(item.mPic1, images.get(i));
                    break;
                case 1:
                    ImageUtils.Companion.display(item.mPic2, images.get(i));
                    break;
                case 2:
                    ImageUtils.Companion.display(item.mPic3, images.get(i));
                    break;
            }
        }
        if (images.size() > 0) {
            item.mImgLl.setVisibility(View.VISIBLE);
        } else {
            item.mImgLl.setVisibility(View.GONE);
        }
        List<String> tags = questionsDetail.getTags();
        // Tags are rebuilt from scratch on every bind, so a recycled header does not keep old tag
        // views.
        item.mTagRl.removeAllViews();
        for (String tag : tags) {
            TextView tv = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.questionsdedit_tag_item, null);
            tv.setText(tag);
            tv.setBackgroundResource(R.drawable.comment_border_bg);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

            FlexboxLayout.LayoutParams flexboxLayoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Puts 5dp above and below each tag and a 15dp gap to its right.
            flexboxLayoutParams.setMargins(0, DisplayUtils.dpToPx(mContext, 5),
                    DisplayUtils.dpToPx(mContext, 15),
                    DisplayUtils.dpToPx(mContext, 5));
            tv.setLayoutParams(flexboxLayoutParams);
            item.mTagRl.addView(tv);
        }
        // A followed question shows the followed label in the hint color; an unfollowed one shows
        // the follow prompt in the theme color.
        if (questionsDetail.getMe().isQuestionFollowed()) {
            item.mConcern.setText(R.string.concerned);
            item.mConcern
                    .setTextColor(ContextCompat.getColor(mContext, R.color.hint));
        } else {
            item.mConcern.setText(R.string.concern_questions);
            item.mConcern
                    .setTextColor(ContextCompat.getColor(mContext, R.color.theme));
        }
        // The follow button is hidden when the current user owns the question.
        if (questionsDetail.getMe().isQuestionOwn()) {
            item.mConcern.setVisibility(View.GONE);
        } else {
            item.mConcern.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(questionsDetail.getDescription())) {
            item.mDesRl.setVisibility(View.GONE);
        } else {
            item.mDesRl.setVisibility(View.VISIBLE);
            item.mDes.setText(questionsDetail.getDescription());
        }
        item.mCommunityName.setText(questionsDetail.getCommunityName());
        item.mTitle.setText(questionsDetail.getTitle());
        item.mAnswercount.setText(mContext.getString(R.string
                .ask_answer_count, questionsDetail
                .getAnswersCount()));
        // Expanding removes the line limit, hides the button and records the choice in
        // descriptionExpanded, so the next layout pass keeps the full text.
        item.mDesAll.setOnClickListener(v -> {
            descriptionExpanded = true;
            item.mDesAll.setVisibility(View.GONE);
            item.mDes.setMaxLines(Integer.MAX_VALUE);
            item.mDes.setText(questionsDetail.getDescription());
        });
        // Folding needs the view's measured width, which is known only after layout, so the work
        // runs in a global layout listener that removes itself after it runs.
        item.mDes.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver
                        .OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (TextUtils.isEmpty(questionsDetail.getDescription())) {
                            // 没内容, 不做处理
                        } else if (descriptionExpanded) {
                            // 之前换好行后的描述，不用再进行折叠操作
                            item.mDes.setText(questionsDetail.getDescription());
                        } else {
                            int mPaddingLeft = item.mDes.getPaddingLeft();
                            int mPaddingRight = item.mDes.getPaddingRight();
                            TextPaint textPaint = item.mDes.getPaint();
                            String finalAddChart = "..";
                            // 除去两边内边距
                            float dotwidth = textPaint
                                    .getTextSize() * finalAddChart.length();
                            // The width budget for three lines, minus room for the two-dot marker,
                            // with each dot estimated at one text size. Example: a width of 600,
                            // padding of 20 on each side and a text size of 40 give 560 × 3 − 80 =
                            // 1600 pixels.
                            float number = (item.mDes.getWidth() - mPaddingLeft - mPaddingRight) * 3
                                    - dotwidth; // 得到三行宽
                            CharSequence content = TextUtils.ellipsize(questionsDetail.getDescription(), textPaint, number, TextUtils.TruncateAt.END);
                            // split drops trailing empty pieces, so newlines at the very end do
                            // not count as extra lines.
                            int line = questionsDetail.getDescription().split("\n").length;
                            // Folds when ellipsize had to cut the text, or when the text has more
                            // than three hard lines even though it fits by width.
                            if (content.length() < questionsDetail.getDescription()
                                    .length() || line > 3) {
                                content += finalAddChart;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(content);
                                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources()
                                        .getColor(R.color.title));
                                // Only the appended dots get the title color; the rest of the text
                                // keeps the view's own color.
                                spannable.setSpan(span, content.length() - finalAddChart.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                item.mDes.setText(spannable);
                                item.mDesAll.setVisibility(View.VISIBLE);
                            } else {
                                item.mDes.setText(questionsDetail.getDescription());
                            }
                        }
                        // Removing the listener after the first layout computes the fold once per
                        // bind; below API 16 the older method name is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item.mDes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            item.mDes.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        if (questionsDetail == null) {
            return 0;
        } else {
            // The count is the header plus the answers, plus one footer unless loading has ended
            // with no folded answers. Example: 3 answers still loading give 5 rows: header 0,
            // answers 1 to 3 and footer 4.
            int count = dataList == null ? 1 : dataList.size() + 1;
            if (isLoadOver && (questionsDetail == null || !questionsDetail.isAnswerFold())) {
                return count;
            }
            return count + 1;
        }
    }


    boolean isOver() {
        return isLoadOver;
    }

    /**
     * Writes the new follow state into the question's MeEntity and redraws only the header at
     * position 0; setDetail must have run first.
     */
    void setFollowed(boolean followed) {
        MeEntity me = questionsDetail.getMe();
        me.setQuestionFollowed(followed);
        questionsDetail.setMe(me);
        notifyItemChanged(0);
    }

    boolean isQuestionFollowed() {
        return questionsDetail.getMe().isQuestionFollowed();
    }
}
