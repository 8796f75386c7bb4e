/*
 * Binds the fragment_suggest_select layout, whose root is a ScrollView, to typed references for 43
 * descendant views: eight option views, nine label texts, eight arrow images, a header layout,
 * title and hint texts, seven value texts and eight item layouts. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks each view up in a fixed order and throws on the first
 * one absent, so a returned binding holds a non-null reference in every field.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentSuggestSelectBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the view it is given to ScrollView, so a root of any
   * other type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * optionView1 through optionView8 are typed as plain View, so bind accepts any view class under
   * the option_view_1 to option_view_8 ids; callers must cast to reach subclass methods.
   */
  @NonNull
  public final View optionView1;

  @NonNull
  public final View optionView2;

  @NonNull
  public final View optionView3;

  @NonNull
  public final View optionView4;

  @NonNull
  public final View optionView5;

  @NonNull
  public final View optionView6;

  @NonNull
  public final View optionView7;

  @NonNull
  public final View optionView8;

  /**
   * labelText1 through labelText9 map to text_label_1 to text_label_9, but the ninth is looked up
   * only after all eight arrows, so lookup order does not follow this numbering.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final TextView labelText9;

  /**
   * Bound from text_label_header_layout through the generic return of findChildViewById, so a view
   * of another type under that id fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * titleText and hintText come from text_text_title and text_text_hint and sit between the header
   * layout and the value texts in lookup order.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Only seven value texts exist, text_value_1 to text_value_7, against eight option views, arrows
   * and item layouts, so index 8 has no value text.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  /**
   * itemLayout1 through itemLayout8 map to text_select_item_layout_1 to text_select_item_layout_8
   * and are the last views bind looks up, so one missing here is reported only after every earlier
   * view was found.
   */
  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

  @NonNull
  public final RelativeLayout itemLayout6;

  @NonNull
  public final RelativeLayout itemLayout7;

  @NonNull
  public final RelativeLayout itemLayout8;

  /**
   * Takes every found view in the exact positional order bind passes them, so the argument list in
   * bind must be kept in step with this signature whenever a view is added or moved.
   */
  public FragmentSuggestSelectBinding(@NonNull ScrollView rootView,
                                      @NonNull View optionView1, @NonNull View optionView2,
                                      @NonNull View optionView3, @NonNull View optionView4,
                                      @NonNull View optionView5, @NonNull View optionView6,
                                      @NonNull View optionView7, @NonNull View optionView8,
                                      @NonNull TextView labelText1, @NonNull TextView labelText2,
                                      @NonNull TextView labelText3, @NonNull TextView labelText4,
                                      @NonNull TextView labelText5, @NonNull TextView labelText6,
                                      @NonNull TextView labelText7, @NonNull TextView labelText8,
                                      @NonNull ImageView arrowView1, @NonNull ImageView arrowView2,
                                      @NonNull ImageView arrowView3, @NonNull ImageView arrowView4,
                                      @NonNull ImageView arrowView5, @NonNull ImageView arrowView6,
                                      @NonNull ImageView arrowView7, @NonNull ImageView arrowView8,
                                      @NonNull TextView labelText9,
                                      @NonNull LinearLayout headerLayout,
                                      @NonNull TextView titleText, @NonNull TextView hintText,
                                      @NonNull TextView valueText1, @NonNull TextView valueText2,
                                      @NonNull TextView valueText3, @NonNull TextView valueText4,
                                      @NonNull TextView valueText5, @NonNull TextView valueText6,
                                      @NonNull TextView valueText7,
                                      @NonNull RelativeLayout itemLayout1,
                                      @NonNull RelativeLayout itemLayout2,
                                      @NonNull RelativeLayout itemLayout3,
                                      @NonNull RelativeLayout itemLayout4,
                                      @NonNull RelativeLayout itemLayout5,
                                      @NonNull RelativeLayout itemLayout6,
                                      @NonNull RelativeLayout itemLayout7,
                                      @NonNull RelativeLayout itemLayout8) {
    // Plain reference assignments: no view is searched, altered or attached here, so the final
    // fields are fixed for the life of the binding.
    this.rootView = rootView;
    this.optionView1 = optionView1;
    this.optionView2 = optionView2;
    this.optionView3 = optionView3;
    this.optionView4 = optionView4;
    this.optionView5 = optionView5;
    this.optionView6 = optionView6;
    this.optionView7 = optionView7;
    this.optionView8 = optionView8;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
  }

  /**
   * Returns the same ScrollView that bind received, not a parent container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with a null parent, LayoutInflater does not resolve
   * the root's XML layout parameters against any container.
   */
  @NonNull
  public static FragmentSuggestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because this method calls
   * parent.addView itself.
   */
  @NonNull
  public static FragmentSuggestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than parent,
    // which bind needs; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_suggest_select, parent, false);
    // Attaching after inflation keeps the returned binding rooted at the layout root and adds that
    // root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; the root must be a ScrollView and each of the 43 ids
   * must resolve to a descendant of the matching type.
   */
  @NonNull
  public static FragmentSuggestSelectBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup just attempted, so after a break it names the
    // view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor, falling through
    // to the throw; reaching the return means all 43 lookups succeeded.
    missingId: {
      // The order of these lookups decides which id the error reports when several views are
      // absent: only the first missing one in this sequence is named.
      id = R.id.option_view_1;
      View optionView1 = ViewBindings.findChildViewById(rootView, id);
      if (optionView1 == null) {
        break missingId;
      }

      id = R.id.option_view_2;
      View optionView2 = ViewBindings.findChildViewById(rootView, id);
      if (optionView2 == null) {
        break missingId;
      }

      id = R.id.option_view_3;
      View optionView3 = ViewBindings.findChildViewById(rootView, id);
      if (optionView3 == null) {
        break missingId;
      }

      id = R.id.option_view_4;
      View optionView4 = ViewBindings.findChildViewById(rootView, id);
      if (optionView4 == null) {
        break missingId;
      }

      id = R.id.option_view_5;
      View optionView5 = ViewBindings.findChildViewById(rootView, id);
      if (optionView5 == null) {
        break missingId;
      }

      id = R.id.option_view_6;
      View optionView6 = ViewBindings.findChildViewById(rootView, id);
      if (optionView6 == null) {
        break missingId;
      }

      id = R.id.option_view_7;
      View optionView7 = ViewBindings.findChildViewById(rootView, id);
      if (optionView7 == null) {
        break missingId;
      }

      id = R.id.option_view_8;
      View optionView8 = ViewBindings.findChildViewById(rootView, id);
      if (optionView8 == null) {
        break missingId;
      }

      id = R.id.text_label_1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.text_label_2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.text_label_3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.text_label_4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.text_label_5;
      TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.text_label_6;
      TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.text_label_7;
      TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.text_label_8;
      TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      // The eight arrow images are checked just as strictly as the views above; one absent
      // text_select_arrow id stops the whole bind.
      id = R.id.text_select_arrow_1;
      ImageView arrowView1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView1 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_2;
      ImageView arrowView2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView2 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_3;
      ImageView arrowView3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView3 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_4;
      ImageView arrowView4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView4 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_5;
      ImageView arrowView5 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView5 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_6;
      ImageView arrowView6 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView6 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_7;
      ImageView arrowView7 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView7 == null) {
        break missingId;
      }

      id = R.id.text_select_arrow_8;
      ImageView arrowView8 = ViewBindings.findChildViewById(rootView, id);
      if (arrowView8 == null) {
        break missingId;
      }

      // labelText9 is resolved here, after the arrows, not alongside text_label_1 to text_label_8.
      id = R.id.text_label_9;
      TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.text_label_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.text_text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_text_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Worked example: if text_value_3 is the only missing id, the 30 lookups before it succeed,
      // id is left as R.id.text_value_3, the block breaks, and the message ends with that id's
      // full resource name.
      id = R.id.text_value_1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.text_value_2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.text_value_3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.text_value_4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.text_value_5;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.text_value_6;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.text_value_7;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_1;
      RelativeLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_2;
      RelativeLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_3;
      RelativeLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_4;
      RelativeLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_5;
      RelativeLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_6;
      RelativeLayout itemLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout6 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_7;
      RelativeLayout itemLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout7 == null) {
        break missingId;
      }

      id = R.id.text_select_item_layout_8;
      RelativeLayout itemLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout8 == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, with the eight arrow images between
      // labelText8 and labelText9; the ScrollView cast happens only here, after all lookups have
      // passed.
      return new FragmentSuggestSelectBinding((ScrollView) rootView, optionView1, optionView2,
          optionView3, optionView4, optionView5, optionView6, optionView7, optionView8, labelText1,
          labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8,
          arrowView1, arrowView2, arrowView3, arrowView4, arrowView5, arrowView6, arrowView7,
          arrowView8, labelText9, headerLayout, titleText, hintText, valueText1, valueText2,
          valueText3, valueText4, valueText5, valueText6, valueText7, itemLayout1, itemLayout2,
          itemLayout3, itemLayout4, itemLayout5, itemLayout6, itemLayout7, itemLayout8);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form for a readable
    // message; this line is reached only after a break, so id is one of the 43 looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message carries the name of the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
