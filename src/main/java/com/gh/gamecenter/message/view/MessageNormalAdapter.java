/*
 * Shows a list of general messages with a trailing load-state footer, binding each one through
 * MessageItemViewHolder and offering deletion on long press. Binding marks each message read
 * locally before it is displayed. Deletion goes through the view model after a confirm dialog
 * whose trace label depends on the view model's message type.
 */
package com.gh.gamecenter.message.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.message.databinding.MessageItemBinding;
import com.gh.gamecenter.message.view.message.MessageItemViewHolder;

import com.gh.common.util.DialogUtils;

import exposure.ExposureHelper;

public class MessageNormalAdapter extends ListAdapter<MessageEntity> {
    public ExposureHelper exposureHelper;
    public String source;
    public String entrance;
    public MessageNormalViewModel viewModel;

    public MessageNormalAdapter(Context context, ExposureHelper exposureHelper, String source, String entrance,
                                MessageNormalViewModel viewModel) {
        super(context);
        this.exposureHelper = exposureHelper;
        this.source = source;
        this.entrance = entrance;
        this.viewModel = viewModel;
    }

    private boolean onMessageLongClick(MessageEntity message, View view) {
        String messageType = viewModel.getMessageType();
        // Only the invite type gets its own trace label; every other message type is logged under
        // the approval-list label.
        String trace = "invite".equals(messageType) ? "邀请列表-删除" : "赞同列表-删除";
        DialogUtils.showConfirmDialog(context, "删除消息", "消息删除将不可恢复，确定删除吗？", "确定", "取消",
                () -> deleteMessage(message), MessageNormalAdapter::noOp, true, "消息中心", trace
        );
        return false;
    }

    public static void noOp() {
    }

    private void deleteMessage(MessageEntity message) {
        viewModel.deleteMessage(message.getId());
    }

    /**
     * Null or empty data gives no rows and no footer; otherwise one footer row follows the
     * messages, so 3 messages give 4 rows.
     */
    @Override
    public int getItemCount() {
        if (data == null || data.isEmpty()) {
            return 0;
        } else {
            return data.size() + 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (type 101), matching the extra slot in
        // getItemCount.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    /**
     * Type 100 builds a message row and type 101 the footer; both receive the exposure helper.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                MessageItemBinding binding = MessageItemBinding.inflate(inflater, parent, false);
                return new MessageItemViewHolder(binding, exposureHelper, entrance);
            case 101:
                View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(view, exposureHelper);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                MessageItemViewHolder itemViewHolder = (MessageItemViewHolder) holder;
                MessageEntity item = data.get(position);
                // Each item is flagged read as soon as it is bound, that is, when it comes on
                // screen.
                item.setRead(true);
                itemViewHolder.bindMessage(item, context, source);
                itemViewHolder.itemView.setOnLongClickListener(v -> onMessageLongClick(item, v));
                break;
            case 101:
                FooterViewHolder footerView = (FooterViewHolder) holder;
                // The footer takes the inherited load state plus the empty and error texts, and
                // refreshView then applies them.
                footerView.initState(loadState, emptyText, errorText);
                footerView.refreshView();
                break;
            default:
                break;
        }
    }
}
