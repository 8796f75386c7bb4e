/*
 * Shows the device's installed non-system apps in a checkable list so a user can choose which ones
 * to send. The constructor starts a background scan that sorts packages into games found in
 * GameInstallCache and other apps. It then fills a position-keyed selection map and refreshes the
 * list on the main thread. Game rows come first, then a footer that, once tapped, becomes a header
 * followed by the other apps; if no games were found, the header and other apps show straight
 * away. Checkbox clicks keep the map and the send button's count in step, and getSelectedFiles
 * maps the checked positions back to FileInfo objects.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.tracking.BitmapUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.KcSelectGameViewHolder;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.entity.InstallGameEntity;
import com.gh.gamecenter.kuaichuan.FileInfo;
import app.data.GameInstallCache;
import com.gh.gamecenter.retrofit.Response;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KcSelectGameAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * knownGames holds installed packages that match GameInstallCache; otherGames holds every
     * other non-system package; both are filled once by the background scan.
     */
    private List<InstallGameEntity> knownGames, otherGames;
    private TextView sendButton;
    private TextView countText;
    private ProgressBar loadingBar;
    /**
     * Keyed by adapter position, not list index, so when known games exist the header row at
     * position knownGames.size() shifts each other app's key to its otherGames index plus known
     * count plus one.
     */
    private HashMap<Integer, Boolean> selectedStates;

    /**
     * False until the footer is tapped; it switches the footer row into the header and appends the
     * other apps.
     */
    private boolean showAllGames;
    /**
     * May be null; bindGameItem checks for null and grays any app whose APK path already appears
     * here.
     */
    private List<FileInfo> existingFiles;

    public KcSelectGameAdapter(Context context, TextView sendButton, TextView countText,
                               ProgressBar loadingBar) {
        super(context);
        this.sendButton = sendButton;
        this.countText = countText;
        this.loadingBar = loadingBar;
        knownGames = new ArrayList<>();
        otherGames = new ArrayList<>();
        selectedStates = new HashMap<>();
        showAllGames = false;

        // Reads the list stored in HaloApp under "FileInfo" and casts it without a type check.
        existingFiles = (List<FileInfo>) HaloApp.get("FileInfo", false);

        // Starts the scan at once, so until it completes both lists are empty and getItemCount
        // returns 1 (the footer).
        loadInstalledGames();
    }

    private void loadInstalledGames() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Copied into a local list so the matching loop below works on one fixed snapshot.
                ArrayList<GameInstall> gameInstalls = new ArrayList<>(GameInstallCache.getDedupedInstalls());
                PackageManager pm = mContext.getPackageManager();
                List<PackageInfo> pinfos = pm.getInstalledPackages(0);
                InstallGameEntity installGame;

                List<InstallGameEntity> tempKnown = new ArrayList<>();
                List<InstallGameEntity> tempOther = new ArrayList<>();

                for (PackageInfo info : pinfos) {
                    // Keeps only packages whose FLAG_SYSTEM bit is clear.
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        installGame = new InstallGameEntity();
                        installGame.setGamePath(info.applicationInfo.sourceDir);
                        try {
                            //icon
                            Bitmap iconBM = BitmapUtils.drawableToBitmap(info.applicationInfo.loadIcon(pm),
                                    true);
                            installGame.setGameBm(iconBM);

                            installGame.setGameVersion(info.versionName);

                            //应用名称
                            String gameName = info.applicationInfo.loadLabel(pm).toString();
                            installGame.setGameName(gameName);

                            //应用包名
                            installGame.setPackageName(info.packageName);

                            // The size is the length of sourceDir alone, the base APK file.
                            File file = new File(info.applicationInfo.sourceDir);

                            //应用大小
                            installGame.setGameSize(file.length());

                            // Matches by package name; break stops at the first cache hit, so each
                            // package lands in exactly one of the two lists.
                            boolean known = false;
                            for (GameInstall gameInstall : gameInstalls) {
                                if (info.packageName.equals(gameInstall.getPkgName())) {
                                    known = true;
                                    tempKnown.add(installGame);
                                    break;
                                }
                            }
                            if (!known) {
                                tempOther.add(installGame);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Results are collected in local lists and appended to the fields in one step
                // after the loop.
                knownGames.addAll(tempKnown);
                otherGames.addAll(tempOther);

                // 将所有游戏默认为未选中状态
                for (int i = 0; i < knownGames.size() + otherGames.size() + 1; i++) {
                    // Covers known + other + 1 keys, one per adapter row including the header;
                    // with 3 games and 5 apps that is keys 0 through 8.
                    selectedStates.put(i, false);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs on the main thread through observeOn, so touching the views and
                        // calling notifyDataSetChanged is done there.
                        loadingBar.setVisibility(View.GONE);
                        countText.setText(mContext.getString(R.string.kc_installed_count,
                                knownGames.size()));
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 101 is the header, 2 is an app row and 14 is the
        // footer.
        switch (viewType) {
            case 101:
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 40));
                // With no known games the header is the first row, so it gets the top offset that
                // bindGameItem gives a game row at position 0.
                if (knownGames.size() == 0) {
                    params.setMargins(0, DisplayUtils.dip2px(mContext, 43), 0, 0);
                }
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(DisplayUtils.dip2px(mContext, 20), 0, 0, 0);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                textView.setBackgroundColor(Color.WHITE);
                textView.setText(mContext.getString(R.string.kc_installed_app_count, otherGames.size()));
                return new ReuseViewHolder(textView);
            case 2:  // 显示游戏
                return new KcSelectGameViewHolder(KcGameSelectItemBinding.inflate(mLayoutInflater, parent, false));
            case 14:  // 显示小元素“安装更多”
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof KcSelectGameViewHolder) {
            // Positions 0 to knownGames.size()-1 map directly onto knownGames.
            if (knownGames.size() >= position + 1) {
                bindGameItem((KcSelectGameViewHolder) holder, knownGames.get(position), position);
            } else if (knownGames.isEmpty()) {
                // With no known games the header sits at position 0, so position 1 is
                // otherGames[0].
                bindGameItem((KcSelectGameViewHolder) holder, otherGames.get(position - 1), position);
            } else {
                // Skips the known rows and the header; with 3 games, position 4 is otherGames[0].
                bindGameItem((KcSelectGameViewHolder) holder, otherGames.get(position - knownGames.size() - 1), position);
            }
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // When there is nothing at all, the footer is the only row at position 0 and keeps its
            // default layout; otherwise it becomes the "install more" link.
            if (position > 0) {
                footerHolder.loading.setVisibility(View.GONE);
                footerHolder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                footerHolder.hint.setText(R.string.kc_install_more);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next getItemViewType pass turns this row into the header and
                        // getItemCount adds the other apps.
                        showAllGames = true;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Trace with 3 games and 5 apps: positions 0–2 return 2; position 3 returns 14, or 101
        // once showAllGames is set; 4–8 return 2 only when showAllGames is set.
        if (knownGames.size() != 0 && position >= 0 && position < knownGames.size()) {
            return 2;
        } else if (knownGames.isEmpty() && !otherGames.isEmpty() && position <= otherGames.size()) {
            if (position == 0) {
                return 101;
            } else {
                return 2;
            }
        } else if (knownGames.size() == position) {
            // Also the path taken when both lists are empty: position 0 equals size 0, so the lone
            // row is the footer.
            return showAllGames ? 101 : 14;
        } else {
            return showAllGames ? 2 : 14;
        }
    }

    @Override
    public int getItemCount() {
        int knownSize = knownGames.size();
        int otherSize = otherGames.size();
        if (knownSize == 0 && otherSize == 0) {
            return 1;
        } else {
            // With 3 games and 5 apps this returns 4 (3 rows + footer), or 9 after showAllGames is
            // set; with 0 games and 5 apps it returns 6 (header + 5).
            return 1 + (knownSize == 0 && otherSize != 0 ? otherSize : (showAllGames ?
                    knownSize + otherSize : knownSize));
        }
    }

    /**
     * 设置游戏条目
     */
    private void bindGameItem(final KcSelectGameViewHolder holder, InstallGameEntity game, final
    int position) {
        LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first row gets the 49dp top offset; the reset in the else branch matters
        // because holders are reused at other positions.
        if (position == 0) {
            itemViewParams.setMargins(0, DisplayUtils.dip2px(mContext, 49), 0, 0);
        } else {
            itemViewParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(itemViewParams);

        // Bytes are converted to MB with two decimals, e.g. 5,242,880 bytes becomes "5.00MB".
        double size = game.getGameSize() / 1024f / 1024f;
        DecimalFormat df = new DecimalFormat("0.00");
        String ss = df.format(size);
        ss = ss + "MB";

        android.text.Spanned text = Html.fromHtml(mContext.getString(R.string.kc_game_size, ss));

        holder.binding.size.setText(text);
        holder.binding.description.setText(mContext.getString(R.string.kc_game_version, game.getGameVersion()));
        holder.binding.thumb.setImageBitmap(game.getGameBm());
        holder.binding.nameAndSize.setText(game.getGameName());
        holder.binding.nameAndSize.setTextColor(ContextCompat.getColor(mContext, R.color.title));

        // Compares APK paths, not package names, against existingFiles.
        if (existingFiles != null && existingFiles.size() > 0) {
            for (FileInfo e : existingFiles) {
                if (e.getFilePath().equals(game.getGamePath())) {
                    holder.binding.nameAndSize.setTextColor(ContextCompat.getColor(mContext, R.color.hint));
                    break;
                }
            }
        }

        holder.binding.selectButton.setVisibility(View.VISIBLE);
        // The null check covers binding before the scan has filled the map.
        if (selectedStates.get(position) != null && selectedStates.get(position)) {
            holder.binding.selectButton.setChecked(true);
        } else {
            holder.binding.selectButton.setChecked(false);
        }

        // The button and the row layout below both flip the same map entry; each captures the
        // bound position.
        holder.binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedStates.get(position)) {
                    setItemChecked(false, position);
                    holder.binding.selectButton.setChecked(false);
                } else {
                    setItemChecked(true, position);
                    holder.binding.selectButton.setChecked(true);
                }
            }
        });
        holder.binding.selectCheckboxLayout.setVisibility(View.VISIBLE);
        holder.binding.selectCheckboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(position, holder);
            }
        });
    }

    /**
     * 处理点击游戏行时的业务逻辑
     *
     * @param position
     */
    private void toggleSelection(int position, KcSelectGameViewHolder holder) {
        // Unboxes without a null check, so it relies on the map having been filled by the scan or
        // given through setSelectedStates.
        boolean state = selectedStates.get(position);
        setItemChecked(!state, position);
        holder.binding.selectButton.setChecked(!state);
    }

    /**
     * 修改选中状态，键值对保存
     *
     * @param state
     * @param position
     */
    private void setItemChecked(boolean state, int position) {
        if (state) {
            selectedStates.put(position, true);
        } else {
            selectedStates.put(position, false);
        }

        // 计算选中了几个游戏
        int count = 0;
        // Recounts every entry in the map on each change instead of keeping a running total.
        for (Integer index : selectedStates.keySet()) {
            if (selectedStates.get(index)) {
                count++;
            }
        }

        // 告知Activity数目
        if (count == 0) {
            // With nothing selected the button shows its plain label; otherwise the count goes in
            // brackets, e.g. 2 selections give "发送（2）".
            sendButton.setText(R.string.kc_send);
        } else {
            sendButton.setText("发送（" + count + "）");
        }
    }

    public List<FileInfo> getSelectedFiles() {
        List<FileInfo> files = new ArrayList<>();
        long time = System.currentTimeMillis();
        // Walks keys 0 to size-1, so this assumes the keys are contiguous positions, as the scan
        // produces them.
        for (int i = 0; i < selectedStates.keySet().size(); i++) {
            if (selectedStates.get(i) != null && selectedStates.get(i)) {
                InstallGameEntity entity;
                // Reverses the position mapping: with 3 games, position 5 gives otherGames[5 - 3 -
                // 1] = otherGames[1].
                if (i + 1 <= knownGames.size()) {
                    entity = knownGames.get(i);
                } else {
                    entity = otherGames.get(i - knownGames.size() - 1);
                }

                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(entity.getGameName());
                fileInfo.setFilePath(entity.getGamePath());
                fileInfo.setSize(entity.getGameSize());
                fileInfo.setIcon(entity.getGameBm());
                fileInfo.setPackageName(entity.getPackageName());
                // The tag is the position added to the current millis, e.g. position 2 with time
                // 1000 gives "1002".
                fileInfo.setFileTag(String.valueOf(i + time));
                files.add(fileInfo);
            }
        }

        return files;
    }

    /**
     * Replaces the whole map; the new map must use the same position keys, and the send button
     * text is not refreshed here.
     */
    public void setSelectedStates(HashMap<Integer, Boolean> selectedStates) {
        this.selectedStates = selectedStates;
    }

    public int getKnownGameCount() {
        return knownGames.size();
    }

    public int getOtherGameCount() {
        return otherGames.size();
    }
}
