/*
 * Shows background images in a RecyclerView and lets the user pick one. Each row shows the
 * entity's image and name, and gets a border and a check icon when its id matches the id of the
 * logged-in user's current background. A click passes the entity and the adapter's context to the
 * view model's saveImage. Rows come from the mutable items list. addItems appends to it and
 * redraws every row, while setItems swaps the list reference without any notify call.
 */
package avatarpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.AvatarBackgroundItemBinding;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.personalhome.background.BackgroundViewModel;

import account.UserSession;

import app.crash.ItemViewHolder;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarBackgroundAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row. getItemCount returns its size, so adapter positions index
     * straight into it.
     */
    @NonNull
    public ArrayList<BackgroundImageEntity> items;

    @NonNull
    public final BackgroundViewModel viewModel;

    /**
     * Both arguments are checked and a null throws. The list starts empty, so the count is zero
     * until addItems or setItems fills it.
     */
    public AvatarBackgroundAdapter(@NonNull Context context ,@NonNull BackgroundViewModel viewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context ,"context");
        Intrinsics.checkNotNullParameter(viewModel ,"mViewModel");
        this.viewModel = viewModel;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public final ArrayList<BackgroundImageEntity> getItems() {
        return items;
    }

    @NonNull
    public final BackgroundViewModel getViewModel() {
        return viewModel;
    }

    public final void setItems(@NonNull ArrayList<BackgroundImageEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList ,"<set-?>");
        items = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup ,int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup ,"parent");
        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // still passed so the root gets layout params that fit it.
        View inflate = mLayoutInflater.inflate(R.layout.avatar_background_item ,viewGroup ,false);
        AvatarBackgroundItemBinding bind = AvatarBackgroundItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind ,"bind(...)");
        // Every holder created here is an AvatarViewHolder, so the instanceof check in
        // onBindViewHolder matches for these holders.
        return new AvatarViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder ,int position) {
        Intrinsics.checkNotNullParameter(viewHolder ,"holder");
        if(viewHolder instanceof AvatarViewHolder) {
            // position must be a valid index into items, or get throws IndexOutOfBoundsException.
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item ,"get(...)");
            BackgroundImageEntity backgroundImageEntity = (BackgroundImageEntity)item;
            AvatarViewHolder viewHolder2 = (AvatarViewHolder)viewHolder;
            ImageUtils.loadImage(viewHolder2.getBinding().image ,backgroundImageEntity.getUrl());
            viewHolder2.getBinding().name.setText(backgroundImageEntity.getName());

            View view = viewHolder2.getBinding().checkBorder;
            Intrinsics.checkNotNullExpressionValue(view ,"checkBorderView");
            // The selection is read again from UserSession on every bind. With no user or no
            // background, selectedId is null, and areEqual(null, id) is true only when the
            // entity's id is also null.
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            BackgroundImageEntity background;
            String selectedId;
            if (userInfo != null && (background = userInfo.getBackground()) != null) {
                selectedId = background.getId();
            } else {
                selectedId = null;
            }
            ExtensionsKt.visibleIf(view ,Intrinsics.areEqual(selectedId ,backgroundImageEntity.getId()));

            ImageView imageView = viewHolder2.getBinding().checkIcon;
            Intrinsics.checkNotNullExpressionValue(imageView ,"checkIv");
            // The same lookup is repeated for the check icon, so the icon and the border are
            // always shown or hidden together.
            UserInfoEntity userInfo2 = UserSession.getInstance().getUserInfo();
            BackgroundImageEntity background2;
            String selectedId2;
            if (userInfo2 != null && (background2 = userInfo2.getBackground()) != null) {
                selectedId2 = background2.getId();
            } else {
                selectedId2 = null;
            }
            ExtensionsKt.visibleIf(imageView ,Intrinsics.areEqual(selectedId2 ,backgroundImageEntity.getId()));

            // Holders are recycled, so the listener is set on every bind. It replaces the previous
            // row's listener and captures this bind's entity.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(AvatarBackgroundAdapter.this, backgroundImageEntity ,view);
                }
            });
        }
    }

    /**
     * Takes the adapter as an explicit argument and sends its context and the clicked entity to
     * viewModel.saveImage. It calls no notify method, so the check marks change only on a later
     * rebind.
     */
    public static final void onItemClick(AvatarBackgroundAdapter avatarBackgroundAdapter,
                                         BackgroundImageEntity backgroundImageEntity ,View view) {
        Intrinsics.checkNotNullParameter(avatarBackgroundAdapter ,"this$0");
        Intrinsics.checkNotNullParameter(backgroundImageEntity ,"$entity");
        BackgroundViewModel backgroundViewModel = avatarBackgroundAdapter.viewModel;
        Context context = avatarBackgroundAdapter.mContext;
        Intrinsics.checkNotNullExpressionValue(context ,"mContext");
        backgroundViewModel.saveImage(context ,backgroundImageEntity);
    }

    /**
     * Appends after the existing rows and keeps duplicates. notifyDataSetChanged rebinds all
     * visible rows, which also recomputes every check mark.
     */
    public final void addItems(@NonNull ArrayList<BackgroundImageEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList ,"datas");
        items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Holds the row binding so binding code reaches image, name, checkBorder and checkIcon
     * directly. The binding root passed to super becomes itemView.
     */
    public static final class AvatarViewHolder  extends ItemViewHolder<String>{
        @NonNull
        public final AvatarBackgroundItemBinding binding;

        public AvatarViewHolder(@NonNull AvatarBackgroundItemBinding avatarBackgroundItemBinding) {
            super(avatarBackgroundItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(avatarBackgroundItemBinding ,"binding");
            binding = avatarBackgroundItemBinding;
        }

        @NonNull
        public final AvatarBackgroundItemBinding getBinding() {
            return binding;
        }
    }
}
