/*
 * Loads and shows the strategy list without a view model. loadArticles fetches page page with
 * type_group 攻略, passes it through ArticleUiUtils.removeDuplicateNews against items, appends the
 * result and advances page. The flags loading, noMore and loadFailed drive canLoadMore and the
 * footer, which is always the last row. callback gets onStart2 when the first page fails, onStop2
 * when the list is empty and onClear otherwise. Text rows label priority items as top (row 0) or
 * hot, and write that label back into the entity.
 */
package app.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.analytics.ArticleUiUtils;
import app.utils.KeyValueJoiner;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.NewsFooterItemBinding;
import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ui.events.LegacyStateListener;
import ui.events.ViewEventCallback;

import viewholder.NewsFooterViewHolder;
import viewholder.NewsTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StrategyAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
  /**
   * Only loadArticles and the footer retry change these flags. canLoadMore needs all three to be
   * false.
   */
  public boolean loading;
  public boolean noMore;
  public boolean loadFailed;

  public List<NewsEntity> items;
  public LegacyStateListener callback;
  /**
   * The next page to request, starting at 1. It advances only on a successful response.
   */
  public int page;
  public ViewEventCallback itemListener;

  public StrategyAdapter(Context context, LegacyStateListener callback, ViewEventCallback itemListener) {
    super(context);
    this.callback = callback;
    this.itemListener = itemListener;
    items = new ArrayList<>();
    loading = false;
    noMore = false;
    loadFailed = false;
    page = 1;
  }

  /**
   * Runs inside map on the io scheduler and filters the fetched page against items.
   */
  private List<NewsEntity> mergeItems(List<NewsEntity> initialItems) throws Exception {
    return ArticleUiUtils.removeDuplicateNews(items, initialItems);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof NewsTextViewHolder) {
      final NewsTextViewHolder textHolder = (NewsTextViewHolder) holder;
      final NewsEntity newsEntity = items.get(position);
      textHolder.setItem(newsEntity);

      if (!TextUtils.isEmpty(newsEntity.getType())) {
        // A priority item at row 0 is labelled top, other priority items hot. The label is saved
        // into the entity's type, which the tag colour and text below then read.
        if (position == 0 && newsEntity.getPriority() != 0) {
          textHolder.binding.typeTv.setText(R.string.article_top);
          newsEntity.setType(mContext.getString(R.string.article_top));
        } else if (newsEntity.getPriority() != 0) {
          textHolder.binding.typeTv.setText(R.string.article_hot);
          newsEntity.setType(mContext.getString(R.string.article_hot));
        } else {
          textHolder.binding.typeTv.setText(newsEntity.getType());
        }
        textHolder.binding.typeTv.setVisibility(View.VISIBLE);
      } else {
        textHolder.binding.typeTv.setVisibility(View.GONE);
      }

      // Background and text are taken from the type after any rewrite above.
      textHolder.binding.typeTv.setBackgroundResource(ArticleUiUtils.tagColorRes(newsEntity.getType()));
      textHolder.binding.typeTv.setText(newsEntity.getType());
      textHolder.binding.titleTv.setText(newsEntity.getTitle());
      textHolder.binding.titleTv.setTextColor(ContextCompat.getColor(textHolder.itemView.getContext(), R.color.title));

      textHolder.binding.lineView.setBackgroundColor(ContextCompat.getColor(textHolder.itemView.getContext(), R.color.cutting_line));

      textHolder.itemView
          .setBackground(ContextCompat.getDrawable(textHolder.itemView.getContext(),
              R.drawable.reuse_listview_item_style));
    } else {
      final NewsFooterViewHolder footer = (NewsFooterViewHolder) holder;
      footer.binding.newsFooterHint.setTextColor(ContextCompat.getColor(footer.itemView.getContext(), R.color.content));

      // Footer precedence: finished wins over failed, and failed wins over loading.
      if (noMore) {
        footer.binding.newsFooterHint.setText(R.string.loading_complete);
        footer.binding.newsFooterLoading.setVisibility(View.GONE);
      } else if (loadFailed) {
        footer.binding.newsFooterHint.setText(R.string.loading_error_network);
        footer.binding.newsFooterLoading.setVisibility(View.GONE);
      } else {
        footer.binding.newsFooterHint.setText(R.string.loading);
        footer.binding.newsFooterLoading.setVisibility(View.VISIBLE);
      }

      footer.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Clicks act only after a failed page. They reset the flag, show loading and request the
          // same page again, because page was not advanced on failure.
          if (loadFailed) {
            loadFailed = false;
            footer.binding.newsFooterHint.setText(R.string.loading);
            footer.binding.newsFooterLoading.setVisibility(View.VISIBLE);
            loadArticles();
          }
        }
      });
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 is an article row, and every other type gets the footer.
    if (viewType == 1) {
      return new NewsTextViewHolder(NewsTextItemBinding.inflate(mLayoutInflater, parent, false), itemListener);
    }

    return new NewsFooterViewHolder(NewsFooterItemBinding.inflate(mLayoutInflater, parent, false));
  }

  public void loadArticles() {
    loading = true;

    RetrofitManager.getInstance().getApi().getDigestArticles(KeyValueJoiner.join("type_group", "攻略"), page)
        .map(news -> mergeItems(news))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Response<List<NewsEntity>>() {
          @Override public void onResponse(List<NewsEntity> response) {
            if (response.size() != 0) {
              items.addAll(response);

              // Up to 20 items the whole list is redrawn, and after that only the new range is
              // inserted. With 20 old and 20 new items, positionStart is 40 - 20 = 20.
              if (items.size() <= 20) {
                notifyDataSetChanged();
              } else {
                int positionStart = items.size() - response.size();
                notifyItemRangeInserted(positionStart, response.size());
              }

              // This refreshes the last previously loaded row: with 40 items and 20 new, 41 - 20 -
              // 2 = 19.
              notifyItemChanged(getItemCount() - response.size() - 2);
            }

            // A page shorter than 20 is treated as the last one, and the footer shows completion.
            if (response.size() < 20) {
              noMore = true;
              // 已经加载完成显示
              notifyItemChanged(getItemCount() - 1);
            }

            if (items.size() == 0) {
              callback.onStop2();
            } else {
              callback.onClear();
            }

            // page advances on every successful reply, even an empty one.
            page++;
            loading = false;
          }

          @Override public void onFailure(retrofit2.HttpException exception) {
            loading = false;
            // 首次加载失败
            if (page == 1) {
              callback.onStart2();
            } else {
              loadFailed = true;
              notifyItemChanged(getItemCount() - 1);
            }
          }
        });
  }

  public boolean canLoadMore() {
    return !loadFailed && !loading && !noMore;
  }

  @Override public int getItemCount() {
    // There is always a footer row, even with no items.
    return items.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    if (position == getItemCount() - 1)
      return 0;
    return 1;
  }
}
