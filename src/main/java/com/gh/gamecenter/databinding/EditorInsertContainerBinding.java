/*
 * Binds the editor_insert_container layout into one object with a typed field per view. The views
 * are grouped by name into align, font, paragraph, link, image and video controls, plus a check
 * box, a tags area and two extra items. inflate reads the layout and passes its root to bind. bind
 * looks up 32 required children by id in a fixed order, keeping the current id in a local so the
 * first missing one can be named in a NullPointerException. The root is stored twice, as root and
 * rootView, and both hold the same cast of the inflated view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each of the 34 fields is final and set once by the constructor. Non-null holds when the instance
 * comes from bind, which refuses to build it otherwise.
 */
public final class EditorInsertContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The align, font, paragraph, link and video toggles are CheckableImageView, a library view
   * type. The binding holds only the references, not any checked state.
   */
  @NonNull
  public final CheckableImageView alignCenter;

  /**
   * Container for the align views. bind looks it up on its own, so the layout must give it the id
   * editor_align_container.
   */
  @NonNull
  public final LinearLayout alignContainer;

  @NonNull
  public final CheckableImageView alignLeft;

  @NonNull
  public final CheckableImageView alignRight;

  /**
   * font is a separate view from fontContainer and from the four style views, and each has its own
   * required id.
   */
  @NonNull
  public final CheckableImageView font;

  @NonNull
  public final CheckableImageView fontBold;

  @NonNull
  public final LinearLayout fontContainer;

  @NonNull
  public final CheckableImageView fontItalic;

  @NonNull
  public final CheckableImageView fontStrikethrough;

  @NonNull
  public final CheckableImageView fontUnderline;

  @NonNull
  public final ImageView image;

  /**
   * Found by the id editor_insert_container, which shares the layout file's name. It is looked up
   * under the root and stored apart from it.
   */
  @NonNull
  public final LinearLayout insertContainer;

  @NonNull
  public final LinearLayout insertDetailContainer;

  /**
   * Same object as root: bind passes the inflated view cast to LinearLayout for both fields, so a
   * change through either reference affects one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckableImageView link;

  @NonNull
  public final LinearLayout linkAnswer;

  @NonNull
  public final LinearLayout linkArticle;

  /**
   * The link group container is a ConstraintLayout, unlike the LinearLayout link entries. The
   * lookup's declared type must match the layout, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final LinearLayout linkGame;

  @NonNull
  public final LinearLayout linkGameCollection;

  @NonNull
  public final LinearLayout linkVideo;

  @NonNull
  public final LinearLayout paragraphContainer;

  @NonNull
  public final CheckableImageView paragraphDivider;

  @NonNull
  public final CheckableImageView paragraphH1;

  @NonNull
  public final CheckableImageView paragraphH2;

  @NonNull
  public final CheckableImageView paragraphH3;

  @NonNull
  public final CheckableImageView paragraphH4;

  @NonNull
  public final CheckableImageView paragraphQuote;

  @NonNull
  public final CheckableImageView video;

  /**
   * The only android.widget.CheckBox here; the other toggles use CheckableImageView.
   */
  @NonNull
  public final CheckBox originalCheckBox;

  @NonNull
  public final FrameLayout tagsContainer;

  /**
   * extraItem and extraItemSpace are held as plain View, so callers get no widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View extraItem;

  @NonNull
  public final View extraItemSpace;

  /**
   * Takes the views in field order. With 34 parameters of few distinct types, swapped arguments of
   * the same type compile without error. Keep this order in step with the call at the end of bind.
   */
  public EditorInsertContainerBinding(@NonNull LinearLayout root,
      @NonNull CheckableImageView alignCenter, @NonNull LinearLayout alignContainer,
      @NonNull CheckableImageView alignLeft, @NonNull CheckableImageView alignRight,
      @NonNull CheckableImageView font, @NonNull CheckableImageView fontBold,
      @NonNull LinearLayout fontContainer, @NonNull CheckableImageView fontItalic,
      @NonNull CheckableImageView fontStrikethrough, @NonNull CheckableImageView fontUnderline,
      @NonNull ImageView image, @NonNull LinearLayout insertContainer,
      @NonNull LinearLayout insertDetailContainer, @NonNull LinearLayout rootView,
      @NonNull CheckableImageView link, @NonNull LinearLayout linkAnswer,
      @NonNull LinearLayout linkArticle, @NonNull ConstraintLayout linkContainer,
      @NonNull LinearLayout linkGame, @NonNull LinearLayout linkGameCollection,
      @NonNull LinearLayout linkVideo, @NonNull LinearLayout paragraphContainer,
      @NonNull CheckableImageView paragraphDivider, @NonNull CheckableImageView paragraphH1,
      @NonNull CheckableImageView paragraphH2, @NonNull CheckableImageView paragraphH3,
      @NonNull CheckableImageView paragraphH4, @NonNull CheckableImageView paragraphQuote,
      @NonNull CheckableImageView video, @NonNull CheckBox originalCheckBox,
      @NonNull FrameLayout tagsContainer, @NonNull View extraItem, @NonNull View extraItemSpace) {
    this.root = root;
    this.alignCenter = alignCenter;
    this.alignContainer = alignContainer;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.font = font;
    this.fontBold = fontBold;
    this.fontContainer = fontContainer;
    this.fontItalic = fontItalic;
    this.fontStrikethrough = fontStrikethrough;
    this.fontUnderline = fontUnderline;
    this.image = image;
    this.insertContainer = insertContainer;
    this.insertDetailContainer = insertDetailContainer;
    this.rootView = rootView;
    this.link = link;
    this.linkAnswer = linkAnswer;
    this.linkArticle = linkArticle;
    this.linkContainer = linkContainer;
    this.linkGame = linkGame;
    this.linkGameCollection = linkGameCollection;
    this.linkVideo = linkVideo;
    this.paragraphContainer = paragraphContainer;
    this.paragraphDivider = paragraphDivider;
    this.paragraphH1 = paragraphH1;
    this.paragraphH2 = paragraphH2;
    this.paragraphH3 = paragraphH3;
    this.paragraphH4 = paragraphH4;
    this.paragraphQuote = paragraphQuote;
    this.video = video;
    this.originalCheckBox = originalCheckBox;
    this.tagsContainer = tagsContainer;
    this.extraItem = extraItem;
    this.extraItemSpace = extraItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorInsertContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorInsertContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root, which bind casts. parent only
    // shapes layout parameters, and when attachToParent is true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.editor_insert_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorInsertContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every break leaves the block with id set to the view just looked up, so exactly one name is
    // reported: the first missing view in this order. For example, if editor_font_bold and
    // editor_video were both absent, the message names editor_font_bold.
    missingId: {
      id = R.id.editor_align_center;
      CheckableImageView alignCenter = ViewBindings.findChildViewById(rootView, id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.editor_align_container;
      LinearLayout alignContainer = ViewBindings.findChildViewById(rootView, id);
      if (alignContainer == null) {
        break missingId;
      }

      id = R.id.editor_align_left;
      CheckableImageView alignLeft = ViewBindings.findChildViewById(rootView, id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.editor_align_right;
      CheckableImageView alignRight = ViewBindings.findChildViewById(rootView, id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.editor_font;
      CheckableImageView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.editor_font_bold;
      CheckableImageView fontBold = ViewBindings.findChildViewById(rootView, id);
      if (fontBold == null) {
        break missingId;
      }

      id = R.id.editor_font_container;
      LinearLayout fontContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontContainer == null) {
        break missingId;
      }

      id = R.id.editor_font_italic;
      CheckableImageView fontItalic = ViewBindings.findChildViewById(rootView, id);
      if (fontItalic == null) {
        break missingId;
      }

      id = R.id.editor_font_strikethrough;
      CheckableImageView fontStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (fontStrikethrough == null) {
        break missingId;
      }

      id = R.id.editor_font_underline;
      CheckableImageView fontUnderline = ViewBindings.findChildViewById(rootView, id);
      if (fontUnderline == null) {
        break missingId;
      }

      id = R.id.editor_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.editor_insert_container;
      LinearLayout insertContainer = ViewBindings.findChildViewById(rootView, id);
      if (insertContainer == null) {
        break missingId;
      }

      id = R.id.editor_insert_detail_container;
      LinearLayout insertDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (insertDetailContainer == null) {
        break missingId;
      }

      // This cast needs no id, though it sits between the lookups. If the root is not a
      // LinearLayout it fails with a ClassCastException, not the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.editor_link;
      CheckableImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.editor_link_answer;
      LinearLayout linkAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linkAnswer == null) {
        break missingId;
      }

      id = R.id.editor_link_article;
      LinearLayout linkArticle = ViewBindings.findChildViewById(rootView, id);
      if (linkArticle == null) {
        break missingId;
      }

      id = R.id.editor_link_container;
      ConstraintLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.editor_link_game;
      LinearLayout linkGame = ViewBindings.findChildViewById(rootView, id);
      if (linkGame == null) {
        break missingId;
      }

      id = R.id.editor_link_game_collection;
      LinearLayout linkGameCollection = ViewBindings.findChildViewById(rootView, id);
      if (linkGameCollection == null) {
        break missingId;
      }

      id = R.id.editor_link_video;
      LinearLayout linkVideo = ViewBindings.findChildViewById(rootView, id);
      if (linkVideo == null) {
        break missingId;
      }

      // The paragraph views are a container, a divider, four heading levels and a quote, each with
      // its own required id.
      id = R.id.editor_paragraph_container;
      LinearLayout paragraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (paragraphContainer == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_divider;
      CheckableImageView paragraphDivider = ViewBindings.findChildViewById(rootView, id);
      if (paragraphDivider == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_h1;
      CheckableImageView paragraphH1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphH1 == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_h2;
      CheckableImageView paragraphH2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphH2 == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_h3;
      CheckableImageView paragraphH3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphH3 == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_h4;
      CheckableImageView paragraphH4 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphH4 == null) {
        break missingId;
      }

      id = R.id.editor_paragraph_quote;
      CheckableImageView paragraphQuote = ViewBindings.findChildViewById(rootView, id);
      if (paragraphQuote == null) {
        break missingId;
      }

      id = R.id.editor_video;
      CheckableImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The ids from here on do not share the editor_ prefix, but each is still required under the
      // root.
      id = R.id.originalCb;
      CheckBox originalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (originalCheckBox == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      FrameLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.extraItem;
      View extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      id = R.id.extraItemSpace;
      View extraItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraItemSpace == null) {
        break missingId;
      }

      // rootView is cast again here for root, and rootView_ fills the rootView field, so both
      // arguments refer to the same view. The argument order mirrors the constructor's parameters.
      return new EditorInsertContainerBinding((LinearLayout) rootView, alignCenter, alignContainer,
          alignLeft, alignRight, font, fontBold, fontContainer, fontItalic, fontStrikethrough,
          fontUnderline, image, insertContainer, insertDetailContainer, rootView_, link, linkAnswer,
          linkArticle, linkContainer, linkGame, linkGameCollection, linkVideo, paragraphContainer,
          paragraphDivider, paragraphH1, paragraphH2, paragraphH3, paragraphH4, paragraphQuote,
          video, originalCheckBox, tagsContainer, extraItem, extraItemSpace);
    }
    // Only reached through a break. getResourceName turns the remembered numeric id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
