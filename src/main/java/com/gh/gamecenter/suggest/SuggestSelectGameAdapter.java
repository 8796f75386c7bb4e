/*
 * Lists the installed non-system apps so that one can be picked. Either constructor starts
 * loadInstalledGames right away. scanInstalledGames reads the installed packages, builds an
 * InstallGameEntity for each one without the system flag, and hands the whole list over through
 * the volatile scannedGames field before calling the emitter. The completion handler copies that
 * list into installedGames, redraws and hides loadingBar, so the adapter shows zero items until
 * the scan ends. Tapping a row passes its entity to callBack.loadDone, where callBack is the
 * activity or fragment given to the constructor.
 */
package com.gh.gamecenter.suggest;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnRequestCallBackListener;
import com.gh.base.fragment.BaseFragment;
import app.tracking.BitmapUtils;
import com.gh.common.util.PackageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.entity.InstallGameEntity;
import com.gh.gamecenter.retrofit.Response;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择已安装游戏的Adapter
 */

public class SuggestSelectGameAdapter extends BaseRecyclerAdapter {

    private List<InstallGameEntity> installedGames;

    /**
     * Written once by the scan and read in onComplete on a different thread; volatile makes the
     * assigned list visible to that reader.
     */
    private volatile List<InstallGameEntity> scannedGames;

    private ProgressBar loadingBar;

    private OnRequestCallBackListener callBack;

    public SuggestSelectGameAdapter(SuggestionActivity activity, ProgressBar loadingBar) {
        super(activity);
        // The activity serves as the tap callback, so it has to implement
        // OnRequestCallBackListener; the fragment constructor relies on the same rule.
        callBack = activity;
        this.loadingBar = loadingBar;
        installedGames = new ArrayList<>();
        loadInstalledGames();
    }

    public SuggestSelectGameAdapter(BaseFragment fragment, ProgressBar loadingBar) {
        super(fragment.getContext());
        callBack = fragment;
        this.loadingBar = loadingBar;
        installedGames = new ArrayList<>();
        loadInstalledGames();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createGameViewHolder(viewGroup, viewType);
    }

    private void loadInstalledGames() {
        // The package scan runs off the main thread and results are delivered on the main thread.
        // Games are collected during the scan and added to the list, which is redrawn only once, when it completes.
        Observable.create(this::scanInstalledGames)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Copying the finished list here keeps every change to installedGames on
                        // the thread that delivers onComplete.
                        installedGames.addAll(scannedGames);
                        SuggestSelectGameAdapter.this.notifyDataSetChanged();
                        loadingBar.setVisibility(View.GONE);
                    }
                });
    }

    private void scanInstalledGames(ObservableEmitter emitter) throws Exception {
        PackageManager manager = mContext.getPackageManager();
        List<PackageInfo> packageInfos = PackageUtils.getInstalledPackages(mContext, 0);
        List<InstallGameEntity> scanned = new ArrayList<>();

        for (PackageInfo packageInfo : packageInfos) {
            //Only included no-system apk.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                InstallGameEntity entity = new InstallGameEntity(); //游戏安装包实例

                entity.setGamePath(packageInfo.applicationInfo.sourceDir);
                // If loading the icon, label or any later field throws, the exception is swallowed
                // and that package is left out, even though its path was already set.
                try {
                    //游戏icon
                    Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(manager);
                    entity.setGameBm(BitmapUtils.drawableToBitmap(iconDrawable, true));
                    //游戏版本
                    entity.setGameVersion(packageInfo.versionName);
                    //游戏名称
                    entity.setGameName(packageInfo.applicationInfo.loadLabel(manager).toString());
                    //游戏包名
                    entity.setPackageName(packageInfo.packageName);
                    //游戏安装包大小
                    entity.setGameSize(new File(packageInfo.applicationInfo.sourceDir).length());

                    scanned.add(entity);
                } catch (Exception ignore) {
                }
            }
        }

        // The list is published in a single assignment after the loop, so the reader never sees a
        // partly filled list.
        scannedGames = scanned;
        emitter.a();
    }


    public SelectGameViewHolder createGameViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.sample_game_item, viewGroup, false);
        return new SelectGameViewHolder(itemView);
    }

    public void bindGameViewHolder(SelectGameViewHolder holder, int position) {
        InstallGameEntity entity = installedGames.get(position);
        holder.gameIcon.getIconIv().setImageBitmap(entity.getGameBm());
        holder.gameIcon.getIconDecoratorIv().setVisibility(View.GONE);
        holder.gameName.setText(entity.getGameName());
        // The lambda captures the entity bound to this row, so a recycled holder reports the game
        // it was last bound to.
        holder.itemView.setOnClickListener(view -> onGameClick(entity, view));
    }

    private void onGameClick(InstallGameEntity entity, View view) {
        callBack.loadDone(entity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectGameViewHolder.
        bindGameViewHolder((SelectGameViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return installedGames.size();
    }


}
