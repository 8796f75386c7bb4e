/*
 * Holds typed references to the views of the fragment_video_detail_container layout, so callers
 * reach them without repeated id lookups. inflate builds the view tree from that layout and passes
 * its root to bind. bind finds each required view under the root by id, wraps three included
 * sections in their own binding classes, and hands everything to the constructor. If a view is
 * absent, bind stops at the first missing id and throws NullPointerException naming it. Otherwise
 * the final fields keep the same views for the binding's lifetime.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.vertical_recycler.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot is narrowed to RelativeLayout, so bind casts the layout's top view to RelativeLayout and
 * throws ClassCastException if the XML root is another type.
 */
public final class FragmentVideoDetailContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under R.id.attentionNoDataContainer, not an id spelled like the field; noLoginContainer
   * likewise comes from R.id.attentionNoLoginContainer.
   */
  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final LinearLayout noLoginContainer;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Found under R.id.loginBtn and typed only as TextView.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CustomRecyclerView recyclerView;

  /**
   * Found under R.id.refresh. It is a separate required view from smartRefreshLayout, which has
   * its own id and type, so both must exist in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This and the next two fields are bindings of included layouts, not views. bind builds them
   * from the views at R.id.reuse_data_exception, R.id.reuse_no_connection and
   * R.id.reuse_none_data, and their own fields reach the views inside each include.
   */
  @NonNull
  public final ReuseDataExceptionBinding dataExceptionBinding;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionBinding;

  @NonNull
  public final ReuseNoneDataBinding noneDataBinding;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Found under R.id.statusbar, spelled in lower case unlike the field.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Only stores references and does no lookup or check, so any caller other than bind must pass
   * views from one tree. loginButton, titleTv and toastTv share the type TextView, and
   * LinearLayout and RelativeLayout parameters repeat too, so swapping two of them still compiles
   * but binds the wrong view.
   */
  public FragmentVideoDetailContainerBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout noDataContainer, @NonNull LinearLayout noLoginContainer,
      @NonNull FrameLayout errorContainer, @NonNull TextView loginButton,
      @NonNull CustomRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ReuseDataExceptionBinding dataExceptionBinding,
      @NonNull ReuseNoConnectionBinding noConnectionBinding,
      @NonNull ReuseNoneDataBinding noneDataBinding,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusBarView statusBar,
      @NonNull TextView titleTv, @NonNull TextView toastTv, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarRl) {
    this.root = root;
    this.noDataContainer = noDataContainer;
    this.noLoginContainer = noLoginContainer;
    this.errorContainer = errorContainer;
    this.loginButton = loginButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.dataExceptionBinding = dataExceptionBinding;
    this.noConnectionBinding = noConnectionBinding;
    this.noneDataBinding = noneDataBinding;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.titleTv = titleTv;
    this.toastTv = toastTv;
    this.toolbar = toolbar;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the RelativeLayout given as root, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater uses it only to build the root's
    // LayoutParams. Attaching happens separately below, which keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video_detail_container, parent, false);
    // attachToParent set to true with a null parent fails with NullPointerException at addView, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: every lookup searches under it, and the
   * constructor call casts it to RelativeLayout.
   */
  @NonNull
  public static FragmentVideoDetailContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the failing id for the
    // message below. The return inside the block is reached only when no lookup returned null.
    missingId: {
      id = R.id.attentionNoDataContainer;
      LinearLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.attentionNoLoginContainer;
      LinearLayout noLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (noLoginContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The include is fetched as a plain View and wrapped only after the null check, because the
      // wrapper binding is created from this view.
      View reuse_data_exception = ViewBindings.findChildViewById(rootView, id);
      if (reuse_data_exception == null) {
        break missingId;
      }
      ReuseDataExceptionBinding dataExceptionBinding = ReuseDataExceptionBinding.bind(reuse_data_exception);

      id = R.id.reuse_no_connection;
      View reuse_no_connection = ViewBindings.findChildViewById(rootView, id);
      if (reuse_no_connection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding noConnectionBinding = ReuseNoConnectionBinding.bind(reuse_no_connection);

      id = R.id.reuse_none_data;
      View reuse_none_data = ViewBindings.findChildViewById(rootView, id);
      if (reuse_none_data == null) {
        break missingId;
      }
      ReuseNoneDataBinding noneDataBinding = ReuseNoneDataBinding.bind(reuse_none_data);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarRl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since several share a
      // type and a mismatch would not fail to compile.
      return new FragmentVideoDetailContainerBinding((RelativeLayout) rootView, noDataContainer,
          noLoginContainer, errorContainer, loginButton, recyclerView, refreshLayout,
          dataExceptionBinding, noConnectionBinding, noneDataBinding, smartRefreshLayout, statusBar,
          titleTv, toastTv, toolbar, toolbarRl);
    }
    // getResourceName turns the numeric id back into a package:type/entry string. For example,
    // with loginBtn absent the message ends in ":id/loginBtn". Only the first missing id is
    // reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
