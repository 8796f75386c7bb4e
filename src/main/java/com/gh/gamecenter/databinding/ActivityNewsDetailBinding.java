/*
 * Binds the activity_news_detail layout: a LinearLayout root plus twelve required descendants,
 * among them a title area, a footer with a recommended-games RecyclerView, a DownloadButton and a
 * Lottie animation view. inflate creates the tree from the layout and hands it to bind, which
 * resolves every child by ID in a fixed order and builds the binding only if all twelve are found.
 * Any absent ID ends the lookup and raises NullPointerException carrying that ID's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

/**
 * All fields are final and marked NonNull; the constructor sets them once, so an instance points
 * at the same views for its whole lifetime.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWebviewLayout;

  @NonNull
  public final RelativeLayout bottomAuthor;

  @NonNull
  public final ImageView newsDetailIcon;

  @NonNull
  public final TextView newsDetailTitle;

  @NonNull
  public final ConstraintLayout newsDetailsTitleRoot;

  @NonNull
  public final DownloadButton newsDownloadBtn;

  @NonNull
  public final LottieAnimationView newsDownloadPop;

  @NonNull
  public final TextView newsSubTitle;

  @NonNull
  public final LinearLayout newsWebviewFooter;

  @NonNull
  public final RelativeLayout recGamesRoot;

  @NonNull
  public final RecyclerView recommendGamesRecyclerView;

  @NonNull
  public final RelativeLayout webviewfooterRecommendGame;

  /**
   * Parameters follow the field declaration order with the root first, and bind passes them in
   * that same order.
   */
  public ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWebviewLayout, @NonNull RelativeLayout bottomAuthor,
      @NonNull ImageView newsDetailIcon, @NonNull TextView newsDetailTitle,
      @NonNull ConstraintLayout newsDetailsTitleRoot, @NonNull DownloadButton newsDownloadBtn,
      @NonNull LottieAnimationView newsDownloadPop, @NonNull TextView newsSubTitle,
      @NonNull LinearLayout newsWebviewFooter, @NonNull RelativeLayout recGamesRoot,
      @NonNull RecyclerView recommendGamesRecyclerView,
      @NonNull RelativeLayout webviewfooterRecommendGame) {
    this.rootView = rootView;
    this.activityWebviewLayout = activityWebviewLayout;
    this.bottomAuthor = bottomAuthor;
    this.newsDetailIcon = newsDetailIcon;
    this.newsDetailTitle = newsDetailTitle;
    this.newsDetailsTitleRoot = newsDetailsTitleRoot;
    this.newsDownloadBtn = newsDownloadBtn;
    this.newsDownloadPop = newsDownloadPop;
    this.newsSubTitle = newsSubTitle;
    this.newsWebviewFooter = newsWebviewFooter;
    this.recGamesRoot = recGamesRoot;
    this.recommendGamesRecyclerView = recommendGamesRecyclerView;
    this.webviewfooterRecommendGame = webviewfooterRecommendGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; false keeps the
    // view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: break leaves it with id set to
    // the ID just tried, so the code after the block knows which view was missing. For example, if
    // news_sub_title is absent, the first seven lookups succeed, id holds news_sub_title, and the
    // message names that resource.
    missingId: {
      id = R.id.activity_webview_layout;
      LinearLayout activityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewLayout == null) {
        break missingId;
      }

      id = R.id.bottom_author;
      RelativeLayout bottomAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAuthor == null) {
        break missingId;
      }

      // ID names mix camel case and underscores (newsDetail_icon, newsDownloadBtn,
      // news_sub_title); each must match the layout's android:id exactly, or bind fails at
      // runtime.
      id = R.id.newsDetail_icon;
      ImageView newsDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailIcon == null) {
        break missingId;
      }

      id = R.id.newsDetail_title;
      TextView newsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTitle == null) {
        break missingId;
      }

      id = R.id.newsDetails_title_root;
      ConstraintLayout newsDetailsTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTitleRoot == null) {
        break missingId;
      }

      id = R.id.newsDownloadBtn;
      DownloadButton newsDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsDownloadBtn == null) {
        break missingId;
      }

      id = R.id.newsDownloadPop;
      LottieAnimationView newsDownloadPop = ViewBindings.findChildViewById(rootView, id);
      if (newsDownloadPop == null) {
        break missingId;
      }

      id = R.id.news_sub_title;
      TextView newsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSubTitle == null) {
        break missingId;
      }

      id = R.id.news_webview_footer;
      LinearLayout newsWebviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewFooter == null) {
        break missingId;
      }

      id = R.id.rec_games_root;
      RelativeLayout recGamesRoot = ViewBindings.findChildViewById(rootView, id);
      if (recGamesRoot == null) {
        break missingId;
      }

      id = R.id.recommend_games_recycler_view;
      RecyclerView recommendGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.webviewfooter_recommend_game;
      RelativeLayout webviewfooterRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (webviewfooterRecommendGame == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned views; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, activityWebviewLayout,
          bottomAuthor, newsDetailIcon, newsDetailTitle, newsDetailsTitleRoot, newsDownloadBtn,
          newsDownloadPop, newsSubTitle, newsWebviewFooter, recGamesRoot, recommendGamesRecyclerView,
          webviewfooterRecommendGame);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable; it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
