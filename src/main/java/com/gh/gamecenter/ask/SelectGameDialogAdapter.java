/*
 * Fills the game selection dialog's list. It first uses the install records from InstallManager,
 * and only when there are none does it scan the device's installed packages on a background
 * thread. hasInstalledGames decides which of the two lists drives the count, the binding and the
 * click, and which listener overload receives the chosen item. The progress bar is hidden once the
 * chosen source is ready.
 */
package com.gh.gamecenter.ask;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.tracking.BitmapUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.info.InstallInfo;
import com.gh.gamecenter.entity.InstallGameEntity;
import com.gh.gamecenter.manager.InstallManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.suggest.SelectGameViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectGameDialogAdapter extends BaseRecyclerAdapter {
    private boolean hasInstalledGames;//是否有资源中心已安装的游戏,如果为true,展示资源中心已安装的游戏,如果为false,扫描手机已安装的所有游戏
    /**
     * Install records from InstallManager, shown when hasInstalledGames is true.
     */
    private List<InstallInfo> installedInfos;
    /**
     * Entries built from the device package scan, filled only on the main thread once the scan
     * completes.
     */
    private List<InstallGameEntity> installedGames;
    private ProgressBar progressBar;
    private OnGameSelectListener listener;

    /**
     * Loading starts inside the constructor, so the progress bar must already exist when the
     * adapter is created.
     */
    public SelectGameDialogAdapter(Context context, OnGameSelectListener listener, ProgressBar pb) {
        super(context);
        this.listener = listener;
        progressBar = pb;
        installedInfos = new ArrayList<>();
        installedGames = new ArrayList<>();
        loadInstalledGames();
    }

    /**
     * With records present the list is final at once. With none, the list stays empty and the
     * progress bar stays visible until the scan completes.
     */
    private void loadInstalledGames() {
        InstallManager manager = new InstallManager(mContext);
        installedInfos = manager.getAllInstallInfos();
        notifyDataSetChanged();
        if (installedInfos.size() > 0) {
            hasInstalledGames = true;
            progressBar.setVisibility(View.GONE);
        } else {
            hasInstalledGames = false;
            scanInstalledPackages();
        }
    }

    private void scanInstalledPackages() {
        // Filled on the io thread and handed to installedGames only in onComplete on the main
        // thread, so the adapter's list is never changed off the main thread.
        final List<InstallGameEntity> scannedGames = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<Object>() {
                         @Override
                         public void subscribe(ObservableEmitter<Object> subscriber) {
                             PackageManager packageManager = mContext.getPackageManager();
                             List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                             for (PackageInfo packageInfo : packages) {
                                 // 判断系统/非系统应用
                                 if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                     InstallGameEntity game = new InstallGameEntity();
                                     game.setGamePath(packageInfo.applicationInfo.sourceDir);
                                     // If loading any of the icon, label, version or size throws,
                                     // that package is skipped and the scan goes on.
                                     try {
                                         game.setGameBm(BitmapUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(packageManager), true));
                                         game.setGameVersion(packageInfo.versionName);
                                         game.setGameName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                                         game.setPackageName(packageInfo.packageName);
                                         // Size in bytes of the APK file at sourceDir.
                                         game.setGameSize(new File(packageInfo.applicationInfo.sourceDir).length());
                                         scannedGames.add(game);
                                     } catch (Exception e) {
                                         continue;
                                     }
                                 }
                             }
                             // The scan only ever completes. The results are moved into the list and
                             // shown by the refresh in onCompleted on the main thread.
                             subscriber.onComplete();
                         }
                     }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        installedGames.addAll(scannedGames);
                        notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createSelectGameViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectGameViewHolder((SelectGameViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Both the count and the binding follow hasInstalledGames, which is set once when loading
        // finishes.
        return hasInstalledGames ? installedInfos.size() : installedGames.size();
    }

    public SelectGameViewHolder createSelectGameViewHolder(ViewGroup parent, int type) {
        View view = mLayoutInflater.inflate(R.layout.dialog_select_game_item, parent, false);
        return new SelectGameViewHolder(view);
    }

    public void bindSelectGameViewHolder(SelectGameViewHolder holder, int position) {
        if (hasInstalledGames) {
            InstallInfo info = installedInfos.get(position);
            ImageUtils.INSTANCE.display(holder.gameIcon.getIconIv(), info.getIcon());
            holder.gameName.setText(info.getGameName());
        } else {
            InstallGameEntity entity = installedGames.get(position);
            holder.gameIcon.getIconIv().setImageBitmap(entity.getGameBm());
            holder.gameName.setText(entity.getGameName());
        }
        // The item is looked up with the holder's position at click time, from the same list that
        // was used for binding.
        holder.itemView.setOnClickListener(view -> {
                    if (hasInstalledGames) {
                        listener.onGameSelected(installedInfos.get(holder.getAdapterPosition()));
                    } else {
                        listener.onGameSelected(installedGames.get(holder.getAdapterPosition()));

                    }
                }
        );
    }

    /**
     * Two overloads, one for each source. Which one is called depends on hasInstalledGames.
     */
    interface OnGameSelectListener {
        void onGameSelected(InstallInfo info);

        void onGameSelected(InstallGameEntity entity);
    }
}
