/*
 * Binds one row of message_kefu_item, a LinearLayout root holding avatar, title, message text,
 * images, tag flexbox, link and server lists, copy-id controls, badge and unread marker. inflate
 * builds the tree and hands it to bind. bind looks up each id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id. Several constructor arguments are stored under field names that differ from
 * their ids, so a field can be traced to its layout id only through the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MessageSpannableTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageKefuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView timeView;

  /**
   * This is the same object as rootView: bind passes the root itself here, not a looked-up child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MessageSpannableTextView messageText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bubbleView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final SimpleDraweeView pictureImage;

  @NonNull
  public final View messageKaifuItem;

  @NonNull
  public final TextView messageKefuName;

  @NonNull
  public final TextView messageKefuTime;

  @NonNull
  public final TextView messageKefuSuggestion;

  @NonNull
  public final TextView copyIdText;

  @NonNull
  public final MessageSpannableTextView messageKefuContent;

  @NonNull
  public final View copyIdContainer;

  @NonNull
  public final LinearLayout messageKefuLinks;

  @NonNull
  public final LinearLayout messageKefuServers;

  @NonNull
  public final FlexboxLayout messageKefuImages;

  @NonNull
  public final SimpleDraweeView messageKefuIcon;

  @NonNull
  public final SimpleDraweeView messageKefuBadge;

  @NonNull
  public final View messageKefuUnread;

  /**
   * Arguments are positional and must follow the order used in bind's return statement. Renames to
   * note: time becomes timeView, divider becomes dividerView, kefuImage becomes avatarImage, tagRv
   * becomes tagLayout, kefuNameText becomes nameText, and lastMsgDate becomes dateText.
   */
  public MessageKefuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull TextView time,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout contentLayout,
      @NonNull MessageSpannableTextView messageText, @NonNull View divider,
      @NonNull SimpleDraweeView kefuImage, @NonNull FlexboxLayout tagRv,
      @NonNull TextView kefuNameText, @NonNull TextView lastMsgDate, @NonNull TextView statusText,
      @NonNull View bubbleView, @NonNull LinearLayout replyLayout,
      @NonNull SimpleDraweeView pictureImage,
      @NonNull View messageKaifuItem,
      @NonNull TextView messageKefuName,
      @NonNull TextView messageKefuTime,
      @NonNull TextView messageKefuSuggestion,
      @NonNull TextView copyIdText,
      @NonNull MessageSpannableTextView messageKefuContent,
      @NonNull View copyIdContainer,
      @NonNull LinearLayout messageKefuLinks,
      @NonNull LinearLayout messageKefuServers,
      @NonNull FlexboxLayout messageKefuImages,
      @NonNull SimpleDraweeView messageKefuIcon,
      @NonNull SimpleDraweeView messageKefuBadge,
      @NonNull View messageKefuUnread) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.timeView = time;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.dividerView = divider;
    this.avatarImage = kefuImage;
    this.tagLayout = tagRv;
    this.nameText = kefuNameText;
    this.dateText = lastMsgDate;
    this.statusText = statusText;
    this.bubbleView = bubbleView;
    this.replyLayout = replyLayout;
    this.pictureImage = pictureImage;
    this.messageKaifuItem = messageKaifuItem;
    this.messageKefuName = messageKefuName;
    this.messageKefuTime = messageKefuTime;
    this.messageKefuSuggestion = messageKefuSuggestion;
    this.copyIdText = copyIdText;
    this.messageKefuContent = messageKefuContent;
    this.copyIdContainer = copyIdContainer;
    this.messageKefuLinks = messageKefuLinks;
    this.messageKefuServers = messageKefuServers;
    this.messageKefuImages = messageKefuImages;
    this.messageKefuIcon = messageKefuIcon;
    this.messageKefuBadge = messageKefuBadge;
    this.messageKefuUnread = messageKefuUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageKefuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done manually
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_kefu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageKefuItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id left at the id just tried. The error
    // path below then reports only that first missing view.
    missingId: {
      id = R.id.avatar_layout;
      LinearLayout avatarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The view with id time_view ends up in the timeView field through the time argument.
      id = R.id.time_view;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // No lookup is made: the content layout is the root cast to LinearLayout. It can never
      // trigger the missing-id path, but it throws ClassCastException here if the root has another
      // type, before any later lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.message_text;
      MessageSpannableTextView messageText = (MessageSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View, so the layout may use any view type for divider. It is stored as
      // dividerView.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // kefu_image is stored in the avatarImage field.
      id = R.id.kefu_image;
      SimpleDraweeView kefuImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (kefuImage == null) {
        break missingId;
      }

      // tag_rv is cast to FlexboxLayout. A view of another type under this id fails with
      // ClassCastException instead of the missing-id exception.
      id = R.id.tag_rv;
      FlexboxLayout tagRv = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.kefu_name_text;
      TextView kefuNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kefuNameText == null) {
        break missingId;
      }

      id = R.id.last_msg_date;
      TextView lastMsgDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastMsgDate == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      // bubble_view, like the other plain View lookups in this method, carries no type
      // requirement.
      View bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.picture_image;
      SimpleDraweeView pictureImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.message_kaifu_item;
      // message_kaifu_item is looked up under exactly this id name, and the field uses the same
      // spelling.
      View messageKaifuItem = ViewBindings.findChildViewById(rootView, id);
      if (messageKaifuItem == null) {
        break missingId;
      }

      id = R.id.message_kefu_name;
      TextView messageKefuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuName == null) {
        break missingId;
      }

      id = R.id.message_kefu_time;
      TextView messageKefuTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuTime == null) {
        break missingId;
      }

      id = R.id.message_kefu_suggestion;
      TextView messageKefuSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuSuggestion == null) {
        break missingId;
      }

      id = R.id.copy_id_text;
      TextView copyIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyIdText == null) {
        break missingId;
      }

      id = R.id.message_kefu_content;
      // Cast to MessageSpannableTextView, like message_text above. The layout must use that class
      // for both ids.
      MessageSpannableTextView messageKefuContent = (MessageSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuContent == null) {
        break missingId;
      }

      id = R.id.copy_id_container;
      // copy_id_container is only required to exist as some View. Its text sits separately under
      // copy_id_text.
      View copyIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyIdContainer == null) {
        break missingId;
      }

      id = R.id.message_kefu_links;
      LinearLayout messageKefuLinks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuLinks == null) {
        break missingId;
      }

      id = R.id.message_kefu_servers;
      LinearLayout messageKefuServers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuServers == null) {
        break missingId;
      }

      id = R.id.message_kefu_images;
      FlexboxLayout messageKefuImages = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuImages == null) {
        break missingId;
      }

      id = R.id.message_kefu_icon;
      SimpleDraweeView messageKefuIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuIcon == null) {
        break missingId;
      }

      id = R.id.message_kefu_badge;
      SimpleDraweeView messageKefuBadge = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (messageKefuBadge == null) {
        break missingId;
      }

      id = R.id.message_kefu_unread;
      // message_kefu_unread is the last id checked, so it is reported only when every earlier
      // lookup succeeded.
      View messageKefuUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuUnread == null) {
        break missingId;
      }

      // The root is cast a second time here. The cast already succeeded when contentLayout was
      // taken from the root, so it cannot fail at this point.
      return new MessageKefuItemBinding((LinearLayout) rootView, avatarLayout, time, titleLayout,
          contentLayout, messageText, divider, kefuImage, tagRv, kefuNameText, lastMsgDate,
          statusText, bubbleView, replyLayout, pictureImage, messageKaifuItem, messageKefuName, messageKefuTime, messageKefuSuggestion, copyIdText, messageKefuContent, copyIdContainer, messageKefuLinks, messageKefuServers, messageKefuImages, messageKefuIcon, messageKefuBadge, messageKefuUnread);
    }
    // The integer id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
