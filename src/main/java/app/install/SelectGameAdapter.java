/*
 * Lists the device's non-system apps so one can be picked. Each constructor starts loadData at
 * once: package details are read on the IO scheduler into a private staging list, and when the
 * observable completes on the main thread the staged items move into entities, the list refreshes
 * and the progress bar hides. Tapping a row hands its entity to listener.onBind, and a non-null
 * source is stamped onto each entity as it is bound.
 */
package app.install;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding;
import com.gh.gamecenter.feature.entity.InstallGameEntity;

import app.core3.R2;

import app.tracking.BitmapUtils;

import app.bridge2.AppVersionInfo;

import app.fragment.tabs.BaseListFragment;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import ui.events.LegacyStateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectGameAdapter extends BaseRecyclerAdapter<SelectGameViewHolder> {
    /**
     * Receives the tapped entity; the fragment constructors use the fragment itself.
     */
    public LegacyStateListener listener;
    /**
     * Rows shown, filled only in onComplete on the main thread.
     */
    public List<InstallGameEntity> entities;
    public ProgressBar progressBar;
    public String source;

    /**
     * Staging list written on the IO thread and drained on the main thread, so the IO thread never
     * touches entities.
     */
    private final List<InstallGameEntity> loadedEntities = new ArrayList<>();

    public SelectGameAdapter(AppCompatActivity context, LegacyStateListener listener, ProgressBar bar) {
        super(context);
        this.listener = listener;
        this.progressBar = bar;
        entities = new ArrayList<>();
        loadData();
    }

    public SelectGameAdapter(BaseListFragment fragment, ProgressBar bar) {
        // getContext() returns null for a fragment that is not attached, so build this from an
        // attached fragment.
        super(fragment.getContext());
        this.listener = fragment;
        this.progressBar = bar;
        entities = new ArrayList<>();
        loadData();
    }

    public SelectGameAdapter(BaseListFragment fragment, ProgressBar bar, String source) {
        super(fragment.getContext());
        this.listener = fragment;
        this.progressBar = bar;
        this.source = source;
        entities = new ArrayList<>();
        loadData();
    }

    public final void loadData() {
        // Each call appends to entities without clearing it first, so calling loadData again lists
        // every app a second time.
        Observable.create(emitter -> loadInstalledGames(emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Staged items are moved in one step and then cleared, so the view
                        // refreshes once rather than once per package.
                        entities.addAll(loadedEntities);
                        loadedEntities.clear();
                        notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Collects packages one at a time for entities and then completes the emitter once. The
     * emitter never receives onNext, so completion is the only signal.
     */
    private void loadInstalledGames(ObservableEmitter e) throws Exception {
        PackageManager packageManager = mContext.getPackageManager();
        // Installed packages come from the AppVersionInfo service looked up through TheRouter,
        // with flags 0.
        List<PackageInfo> packages = com.therouter.TheRouter.get(AppVersionInfo.class).getInstalledPackages(mContext, 0);
        for (PackageInfo packageInfo : packages) {
            // FLAG_SYSTEM is a bit in flags; any package with it set is left out, keeping only
            // user-installed apps.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }

            InstallGameEntity installGameEntity = new InstallGameEntity();
            installGameEntity.setGamePath(packageInfo.applicationInfo.sourceDir);
            try {
                // Icon loading and every later step, including the size lookup, sit inside the
                // try, so a failure at any point drops that whole package.
                installGameEntity.setGameBm(BitmapUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(packageManager), true));
                installGameEntity.setGameVersion(packageInfo.versionName);
                installGameEntity.setGameName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                installGameEntity.setPackageName(packageInfo.packageName);
                installGameEntity.setVersionCode(packageInfo.versionCode);
                if (installGameEntity.getGamePath() != null && installGameEntity.getGamePath().length() > 0) {
                    // Format is the text after the last dot, e.g. "/data/app/x/base.apk" gives
                    // "apk"; a path with no dot, or one ending in a dot, leaves format unset.
                    int lastIndex = installGameEntity.getGamePath().lastIndexOf('.');
                    if (lastIndex > -1 && lastIndex < installGameEntity.getGamePath().length() - 1) {
                        installGameEntity.setFormat(installGameEntity.getGamePath().substring(lastIndex + 1));
                    }
                }
                File apkFile = new File(packageInfo.applicationInfo.sourceDir);
                // File.length returns 0 for a file that cannot be found, so the size may be 0
                // rather than failing.
                installGameEntity.setGameSize(apkFile.length());
                loadedEntities.add(installGameEntity);
            } catch (Exception ignore) { // packages whose details cannot be read are skipped
            }
        }
        // Completion is sent only after the loop, so the whole list appears at once.
        e.onComplete();
    }

    @Override
    public SelectGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogSelectGameItemBinding binding = DialogSelectGameItemBinding.inflate(mLayoutInflater, parent, false);
        return new SelectGameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectGameViewHolder holder, int position) {
        InstallGameEntity entity = entities.get(position);
        // The source is written onto the entity itself on every bind, so it is already present
        // when the click passes the entity on.
        if (source != null) {
            entity.setPlatformRequestsId(source);
        }
        holder.binding.gameIcon.getIconIv().setImageBitmap(entity.getGameBm());
        holder.binding.gameIcon.getIconDecoratorIv().setVisibility(View.GONE);
        holder.binding.nameText.setText(entity.getGameName());
        // Color is set on each bind from mContext, so recycled rows pick up the current theme.
        holder.binding.nameText.setTextColor(ContextCompat.getColor(mContext, R2.color.text_title));
        // The lambda captures this position's entity, so a recycled holder gets a fresh listener
        // on every rebind.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(entity, v));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    private void onItemClick(InstallGameEntity entity, View v) {
        // Forwards the entity to the listener's onBind.
        listener.onBind(entity);
    }

}
