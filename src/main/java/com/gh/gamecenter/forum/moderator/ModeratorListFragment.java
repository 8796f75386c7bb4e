/*
 * Shows a forum's moderator list and an apply-to-moderate button, driven by ModeratorViewModel.
 * onCreate reads the arguments, creates the view model keyed by bbsId and observes three streams:
 * moderator status, the list itself, and the apply status. onViewCreated then sets up the toolbar,
 * the list adapter and the click handlers. onResume reloads the list and the apply status every
 * time the page resumes, and onStop logs how long the page was on screen. Follow events from the
 * event bus change the follow flag on the matching row. The status field, filled by its observer,
 * is what the apply button passes on.
 */
package com.gh.gamecenter.forum.moderator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentModeratorListBinding;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import java.util.ArrayList;
import java.util.Objects;


import moderator.ModeratorListAdapter;

import app.fragment.tabs.ToolbarHostFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.utils.ToastUtils2;

import app.tracking.ExtensionsKt;

import app.analytics.GameBbsTracker;
import helper.AnalyticsTracker;
import kotlin.Unit;

public final class ModeratorListFragment  extends ToolbarHostFragment
{

    /**
     * Created in onCreate and used by the adapter and by onResume.
     */
    @Nullable
    public ModeratorViewModel viewModel;
    @Nullable
    public ModeratorListAdapter adapter;
    /**
     * Assigned in onCreate. Every use comes after that call.
     */
    public FragmentModeratorListBinding binding;

    /**
     * Stays "" when the arguments or the key are missing. It is also the key the view model is
     * created with and the id sent to analytics.
     */
    @NonNull
    public String bbsId = "";
    @NonNull
    public String bbsType = "";

    /**
     * A default value held until the apply-status stream delivers a non-null entity. The apply
     * button sends whatever value is held at the moment it is clicked.
     */
    @NonNull
    public ApplyModeratorStatusEntity status = new ApplyModeratorStatusEntity(null, null, null, null, null, 31, null);

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_moderator_list;
    }

    /** The page draws its own toolbar (the host's is hidden); set up once the view is created. */
    public void setupToolbar() {
        // Depends on binding, which onCreate sets, so this must not run before onCreate.
        FragmentModeratorListBinding fragmentModeratorListBinding = binding;
        fragmentModeratorListBinding.toolbar.setNavigationIcon(R.drawable.ic_bar_back);

        fragmentModeratorListBinding.toolbar.setBackgroundColor(
                ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));

        fragmentModeratorListBinding.title
                .setTextColor(
                        ExtensionsKt.getColorWithContext(R.color.text_black, requireContext()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding to contentView in onCreate means the binding exists before onViewCreated and
        // before any observer callback uses it.
        final FragmentModeratorListBinding bind = FragmentModeratorListBinding.bind(contentView);
        binding = bind;
        Bundle args = getArguments();
        if (args != null) {
            String value = args.getString("bbs_id");
            if (value == null) {
                value = "";
            }

            bbsId = value;
            value = args.getString("type");
            // A missing "type" becomes "", which onStop and the click handlers treat as a general
            // forum.
            bbsType = (value != null) ? value : "";
        }

        String bbsName = "";
        Bundle nameArgs = getArguments();
        if (nameArgs != null) {
            String name = nameArgs.getString("name");
            if (name != null) {
                bbsName = name;
            }
        }

        // A final copy so the observer lambda can capture the name.
        final String finalBbsName = bbsName;
        // Created through a factory that supplies bbsId. Being scoped to this fragment, the same
        // view model instance survives configuration changes.
        viewModel = ViewModelProviders.of(this, new ModeratorViewModel.ModeratorViewModelFactory(bbsId)).get(ModeratorViewModel.class);
        ModeratorViewModel vm = viewModel;
        if (vm != null) {
            LiveData isModeratorData = vm.getIsModerator();
            if (isModeratorData != null) {
                // Observers bound to the fragment's lifecycle deliver values only once it is
                // started, which is after onViewCreated. By then applyTv and its default listener
                // are already set.
                isModeratorData.observe(this, (Observer<Boolean>) isModerator -> bindFollowState(finalBbsName, isModerator));
            }
        }

        vm = viewModel;
        if (vm != null) {
            LiveData moderatorsData = vm.getModerators();
            if (moderatorsData != null) {
                // The loading view is hidden on every delivery. A null list is treated as a failed
                // load: the empty view is hidden and the no-connection view is shown. The adapter
                // was created in onViewCreated, before any delivery can happen.
                moderatorsData.observe(this, (Observer<ArrayList>) entityArrayList -> {
                    binding.reuseLoading.getRoot().setVisibility(View.GONE);
                    if (entityArrayList != null) {
                        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
                        // 如果自己的列表不为空 我们显示  否则我们显示无数据布局
                        if (!entityArrayList.isEmpty()) {
                            binding.reuseNoneData.emptyView.setVisibility(View.GONE);
                            ModeratorListAdapter listAdapter = adapter;
                            if (listAdapter != null) {
                                listAdapter.setEntities(entityArrayList);
                            }
                        } else {
                            binding.reuseNoneData.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.reuseNoneData.emptyView.setVisibility(View.GONE);
                        binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        vm = viewModel;
        if (vm != null) {
            LiveData applyStatusData = vm.getApplyStatus();
            if (applyStatusData != null) {
                applyStatusData.observe(this, (Observer<ApplyModeratorStatusEntity>) entity -> {
                    if (entity != null) {
                        // Null deliveries are ignored, so the last good status is kept.
                        status = entity;
                    }
                });
            }
        }
    }


    /**
     * Only a true value changes anything. It restyles applyTv as the already-a-moderator state and
     * replaces the click listener set in onViewCreated with one that logs an event and shows a
     * toast naming the forum instead of opening the apply screen. A false value leaves the default
     * button as it was.
     */
    private void bindFollowState(final String bbsName, Boolean isModerator) {
        if (isModerator) {
            binding.applyTv.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_forum_follow, requireContext()));
            binding.applyTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, requireContext()));
            binding.applyTv.setText("您已是版主");
            binding.applyTv.setOnClickListener(v -> {
                AnalyticsTracker.trackEvent("click_member");
                ToastUtils2.showToast("您已经是" + bbsName + "版主啦~");
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so the list and apply status are fetched again when the
        // page comes back into view, for example after the apply screen closes.
        if (viewModel != null) {
            viewModel.loadModerators();
        }
        if (viewModel != null) {
            viewModel.loadApplyStatus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // lastResumeTime comes from the base class. Integer division truncates, so 5999ms is
        // logged as 5 seconds.
        long duration = (System.currentTimeMillis() - lastResumeTime) / 1000;
        final String bbsTypeName;
        // Only "game_bbs" maps to the game-forum label. Any other value, including "", maps to the
        // general-forum label.
        if ("game_bbs".equals(bbsType)) {
            bbsTypeName = "游戏论坛";
        } else {
            bbsTypeName = "综合论坛";
        }
        AnalyticsTracker.INSTANCE.logPageStay("版主成员", "jump_forum_member", duration, bbsId, bbsTypeName, "", "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        FragmentModeratorListBinding bind = binding;

        RecyclerView listview = bind.listRv;
        listview.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        // The adapter gets the view model that onCreate already created.
        adapter = new ModeratorListAdapter(context, viewModel);
        listview.setAdapter(adapter);

        ModeratorListFragment fragment = this;

        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());

        bind.doubtIv.setOnClickListener(v -> {

            String bbsTypeName = "综合论坛";
            if ("game_bbs".equals(bbsType)) {
                bbsTypeName = "游戏论坛";
            }

            GameBbsTracker.INSTANCE.trackBbsTypeEvent(bbsId, bbsTypeName);
            // Logs the forum type, then opens a fixed article, passing "板块成员" as its second
            // argument.
            fragment.startActivity(NewsDetailActivity.newIntent(fragment.requireContext(), "5f4db9cc34d44d01b92fd670",
                    "板块成员"));
        });

        bind.applyTv.setOnClickListener(v -> {
            // getContext() is null when the fragment is detached, and in that case the click does
            // nothing.
            Context currentContext = getContext();
            if (currentContext != null) {
                // The lambda that tracks the click and opens ApplyModeratorActivity is handed to
                // launchEntranceAction together with an entrance label. It returns Unit.INSTANCE
                // to satisfy the Kotlin function type.
                com.gh.gamecenter.common.utils.ExtensionsKt.launchEntranceAction(
                        currentContext,
                        "板块成员",
                        () -> {
                            AnalyticsTracker.trackEvent("click_apply_member");
                            String bbsTypeName = "game_bbs".equals(bbsType) ? "游戏论坛" : "综合论坛";
                            AnalyticsTracker.INSTANCE.logApplyModeratorClick(bbsId, bbsTypeName);
                            Context activityContext = requireContext();
                            activityContext.startActivity(
                                    ApplyModeratorActivity.companion.createIntent(requireContext(), bbsId, status));
                            return Unit.INSTANCE;
                        });
            }
        });
    }

    /**
     * MAIN thread mode means the adapter is read and changed on the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable EBUserFollow follow) {
        // index stays 0 when there is no adapter or list. With a list present it starts at -1 and
        // takes the position of the first entity whose id equals the event's user id. For example,
        // ids [a, b, c] with user b give 1, and user d leaves -1.
        int index = 0;
        if (adapter != null) {
            ArrayList<PersonalEntity> list = adapter.getEntities();
            if (list != null) {
                // -1 when the followed user is not in the list
                index = -1;
                int position = 0;

                for (PersonalEntity item : list) {
                    if (Objects.equals(item.getId(), follow != null ? follow.getUserId() : null)) {
                        index = position;
                        break;
                    }

                    ++position;
                }
            }

        }


        MeEntity me = null;
        if (adapter != null) {
            ArrayList<PersonalEntity> list = adapter.getEntities();
            // index >= 0 skips the update when the user is not in the list.
            if (list != null && index >= 0) {
                PersonalEntity adapterTargetEntity = list.get(index);
                me = adapterTargetEntity != null ? adapterTargetEntity.getMe() : null;
            }
        }

        if (me != null) {
            // A null event sets the follower flag to false.
            me.setFollower(follow != null ? follow.isFollow() : false);
        }

        ModeratorListAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            // Redraws the row at index so its bound view picks up the changed follow state.
            currentAdapter.notifyItemChanged(index);
        }

    }



}
