/*
 * Shows a game collection's cover page: title, intro, author avatar and name, tags, a blurred
 * cover background and a follow button for the author. onCreate reads the collection from the
 * "data" argument, onViewCreated fills the lazily inflated binding and wires the clicks, and
 * onClick handles the back, profile and follow taps. Follow changes go through
 * GameCollectionPosterViewModel, whose followState LiveData is observed to repaint the button,
 * while the first label comes from the collection's me entry. The button's current text decides
 * whether a tap follows or asks to unfollow.
 */
package gamecollection.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.databinding.FragmentGameCollectionPosterBinding;
import com.gh.gamecenter.databinding.LayoutGameCollectionTagBinding;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import account.UserSession;

import app.analytics.GameRouter;

import app.fragment.tabs.ToolbarHostFragment;

import app.tracking.BitmapUtils;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import ui.events.PairListener;

import core.ThreadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class GameCollectionPosterFragment extends ToolbarHostFragment {
    @NotNull
    public final Lazy<FragmentGameCollectionPosterBinding> binding$delegate = LazyKt.lazy(() -> FragmentGameCollectionPosterBinding.inflate(getLayoutInflater()));
    @NotNull
    public GamesCollectionDetailEntity collection = new GamesCollectionDetailEntity();
    @Nullable
    public GameCollectionPosterViewModel viewModel;

    public GameCollectionPosterFragment() {
    }

    @Override
    public int getLayoutRes() {
        // No layout resource id is given; the content view comes from createContentView instead.
        return 0;
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    public final FragmentGameCollectionPosterBinding getBinding() {
        return (FragmentGameCollectionPosterBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        // Only the four views registered in onViewCreated are routed here; any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.backIv:
                requireActivity().finish();
                return;
            case R.id.followTv:
                SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
                UserEntity user = this.collection.getUser();
                String userId;
                // A missing author or id is reported as an empty string rather than null.
                if (user == null || (userId = user.getId()) == null) {
                    userId = "";
                }
                UserEntity user2 = this.collection.getUser();
                String name;
                // The label is read before any change, so the event records the state the user
                // tapped on.
                sensorsBridge.reportUserFollowClick(userId, (user2 == null || (name = user2.getName()) == null) ? "" : name, getBinding().followTv.getText().toString());
                // The follow action does not run directly but inside the callback handed to
                // openEntranceFromFragment with this page's entrance name.
                com.gh.gamecenter.common.utils.ExtensionsKt.openEntranceFromFragment(this, "游戏单详情-封面页", () -> {
                    // The label, not a stored flag, picks the action: exactly "关注" follows at
                    // once, and any other text, such as "已关注", opens an unfollow confirmation.
                    if (Objects.equals(getBinding().followTv.getText(), "关注")) {
                        GameCollectionPosterViewModel followViewModel = this.viewModel;
                        if (followViewModel != null) {
                            UserEntity followUser = this.collection.getUser();
                            String followUserId;
                            if (followUser == null || (followUserId = followUser.getId()) == null) {
                                followUserId = "";
                            }
                            // The button is not touched here; it changes only when the view model
                            // posts a successful result.
                            followViewModel.changeFollow(followUserId, true);
                        }
                    } else {
                        Context context = requireContext();
                        UserEntity followUser = this.collection.getUser();
                        // Ask for confirmation before unfollowing
                        DialogHelper.INSTANCE.buildAlertDialog(context, "取消关注",
                                "确定要取消关注 " + (followUser != null ? followUser.getName() : null) + " 吗？",
                                "确定取消", "暂不取消", () -> {
                                    // Runs only from the dialog's confirm button; the id falls
                                    // back to an empty string as in the follow path.
                                    GameCollectionPosterViewModel unfollowViewModel = this.viewModel;
                                    if (unfollowViewModel != null) {
                                        UserEntity unfollowUser = this.collection.getUser();
                                        String unfollowUserId;
                                        if (unfollowUser == null || (unfollowUserId = unfollowUser.getId()) == null) {
                                            unfollowUserId = "";
                                        }
                                        unfollowViewModel.changeFollow(unfollowUserId, false);
                                    }
                                    return Unit.INSTANCE;
                                }, null, null, null,
                                new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "",
                                "");
                    }
                    return Unit.INSTANCE;
                });
                return;
            case R.id.userIcon:
            case R.id.userName:
                Context requireContext = requireContext();
                UserEntity user3 = this.collection.getUser();
                // Avatar and name both open the author's profile; with no user a null id is
                // passed.
                GameRouter.openUserHome(requireContext, user3 != null ? user3.getId() : null, "", "游戏单详情-封面页");
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        GamesCollectionDetailEntity gamesCollectionDetailEntity;
        super.onCreate(bundle);
        // The view model is scoped to this fragment and created before any view exists, so
        // onViewCreated can observe it.
        this.viewModel = ViewModelProviders.of(this, null).get(GameCollectionPosterViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gamesCollectionDetailEntity = (GamesCollectionDetailEntity) arguments.getParcelable("data");
        } else {
            gamesCollectionDetailEntity = null;
        }
        // Missing arguments and a missing "data" entry both end in an empty entity, keeping
        // collection non-null.
        if (gamesCollectionDetailEntity == null) {
            gamesCollectionDetailEntity = new GamesCollectionDetailEntity();
        }
        this.collection = gamesCollectionDetailEntity;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These four views are the only ones onClick handles.
        Iterable clickableViews = CollectionsKt.listOf(new View[]{getBinding().backIv, getBinding().userIcon, getBinding().userName, getBinding().followTv});
        Iterator viewIterator = clickableViews.iterator();
        while (viewIterator.hasNext()) {
            ((View) viewIterator.next()).setOnClickListener(this);
        }
        GameCollectionPosterViewModel gameCollectionPosterViewModel = this.viewModel;
        if (gameCollectionPosterViewModel != null) {
            // Each successful follow or unfollow posted by the view model repaints the button,
            // with the observer bound to the view's lifecycle owner.
            MutableLiveData<Boolean> followState = gameCollectionPosterViewModel.getFollowState();
            if (followState != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ExtensionsKt.observeLiveData(followState, viewLifecycleOwner, (Boolean isFollowed) -> {
                    updateFollowButton(isFollowed);
                    return Unit.INSTANCE;
                });
            }
        }
        FragmentGameCollectionPosterBinding binding = getBinding();
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collection;
        binding.nameTv.setText(gamesCollectionDetailEntity.getTitle());
        TextView textView = binding.userName;
        UserEntity user = gamesCollectionDetailEntity.getUser();
        String authIcon = null;
        textView.setText(user != null ? user.getName() : null);
        binding.desTv.setText(gamesCollectionDetailEntity.getIntro());
        TextView textView2 = binding.followTv;
        // If the collection has no user and the session id is null, Objects.equals treats null as
        // equal to null and the button is hidden as well.
        UserEntity user2 = gamesCollectionDetailEntity.getUser();
        // The author of the collection cannot follow themselves
        ExtensionsKt.goneIf(textView2, Objects.equals(user2 != null ? user2.getId() : null, UserSession.getInstance().getUserId()));
        // Only onFirst, the loaded bitmap, is used; onSecond does nothing.
        ImageUtils.loadBitmap(gamesCollectionDetailEntity.getCover(), new PairListener<Bitmap, Boolean>() {
            @Override
            public void onFirst(@NotNull Bitmap first) {
                // Show the cover blurred, or the original bitmap if blurring fails
                try {
                    // Blurs with radius 16 unless shouldSkipBlur returns true; the bitmap is set
                    // through runOnMainThread so the view is only touched on the main thread.
                    Bitmap bitmap = !ExtensionsKt.shouldSkipBlur() ? BitmapUtils.blurWithRenderScript(requireContext(), first, 16) : first;
                    ThreadUtils.runOnMainThread(() -> {
                        binding.posterBg.setImageBitmap(bitmap);
                        return Unit.INSTANCE;
                    });
                } catch (Throwable e) {
                    ThreadUtils.runOnMainThread(() -> {
                        binding.posterBg.setImageBitmap(first);
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onSecond(Boolean second) {
            }
        });
        AvatarBorderView avatarBorderView = binding.userIcon;
        UserEntity user3 = gamesCollectionDetailEntity.getUser();
        String border = user3 != null ? user3.getBorder() : null;
        UserEntity user4 = gamesCollectionDetailEntity.getUser();
        String icon = user4 != null ? user4.getIcon() : null;
        UserEntity user5 = gamesCollectionDetailEntity.getUser();
        Auth auth;
        // The auth icon stays null unless both the user and its auth exist, so setImages may get
        // nulls for any of its three images.
        if (!(user5 == null || (auth = user5.getAuth()) == null)) {
            authIcon = auth.getIcon();
        }
        avatarBorderView.setImages(border, icon, authIcon);
        ArrayList<TagInfoEntity> tagList = gamesCollectionDetailEntity.getTags();
        if (tagList != null) {
            int index = 0;
            for (Object next : tagList) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping negative past Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TagInfoEntity tagInfoEntity = (TagInfoEntity) next;
                ViewGroup viewGroup = binding.tagContainer;
                String rawName = tagInfoEntity.getName();
                ArrayList<TagInfoEntity> tags = gamesCollectionDetailEntity.getTags();
                // Only the last tag hides its divider: with 3 tags, indices 0 and 1 keep it and
                // index 2, equal to size - 1, does not.
                viewGroup.addView(createTagView(rawName, index == tags.size() - 1));
                index = nextIndex;
            }
        }
        MeEntity me = gamesCollectionDetailEntity.getMe();
        // Sets the first label from the collection's me entry; a missing me counts as not
        // following.
        updateFollowButton(me != null ? me.isFollowing() : false);
    }

    /**
     * Builds one tag row with 12dp top padding; z true hides its divider, which onViewCreated uses
     * for the last tag.
     */
    public final View createTagView(String str, boolean z) {
        LayoutGameCollectionTagBinding inflate = LayoutGameCollectionTagBinding.inflate(getLayoutInflater());
        inflate.getRoot().setPadding(0, ExtensionsKt.dpToPxFloat(12.0f), 0, 0);
        View view = inflate.divider;
        ExtensionsKt.goneIf(view, z);
        inflate.contentText.setText(str);
        LinearLayout root = inflate.getRoot();
        return root;
    }

    /**
     * z true draws the followed look (10-alpha background, 60-alpha white text, "已关注"), false the
     * follow look with "关注"; onClick reads this text to choose follow or unfollow.
     */
    public final void updateFollowButton(boolean z) {
        TextView textView = getBinding().followTv;
        textView.setBackgroundResource(z ? R.drawable.button_round_white_alpha_10 : R.drawable.button_round_white_alpha_20);
        textView.setTextColor(ExtensionsKt.toColor(z ? R.color.white_alpha_60 : R.color.white, requireContext()));
        textView.setText(z ? "已关注" : "关注");
    }
}
