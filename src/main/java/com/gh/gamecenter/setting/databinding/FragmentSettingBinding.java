/*
 * Gives typed access to layout fragment_setting: a ScrollView root, twenty-four setting rows each
 * wrapped in a LayoutSettingItemBinding, one LinearLayout section and one TextView. Both inflate
 * overloads create the tree and pass its root to bind, which looks up the twenty-six children one
 * at a time in a fixed order. The first id that cannot be found ends the search with a
 * NullPointerException that names it. Otherwise every view it found, wrapped or raw, goes into the
 * constructor and is kept in a final field.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's root, the same view bind receives, cast to ScrollView.
   */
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
  public final LayoutSettingItemBinding itemFive;

  @NonNull
  public final LayoutSettingItemBinding itemSix;

  @NonNull
  public final LayoutSettingItemBinding itemSeven;

  @NonNull
  public final LayoutSettingItemBinding itemEight;

  @NonNull
  public final LayoutSettingItemBinding itemNine;

  @NonNull
  public final LayoutSettingItemBinding itemTen;

  @NonNull
  public final LayoutSettingItemBinding itemEleven;

  @NonNull
  public final LayoutSettingItemBinding itemTwelve;

  @NonNull
  public final LayoutSettingItemBinding itemThirteen;

  @NonNull
  public final LayoutSettingItemBinding itemFourteen;

  @NonNull
  public final LayoutSettingItemBinding itemFifteen;

  @NonNull
  public final LayoutSettingItemBinding itemSixteen;

  @NonNull
  public final LayoutSettingItemBinding itemSeventeen;

  @NonNull
  public final LayoutSettingItemBinding itemEighteen;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final LayoutSettingItemBinding itemNineteen;

  @NonNull
  public final LayoutSettingItemBinding itemTwenty;

  @NonNull
  public final LayoutSettingItemBinding itemTwentyOne;

  @NonNull
  public final LayoutSettingItemBinding itemTwentyTwo;

  @NonNull
  public final LayoutSettingItemBinding itemTwentyThree;

  @NonNull
  public final LayoutSettingItemBinding itemTwentyFour;

  /**
   * Twenty-seven positional parameters, twenty-four of them the same type, are copied into fields
   * without checks. Adding or removing a row means changing the fields, this list, the assignments
   * below and the call at the end of bind together, and a call with arguments out of order still
   * compiles.
   */
  public FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSettingItemBinding itemOne, @NonNull LayoutSettingItemBinding itemTwo,
      @NonNull LayoutSettingItemBinding itemThree, @NonNull LayoutSettingItemBinding itemFour,
      @NonNull LayoutSettingItemBinding itemFive, @NonNull LayoutSettingItemBinding itemSix,
      @NonNull LayoutSettingItemBinding itemSeven, @NonNull LayoutSettingItemBinding itemEight,
      @NonNull LayoutSettingItemBinding itemNine, @NonNull LayoutSettingItemBinding itemTen,
      @NonNull LayoutSettingItemBinding itemEleven, @NonNull LayoutSettingItemBinding itemTwelve,
      @NonNull LayoutSettingItemBinding itemThirteen,
      @NonNull LayoutSettingItemBinding itemFourteen,
      @NonNull LayoutSettingItemBinding itemFifteen,
      @NonNull LayoutSettingItemBinding itemSixteen,
      @NonNull LayoutSettingItemBinding itemSeventeen,
      @NonNull LayoutSettingItemBinding itemEighteen, @NonNull LinearLayout sectionLayout,
      @NonNull TextView settingText, @NonNull LayoutSettingItemBinding itemNineteen,
      @NonNull LayoutSettingItemBinding itemTwenty,
      @NonNull LayoutSettingItemBinding itemTwentyOne,
      @NonNull LayoutSettingItemBinding itemTwentyTwo,
      @NonNull LayoutSettingItemBinding itemTwentyThree,
      @NonNull LayoutSettingItemBinding itemTwentyFour) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
    this.itemTen = itemTen;
    this.itemEleven = itemEleven;
    this.itemTwelve = itemTwelve;
    this.itemThirteen = itemThirteen;
    this.itemFourteen = itemFourteen;
    this.itemFifteen = itemFifteen;
    this.itemSixteen = itemSixteen;
    this.itemSeventeen = itemSeventeen;
    this.itemEighteen = itemEighteen;
    this.sectionLayout = sectionLayout;
    this.settingText = settingText;
    this.itemNineteen = itemNineteen;
    this.itemTwenty = itemTwenty;
    this.itemTwentyOne = itemTwentyOne;
    this.itemTwentyTwo = itemTwentyTwo;
    this.itemTwentyThree = itemTwentyThree;
    this.itemTwentyFour = itemTwentyFour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView typed as such, so callers get its scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree here; the root is added with addView when attachToParent
   * is true, so a null parent works only when attachToParent is false.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose subtree holds every required id; otherwise this method
   * throws instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // Each step sets id first, looks it up, breaks out on null, then wraps the view; a break skips
    // every later step and lands on the throw after the block.
    missingId: {
      id = R.id.setting_item_one;
      // Only views under rootView are searched, so an id carried by rootView itself would not be
      // found.
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the ids after this one are
      // never checked.
      LayoutSettingItemBinding binditemOne = LayoutSettingItemBinding.bind(itemOne);

      id = R.id.setting_item_two;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwo = LayoutSettingItemBinding.bind(itemTwo);

      id = R.id.setting_item_three;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemThree = LayoutSettingItemBinding.bind(itemThree);

      id = R.id.setting_item_four;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFour = LayoutSettingItemBinding.bind(itemFour);

      id = R.id.setting_item_five;
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFive = LayoutSettingItemBinding.bind(itemFive);

      id = R.id.setting_item_six;
      View itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSix = LayoutSettingItemBinding.bind(itemSix);

      id = R.id.setting_item_seven;
      View itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSeven = LayoutSettingItemBinding.bind(itemSeven);

      id = R.id.setting_item_eight;
      View itemEight = ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemEight = LayoutSettingItemBinding.bind(itemEight);

      id = R.id.setting_item_nine;
      View itemNine = ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemNine = LayoutSettingItemBinding.bind(itemNine);

      id = R.id.setting_item_ten;
      View itemTen = ViewBindings.findChildViewById(rootView, id);
      if (itemTen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTen = LayoutSettingItemBinding.bind(itemTen);

      id = R.id.setting_item_eleven;
      View itemEleven = ViewBindings.findChildViewById(rootView, id);
      if (itemEleven == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemEleven = LayoutSettingItemBinding.bind(itemEleven);

      // Worked case: if setting_item_twelve is absent, the break fires here with id set to
      // R.id.setting_item_twelve, the eleven bindings made so far are dropped, and the message
      // ends in id/setting_item_twelve.
      id = R.id.setting_item_twelve;
      View itemTwelve = ViewBindings.findChildViewById(rootView, id);
      if (itemTwelve == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwelve = LayoutSettingItemBinding.bind(itemTwelve);

      id = R.id.setting_item_thirteen;
      View itemThirteen = ViewBindings.findChildViewById(rootView, id);
      if (itemThirteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemThirteen = LayoutSettingItemBinding.bind(itemThirteen);

      id = R.id.setting_item_fourteen;
      View itemFourteen = ViewBindings.findChildViewById(rootView, id);
      if (itemFourteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFourteen = LayoutSettingItemBinding.bind(itemFourteen);

      id = R.id.setting_item_fifteen;
      View itemFifteen = ViewBindings.findChildViewById(rootView, id);
      if (itemFifteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemFifteen = LayoutSettingItemBinding.bind(itemFifteen);

      id = R.id.setting_item_sixteen;
      View itemSixteen = ViewBindings.findChildViewById(rootView, id);
      if (itemSixteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSixteen = LayoutSettingItemBinding.bind(itemSixteen);

      id = R.id.setting_item_seventeen;
      View itemSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (itemSeventeen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemSeventeen = LayoutSettingItemBinding.bind(itemSeventeen);

      id = R.id.setting_item_eighteen;
      View itemEighteen = ViewBindings.findChildViewById(rootView, id);
      if (itemEighteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemEighteen = LayoutSettingItemBinding.bind(itemEighteen);

      // The section and the text below are looked up between the eighteenth and nineteenth rows,
      // matching their place in the constructor, and neither is wrapped in a nested binding. A
      // view with this id that is not a LinearLayout fails here with ClassCastException.
      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      // setting_text is a plain TextView that is kept as found.
      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Row numbering picks up at nineteen after the section and text, and the six remaining rows
      // follow the same four steps as the first eighteen.
      id = R.id.setting_item_nineteen;
      View itemNineteen = ViewBindings.findChildViewById(rootView, id);
      if (itemNineteen == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemNineteen = LayoutSettingItemBinding.bind(itemNineteen);

      id = R.id.setting_item_twenty;
      View itemTwenty = ViewBindings.findChildViewById(rootView, id);
      if (itemTwenty == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwenty = LayoutSettingItemBinding.bind(itemTwenty);

      // From twenty-one on, the ids put underscores between the number words, as in
      // setting_item_twenty_one, while the fields join them, as in itemTwentyOne.
      id = R.id.setting_item_twenty_one;
      View itemTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTwentyOne == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwentyOne = LayoutSettingItemBinding.bind(itemTwentyOne);

      id = R.id.setting_item_twenty_two;
      View itemTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwentyTwo == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwentyTwo = LayoutSettingItemBinding.bind(itemTwentyTwo);

      id = R.id.setting_item_twenty_three;
      View itemTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (itemTwentyThree == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwentyThree =
          LayoutSettingItemBinding.bind(itemTwentyThree);

      id = R.id.setting_item_twenty_four;
      View itemTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (itemTwentyFour == null) {
        break missingId;
      }
      // The last lookup; once it passes, all twenty-six children are in hand.
      LayoutSettingItemBinding binditemTwentyFour = LayoutSettingItemBinding.bind(itemTwentyFour);

      // rootView must be a ScrollView or this cast throws ClassCastException; the arguments follow
      // the constructor's order, with sectionLayout and settingText between the eighteenth and
      // nineteenth rows.
      return new FragmentSettingBinding((ScrollView) rootView, binditemOne, binditemTwo,
          binditemThree, binditemFour, binditemFive, binditemSix, binditemSeven, binditemEight,
          binditemNine, binditemTen, binditemEleven, binditemTwelve, binditemThirteen,
          binditemFourteen, binditemFifteen, binditemSixteen, binditemSeventeen,
          binditemEighteen, sectionLayout, settingText, binditemNineteen, binditemTwenty,
          binditemTwentyOne, binditemTwentyTwo, binditemTwentyThree, binditemTwentyFour);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:type/entry name
    // for the message; for example, an absent setting_text gives a message ending in
    // id/setting_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
