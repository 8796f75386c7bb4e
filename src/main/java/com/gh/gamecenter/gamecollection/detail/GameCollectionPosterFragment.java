/*
 * Renders the cover page of a game collection: its title, description, owner name and avatar,
 * tags, a blurred cover background and a button to follow the owner. onCreate must run first,
 * because it creates the view model and reads the collection from the "data" argument, falling
 * back to an empty entity. onViewCreated then fills the views from that entity. The follow
 * button's text doubles as its state: updateFollowButton sets it from the entity's following flag
 * and from the view model's follow-state LiveData. The click handler reads the text back to decide
 * between following at once and asking before unfollowing.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.databinding.FragmentGameCollectionPosterBinding;
import com.gh.gamecenter.databinding.LayoutGameCollectionTagBinding;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import tasks.AdManager;

import java.util.ArrayList;

import user.UserManager;

import utils.BlurUtils;
import app.analytics.DialogHelper;

import com.gh.gamecenter.listener.ItemClickListener;
import helper.AnalyticsTracker;

public final class GameCollectionPosterFragment extends ToolbarFragment {
    /**
     * Inflated on the first getBinding call; createCustomView returns its root, so every later
     * access shares that one view tree.
     */
    @NotNull
    public final Lazy binding;
    /**
     * Starts as an empty entity and is replaced in onCreate, so it is never null; its user, tags
     * and me fields may still be null.
     */
    @NotNull
    public GamesCollectionDetailEntity detailEntity = new GamesCollectionDetailEntity();
    /**
     * Null until onCreate runs; the follow action and CancelFollowAction skip the request while it
     * is still null.
     */
    @Nullable
    public GameCollectionPosterViewModel viewModel;

    public GameCollectionPosterFragment() {
        final class BindingInitializer extends Lambda implements Function0<FragmentGameCollectionPosterBinding> {
            public BindingInitializer() {
                super(0);
            }

            @Override
            @NotNull
            public final FragmentGameCollectionPosterBinding invoke() {
                return FragmentGameCollectionPosterBinding.inflate(GameCollectionPosterFragment.this.getLayoutInflater());
            }
        }

        this.binding = LazyKt.lazy(new BindingInitializer());
    }

    /**
     * Inflates one tag view with 12dp of top padding and sets the tag name. The divider's
     * visibility is set from isLast, so the final tag is treated differently from the others.
     */
    public final View createTagView(String tagName, boolean isLast) {
        LayoutGameCollectionTagBinding tagBinding = LayoutGameCollectionTagBinding.inflate(getLayoutInflater());
        tagBinding.getRoot().setPadding(0, ExtensionsKt.dp(12.0F), 0, 0);
        View view = tagBinding.divider;
        ExtensionsKt.setViewGoneOrVisible(view, isLast);
        tagBinding.tagText.setText(tagName);
        LinearLayout root = tagBinding.getRoot();
        return root;
    }

    public final FragmentGameCollectionPosterBinding getBinding() {
        return (FragmentGameCollectionPosterBinding) this.binding.getValue();
    }

    /**
     * A followed state shows 已关注 on the button_round_white_alpha_10 background with white_alpha_60
     * text, and an unfollowed state shows 关注 in white on button_round_white_alpha_20. These exact
     * strings are what the follow click handler compares against.
     */
    public final void updateFollowButton(boolean isFollowed) {
        Context requireContext;
        int colorId;
        TextView textView = getBinding().followTv;
        textView.setBackgroundResource(isFollowed ? R.drawable.button_round_white_alpha_10 : R.drawable.button_round_white_alpha_20);
        if (isFollowed) {
            colorId = com.gh.gamecenter.common.R.color.white_alpha_60;
            requireContext = requireContext();
        } else {
            colorId = com.bykv.vk.openvk.R.color.white;
            requireContext = requireContext();
        }
        textView.setTextColor(ExtensionsKt.getColorByIdWithContext(colorId, requireContext));
        textView.setText(isFollowed ? "已关注" : "关注");
    }

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        // Dispatches on the ids of the four views registered in onViewCreated; any other id falls
        // to the default and does nothing.
        switch (view.getId()) {
            case R.id.backIv:
                requireActivity().finish();
                return;
            case R.id.followTv: {
                // Logs the click with the owner's id and name (empty strings when missing) and the
                // button's current text, read before any state change.
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                UserEntity user = this.detailEntity.getUser();
                String userId;
                if (user == null || (userId = user.getId()) == null) {
                    userId = "";
                }
                String str = "";
                UserEntity user2 = this.detailEntity.getUser();
                if (user2 != null) {
                    String name = user2.getName();
                    if (name != null) {
                        str = name;
                    }
                }
                eventTracker.logFollowClick(userId, str, getBinding().followTv.getText().toString());
                // Follows directly, or asks before unfollowing
                final class FollowAction extends Lambda implements Function0<Unit> {
                    public FollowAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        // Compares against the exact text set by updateFollowButton: 关注 means not
                        // yet followed, so the follow is sent at once, and any other text leads to
                        // a confirmation dialog.
                        if (Intrinsics.areEqual(getBinding().followTv.getText(), "关注")) {
                            GameCollectionPosterViewModel model = viewModel;
                            if (model != null) {
                                UserEntity followUser = detailEntity.getUser();
                                String followId;
                                if (followUser == null || (followId = followUser.getId()) == null) {
                                    followId = "";
                                }
                                model.followUser(followId, true);
                            }
                        } else {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            Context context = requireContext();
                            StringBuilder builder = new StringBuilder().append("确定要取消关注 ");
                            UserEntity followUser = detailEntity.getUser();
                            // The message embeds the owner's name, and CancelFollowAction runs
                            // only if the user confirms with 确定取消.
                            DialogHelper.showDialog$default(dialogHelper, context, "取消关注",
                                    builder.append(followUser != null ? followUser.getName() : null).append(" 吗？").toString(),
                                    "确定取消", "暂不取消", new CancelFollowAction(GameCollectionPosterFragment.this), null,
                                    null, null, new DialogHelper.Config(null, false, true, true, false, 0, 51, null), null,
                                    false, null, null, 15808, null);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // The follow action runs through openEntranceFromFragment with this page's
                // entrance label rather than being invoked directly.
                ExtensionsKt.openEntranceFromFragment(this, "游戏单详情-封面页", new FollowAction());
                return;
            }
            case R.id.userIcon:
            case R.id.userName: {
                Context requireContext = requireContext();
                UserEntity user3 = this.detailEntity.getUser();
                // The icon and the name open the same user home page; the id is null when the
                // collection has no user.
                GameRouter.openUserHome(requireContext, user3 != null ? user3.getId() : null, "", "游戏单详情-封面页");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        GamesCollectionDetailEntity gamesCollectionDetailEntity;
        super.onCreate(bundle);
        // Created with a null factory, so the provider uses its default factory; this must happen
        // before onViewCreated, which observes the view model's follow state.
        this.viewModel = ViewModelProviders.of(this, null).get(GameCollectionPosterViewModel.class);
        Bundle arguments = getArguments();
        // A missing bundle and a missing parcel both fall back to an empty entity, so
        // onViewCreated always has an entity to read.
        if (arguments == null || (gamesCollectionDetailEntity = (GamesCollectionDetailEntity) arguments.getParcelable("data")) == null) {
            gamesCollectionDetailEntity = new GamesCollectionDetailEntity();
        }
        this.detailEntity = gamesCollectionDetailEntity;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All four views use this fragment as their listener, matching the cases handled in
        // onClick.
        Iterable<View> clickViews = CollectionsKt.listOf(getBinding().backIv, getBinding().userIcon, getBinding().userName, getBinding().followTv);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this);
        }
        GameCollectionPosterViewModel gameCollectionPosterViewModel = this.viewModel;
        if (gameCollectionPosterViewModel != null) {
            MutableLiveData<Boolean> followState = gameCollectionPosterViewModel.getFollowState();
            if (followState != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class FollowStateObserver extends Lambda implements Function1<Boolean, Unit> {
                    public FollowStateObserver() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(Boolean isFollowed) {
                        updateFollowButton(isFollowed);
                        return Unit.INSTANCE;
                    }
                }
                // Tied to the view lifecycle owner, so each newly created view registers its own
                // observer that updates the button.
                ExtensionsKt.observeNonNull(followState, viewLifecycleOwner, new FollowStateObserver());
            }
        }
        FragmentGameCollectionPosterBinding posterBinding = getBinding();
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.detailEntity;
        posterBinding.titleTv.setText(gamesCollectionDetailEntity.getTitle());
        UserEntity owner = gamesCollectionDetailEntity.getUser();
        posterBinding.userName.setText(owner != null ? owner.getName() : null);
        posterBinding.descTv.setText(gamesCollectionDetailEntity.getDesc());
        TextView textView = posterBinding.followTv;
        UserEntity user = gamesCollectionDetailEntity.getUser();
        // Visibility is driven by whether the owner's id equals the signed-in user's id; with no
        // owner, null is compared against the current id.
        ExtensionsKt.setViewGoneOrVisible(textView, Intrinsics.areEqual(user != null ? user.getId() : null, UserManager.getInstance().getUserId()));
        // Loads the cover as a bitmap and blurs it in the callback. If blurring throws, the
        // unblurred bitmap is shown instead, and onBlurError leaves the background unchanged.
        ImageUtils.loadBlurBitmap(gamesCollectionDetailEntity.getCover(), new ItemClickListener<Bitmap, Boolean>() {
            @RequiresApi(17)
            @Override
            public void onBlurred(@NotNull Bitmap first) {
                try {
                    Bitmap blurBitmap = BlurUtils.blur(GameCollectionPosterFragment.this.requireContext(), first, 16);
                    // Setting the blurred image is handed to AdManager.post as a BlurBitmapAction
                    // rather than done inline.
                    AdManager.post(new BlurBitmapAction(posterBinding, blurBitmap));
                } catch (Throwable unused) {
                    posterBinding.posterBg.setImageBitmap(first);
                }
            }

            @Override
            public void onBlurError(Boolean second) {
            }
        });
        AvatarBorderView avatarBorderView = posterBinding.userIcon;
        UserEntity user2 = gamesCollectionDetailEntity.getUser();
        int index = 0;
        String avatar = user2 != null ? user2.getAvatar() : null;
        UserEntity user3 = gamesCollectionDetailEntity.getUser();
        String icon = user3 != null ? user3.getIcon() : null;
        UserEntity user4 = gamesCollectionDetailEntity.getUser();
        String authText = null;
        if (user4 != null) {
            Auth auth = user4.getAuth();
            if (auth != null) {
                authText = auth.getAuthText();
            }
        }
        // The avatar, icon and auth text are each null when the user, or the user's auth, is
        // missing.
        avatarBorderView.setUserInfo(avatar, icon, authText);
        Iterable<TagInfoEntity> tags = gamesCollectionDetailEntity.getTags();
        if (tags != null) {
            // The index tracks position so that only the entry at size - 1 is flagged as last;
            // with three tags, indexes 0 and 1 pass false and index 2 passes true.
            for (Object next : tags) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative on an overflowing count.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TagInfoEntity tagInfoEntity = (TagInfoEntity) next;
                ViewGroup tagContainer = posterBinding.tagContainer;
                String name = tagInfoEntity.getName();
                ArrayList<TagInfoEntity> allTags = gamesCollectionDetailEntity.getTags();
                tagContainer.addView(createTagView(name, index == allTags.size() - 1));
                index = nextIndex;
            }
        }
        MeEntity me = gamesCollectionDetailEntity.getMe();
        // The initial button state comes from the entity's own following flag, and a missing me
        // entry counts as not followed; later changes arrive through the follow-state observer.
        updateFollowButton(me != null && me.isFollowing());
    }
}
