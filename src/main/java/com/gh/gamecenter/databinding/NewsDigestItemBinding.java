/*
 * Binds one news_digest_item row, a LinearLayout root holding title, summary, source and date
 * texts, cover and badge images, a game icon, like and comment counts, content, game name, an
 * image container and a share text. inflate builds the tree and hands it to bind. bind looks up
 * each id in order and throws with the first missing id's name. Many fields are named differently
 * from their ids, and the constructor is the only place that pairs them.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDigestItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView thumbTitleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView share;

  /**
   * Positional arguments must match the order in bind's return. Mappings: title becomes titleText,
   * source becomes sourceText, date becomes timeText, layout becomes itemLayout, cover becomes
   * coverImage, gameCount becomes countText, footer becomes footerLayout, linkerIcon becomes
   * thumbImage, linkerName becomes thumbTitleText, googleplay becomes badgeImage, likeCount
   * becomes likeText, and commentCount becomes commentText.
   */
  public NewsDigestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout summaryLayout, @NonNull TextView source, @NonNull TextView date,
      @NonNull LinearLayout layout, @NonNull ImageView cover, @NonNull TextView gameCount,
      @NonNull LinearLayout footer, @NonNull LinearLayout linkerLayout, @NonNull ImageView linkerIcon,
      @NonNull TextView linkerName, @NonNull ImageView googleplay, @NonNull GameIconView gameIcon,
      @NonNull TextView likeCount, @NonNull TextView commentCount,
      @NonNull LinearLayout middleLayout, @NonNull TextView content, @NonNull TextView gameName, @NonNull LinearLayout imageContainer, @NonNull TextView share) {
    this.rootView = rootView;
    this.titleText = title;
    this.summaryLayout = summaryLayout;
    this.sourceText = source;
    this.timeText = date;
    this.itemLayout = layout;
    this.coverImage = cover;
    this.countText = gameCount;
    this.footerLayout = footer;
    this.thumbImage = linkerIcon;
    this.thumbTitleText = linkerName;
    this.badgeImage = googleplay;
    this.gameIcon = gameIcon;
    this.likeText = likeCount;
    this.commentText = commentCount;
    this.content = content;
    this.gameName = gameName;
    this.imageContainer = imageContainer;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDigestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.news_digest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDigestItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set, so the order of the lookups
    // below decides which missing id is reported.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The id named layout is stored as itemLayout.
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.game_count;
      TextView gameCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCount == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This id is written in camel case, unlike most ids here, and is referenced exactly as
      // R.id.linkerLayout.
      id = R.id.linkerLayout;
      LinearLayout linkerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkerLayout == null) {
        break missingId;
      }

      id = R.id.linker_icon;
      ImageView linkerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkerIcon == null) {
        break missingId;
      }

      id = R.id.linker_name;
      TextView linkerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkerName == null) {
        break missingId;
      }

      // The googleplay view is stored in the badgeImage field.
      id = R.id.googleplay;
      ImageView googleplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (googleplay == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // No explicit cast is needed: findChildViewById is generic, so the target type is inferred.
      // A view of the wrong type under this id still fails with ClassCastException at this
      // assignment.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // share is the last id checked, so it is reported missing only when all earlier ids were
      // found.
      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new NewsDigestItemBinding((LinearLayout) rootView, title, summaryLayout, source, date,
          layout, cover, gameCount, footer, linkerLayout, linkerIcon, linkerName, googleplay,
          gameIcon, likeCount, commentCount, middleLayout, content, gameName, imageContainer, share);
    }
    // Reached only through a break; getResourceName turns the first missing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
