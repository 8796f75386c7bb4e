/*
 * Holds the inflated message_item tree, a FrameLayout root, with typed references to 37 child
 * views, so callers reach each one through a field instead of a search. Both inflate overloads
 * inflate unattached, add the root to the parent only when asked, and end in bind. bind runs one
 * lookup per field in declaration order. The first ID not found stops it and is named in a
 * NullPointerException, so no binding is ever made with a null field. Each call to bind runs all
 * 37 searches again, so callers that keep one binding per view avoid repeating them.
 */
package com.gh.gamecenter.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

/**
 * View binding for message_item: a FrameLayout root and the views its callers read.
 */
public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Four fields are LinearLayout: messageKefuLinkContainer, messageKefuLinks, messageKefuServers
   * and messageKefuImages. Callers get LinearLayout methods on them without a cast.
   */
  @NonNull
  public final LinearLayout messageKefuLinkContainer;

  /**
   * Fields typed as plain View offer only View methods, so a caller that needs more must cast.
   * Their lookups accept any view class for these IDs.
   */
  @NonNull
  public final View itemLayout;

  @NonNull
  public final View cardLayout;

  @NonNull
  public final TextView contentText;

  /**
   * thumbImage is the Fresco image view, so an image can be loaded into it by URI.
   */
  @NonNull
  public final SimpleDraweeView thumbImage;

  @NonNull
  public final TextView foldText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView commentText;

  /**
   * avatarView has the app's own AvatarBorderView type from the common view package rather than a
   * platform view type.
   */
  @NonNull
  public final AvatarBorderView avatarView;

  @NonNull
  public final View borderView;

  @NonNull
  public final View messageOriginal;

  @NonNull
  public final View messageItem;

  @NonNull
  public final TextView messageOriginalTitle;

  @NonNull
  public final View messageOriginalIcon;

  @NonNull
  public final TextView messageUserName;

  @NonNull
  public final TextView messageFoldCount;

  @NonNull
  public final TextView messageAction;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final View messageUserIcon;

  @NonNull
  public final View messageUnread;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View messageKaifuItem;

  @NonNull
  public final TextView messageKefuSuggestion;

  @NonNull
  public final TextView messageKefuName;

  @NonNull
  public final TextView messageKefuContent;

  @NonNull
  public final TextView messageKefuTime;

  @NonNull
  public final TextView copyIdText;

  @NonNull
  public final LinearLayout messageKefuLinks;

  @NonNull
  public final View messageKefuBadge;

  @NonNull
  public final View messageKefuUnread;

  @NonNull
  public final View messageKefuIcon;

  @NonNull
  public final LinearLayout messageKefuServers;

  @NonNull
  public final LinearLayout messageKefuImages;

  @NonNull
  public final View copyIdContainer;

  /**
   * Private, so only bind calls it, and only after every lookup returned a view. None of the
   * fields is ever null.
   */
  private MessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout messageKefuLinkContainer,
      @NonNull View itemLayout,
      @NonNull View cardLayout,
      @NonNull TextView contentText,
      @NonNull SimpleDraweeView thumbImage,
      @NonNull TextView foldText,
      @NonNull TextView userNameText,
      @NonNull TextView actionText,
      @NonNull TextView timeText,
      @NonNull TextView commentText,
      @NonNull AvatarBorderView avatarView,
      @NonNull View borderView,
      @NonNull View messageOriginal,
      @NonNull View messageItem,
      @NonNull TextView messageOriginalTitle,
      @NonNull View messageOriginalIcon,
      @NonNull TextView messageUserName,
      @NonNull TextView messageFoldCount,
      @NonNull TextView messageAction,
      @NonNull TextView messageTime,
      @NonNull TextView messageContent,
      @NonNull View messageUserIcon,
      @NonNull View messageUnread,
      @NonNull View contentContainer,
      @NonNull View messageKaifuItem,
      @NonNull TextView messageKefuSuggestion,
      @NonNull TextView messageKefuName,
      @NonNull TextView messageKefuContent,
      @NonNull TextView messageKefuTime,
      @NonNull TextView copyIdText,
      @NonNull LinearLayout messageKefuLinks,
      @NonNull View messageKefuBadge,
      @NonNull View messageKefuUnread,
      @NonNull View messageKefuIcon,
      @NonNull LinearLayout messageKefuServers,
      @NonNull LinearLayout messageKefuImages,
      @NonNull View copyIdContainer) {
    // Each parameter goes to the field of the same name. A new field needs a parameter here, a
    // lookup in bind, and its place in the constructor call there.
    this.rootView = rootView;
    this.messageKefuLinkContainer = messageKefuLinkContainer;
    this.itemLayout = itemLayout;
    this.cardLayout = cardLayout;
    this.contentText = contentText;
    this.thumbImage = thumbImage;
    this.foldText = foldText;
    this.userNameText = userNameText;
    this.actionText = actionText;
    this.timeText = timeText;
    this.commentText = commentText;
    this.avatarView = avatarView;
    this.borderView = borderView;
    this.messageOriginal = messageOriginal;
    this.messageItem = messageItem;
    this.messageOriginalTitle = messageOriginalTitle;
    this.messageOriginalIcon = messageOriginalIcon;
    this.messageUserName = messageUserName;
    this.messageFoldCount = messageFoldCount;
    this.messageAction = messageAction;
    this.messageTime = messageTime;
    this.messageContent = messageContent;
    this.messageUserIcon = messageUserIcon;
    this.messageUnread = messageUnread;
    this.contentContainer = contentContainer;
    this.messageKaifuItem = messageKaifuItem;
    this.messageKefuSuggestion = messageKefuSuggestion;
    this.messageKefuName = messageKefuName;
    this.messageKefuContent = messageKefuContent;
    this.messageKefuTime = messageKefuTime;
    this.copyIdText = copyIdText;
    this.messageKefuLinks = messageKefuLinks;
    this.messageKefuBadge = messageKefuBadge;
    this.messageKefuUnread = messageKefuUnread;
    this.messageKefuIcon = messageKefuIcon;
    this.messageKefuServers = messageKefuServers;
    this.messageKefuImages = messageKefuImages;
    this.copyIdContainer = copyIdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the ID being searched at each step, so the code after the block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.messageKefuLinkContainer;
      // findChildViewById looks among the root's descendants and returns null when none has the
      // ID. Because lookups run in field order, the error names the earliest missing view when
      // several are absent.
      LinearLayout messageKefuLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuLinkContainer == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // This lookup is for a plain View, so any view class with this ID is accepted.
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      // The generic result is cast to SimpleDraweeView on assignment. A view of another class with
      // this ID throws ClassCastException instead of reaching the missing-ID message.
      SimpleDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.foldText;
      TextView foldText = ViewBindings.findChildViewById(rootView, id);
      if (foldText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // Same typed cast on assignment, here to AvatarBorderView.
      AvatarBorderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.messageOriginal;
      View messageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (messageOriginal == null) {
        break missingId;
      }

      id = R.id.messageItem;
      // Found among the root's descendants, so it is a different view from the root that this
      // binding wraps.
      View messageItem = ViewBindings.findChildViewById(rootView, id);
      if (messageItem == null) {
        break missingId;
      }

      id = R.id.messageOriginalTitle;
      TextView messageOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageOriginalTitle == null) {
        break missingId;
      }

      id = R.id.messageOriginalIcon;
      View messageOriginalIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageOriginalIcon == null) {
        break missingId;
      }

      id = R.id.messageUserName;
      TextView messageUserName = ViewBindings.findChildViewById(rootView, id);
      if (messageUserName == null) {
        break missingId;
      }

      id = R.id.messageFoldCount;
      TextView messageFoldCount = ViewBindings.findChildViewById(rootView, id);
      if (messageFoldCount == null) {
        break missingId;
      }

      id = R.id.messageAction;
      TextView messageAction = ViewBindings.findChildViewById(rootView, id);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageUserIcon;
      View messageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageUserIcon == null) {
        break missingId;
      }

      id = R.id.messageUnread;
      View messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.messageKaifuItem;
      View messageKaifuItem = ViewBindings.findChildViewById(rootView, id);
      if (messageKaifuItem == null) {
        break missingId;
      }

      id = R.id.messageKefuSuggestion;
      TextView messageKefuSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuSuggestion == null) {
        break missingId;
      }

      id = R.id.messageKefuName;
      TextView messageKefuName = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuName == null) {
        break missingId;
      }

      id = R.id.messageKefuContent;
      TextView messageKefuContent = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuContent == null) {
        break missingId;
      }

      id = R.id.messageKefuTime;
      TextView messageKefuTime = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuTime == null) {
        break missingId;
      }

      id = R.id.copyIdText;
      TextView copyIdText = ViewBindings.findChildViewById(rootView, id);
      if (copyIdText == null) {
        break missingId;
      }

      id = R.id.messageKefuLinks;
      // Typed LinearLayout, so a view of another class with this ID throws ClassCastException on
      // assignment.
      LinearLayout messageKefuLinks = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuLinks == null) {
        break missingId;
      }

      id = R.id.messageKefuBadge;
      View messageKefuBadge = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuBadge == null) {
        break missingId;
      }

      id = R.id.messageKefuUnread;
      View messageKefuUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuUnread == null) {
        break missingId;
      }

      id = R.id.messageKefuIcon;
      View messageKefuIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuIcon == null) {
        break missingId;
      }

      id = R.id.messageKefuServers;
      LinearLayout messageKefuServers = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuServers == null) {
        break missingId;
      }

      id = R.id.messageKefuImages;
      LinearLayout messageKefuImages = ViewBindings.findChildViewById(rootView, id);
      if (messageKefuImages == null) {
        break missingId;
      }

      id = R.id.copyIdContainer;
      // Last of the 37 lookups. Reaching the constructor call below means every ID was found.
      View copyIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyIdContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast requires a FrameLayout
      // root.
      return new MessageItemBinding((FrameLayout) rootView, messageKefuLinkContainer, itemLayout, cardLayout, contentText, thumbImage, foldText, userNameText, actionText, timeText, commentText, avatarView, borderView, messageOriginal, messageItem, messageOriginalTitle, messageOriginalIcon, messageUserName, messageFoldCount, messageAction, messageTime, messageContent, messageUserIcon, messageUnread, contentContainer, messageKaifuItem, messageKefuSuggestion, messageKefuName, messageKefuContent, messageKefuTime, copyIdText, messageKefuLinks, messageKefuBadge, messageKefuUnread, messageKefuIcon, messageKefuServers, messageKefuImages, copyIdContainer);
    }
    // Reached only through a break. getResourceName gives the failed ID as package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the ID in its message, so a layout missing any of the 37
    // views fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
