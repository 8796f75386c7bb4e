/*
 * Shows a paged list of forums whose kind comes from the "type" fragment argument. onCreate copies
 * that argument into the fragment and into the fragment-scoped view model, picks a subtitle and,
 * for the followed kind, a larger threshold, all before the base onCreate runs. The adapter is
 * built lazily from that same view model, and hasToolbar sends a return-click tracking event
 * chosen from the view model's type.
 */
package app.forum;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.entity.ForumEntity;

import app.analytics.GameBbsTracker;

import app.tracking.ExtensionsKt;

import app.ui.widget.PaddingItemDecoration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForumListFragment extends BaseListFragment<ForumEntity, ForumListViewModel> {
  @Nullable
  public ForumListAdapter adapter;
  
  @Nullable
  public ForumListViewModel viewModel;
  
  /**
   * Empty until onCreate reads the argument, and stays empty when "type" is absent.
   */
  @NotNull
  public String forumType = "";
  
  @Override
  @NotNull
  public PaddingItemDecoration createItemDecoration() {
    // The 0.5 dp argument is converted to pixels at call time, so it scales with screen density.
    return new PaddingItemDecoration(true, false, false, false, 0, ExtensionsKt.dpToPxFloat(0.5F), 0, 0, 222, null);
  }
  
  @Override
  @NotNull
  public ForumListAdapter getAdapter() {
    // Created once and cached; requireContext throws if the fragment is not attached, so the first
    // call must come after attachment.
    ForumListAdapter forumListAdapter = this.adapter;
    if (forumListAdapter == null) {
      Context context = requireContext();
      // createViewModel returns the fragment-scoped instance, the same one onCreate stored in
      // viewModel.
      forumListAdapter = new ForumListAdapter(context, this.entrance, createViewModel());
      this.adapter = forumListAdapter;
    } 
    return forumListAdapter;
  }
  
  @Override
  @NotNull
  public ForumListViewModel createViewModel() {
    // A null factory falls back to the default one, which can build this Application-taking view
    // model; repeated calls within this fragment return one instance.
    return ViewModelProviders.of(this, null).get(ForumListViewModel.class);
  }
  
  @Override
  public void onNightModeChanged() {
    super.onNightModeChanged();
    // Rebinds every row so colors follow the new mode; does nothing if the adapter was never
    // created.
    ForumListAdapter forumListAdapter = this.adapter;
    if (forumListAdapter != null)
      forumListAdapter.notifyItemRangeChanged(0, forumListAdapter.getItemCount()); 
  }
  
  @Override
  public boolean hasToolbar() {
    ForumListViewModel forumListViewModel = this.viewModel;
    String type;
    if (forumListViewModel != null) {
      type = forumListViewModel.getForumType();
    } else {
      type = null;
    } 
    // An unknown type, or a missing view model, still sends the event, with both strings empty.
    String event = "";
    String location = "";
    if (type != null) {
      // The hash test only narrows the branch; the equals call decides, so only the exact strings
      // "hot", "official" and "follow" match.
      int typeHash = type.hashCode();
      if (typeHash != -1268958287) {
        if (typeHash != -765289749) {
          if (typeHash == 103501 && type.equals("hot")) {
            event = "click_hotforum_return";
            location = "热门论坛页";
          } 
        } else if (type.equals("official")) {
          event = "click_multipleforum_return";
          location = "综合论坛页";
        } 
      } else if (type.equals("follow")) {
        event = "click_followforum_return";
        location = "关注论坛页";
      } 
    } 
    // Tracking is a side effect of every hasToolbar call; the returned value comes unchanged from
    // the base class.
    GameBbsTracker.INSTANCE.trackLocationEvent(event, location);
    return super.hasToolbar();
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    String type;
    if (bundle != null) {
      type = bundle.getString("type");
    } else {
      type = null;
    } 
    // A missing argument becomes "", which the view model then serves as the hot list rather than
    // its own default of "follow".
    this.forumType = type == null ? "" : type;
    // The view model is fetched and configured before super.onCreate, so it already holds the type
    // when the base setup runs.
    ForumListViewModel forumListViewModel = createViewModel();
    this.viewModel = forumListViewModel;
    if (forumListViewModel != null) {
      forumListViewModel.setForumType(this.forumType);
    } 
    String forumType = this.forumType;
    int typeHash = forumType.hashCode();
    if (typeHash != -1268958287) {
      if (typeHash != -765289749) {
        if (typeHash == 103501 && forumType.equals("hot"))
          setSubtitle("热门论坛"); 
      } else if (forumType.equals("official")) {
        setSubtitle("综合论坛");
      } 
    } else if (forumType.equals("follow")) {
      setSubtitle("关注论坛");
      ForumListViewModel followViewModel = this.viewModel;
      if (followViewModel != null)
        followViewModel.setThreshold(1000); 
    } 
    super.onCreate(savedInstanceState);
  }
}
