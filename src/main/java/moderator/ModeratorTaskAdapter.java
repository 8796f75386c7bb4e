/*
 * A RecyclerView adapter showing one row per moderator task entity. setTasks copies a new list
 * into tasks and redraws all rows. onCreateViewHolder inflates the item layout into a
 * TaskViewHolder, and onBindViewHolder fills that row from the entity at its position. The
 * finished flag picks the button's background, label and text color together.
 */
package moderator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemModeratorTaskBinding;
import com.gh.gamecenter.entity.ApplyModeratorTaskEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ModeratorTaskAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NotNull
    public final ArrayList<ApplyModeratorTaskEntity> tasks;

    public static final class TaskViewHolder extends ItemViewHolder<ApplyModeratorTaskEntity> {

        @NotNull
        public final ItemModeratorTaskBinding binding;

        public TaskViewHolder(@NotNull ItemModeratorTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ItemModeratorTaskBinding getBinding() {
            return this.binding;
        }
    }

    public ModeratorTaskAdapter(@NotNull Context context) {
        super(context);
        this.tasks = new ArrayList<>();
    }

    @NotNull
    public final ArrayList<ApplyModeratorTaskEntity> getTasks() {
        return this.tasks;
    }

    @Override
    public int getItemCount() {
        // Row count follows tasks, so it changes only through setTasks or direct edits to
        // getTasks().
        return this.tasks.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof TaskViewHolder) {
            ApplyModeratorTaskEntity entity = this.tasks.get(position);
            ItemModeratorTaskBinding binding = ((TaskViewHolder) holder).getBinding();
            binding.taskName.setText(entity.getTaskName());
            binding.taskIcon.setImageDrawable(ExtensionsKt.toDrawable(entity.getTaskIcon(), this.mContext));
            TextView textView = binding.taskButton;
            // Finished tasks get the disabled background, the completed label and tertiary text.
            // Others get the normal button style with white text.
            textView.setBackground(ExtensionsKt.getDrawableWithContext(entity.getFinishedTask() ? R.drawable.bg_moderator_task_disabled : R.drawable.download_button_normal_style, this.mContext));
            binding.taskButton.setText(entity.getFinishedTask() ? "已完成" : "去完成");
            binding.taskButton.setTextColor(ExtensionsKt.getColorWithContext(entity.getFinishedTask() ? R.color.text_tertiary : R.color.white, this.mContext));
            // Both listeners are set on every bind, so a recycled row never keeps a previous
            // task's action.
            binding.taskButton.setOnClickListener(entity.getTaskAction());
            binding.taskDescription.setOnClickListener(entity.getTaskDesAction());
            // A null or empty description hides the view with GONE, so it takes no space in the
            // row.
            if (!TextUtils.isEmpty(entity.getTaskDescription())) {
                binding.taskDescription.setVisibility(View.VISIBLE);
                binding.taskDescription.setText(entity.getTaskDescription());
            } else {
                binding.taskDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ItemModeratorTaskBinding binding = ItemModeratorTaskBinding.bind(this.mLayoutInflater.inflate(R.layout.item_moderator_task, parent, false));
        return new TaskViewHolder(binding);
    }

    public final void setTasks(@NotNull ArrayList<ApplyModeratorTaskEntity> data) {
        // The list is cleared before copying, so passing the list from getTasks() would leave it
        // empty.
        this.tasks.clear();
        this.tasks.addAll(data);
        notifyDataSetChanged();
    }
}
