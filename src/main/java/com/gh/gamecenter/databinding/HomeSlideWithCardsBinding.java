/*
 * Binds the home slide-with-cards layout to typed fields: a banner card and its indicator, a
 * guideline, a placeholder, a RecyclerView, and two cards that reuse HomeSlideCardItemBinding.
 * inflate builds R.layout.home_slide_with_cards and passes it to bind. bind looks up the children
 * in field order and binds each card through HomeSlideCardItemBinding.bind right after finding it.
 * A missing child of this layout is reported here, while a missing view inside a card is reported
 * by the card binding's own exception.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScaleIndicatorView;

public final class HomeSlideWithCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerCv;

  @NonNull
  public final ScaleIndicatorView bannerIndicator;

  /**
   * The card view must satisfy HomeSlideCardItemBinding.bind: it must be a CardView and contain
   * all seventeen of that layout's child views.
   */
  @NonNull
  public final HomeSlideCardItemBinding firstCv;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HomeSlideCardItemBinding secondCv;

  public HomeSlideWithCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerCv, @NonNull ScaleIndicatorView bannerIndicator,
      @NonNull HomeSlideCardItemBinding firstCv, @NonNull Guideline guideLineVertical,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull HomeSlideCardItemBinding secondCv) {
    this.rootView = rootView;
    this.bannerCv = bannerCv;
    this.bannerIndicator = bannerIndicator;
    this.firstCv = firstCv;
    this.guideLineVertical = guideLineVertical;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.secondCv = secondCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSlideWithCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideWithCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; it is added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_slide_with_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideWithCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bannerCv;
      CardView bannerCv = ViewBindings.findChildViewById(rootView, id);
      if (bannerCv == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.firstCv;
      View firstCv = ViewBindings.findChildViewById(rootView, id);
      if (firstCv == null) {
        break missingId;
      }
      // Any view missing inside the first card throws here with that inner view's id, before
      // guideLineVertical or secondCv are checked. The message can therefore name an id such as
      // cardIv rather than firstCv.
      HomeSlideCardItemBinding binding_firstCv = HomeSlideCardItemBinding.bind(firstCv);

      id = R.id.guideLineVertical;
      Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondCv;
      View secondCv = ViewBindings.findChildViewById(rootView, id);
      if (secondCv == null) {
        break missingId;
      }
      // The same applies to the second card, which is bound only after the first card and the four
      // views between them have all been found.
      HomeSlideCardItemBinding binding_secondCv = HomeSlideCardItemBinding.bind(secondCv);

      // The cast requires a ConstraintLayout root.
      return new HomeSlideWithCardsBinding((ConstraintLayout) rootView, bannerCv, bannerIndicator,
          binding_firstCv, guideLineVertical, placeholderView, recyclerView, binding_secondCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
