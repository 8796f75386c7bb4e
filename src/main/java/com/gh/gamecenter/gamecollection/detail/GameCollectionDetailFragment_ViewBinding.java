/*
 * Extends the list fragment binding with click handling for GameCollectionDetailFragment. Once the
 * superclass constructor returns, the constructor looks up eighteen ids in turn and gives each
 * view its own listener. Each listener's a method forwards the clicked view to target.onClick. One
 * handler therefore receives clicks from the back button, the description containers, the user and
 * follow areas, the square icon, and the bottom star, like, share, reply and comment controls. The
 * view argument is the only thing telling onClick which control fired. This class declares no
 * unbind of its own and keeps no target field.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.view.View;

import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class GameCollectionDetailFragment_ViewBinding extends ListFragment_ViewBinding {
  /**
   * target is final because every anonymous listener below captures it. Those listeners keep the
   * fragment reachable for as long as the views hold them.
   */
  public GameCollectionDetailFragment_ViewBinding(final GameCollectionDetailFragment target,
      View source) {
    // Runs before any click wiring, so the superclass bindings exist before a listener is
    // attached.
    super(target, source);

    // Reused for every lookup; after each step only the listener set on the view remains, not this
    // local.
    View view;
    view = c.c(source, R.id.backIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Paired ids follow, such as desContainer and videoDesContainer, or the toolbar and video-item
    // user and follow views. They are wired identically, so either variant reaches the same
    // onClick.
    view = c.c(source, R.id.desContainer, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.videoDesContainer, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.toolbarLightUserContainer, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.toolbarUserContainer, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.videoItemUserContainer, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.toolbarFollowTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.videoItemFollowTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.squareIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each bottom action binds its icon and its text separately, so a tap on either area reaches
    // onClick under a different view id.
    view = c.c(source, R.id.bottomStarIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomStarTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomLikeIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomLikeTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomShareIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomShareTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // replyTv sits between the share and comment pairs and is wired the same way as its
    // neighbours.
    view = c.c(source, R.id.replyTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.bottomCommentIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last of the eighteen. Nothing here loops over ids, so a new clickable control needs its own
    // block of this shape.
    view = c.c(source, R.id.bottomCommentTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
