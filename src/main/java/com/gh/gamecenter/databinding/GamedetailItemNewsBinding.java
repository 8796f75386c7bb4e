/*
 * Binds the gamedetail_item_news layout, whose LinearLayout root holds an all label, three
 * numbered rows with titles, type labels and separator lines, a more row, and further views named
 * moreText, newsContainer, newsTime and newsType. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up all nineteen children by id in a fixed order and builds the
 * holder through the constructor. If any child is missing, bind throws a NullPointerException
 * whose message names the first id not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  /**
   * Plain View found under gamedetail_item_line_news1; newsLine2 and newsLine3 map to the ids
   * ending in news2 and news3 in the same way.
   */
  @NonNull
  public final View newsLine1;

  @NonNull
  public final View newsLine2;

  @NonNull
  public final View newsLine3;

  /**
   * LinearLayout found under gamedetail_item_news1; news2 and news3 follow the same numbering.
   */
  @NonNull
  public final LinearLayout news1;

  @NonNull
  public final LinearLayout news2;

  @NonNull
  public final LinearLayout news3;

  @NonNull
  public final LinearLayout newsMore;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsTitle1;

  @NonNull
  public final TextView newsTitle2;

  @NonNull
  public final TextView newsTitle3;

  @NonNull
  public final TextView newsType1;

  @NonNull
  public final TextView newsType2;

  @NonNull
  public final TextView moreText;

  /**
   * Held as a plain View, so any view class with the newsContainer id binds, and no cast is
   * applied.
   */
  @NonNull
  public final View newsContainer;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final TextView newsType3;

  /**
   * The parameter order differs from the field order: newsType3 comes right after newsType2 here,
   * while its field is declared last. Callers must follow this parameter list, not the field list.
   */
  public GamedetailItemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull View newsLine1, @NonNull View newsLine2, @NonNull View newsLine3,
      @NonNull LinearLayout news1, @NonNull LinearLayout news2, @NonNull LinearLayout news3,
      @NonNull LinearLayout newsMore, @NonNull TextView newsTitle, @NonNull TextView newsTitle1,
      @NonNull TextView newsTitle2, @NonNull TextView newsTitle3, @NonNull TextView newsType1,
      @NonNull TextView newsType2, @NonNull TextView newsType3, @NonNull TextView moreText, @NonNull View newsContainer, @NonNull TextView newsTime, @NonNull TextView newsType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.newsLine1 = newsLine1;
    this.newsLine2 = newsLine2;
    this.newsLine3 = newsLine3;
    this.news1 = news1;
    this.news2 = news2;
    this.news3 = news3;
    this.newsMore = newsMore;
    this.newsTitle = newsTitle;
    this.newsTitle1 = newsTitle1;
    this.newsTitle2 = newsTitle2;
    this.newsTitle3 = newsTitle3;
    this.newsType1 = newsType1;
    this.newsType2 = newsType2;
    this.newsType3 = newsType3;
    this.moreText = moreText;
    this.newsContainer = newsContainer;
    this.newsTime = newsTime;
    this.newsType = newsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching stays with the addView below so that
    // bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.gamedetail_item_news, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it holding the id that was not found.
    // Lookups stop at the first miss, so views later in the order are never searched.
    missingId: {
      id = R.id.allTv;
      TextView allTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.allTv);
      if (allTv == null) {
        break missingId;
      }

      // Ids in the gamedetail_item_ group are named differently from their fields, such as
      // gamedetail_item_line_news1 for newsLine1. Renaming an id means changing both this
      // assignment and the lookup below it.
      id = R.id.gamedetail_item_line_news1;
      View newsLine1 = ViewBindings.findChildViewById(rootView, R.id.gamedetail_item_line_news1);
      if (newsLine1 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_line_news2;
      View newsLine2 = ViewBindings.findChildViewById(rootView, R.id.gamedetail_item_line_news2);
      if (newsLine2 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_line_news3;
      View newsLine3 = ViewBindings.findChildViewById(rootView, R.id.gamedetail_item_line_news3);
      if (newsLine3 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news1;
      LinearLayout news1 = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news1);
      if (news1 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news2;
      LinearLayout news2 = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news2);
      if (news2 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news3;
      LinearLayout news3 = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news3);
      if (news3 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_more;
      LinearLayout newsMore = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_more);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_title;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_title);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_title1;
      TextView newsTitle1 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_title1);
      if (newsTitle1 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_title2;
      TextView newsTitle2 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_title2);
      if (newsTitle2 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_title3;
      TextView newsTitle3 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_title3);
      if (newsTitle3 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_type1;
      TextView newsType1 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_type1);
      if (newsType1 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_type2;
      TextView newsType2 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_type2);
      if (newsType2 == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_news_type3;
      TextView newsType3 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_news_type3);
      if (newsType3 == null) {
        break missingId;
      }

      id = R.id.moreText;
      // No cast is written because findChildViewById is generic in its return type, so TextView is
      // inferred from the variable. A view of another class under this id would still fail with
      // ClassCastException at this assignment. Passing id, which was just set to R.id.moreText,
      // keeps the looked-up id and the reported id the same.
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      // Inferred as View, which matches the newsContainer field, so no class check happens here.
      View newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.newsTime;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.newsType;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with newsType3 placed before moreText.
      return new GamedetailItemNewsBinding((LinearLayout) rootView, allTv, newsLine1, newsLine2,
          newsLine3, news1, news2, news3, newsMore, newsTitle, newsTitle1, newsTitle2, newsTitle3,
          newsType1, newsType2, newsType3, moreText, newsContainer, newsTime, newsType);
    }
    // For example, if every view before newsTime is found and newsTime is absent, the message ends
    // in id/newsTime, and newsType is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
