/*
 * Renders the rows of a sending file-transfer list from a list of FileInfo held by reference,
 * using the same item layout as the receiving list. Every bind first resets the row to a waiting
 * default and clears the button listener. A switch on the FileInfo type then fills in the failed,
 * in-progress, finished or canceled view. Only the in-progress state attaches a click handler,
 * which reports the row position to the OnCancelListener. Send speed is derived from
 * lastSentBytes, a single value that all rows share and that each in-progress bind updates.
 */
package com.gh.gamecenter.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.SpeedUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.KcSelectGameViewHolder;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.kuaichuan.view.FileSenderActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class FileSenderAdapter extends BaseRecyclerAdapter {

    private OnCancelListener cancelListener;
    private List<FileInfo> fileList;
    /**
     * Progress in bytes of the last row bound in state 1. It starts at 0, so the first sample
     * counts everything sent so far.
     */
    private long lastSentBytes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        updateItem((KcSelectGameViewHolder) holder, position);
    }

    public FileSenderAdapter(FileSenderActivity activity, OnCancelListener cancelListener, List<FileInfo> fileList) {
        super(activity);
        this.cancelListener = cancelListener;
        this.fileList = fileList;
        this.lastSentBytes = 0L;
    }

    /**
     * 创建RecyclerView的ViewHolder子类实例对象
     */
    public KcSelectGameViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
        final View itemView = mLayoutInflater.inflate(R.layout.kc_game_select_item, parent, false);
        KcSelectGameViewHolder holder = new KcSelectGameViewHolder(KcGameSelectItemBinding.bind(itemView));
        return holder;
    }

    /**
     * 更新RecyclerView的ViewHolder子类实例对象
     */
    public void updateItem(final KcSelectGameViewHolder holder, final int position) {
        FileInfo fileInfo = fileList.get(position);
        holder.binding.nameAndSize.setText(fileInfo.getName());
        holder.binding.statusButton.setVisibility(View.VISIBLE);
        holder.binding.sendOverIcon.setVisibility(View.GONE);
        holder.binding.progressBar.setMax(100);
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        holder.binding.infoLayout.setVisibility(View.VISIBLE);
        holder.binding.size.setVisibility(View.GONE);
        holder.binding.nameAndSize.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 5));
        holder.binding.downloadSpeed.setText(R.string.kc_waiting);
        holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
        holder.binding.progressBar.setProgress(0);
        holder.binding.sendOverIcon.setVisibility(View.GONE);
        holder.binding.statusButton.setText(R.string.kc_cancel);
        holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.content));
        holder.binding.statusButton.setBackgroundResource(R.drawable.kuaichuan_cancel_bg);
        // Cleared on each bind so a recycled holder does not keep the cancel handler from a row
        // that was in progress.
        holder.binding.statusButton.setOnClickListener(null);

        // Whole percent from long division, e.g. 7,340,032 of 20,971,520 bytes gives 35.
        int progress = (int) (fileInfo.getProgress() * 100 / fileInfo.getSize());
        holder.binding.downloadPercentage.setText(progress + "%");
        if (fileInfo.getIcon() != null) holder.binding.thumb.setImageBitmap(fileInfo.getIcon());
        switch (fileInfo.getType()) {
            case -1:
                float allFileSize;
                float received;
                // Despite the names, the line reads sent over total in MB, e.g. 0 sent of
                // 2,097,152 bytes shows 0.00MB/2.00MB.
                received = fileInfo.getSize() / 1024f / 1024f;
                allFileSize = fileInfo.getProgress() / 1024f / 1024f;
                DecimalFormat df = new DecimalFormat("0.00");
                String receivedString = df.format(received) + "MB";//返回的是String类型的
                String allFileSizeString = allFileSize == 0 ? "0.00MB" : df.format(allFileSize) + "MB";//返回的是String类型的
                holder.binding.progressBar.setProgress(progress);
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(allFileSizeString + "/" + receivedString);
                holder.binding.statusButton.setText(R.string.kc_send_failuer);
                holder.binding.sendOverIcon.setVisibility(View.GONE);
                holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.type_huodong));
                holder.binding.statusButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case 1:
                holder.binding.progressBar.setProgress(progress);
                holder.binding.sendOverIcon.setVisibility(View.GONE);
                holder.binding.statusButton.setText(R.string.kc_cancel);
                holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.statusButton.setBackgroundResource(R.drawable.kuaichuan_cancel_bg);
                // Difference in 1024-byte units since the previous state-1 bind of any row, e.g.
                // 2,097,152 after 1,048,576 gives 1024. Negative values become 0, and the value is
                // multiplied back by 1024 for getRemainTime.
                long speed = (fileInfo.getProgress() - lastSentBytes) / 1024;
                if (speed < 0) speed = 0;
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                holder.binding.downloadSpeed.setText(String.format("%s(剩%s)",
                        SpeedUtils.getSpeed(speed),
                        SpeedUtils.getRemainTime(fileInfo.getSize(), fileInfo.getProgress(), speed * 1024)));
                lastSentBytes = fileInfo.getProgress();
                // This is the only state that accepts a click. The position is read when clicked,
                // so it matches the row's current place in the adapter.
                holder.binding.statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelListener.onCancel(holder.getAdapterPosition());
                    }
                });
                break;
            case 2:
                holder.binding.progressBar.setProgress(100);
                holder.binding.downloadPercentage.setText("100%");
                // A finished send hides the button and shows the done icon instead, so the row
                // offers no action.
                holder.binding.statusButton.setVisibility(View.GONE);
                holder.binding.sendOverIcon.setVisibility(View.VISIBLE);
                float file = fileInfo.getSize() / 1024f / 1024f;
                DecimalFormat df1 = new DecimalFormat("0.00");
                String allFileSizeString1 = df1.format(file) + "MB";//返回的是String类型的
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(allFileSizeString1 + "/" + allFileSizeString1);
                break;
            case 3:
                float total;
                // Same sent/total layout as the failure case, but with the canceled label and the
                // bar left at the percent reached.
                total = fileInfo.getSize() / 1024f / 1024f;
                allFileSize = fileInfo.getProgress() / 1024f / 1024f;
                df = new DecimalFormat("0.00");
                receivedString = df.format(total) + "MB";//返回的是String类型的
                allFileSizeString = df.format(allFileSize) + "MB";//返回的是String类型的
                holder.binding.sendOverIcon.setVisibility(View.GONE);
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(allFileSizeString + "/" + receivedString);
                holder.binding.statusButton.setText(R.string.kc_canceled);
                holder.binding.statusButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                holder.binding.progressBar.setProgress(progress);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView queries this on each layout pass, so the
        // line repeats often.
        Utils.log("FileSenderActivity :: adapter" + fileList.size());
        return fileList.size();
    }

    /**
     * Called with the adapter position of an in-progress row whose cancel button was clicked.
     */
    public interface OnCancelListener {
        void onCancel(int position);
    }
}
