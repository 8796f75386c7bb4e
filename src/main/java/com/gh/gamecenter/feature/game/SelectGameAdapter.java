/*
 * Lists the device's non-system installed apps as selectable rows showing icon and name. Each
 * constructor stores its listener and progress bar and then calls loadGames. loadGames scans
 * packages on an IO thread into the private loadedEntities buffer. On the main thread, once the
 * scan completes, it moves them into entities, refreshes the list and hides the progress bar.
 * Binding copies a non-null keyword onto the entity, and a row click reports the view, the
 * entity's current index and the entity to the listener.
 */
package com.gh.gamecenter.feature.game;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.gh.gamecenter.listener.ItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridge2.AppVersionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import app.tracking.BitmapUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SelectGameAdapter extends BaseRecyclerAdapter<SelectGameViewHolder> {

    public ItemClickListener listener;
    public ProgressBar progressBar;
    /**
     * Rows shown by the list; filled only on the main thread by loadGames and read by
     * getItemCount, binding and clicks.
     */
    public List<InstallGameEntity> entities;
    /**
     * Null unless set by the keyword constructor or a caller; when set, it is copied onto each
     * entity as that entity is bound.
     */
    public String keyword;

    /**
     * Written by the IO-thread scan and drained on the main thread; within one load the drain runs
     * only after every write has finished.
     */
    private final List<InstallGameEntity> loadedEntities = new ArrayList<>();

    public SelectGameAdapter(AppCompatActivity context, ItemClickListener listener, ProgressBar progressBar) {
        super(context);
        this.listener = listener;
        this.progressBar = progressBar;
        entities = new ArrayList<>();
        loadGames();
    }

    /**
     * Assigning the fragment as listener compiles only because BaseFragment is an
     * ItemClickListener, so the fragment itself receives selections (onItemClick).
     */
    public SelectGameAdapter(BaseFragment fragment, ProgressBar progressBar) {
        super(fragment.getContext());
        listener = fragment;
        this.progressBar = progressBar;
        entities = new ArrayList<>();
        loadGames();
    }

    /**
     * Same as the two-argument fragment constructor, but keyword is stored before the scan starts;
     * it reaches entities only at bind time.
     */
    public SelectGameAdapter(BaseFragment fragment, ProgressBar progressBar, String keyword) {
        super(fragment.getContext());
        listener = fragment;
        this.progressBar = progressBar;
        this.keyword = keyword;
        entities = new ArrayList<>();
        loadGames();
    }


    /**
     * Collects one entity per installed package whose FLAG_SYSTEM bit is clear. The emitter
     * completes once, after the whole scan, and never emits per item.
     */
    private void collectInstalledGames(ObservableEmitter<Object> emitter) throws Exception{
        PackageManager pm = mContext.getPackageManager();
        AppVersionInfo service = TheRouter.get(AppVersionInfo.class);
        List<PackageInfo> packages = service.getInstalledPackages(mContext, 0);
        for (PackageInfo item : packages) {
            // Packages whose flags include FLAG_SYSTEM are skipped, which also skips updated
            // system apps since they keep that flag.
            if ((item.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                InstallGameEntity entity = new InstallGameEntity();
                entity.setGamePath(item.applicationInfo.sourceDir);

                // Any exception while reading the icon, label, version or size drops just that
                // package; an entity is added only after all its fields are set.
                try {
                    entity.setGameBm(BitmapUtils.drawableToBitmap(item.applicationInfo.loadIcon(pm), true));
                    entity.setGameVersion(item.versionName);
                    entity.setGameName(item.applicationInfo.loadLabel(pm).toString());
                    entity.setPackageName(item.packageName);
                    entity.setVersionCode(item.versionCode);

                    if (!TextUtils.isEmpty(entity.getGamePath())) {
                        // Format is the text after the last dot of the install path, e.g.
                        // /data/app/x/base.apk gives apk; a path ending in a dot sets no format.
                        int start = entity.getGamePath().lastIndexOf('.');
                        if (start > -1 && start < entity.getGamePath().length() - 1) {
                            entity.setFormat(entity.getGamePath().substring(start + 1));
                        }
                    }
                    // Size in bytes of the single file at sourceDir.
                    entity.setGameSize(new File(item.applicationInfo.sourceDir).length());
                    loadedEntities.add(entity);
                } catch (Exception ignored) {
                }
            }
        }
        // No onNext is ever sent; completion alone tells the Response below that loadedEntities is
        // full. If the package query itself throws, Observable.create routes it to onError and the
        // completion handler does not run.
        emitter.onComplete();
    }

    public final void loadGames() {
        Observable.create(emitter -> collectInstalledGames(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Appends rather than replaces, so each further loadGames call adds
                        // another full scan after the existing rows; clearing readies the buffer
                        // for the next load.
                        entities.addAll(loadedEntities);
                        loadedEntities.clear();
                        notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public SelectGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectGameViewHolder(DialogSelectGameItemBinding.inflate(mLayoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectGameViewHolder holder, int position) {
        InstallGameEntity entity = entities.get(position);

        // Applied on every bind, so an entity carries the keyword only once it has been shown.
        if (keyword != null) {
            entity.setKeyword(keyword);
        }

        holder.binding.gameIcon.getIconIv().setImageBitmap(entity.getGameBm());
        holder.binding.gameIcon.getIconDecoratorIv().setVisibility(View.GONE);
        holder.binding.nameText.setText(entity.getGameName());
        holder.binding.nameText.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
        // The lambda captures the entity, not the bound position, so recycled holders report the
        // item they currently show.
        holder.binding.getRoot().setOnClickListener(v -> onGameClick(entity, v));
    }

    private void onGameClick(InstallGameEntity entity, View view) {
        // The index is looked up at click time, so it follows list changes made after binding; it
        // is -1 if the entity is no longer in entities.
        listener.onItemClick(view, entities.indexOf(entity), entity);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
