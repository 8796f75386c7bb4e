/*
 * Holds typed references to the EditText, TextView, LinearLayout and RecyclerView children of the
 * fragment_game_news_search_result layout, whose root is a LinearLayout. Inflation goes through
 * bind, which resolves the four children in a fixed order. It throws a NullPointerException naming
 * the first missing id, and otherwise passes all four to the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameNewsSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout gamedetailNewsLlLoading;

  @NonNull
  public final RecyclerView gamedetailNewsRv;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references as given with no checks; bind is the path that verifies them.
   */
  public FragmentGameNewsSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout gamedetailNewsLlLoading,
      @NonNull RecyclerView gamedetailNewsRv, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gamedetailNewsLlLoading = gamedetailNewsLlLoading;
    this.gamedetailNewsRv = gamedetailNewsRv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameNewsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameNewsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the root is added by addView
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_game_news_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameNewsSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Because id is set before every lookup, a break leaves it on the failing id. For example, if
    // et_search and gamedetail_news_ll_loading resolve but gamedetail_news_rv does not, tv_search
    // is never looked up and the message names gamedetail_news_rv.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gamedetail_news_ll_loading;
      LinearLayout gamedetailNewsLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (gamedetailNewsLlLoading == null) {
        break missingId;
      }

      id = R.id.gamedetail_news_rv;
      RecyclerView gamedetailNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (gamedetailNewsRv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentGameNewsSearchResultBinding((LinearLayout) rootView, etSearch,
          gamedetailNewsLlLoading, gamedetailNewsRv, tvSearch);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
