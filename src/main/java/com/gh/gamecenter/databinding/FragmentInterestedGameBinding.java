/*
 * Binds the fragment_interested_game layout. Its views fall into four groups, named condition,
 * frequency, tendency and type, each with a container and a title, plus age, partner and time
 * options, a tag area, a tips label and a save button. Most options are CheckedTextView items,
 * which keep a checked state of their own. The type and tag areas are FlexboxLayout containers.
 * bind looks up twenty-nine ids under the root in a fixed order and throws on the first one
 * missing. inflate builds the layout and delegates to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInterestedGameBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conditionContainer;

  /**
   * CheckedTextView keeps its own checked flag, so an option's state can be read from and set on
   * this view directly.
   */
  @NonNull
  public final CheckedTextView conditionOne;

  /**
   * Unlike conditionOne and conditionTwo, this one is typed only as View, so setChecked is not
   * reachable without a cast.
   */
  @NonNull
  public final View conditionThree;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final CheckedTextView conditionTwo;

  @NonNull
  public final ConstraintLayout frequencyContainer;

  @NonNull
  public final CheckedTextView frequencyOne;

  @NonNull
  public final CheckedTextView frequencyThree;

  @NonNull
  public final TextView frequencyTitle;

  @NonNull
  public final CheckedTextView frequencyTwo;

  /**
   * Typed as TextView, so the binding exposes only TextView methods for it.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ConstraintLayout tendencyContainer;

  @NonNull
  public final CheckedTextView tendencyOne;

  @NonNull
  public final CheckedTextView tendencyThree;

  @NonNull
  public final TextView tendencyTitle;

  @NonNull
  public final CheckedTextView tendencyTwo;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ConstraintLayout typeContainer;

  /**
   * FlexboxLayout wraps its children onto further lines when a row fills, unlike the
   * ConstraintLayout containers.
   */
  @NonNull
  public final FlexboxLayout typeFlexBox;

  @NonNull
  public final TextView typeTitle;

  /**
   * The age, partner and time fields come after the four grouped sections, both in the constructor
   * and in bind. A new field must go in the same place in both.
   */
  @NonNull
  public final CheckedTextView ageNew;

  @NonNull
  public final CheckedTextView ageOld;

  @NonNull
  public final CheckedTextView partnerFriend;

  @NonNull
  public final CheckedTextView partnerOthers;

  @NonNull
  public final CheckedTextView partnerSingle;

  @NonNull
  public final CheckedTextView timeDaily;

  @NonNull
  public final CheckedTextView timeHoliday;

  @NonNull
  public final CheckedTextView timeSometime;

  /**
   * The second FlexboxLayout in the layout, and the last id bind checks.
   */
  @NonNull
  public final FlexboxLayout tagContainer;

  /**
   * Takes the root plus twenty-nine views by position. Many parameters share the type
   * CheckedTextView, so a swapped argument still compiles; bind's call must keep the declared
   * order.
   */
  public FragmentInterestedGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditionContainer, @NonNull CheckedTextView conditionOne,
      @NonNull View conditionThree, @NonNull TextView conditionTitle,
      @NonNull CheckedTextView conditionTwo, @NonNull ConstraintLayout frequencyContainer,
      @NonNull CheckedTextView frequencyOne, @NonNull CheckedTextView frequencyThree,
      @NonNull TextView frequencyTitle, @NonNull CheckedTextView frequencyTwo,
      @NonNull TextView saveBtn, @NonNull ConstraintLayout tendencyContainer,
      @NonNull CheckedTextView tendencyOne, @NonNull CheckedTextView tendencyThree,
      @NonNull TextView tendencyTitle, @NonNull CheckedTextView tendencyTwo,
      @NonNull TextView tipsTv, @NonNull ConstraintLayout typeContainer,
      @NonNull FlexboxLayout typeFlexBox, @NonNull TextView typeTitle, @NonNull CheckedTextView ageNew, @NonNull CheckedTextView ageOld, @NonNull CheckedTextView partnerFriend, @NonNull CheckedTextView partnerOthers, @NonNull CheckedTextView partnerSingle, @NonNull CheckedTextView timeDaily, @NonNull CheckedTextView timeHoliday, @NonNull CheckedTextView timeSometime, @NonNull FlexboxLayout tagContainer) {
    this.rootView = rootView;
    this.conditionContainer = conditionContainer;
    this.conditionOne = conditionOne;
    this.conditionThree = conditionThree;
    this.conditionTitle = conditionTitle;
    this.conditionTwo = conditionTwo;
    this.frequencyContainer = frequencyContainer;
    this.frequencyOne = frequencyOne;
    this.frequencyThree = frequencyThree;
    this.frequencyTitle = frequencyTitle;
    this.frequencyTwo = frequencyTwo;
    this.saveBtn = saveBtn;
    this.tendencyContainer = tendencyContainer;
    this.tendencyOne = tendencyOne;
    this.tendencyThree = tendencyThree;
    this.tendencyTitle = tendencyTitle;
    this.tendencyTwo = tendencyTwo;
    this.tipsTv = tipsTv;
    this.typeContainer = typeContainer;
    this.typeFlexBox = typeFlexBox;
    this.typeTitle = typeTitle;
    this.ageNew = ageNew;
    this.ageOld = ageOld;
    this.partnerFriend = partnerFriend;
    this.partnerOthers = partnerOthers;
    this.partnerSingle = partnerSingle;
    this.timeDaily = timeDaily;
    this.timeHoliday = timeHoliday;
    this.timeSometime = timeSometime;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only on request, so the returned view
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_interested_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-nine lookups follows one pattern: set id, search under rootView, and leave
   * the block on null.
   */
  @NonNull
  public static FragmentInterestedGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If both tipsTv and tagContainer were absent, id would still hold R.id.tipsTv when the block
    // exits, because tipsTv is searched first.
    missingId: {
      id = R.id.conditionContainer;
      ConstraintLayout conditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.conditionOne;
      CheckedTextView conditionOne = ViewBindings.findChildViewById(rootView, id);
      if (conditionOne == null) {
        break missingId;
      }

      // Found as a plain View, even though the neighbouring condition options are CheckedTextView.
      id = R.id.conditionThree;
      View conditionThree = ViewBindings.findChildViewById(rootView, id);
      if (conditionThree == null) {
        break missingId;
      }

      id = R.id.conditionTitle;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.conditionTwo;
      CheckedTextView conditionTwo = ViewBindings.findChildViewById(rootView, id);
      if (conditionTwo == null) {
        break missingId;
      }

      id = R.id.frequencyContainer;
      ConstraintLayout frequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.frequencyOne;
      CheckedTextView frequencyOne = ViewBindings.findChildViewById(rootView, id);
      if (frequencyOne == null) {
        break missingId;
      }

      id = R.id.frequencyThree;
      CheckedTextView frequencyThree = ViewBindings.findChildViewById(rootView, id);
      if (frequencyThree == null) {
        break missingId;
      }

      id = R.id.frequencyTitle;
      TextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.frequencyTwo;
      CheckedTextView frequencyTwo = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTwo == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tendencyContainer;
      ConstraintLayout tendencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tendencyContainer == null) {
        break missingId;
      }

      id = R.id.tendencyOne;
      CheckedTextView tendencyOne = ViewBindings.findChildViewById(rootView, id);
      if (tendencyOne == null) {
        break missingId;
      }

      id = R.id.tendencyThree;
      CheckedTextView tendencyThree = ViewBindings.findChildViewById(rootView, id);
      if (tendencyThree == null) {
        break missingId;
      }

      id = R.id.tendencyTitle;
      TextView tendencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tendencyTitle == null) {
        break missingId;
      }

      id = R.id.tendencyTwo;
      CheckedTextView tendencyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tendencyTwo == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      ConstraintLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The first FlexboxLayout lookup. A view under this id that is not a FlexboxLayout would
      // fail at the assignment's implicit cast.
      id = R.id.typeFlexBox;
      FlexboxLayout typeFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (typeFlexBox == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // None of the bound views is a container or title for the age, partner and time options.
      id = R.id.ageNew;
      CheckedTextView ageNew = ViewBindings.findChildViewById(rootView, id);
      if (ageNew == null) {
        break missingId;
      }

      id = R.id.ageOld;
      CheckedTextView ageOld = ViewBindings.findChildViewById(rootView, id);
      if (ageOld == null) {
        break missingId;
      }

      id = R.id.partnerFriend;
      CheckedTextView partnerFriend = ViewBindings.findChildViewById(rootView, id);
      if (partnerFriend == null) {
        break missingId;
      }

      id = R.id.partnerOthers;
      CheckedTextView partnerOthers = ViewBindings.findChildViewById(rootView, id);
      if (partnerOthers == null) {
        break missingId;
      }

      id = R.id.partnerSingle;
      CheckedTextView partnerSingle = ViewBindings.findChildViewById(rootView, id);
      if (partnerSingle == null) {
        break missingId;
      }

      id = R.id.timeDaily;
      CheckedTextView timeDaily = ViewBindings.findChildViewById(rootView, id);
      if (timeDaily == null) {
        break missingId;
      }

      id = R.id.timeHoliday;
      CheckedTextView timeHoliday = ViewBindings.findChildViewById(rootView, id);
      if (timeHoliday == null) {
        break missingId;
      }

      id = R.id.timeSometime;
      CheckedTextView timeSometime = ViewBindings.findChildViewById(rootView, id);
      if (timeSometime == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The cast assumes the root is a
      // ConstraintLayout.
      return new FragmentInterestedGameBinding((ConstraintLayout) rootView, conditionContainer,
          conditionOne, conditionThree, conditionTitle, conditionTwo, frequencyContainer,
          frequencyOne, frequencyThree, frequencyTitle, frequencyTwo, saveBtn, tendencyContainer,
          tendencyOne, tendencyThree, tendencyTitle, tendencyTwo, tipsTv, typeContainer,
          typeFlexBox, typeTitle, ageNew, ageOld, partnerFriend, partnerOthers, partnerSingle, timeDaily, timeHoliday, timeSometime, tagContainer);
    }
    // Reports by resource name, so the message names the view that was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
