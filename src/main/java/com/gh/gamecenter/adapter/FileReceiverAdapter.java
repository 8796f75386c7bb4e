/*
 * Renders the rows of a receiving file-transfer list, one row per FileInfo, each with a name, an
 * icon, a percentage bar, a byte or speed line and a status button. Every bind first resets the
 * shared item layout to a waiting default. A switch on the FileInfo type then overwrites that
 * default for the failed, no-space, in-progress, install-ready, installed or canceled view. The
 * list is held by reference, so a caller changes FileInfo objects and calls refreshAll to rebind
 * the rows. The status button acts on its own label: cancel reports the row position to the
 * listener, and install opens the package installer for the received APK.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.SpeedUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.KcSelectGameViewHolder;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class FileReceiverAdapter extends BaseRecyclerAdapter {

    private OnReceiverCancelListener cancelListener;
    private List<FileInfo> fileList;
    /**
     * Progress in bytes of the last row bound in the in-progress state. It is one value for the
     * whole adapter, so the next in-progress bind measures its speed as the difference from it.
     */
    private long lastReceivedBytes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        updateItem((KcSelectGameViewHolder) holder, position);
    }

    public FileReceiverAdapter(Context context, OnReceiverCancelListener cancelListener, List<FileInfo> fileList) {
        super(context);
        this.mContext = context;
        this.cancelListener = cancelListener;
        // Kept by reference, not copied; getItemCount and updateItem read it on every call, so
        // changes the caller makes to the list show after a rebind.
        this.fileList = fileList;
    }

    public void refreshAll() {
        // Rebinds every row through onBindViewHolder. Each rebind of an in-progress row recomputes
        // its speed against lastReceivedBytes, so how often this is called sets the sampling
        // interval.
        notifyItemRangeChanged(0, getItemCount());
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
        final FileInfo fileInfo = fileList.get(position);
        holder.binding.nameAndSize.setText(fileInfo.getName());
        // Holders are recycled, so every view the switch might change is first reset here to the
        // waiting defaults; a type that matches no case keeps them.
        holder.binding.statusButton.setVisibility(View.VISIBLE);
        holder.binding.sendOverIcon.setVisibility(View.GONE);
        holder.binding.progressBar.setMax(100);
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        holder.binding.infoLayout.setVisibility(View.VISIBLE);
        holder.binding.size.setVisibility(View.GONE);
        holder.binding.nameAndSize.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 5));
        if (fileInfo.getIcon() != null) {
            holder.binding.thumb.setImageBitmap(fileInfo.getIcon());
        } else {
            holder.binding.thumb.setImageResource(R.drawable.occupy);
        }
        holder.binding.downloadSpeed.setText(R.string.kc_waiting);
        holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
        holder.binding.progressBar.setProgress(0);
        holder.binding.sendOverIcon.setVisibility(View.GONE);
        holder.binding.statusButton.setText(R.string.kc_cancel);
        holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.content));
        holder.binding.statusButton.setBackgroundResource(R.drawable.kuaichuan_cancel_bg);

        // Whole percent from long division before the cast, e.g. 3,145,728 of 10,485,760 bytes
        // gives 314,572,800 / 10,485,760 = 30.
        int progress = (int) (fileInfo.getProgress() * 100 / fileInfo.getSize());
        holder.binding.downloadPercentage.setText(progress + "%");
        switch (fileInfo.getType()) {
            // Type -1 has no break and runs into case 5; the two share the received/total line and
            // differ only in the button label chosen below.
            case -1:

            case 5:
                // Bytes to megabytes with two decimals, e.g. 3,145,728 bytes becomes 3.00MB of
                // 10.00MB.
                float received = fileInfo.getProgress() / 1024f / 1024f;
                float allFileSize = fileInfo.getSize() / 1024f / 1024f;
                DecimalFormat df = new DecimalFormat("0.00");
                String receivedString = df.format(received) + "MB";//返回的是String类型的
                String allFileSizeString = df.format(allFileSize) + "MB";//返回的是String类型的
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(receivedString + "/" + allFileSizeString);
                holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.type_huodong));
                holder.binding.statusButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                holder.binding.progressBar.setProgress(progress);
                if (fileInfo.getType() == -1) {
                    holder.binding.statusButton.setText(R.string.kc_send_failuer);
                } else { // 空间不足
                    holder.binding.statusButton.setText("空间不足");
                }
                break;
            case 1:
                holder.binding.progressBar.setProgress(progress);
                holder.binding.statusButton.setText(R.string.kc_cancel);
                holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.statusButton.setBackgroundResource(R.drawable.kuaichuan_cancel_bg);
                // Speed in 1024-byte units since the previous in-progress bind of any row, e.g.
                // 5,242,880 now minus 4,194,304 before gives 1024. A negative difference, as when
                // the last value came from a further-along file, is clamped to 0, and the value is
                // multiplied back by 1024 for getRemainTime.
                long speed = (fileInfo.getProgress() - lastReceivedBytes) / 1024;
                if (speed < 0) speed = 0;
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                holder.binding.downloadSpeed.setText(String.format("%s(剩%s)",
                        SpeedUtils.getSpeed(speed),
                        SpeedUtils.getRemainTime(fileInfo.getSize(), fileInfo.getProgress(), speed * 1024)));
                // Stored after the text is built, so the next bind in this state compares against
                // this row's progress.
                lastReceivedBytes = fileInfo.getProgress();
                break;
            case 2:
            // Type 2 offers installation and type 4 shows the installed label; both force full
            // progress and show size over size.
            case 4:
                holder.binding.progressBar.setProgress(100);
                holder.binding.downloadPercentage.setText("100%");
                if (fileInfo.getType() == 2) {
                    holder.binding.statusButton.setText(R.string.install);
                    holder.binding.statusButton.setTextColor(0xFFFFFFFF);
                    holder.binding.statusButton.setBackgroundResource(R.drawable.game_item_btn_download_style);
                } else {
                    holder.binding.statusButton.setText(R.string.installed);
                    holder.binding.statusButton.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    holder.binding.statusButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                float file = fileInfo.getSize() / 1024f / 1024f;
                DecimalFormat df1 = new DecimalFormat("0.00");
                String allFileSizeString1 = df1.format(file) + "MB";//返回的是String类型的
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(allFileSizeString1 + "/" + allFileSizeString1);
                break;
            case 3:
                // The line reads progress over size, the reverse of what the variable names
                // suggest, e.g. 1,572,864 of 10,485,760 bytes shows 1.50MB/10.00MB with the bar at
                // 15.
                float received2 = fileInfo.getSize() / 1024f / 1024f;
                allFileSize = fileInfo.getProgress() / 1024f / 1024f;
                df = new DecimalFormat("0.00");
                receivedString = df.format(received2) + "MB";//返回的是String类型的
                allFileSizeString = df.format(allFileSize) + "MB";//返回的是String类型的
                holder.binding.downloadSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                holder.binding.downloadSpeed.setText(allFileSizeString + "/" + receivedString);
                holder.binding.statusButton.setText(R.string.kc_canceled);
                holder.binding.statusButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                holder.binding.progressBar.setProgress(progress);
                break;
        }

        // Replaced on every bind. The action is picked from the button label at click time, so the
        // failure, no-space, canceled and installed labels do nothing.
        holder.binding.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = holder.binding.statusButton.getText().toString();
                if (mContext.getString(R.string.kc_cancel).equals(status)) {
                    // getAdapterPosition is read when clicked, so items inserted or removed after
                    // binding do not send the callback the wrong row.
                    cancelListener.onCancel(holder.getAdapterPosition());
                } else if (mContext.getString(R.string.install).equals(status)) {
                    // The path joins external storage, the GH-KC folder and the file name plus
                    // .apk, so the received file is expected there under that exact name.
                    Intent installIntent = PackageUtils.getInstallIntent(
                            Environment.getExternalStorageDirectory() + "/GH-KC/" + fileInfo.getName() + ".apk");
                    mContext.startActivity(installIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (fileList == null) {
            return 0;
        } else {
            return fileList.size();
        }
    }

    /**
     * Called with the adapter position of a row whose cancel-labelled button was clicked.
     */
    public interface OnReceiverCancelListener {
        void onCancel(int position);
    }
}
