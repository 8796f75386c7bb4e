/*
 * Binds the views of the game upload layout to typed final fields, so callers reach each view
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves all
 * 37 child views by id in a fixed order and stops at the first one that is absent. The constructor
 * runs only after every lookup has succeeded, so an instance returned by bind never holds a null
 * field. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameUploadBinding implements ViewBinding {
  /**
   * The inflated root itself, which is not looked up by id. getRoot returns this same object, and
   * it is the view a fragment or parent should display.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addGameLabeTv;

  @NonNull
  public final ImageView chooseGameIconIv;

  @NonNull
  public final LinearLayout chooseGameLl;

  @NonNull
  public final EditText etGameIntro;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final EditText gameDeveloperWordsEt;

  @NonNull
  public final TextView gameDeveloperWordsTv;

  @NonNull
  public final RecyclerView gameIconRv;

  @NonNull
  public final TextView gameIconTitleTv;

  @NonNull
  public final RadioGroup gameIsNetworkingRg;

  @NonNull
  public final TextView gameIsNetworkingTv;

  @NonNull
  public final FlexboxLayout gameLabelFl;

  @NonNull
  public final TextView gameLabelTv;

  @NonNull
  public final RadioButton gameLanguageChineseRb;

  @NonNull
  public final RadioButton gameLanguageEnglishRb;

  @NonNull
  public final RadioButton gameLanguageOtherRb;

  @NonNull
  public final RadioGroup gameLanguageRg;

  @NonNull
  public final TextView gameLanguageTv;

  @NonNull
  public final RadioButton gameNetworkingRb;

  @NonNull
  public final RadioButton gameNoNetworkingRb;

  @NonNull
  public final RadioButton gameTypeLocalRb;

  @NonNull
  public final RadioButton gameTypeOnlineRb;

  @NonNull
  public final RadioButton gameTypeOtherRb;

  @NonNull
  public final RadioGroup gameTypeRg;

  @NonNull
  public final TextView gameTypeTv;

  @NonNull
  public final EditText gameVideoPathEt;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TextView suggestPostBtn;

  @NonNull
  public final LinearLayout suggestPostLl;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvInstallationPackage;

  /**
   * Held as a CheckBox, unlike the other fields with the tv prefix, which are TextViews. The view
   * at R.id.tv_protocol must therefore be a CheckBox or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox tvProtocol;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView gamePackageNameTv;

  public FragmentGameUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addGameLabeTv, @NonNull ImageView chooseGameIconIv,
      @NonNull LinearLayout chooseGameLl, @NonNull EditText etGameIntro,
      @NonNull EditText etGameName, @NonNull EditText gameDeveloperWordsEt,
      @NonNull TextView gameDeveloperWordsTv, @NonNull RecyclerView gameIconRv,
      @NonNull TextView gameIconTitleTv, @NonNull RadioGroup gameIsNetworkingRg,
      @NonNull TextView gameIsNetworkingTv, @NonNull FlexboxLayout gameLabelFl,
      @NonNull TextView gameLabelTv, @NonNull RadioButton gameLanguageChineseRb,
      @NonNull RadioButton gameLanguageEnglishRb, @NonNull RadioButton gameLanguageOtherRb,
      @NonNull RadioGroup gameLanguageRg, @NonNull TextView gameLanguageTv,
      @NonNull RadioButton gameNetworkingRb, @NonNull RadioButton gameNoNetworkingRb,
      @NonNull RadioButton gameTypeLocalRb, @NonNull RadioButton gameTypeOnlineRb,
      @NonNull RadioButton gameTypeOtherRb, @NonNull RadioGroup gameTypeRg,
      @NonNull TextView gameTypeTv, @NonNull EditText gameVideoPathEt, @NonNull TextView remindTv,
      @NonNull RecyclerView rvScreenshot, @NonNull TextView suggestPostBtn,
      @NonNull LinearLayout suggestPostLl, @NonNull TextView tvChoose, @NonNull TextView tvGameIntro,
      @NonNull TextView tvGameName, @NonNull TextView tvInstallationPackage,
      @NonNull CheckBox tvProtocol, @NonNull TextView tvScreenshot,
      @NonNull TextView gamePackageNameTv) {
    this.rootView = rootView;
    this.addGameLabeTv = addGameLabeTv;
    this.chooseGameIconIv = chooseGameIconIv;
    this.chooseGameLl = chooseGameLl;
    this.etGameIntro = etGameIntro;
    this.etGameName = etGameName;
    this.gameDeveloperWordsEt = gameDeveloperWordsEt;
    this.gameDeveloperWordsTv = gameDeveloperWordsTv;
    this.gameIconRv = gameIconRv;
    this.gameIconTitleTv = gameIconTitleTv;
    this.gameIsNetworkingRg = gameIsNetworkingRg;
    this.gameIsNetworkingTv = gameIsNetworkingTv;
    this.gameLabelFl = gameLabelFl;
    this.gameLabelTv = gameLabelTv;
    this.gameLanguageChineseRb = gameLanguageChineseRb;
    this.gameLanguageEnglishRb = gameLanguageEnglishRb;
    this.gameLanguageOtherRb = gameLanguageOtherRb;
    this.gameLanguageRg = gameLanguageRg;
    this.gameLanguageTv = gameLanguageTv;
    this.gameNetworkingRb = gameNetworkingRb;
    this.gameNoNetworkingRb = gameNoNetworkingRb;
    this.gameTypeLocalRb = gameTypeLocalRb;
    this.gameTypeOnlineRb = gameTypeOnlineRb;
    this.gameTypeOtherRb = gameTypeOtherRb;
    this.gameTypeRg = gameTypeRg;
    this.gameTypeTv = gameTypeTv;
    this.gameVideoPathEt = gameVideoPathEt;
    this.remindTv = remindTv;
    this.rvScreenshot = rvScreenshot;
    this.suggestPostBtn = suggestPostBtn;
    this.suggestPostLl = suggestPostLl;
    this.tvChoose = tvChoose;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvInstallationPackage = tvInstallationPackage;
    this.tvProtocol = tvProtocol;
    this.tvScreenshot = tvScreenshot;
    this.gamePackageNameTv = gamePackageNameTv;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout stored at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is left detached. Its layout params are
   * not resolved against any parent container.
   */
  @NonNull
  public static FragmentGameUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null. Otherwise addView below is called on
   * null and throws NullPointerException.
   */
  @NonNull
  public static FragmentGameUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to the parent's type.
    // Attach is false so that inflate returns the new root; with true it would return the parent,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_upload, parent, false);
    // Attaching is done here, after inflation, so the inflated root and not the parent reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding. It throws
   * NullPointerException naming the first child it cannot find.
   */
  @NonNull
  public static FragmentGameUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that failed.
    // For example, if the first five views are found but gameDeveloperWordsEt is not, id equals
    // R.id.gameDeveloperWordsEt when control leaves the block.
    missingId: {
      id = R.id.addGameLabeTv;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. If the view found is of a different class than LinearLayout, this
      // assignment throws ClassCastException rather than returning null.
      LinearLayout addGameLabeTv = ViewBindings.findChildViewById(rootView, id);
      if (addGameLabeTv == null) {
        break missingId;
      }

      id = R.id.chooseGameIconIv;
      ImageView chooseGameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGameIconIv == null) {
        break missingId;
      }

      id = R.id.chooseGameLl;
      LinearLayout chooseGameLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseGameLl == null) {
        break missingId;
      }

      // The resource id is et_game_intro while the field is etGameIntro. The lookup uses only the
      // R constant, so the field name plays no part in finding the view.
      id = R.id.et_game_intro;
      EditText etGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (etGameIntro == null) {
        break missingId;
      }

      id = R.id.et_game_name;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.gameDeveloperWordsEt;
      EditText gameDeveloperWordsEt = ViewBindings.findChildViewById(rootView, id);
      if (gameDeveloperWordsEt == null) {
        break missingId;
      }

      id = R.id.gameDeveloperWordsTv;
      TextView gameDeveloperWordsTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDeveloperWordsTv == null) {
        break missingId;
      }

      id = R.id.gameIconRv;
      RecyclerView gameIconRv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconRv == null) {
        break missingId;
      }

      id = R.id.gameIconTitleTv;
      TextView gameIconTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconTitleTv == null) {
        break missingId;
      }

      id = R.id.gameIsNetworkingRg;
      RadioGroup gameIsNetworkingRg = ViewBindings.findChildViewById(rootView, id);
      if (gameIsNetworkingRg == null) {
        break missingId;
      }

      id = R.id.gameIsNetworkingTv;
      TextView gameIsNetworkingTv = ViewBindings.findChildViewById(rootView, id);
      if (gameIsNetworkingTv == null) {
        break missingId;
      }

      id = R.id.gameLabelFl;
      FlexboxLayout gameLabelFl = ViewBindings.findChildViewById(rootView, id);
      if (gameLabelFl == null) {
        break missingId;
      }

      id = R.id.gameLabelTv;
      TextView gameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (gameLabelTv == null) {
        break missingId;
      }

      id = R.id.gameLanguageChineseRb;
      RadioButton gameLanguageChineseRb = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageChineseRb == null) {
        break missingId;
      }

      id = R.id.gameLanguageEnglishRb;
      RadioButton gameLanguageEnglishRb = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageEnglishRb == null) {
        break missingId;
      }

      id = R.id.gameLanguageOtherRb;
      RadioButton gameLanguageOtherRb = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageOtherRb == null) {
        break missingId;
      }

      id = R.id.gameLanguageRg;
      RadioGroup gameLanguageRg = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageRg == null) {
        break missingId;
      }

      id = R.id.gameLanguageTv;
      TextView gameLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageTv == null) {
        break missingId;
      }

      id = R.id.gameNetworkingRb;
      RadioButton gameNetworkingRb = ViewBindings.findChildViewById(rootView, id);
      if (gameNetworkingRb == null) {
        break missingId;
      }

      id = R.id.gameNoNetworkingRb;
      RadioButton gameNoNetworkingRb = ViewBindings.findChildViewById(rootView, id);
      if (gameNoNetworkingRb == null) {
        break missingId;
      }

      id = R.id.gameTypeLocalRb;
      RadioButton gameTypeLocalRb = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeLocalRb == null) {
        break missingId;
      }

      id = R.id.gameTypeOnlineRb;
      RadioButton gameTypeOnlineRb = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeOnlineRb == null) {
        break missingId;
      }

      id = R.id.gameTypeOtherRb;
      RadioButton gameTypeOtherRb = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeOtherRb == null) {
        break missingId;
      }

      id = R.id.gameTypeRg;
      RadioGroup gameTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeRg == null) {
        break missingId;
      }

      id = R.id.gameTypeTv;
      TextView gameTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeTv == null) {
        break missingId;
      }

      id = R.id.gameVideoPathEt;
      EditText gameVideoPathEt = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoPathEt == null) {
        break missingId;
      }

      id = R.id.remindTv;
      TextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.suggest_post_btn;
      TextView suggestPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestPostBtn == null) {
        break missingId;
      }

      id = R.id.suggest_post_ll;
      LinearLayout suggestPostLl = ViewBindings.findChildViewById(rootView, id);
      if (suggestPostLl == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_game_intro;
      TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntro == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_installation_package;
      TextView tvInstallationPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationPackage == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      CheckBox tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      id = R.id.gamePackageNameTv;
      TextView gamePackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gamePackageNameTv == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned a view. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout. The arguments follow the constructor's
      // parameter order one by one.
      return new FragmentGameUploadBinding((LinearLayout) rootView, addGameLabeTv,
          chooseGameIconIv, chooseGameLl, etGameIntro, etGameName, gameDeveloperWordsEt,
          gameDeveloperWordsTv, gameIconRv, gameIconTitleTv, gameIsNetworkingRg, gameIsNetworkingTv,
          gameLabelFl, gameLabelTv, gameLanguageChineseRb, gameLanguageEnglishRb,
          gameLanguageOtherRb, gameLanguageRg, gameLanguageTv, gameNetworkingRb, gameNoNetworkingRb,
          gameTypeLocalRb, gameTypeOnlineRb, gameTypeOtherRb, gameTypeRg, gameTypeTv,
          gameVideoPathEt, remindTv, rvScreenshot, suggestPostBtn, suggestPostLl, tvChoose,
          tvGameIntro, tvGameName, tvInstallationPackage, tvProtocol, tvScreenshot, gamePackageNameTv);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, so a missing remindTv gives a message ending in ":id/remindTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
