/*
 * Gives typed access to the views of layout fragment_game_download_setting: a ScrollView root,
 * seven setting rows each wrapped in a LayoutSettingItemBinding, and two LinearLayout sections.
 * Both inflate overloads create the view tree and pass its root to bind, which is the one place
 * where children are looked up. bind checks the ids one after another, stops at the first it
 * cannot find, and throws a NullPointerException that names that id. Only when all nine are found
 * does it call the constructor, which fills final fields that are assigned once.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gh.gamecenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

public final class FragmentGameDownloadSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LayoutSettingItemBinding itemOne;

  @NonNull
  public final LayoutSettingItemBinding itemTwo;

  @NonNull
  public final LayoutSettingItemBinding itemThree;

  @NonNull
  public final LayoutSettingItemBinding itemFour;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LayoutSettingItemBinding itemFive;

  @NonNull
  public final LayoutSettingItemBinding itemSix;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LayoutSettingItemBinding itemSeven;

  public FragmentGameDownloadSettingBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSettingItemBinding itemOne, @NonNull LayoutSettingItemBinding itemTwo,
      @NonNull LayoutSettingItemBinding itemThree, @NonNull LayoutSettingItemBinding itemFour,
      @NonNull LinearLayout sectionOne, @NonNull LayoutSettingItemBinding itemFive,
      @NonNull LayoutSettingItemBinding itemSix, @NonNull LinearLayout sectionTwo,
      @NonNull LayoutSettingItemBinding itemSeven) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.sectionOne = sectionOne;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.sectionTwo = sectionTwo;
    this.itemSeven = itemSeven;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout params; the tree is always
   * inflated detached and is added here by addView only when attachToParent is true. That case
   * needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentGameDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDownloadSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // Any break jumps past the return to the throw below, skipping the remaining lookups; the
    // return at the end is the only normal way out of the block.
    missingId: {
      id = R.id.game_download_item_one;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemOne = LayoutSettingItemBinding.bind(itemOne);

      id = R.id.game_download_item_two;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwo = LayoutSettingItemBinding.bind(itemTwo);

      id = R.id.game_download_item_three;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemThree = LayoutSettingItemBinding.bind(itemThree);

      id = R.id.game_download_item_four;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFour = LayoutSettingItemBinding.bind(itemFour);

      id = R.id.game_download_section;
      // The LinearLayout type is inferred from the assignment, so a view with this id of another
      // class fails here with ClassCastException, not with the missing-id message.
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.game_download_item_five;
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFive = LayoutSettingItemBinding.bind(itemFive);

      id = R.id.game_download_item_six;
      View itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSix = LayoutSettingItemBinding.bind(itemSix);

      // This section is found by section_layout, not by a game_download_ id;
      // FragmentSettingBinding looks up the same id name in its own layout.
      id = R.id.section_layout;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.game_download_item_seven;
      View itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSeven = LayoutSettingItemBinding.bind(itemSeven);

      // rootView must be a ScrollView or this cast throws ClassCastException, and the argument
      // order must match the constructor's parameter order exactly.
      return new FragmentGameDownloadSettingBinding((ScrollView) rootView, binditemOne,
          binditemTwo, binditemThree, binditemFour, sectionOne, binditemFive, binditemSix,
          sectionTwo, binditemSeven);
    }
    // getResourceName returns the qualified package:type/entry name, so a missing
    // game_download_item_three gives a message ending in id/game_download_item_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
