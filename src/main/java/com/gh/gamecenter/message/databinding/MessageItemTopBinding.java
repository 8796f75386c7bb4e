/*
 * Binds the views of the message_item_top layout to typed final fields: a root ConstraintLayout
 * holding three entries (invite, service, vote), each with a container, an icon, a name text and
 * an unread text, plus three guidelines. Callers either inflate the layout through inflate, which
 * ends in bind, or call bind on a view they already have. bind looks up all fifteen children by id
 * in a fixed order and builds an instance only when every one is found. Otherwise it throws,
 * naming the first missing id. Fields are final, so an instance keeps the same view references for
 * its whole life.
 */
package com.gh.gamecenter.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class MessageItemTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineInvite;

  @NonNull
  public final Guideline guidelineService;

  @NonNull
  public final Guideline guidelineVote;

  @NonNull
  public final ConstraintLayout messageInvite;

  @NonNull
  public final ImageView messageInviteIcon;

  @NonNull
  public final TextView messageInviteName;

  @NonNull
  public final ConstraintLayout messageService;

  @NonNull
  public final ImageView messageServiceIcon;

  @NonNull
  public final TextView messageServiceName;

  @NonNull
  public final ConstraintLayout messageVote;

  @NonNull
  public final ImageView messageVoteIcon;

  @NonNull
  public final TextView messageVoteName;

  /**
   * Each entry has its own unread text, kept separate from the entry's name text.
   */
  @NonNull
  public final TextView unreadInvite;

  @NonNull
  public final TextView unreadService;

  @NonNull
  public final TextView unreadVote;

  public MessageItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline_invite, @NonNull Guideline guideline_service,
      @NonNull Guideline guideline_vote, @NonNull ConstraintLayout message_invite,
      @NonNull ImageView message_invite_icon, @NonNull TextView message_invite_name,
      @NonNull ConstraintLayout message_service, @NonNull ImageView message_service_icon,
      @NonNull TextView message_service_name, @NonNull ConstraintLayout message_vote,
      @NonNull ImageView message_vote_icon, @NonNull TextView message_vote_name,
      @NonNull TextView unread_invite, @NonNull TextView unread_service,
      @NonNull TextView unread_vote) {
    this.rootView = rootView;
    this.guidelineInvite = guideline_invite;
    this.guidelineService = guideline_service;
    this.guidelineVote = guideline_vote;
    this.messageInvite = message_invite;
    this.messageInviteIcon = message_invite_icon;
    this.messageInviteName = message_invite_name;
    this.messageService = message_service;
    this.messageServiceIcon = message_service_icon;
    this.messageServiceName = message_service_name;
    this.messageVote = message_vote;
    this.messageVoteIcon = message_vote_icon;
    this.messageVoteName = message_vote_name;
    this.unreadInvite = unread_invite;
    this.unreadService = unread_service;
    this.unreadVote = unread_vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the root is
    // added to the parent at most once while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.message_item_top, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves inflated and pre-existing views, so both fail the same way on a
    // missing child.
    return bind(root);
  }

  @NonNull
  public static MessageItemTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block with id still set to the
    // failing id. Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.guideline_invite;
      // findChildViewById searches below rootView for the id; a null result means the layout has
      // no such view.
      Guideline guidelineInvite = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInvite == null) {
        break missingId;
      }

      id = R.id.guideline_service;
      Guideline guidelineService = ViewBindings.findChildViewById(rootView, id);
      if (guidelineService == null) {
        break missingId;
      }

      id = R.id.guideline_vote;
      Guideline guidelineVote = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVote == null) {
        break missingId;
      }

      id = R.id.message_invite;
      ConstraintLayout messageInvite = ViewBindings.findChildViewById(rootView, id);
      if (messageInvite == null) {
        break missingId;
      }

      id = R.id.message_invite_icon;
      ImageView messageInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageInviteIcon == null) {
        break missingId;
      }

      id = R.id.message_invite_name;
      TextView messageInviteName = ViewBindings.findChildViewById(rootView, id);
      if (messageInviteName == null) {
        break missingId;
      }

      id = R.id.message_service;
      ConstraintLayout messageService = ViewBindings.findChildViewById(rootView, id);
      if (messageService == null) {
        break missingId;
      }

      id = R.id.message_service_icon;
      ImageView messageServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageServiceIcon == null) {
        break missingId;
      }

      id = R.id.message_service_name;
      TextView messageServiceName = ViewBindings.findChildViewById(rootView, id);
      if (messageServiceName == null) {
        break missingId;
      }

      id = R.id.message_vote;
      ConstraintLayout messageVote = ViewBindings.findChildViewById(rootView, id);
      if (messageVote == null) {
        break missingId;
      }

      id = R.id.message_vote_icon;
      ImageView messageVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageVoteIcon == null) {
        break missingId;
      }

      id = R.id.message_vote_name;
      TextView messageVoteName = ViewBindings.findChildViewById(rootView, id);
      if (messageVoteName == null) {
        break missingId;
      }

      id = R.id.unread_invite;
      TextView unreadInvite = ViewBindings.findChildViewById(rootView, id);
      if (unreadInvite == null) {
        break missingId;
      }

      id = R.id.unread_service;
      TextView unreadService = ViewBindings.findChildViewById(rootView, id);
      if (unreadService == null) {
        break missingId;
      }

      id = R.id.unread_vote;
      TextView unreadVote = ViewBindings.findChildViewById(rootView, id);
      if (unreadVote == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a root of another type fails this cast with
      // ClassCastException rather than the missing-view message.
      return new MessageItemTopBinding((ConstraintLayout) rootView, guidelineInvite,
          guidelineService, guidelineVote, messageInvite, messageInviteIcon, messageInviteName,
          messageService, messageServiceIcon, messageServiceName, messageVote, messageVoteIcon,
          messageVoteName, unreadInvite, unreadService, unreadVote);
    }
    // getResourceName turns the recorded int id back into its resource name. Only the first gap in
    // lookup order is reported: if both message_vote_icon and unread_vote are absent, the message
    // names message_vote_icon, because the block exits at that earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown, never returned as null, so any value bind returns has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
