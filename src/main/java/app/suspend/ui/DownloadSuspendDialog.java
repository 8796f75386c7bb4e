/*
 * Shows a full-window dialog that watches the download manager's tasks and drives a floating
 * overlay with the icon, state and pending-count badge of one chosen task. register picks the top
 * task with pickTopEntity, fills the badge from countPending and subscribes a lazily created
 * StatusListener to NDataChanger. Each change notice then reaches onEntityChanged, which may take
 * over the displayed task, update progress or state, or fall back to another task. unregister
 * clears the shared count and currentEntity and unsubscribes that same listener instance. The
 * Companion maps a task's status, or a package's install state, to a DisplayState.
 */
package app.suspend.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.data.GameInstallCache;

import com.gh.common.util.PackageChangeHelper;
import com.gh.ndownload.ellelio.view.NDownloadDrawOverlayPermissionLayout;
import com.gh.ndownload.ellelio.view.NDownloadSuspendIconLayout;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import app.tracking.ExtensionsKt;

import java.util.Iterator;
import java.util.List;

import app.download4.DownloadManager;

import download.bridge.NDataChanger;

import app.ellelio.DownloadIconPresenter;
import app.ellelio.IconView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import state.DisplayState;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadSuspendDialog extends Dialog {

	public final @NotNull DownloadIconPresenter iconPresenter;

	public final @NotNull IconView overlayPresenter;

	/**
	 * Both layouts are created and assigned in onCreate and are null before it runs.
	 */
	public NDownloadSuspendIconLayout iconLayout;

	public NDownloadDrawOverlayPermissionLayout overlayLayout;

	/**
	 * Created on the first getListener call, so register and unregister add and remove the same
	 * observer instance.
	 */
	public final @NotNull Lazy<StatusListener> listener;

	/**
	 * The task whose icon and state the overlay shows; null before register finds a task and after
	 * unregister.
	 */
	public @Nullable DownloadEntity currentEntity;

	/**
	 * The last badge value pushed; setCount compares against it to skip redundant badge updates.
	 */
	public int count;

	/**
	 * Guards register and unregister so that repeated calls do nothing.
	 */
	public boolean attached;

	// Install priorities as returned by Companion.priorityOf
	public static final int PRIORITY_DEFAULT = 1;
	public static final int PRIORITY_PENDING = 2;
	public static final int PRIORITY_INSTALLED = 3;

	public static final @NotNull DownloadSuspendDialog.Companion COMPANION = new DownloadSuspendDialog.Companion((DefaultConstructorMarker) null);

	public DownloadSuspendDialog(@NotNull Activity context) {
		super(context);
		this.iconPresenter = new DownloadIconPresenter(context);
		this.overlayPresenter = new IconView(context);
		this.listener = LazyKt.lazy(() -> {
			return new StatusListener(this);
		});
	}

	/**
	 * Static forwarder that feeds an entity change into onEntityChanged from outside the instance.
	 */
	public static final void accessOnEntityChanged(DownloadSuspendDialog dialog, DownloadEntity entity) {
		dialog.onEntityChanged(entity);
	}

	/**
	 * Counts unfinished tasks that isExcluded keeps; an empty task list yields 0.
	 */
	public final int countPending() {
		int count = 0;
		List allTasks = DownloadManager.getManager().getUnfinishedTasks();
		Iterator it = allTasks.iterator();
		while (it.hasNext()) {
			DownloadEntity entity = (DownloadEntity) it.next();
			if (!isExcluded(entity)) {
				count++;
			}
		}
		return count;
	}

	// Downloads that the floating icon does not track
	public final boolean isExcluded(@NotNull DownloadEntity entity) {
		// True for this app's own package, the two listed vspace packages, paths whose text after
		// the last dot is xapk, tasks whose extra_download_type meta is smooth_game or
		// dual_download_vgame, plugin or pluggable tasks, and simulator games.
		return Intrinsics.areEqual(entity.getPackageName(), getContext().getPackageName()) || Intrinsics.areEqual(entity.getPackageName(), "com.lg.vspace") || Intrinsics.areEqual(entity.getPackageName(), "com.lg.vspace.addon") || Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.substringAfterLastDot(entity.getPath()), "xapk") || Intrinsics.areEqual(entity.getMeta().get("extra_download_type"), "smooth_game") || Intrinsics.areEqual(entity.getMeta().get("extra_download_type"), "dual_download_vgame") || entity.isPlugin() || entity.isPluggable() || ExtensionsKt.hasSimulatorGame(entity) || ExtensionsKt.hasSimulatorGame(entity);
	}

	/**
	 * Scans all tasks, not only unfinished ones, and returns null when the list is empty or every
	 * task is excluded.
	 */
	public final DownloadEntity pickTopEntity() {
		List<DownloadEntity> allTasks = DownloadManager.getManager().getAllTasks();
		if (allTasks.isEmpty()) {
			return null;
		}
		DownloadEntity downloadEntity = null;
		for (DownloadEntity downloadEntity2 : allTasks) {
			if (!isExcluded(downloadEntity2)) {
				// A finished task outranks an unfinished pick; otherwise a finished task with a
				// higher install priority wins, then the one started earlier.
				boolean replace = true;
				if (downloadEntity != null && (downloadEntity2.getStatus() != DownloadStatus.done || downloadEntity.getStatus() == DownloadStatus.done)) {
					if (downloadEntity2.getStatus() == DownloadStatus.done) {
						Companion companion = COMPANION;
						String packageName = downloadEntity2.getPackageName();
						int priorityOf = Companion.accessPriorityOf(companion, packageName);
						String packageName2 = downloadEntity.getPackageName();
						// Between two finished tasks the candidate is dropped only if its priority
						// is no higher and it started no earlier. E.g. a current pick with
						// priority 1 at start 100 loses to a candidate with priority 3 at start
						// 200; equal priority and equal start keep the first one seen.
						if (priorityOf <= Companion.accessPriorityOf(companion, packageName2) && downloadEntity2.getStart() >= downloadEntity.getStart()) {
							replace = false;
						}
					} else if (downloadEntity2.getStart() >= downloadEntity.getStart()) {
						// An unfinished candidate, including one met after a finished pick,
						// replaces the pick only when it started strictly earlier.
						replace = false;
					}
				}
				if (replace) {
					downloadEntity = downloadEntity2;
				}
			}
		}
		return downloadEntity;
	}

	/**
	 * Forces the lazy value, creating the StatusListener bound to this dialog on the first call.
	 */
	public final StatusListener getListener() {
		return this.listener.getValue();
	}

	/**
	 * Returns false and leaves currentEntity untouched when no task qualifies; otherwise it shows
	 * the chosen task with the state stateOf derives from its status.
	 */
	public final boolean showTopEntity() {
		DownloadEntity pickTopEntity = pickTopEntity();
		if (pickTopEntity == null) {
			return false;
		}
		setCurrentEntity(pickTopEntity);
		Companion companion = COMPANION;
		DisplayState stateOf = Companion.accessStateOf(companion, pickTopEntity);
		String icon = pickTopEntity.getIcon();
		// A missing icon is passed on as an empty string.
		if (icon == null) {
			icon = "";
		}
		updatePresenters(icon, stateOf);
		return true;
	}

	public final void updateCount() {
		setCount(countPending());
	}

	/**
	 * Matches the same entity by equals, or any entity that shares the current one's game id; with
	 * no current entity, only an entity whose game id is null matches.
	 */
	public final boolean isCurrentGame(DownloadEntity entity) {
		if (!Intrinsics.areEqual(this.currentEntity, entity)) {
			DownloadEntity downloadEntity = this.currentEntity;
			String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
			if (!Intrinsics.areEqual(gameId, entity.getGameId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Detaches both presenters; register calls this and unregister calls showPresenters to
	 * reattach them.
	 */
	public final void hidePresenters() {
		this.iconPresenter.detach();
		this.overlayPresenter.detach();
	}

	public final void showPresenters() {
		this.iconPresenter.attach();
		this.overlayPresenter.attach();
	}

	/**
	 * Excluded tasks and tasks with a null status return at once, so they never change the
	 * displayed task or the badge.
	 */
	public final void onEntityChanged(DownloadEntity entity) {
		if (isExcluded(entity)) {
			return;
		}
		DownloadStatus status = entity.getStatus();
		if (status == null) {
			return;
		}
		String iconUrl = "";
		int takeOver = 0;
		switch (status) {
			case add:
			case subscribe:
				DownloadEntity downloadEntity = this.currentEntity;
				// Takes over when nothing is shown, or when the new task started earlier than an
				// unfinished current one; a finished current task is never replaced here. E.g.
				// with the current task downloading from start 500, a new task with start 300
				// takes over.
				if (downloadEntity == null || downloadEntity.getStatus() != DownloadStatus.done && downloadEntity.getStart() > entity.getStart()) {
					takeOver = 1;
				}
				if (takeOver != 0) {
					Companion companion = COMPANION;
					String packageName = entity.getPackageName();
					int priorityOf = Companion.accessPriorityOf(companion, packageName);
					setCurrentEntity(entity);
					// The state comes from the package's install priority, not from the task
					// status: an installed package shows Installed, a pending one InstalledState,
					// any other Empty.
					DisplayState iconForCount = Companion.accessIconForCount(companion, priorityOf);
					String icon = entity.getIcon();
					if (icon != null) {
						iconUrl = icon;
					}
					updatePresenters(iconUrl, iconForCount);
				}
				// the newly added task is counted in advance
				setCount(countPending() + 1);
				return;
			case waiting:
				updateCount();
				return;
			case done:
				DownloadEntity downloadEntity2 = this.currentEntity;
				// Takes over when nothing is shown, when the current task is unfinished, or when
				// both are finished and this one started earlier.
				if (downloadEntity2 == null || downloadEntity2.getStatus() != DownloadStatus.done || entity.getStart() < downloadEntity2.getStart()) {
					takeOver = 1;
				}
				if (takeOver != 0) {
					setCurrentEntity(entity);
					Companion companion2 = COMPANION;
					DisplayState installedStateOf = Companion.accessInstalledStateOf(companion2, entity);
					String icon2 = entity.getIcon();
					if (icon2 != null) {
						iconUrl = icon2;
					}
					updatePresenters(iconUrl, installedStateOf);
				}
				updateCount();
				return;
			// For the displayed game, an installed package sets the overlay to Installed;
			// otherwise another task is shown, and if none qualifies the dialog unregisters before
			// the badge is recounted.
			case cancel:
				if (isCurrentGame(entity)) {
					if (GameInstallCache.isInstalled(entity.getPackageName())) {
						this.overlayPresenter.setState(DisplayState.Installed.INSTANCE);
					} else if (!showTopEntity()) {
						unregister();
					}
				}
				updateCount();
				return;
			// Deleting the displayed game switches to the next top task, or unregisters when none
			// is left.
			case delete:
				if (isCurrentGame(entity) && !showTopEntity()) {
					unregister();
				}
				updateCount();
				return;
			// Progress touches only the displayed game and leaves the badge alone; the percent is
			// truncated to an int.
			case downloading:
				if (isCurrentGame(entity)) {
					this.overlayPresenter.setState(new DisplayState.DownloadProgressState((int) entity.getPercent()));
				}
				return;
			// A paused displayed game hides the overlay state; statuses not listed above do
			// nothing.
			case pause:
				if (isCurrentGame(entity)) {
					this.overlayPresenter.setState(DisplayState.Hidden.INSTANCE);
				}
				return;
			default:
				return;
		}
	}

	/**
	 * Only a changed value reaches setBadgeCount, so recounts that give the same total cause no
	 * badge update.
	 */
	public final void setCount(int count) {
		if (this.count != count) {
			this.count = count;
			this.overlayPresenter.setBadgeCount(count);
		}
	}

	/**
	 * The observer is added last, after the presenters, the badge and the top task are set up.
	 */
	public final void register() {
		if (this.attached) {
			return;
		}
		this.attached = true;
		hidePresenters();
		updateCount();
		showTopEntity();
		NDataChanger.INSTANCE.addObserver(getListener());
	}

	/**
	 * Sets count and currentEntity directly without calling setBadgeCount, reattaches the
	 * presenters and removes the lazily created listener; attached is cleared last.
	 */
	public final void unregister() {
		if (!this.attached) {
			return;
		}
		this.count = 0;
		this.currentEntity = null;
		showPresenters();
		NDataChanger.INSTANCE.removeObserver(getListener());
		this.attached = false;
	}

	public final void setCurrentEntity(DownloadEntity entity) {
		this.currentEntity = entity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (window != null) {
			// -1 is MATCH_PARENT in both directions, so the dialog window fills the screen;
			// onStart applies it again.
			window.setLayout(-1, -1);
			window.setBackgroundDrawable(new ColorDrawable());
			window.clearFlags(2);
			// not focusable, not touch-modal
			window.getAttributes().flags = 40;
		}
		Context context = getContext();
		// The icon layout sits on the right edge, vertically centred, with the idle right-side
		// background.
		NDownloadSuspendIconLayout nDownloadSuspendIconLayout = new NDownloadSuspendIconLayout(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		nDownloadSuspendIconLayout.setBackgroundResource(com.gh.gamecenter.R.drawable.shape_download_suspend_icon_idle_right);
		addContentView(nDownloadSuspendIconLayout, layoutParams);
		this.iconLayout = nDownloadSuspendIconLayout;
		Context context2 = getContext();
		NDownloadDrawOverlayPermissionLayout nDownloadDrawOverlayPermissionLayout = new NDownloadDrawOverlayPermissionLayout(context2, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
		// 200 dp converted to pixels for the overlay layout's width, so it keeps the same physical
		// size on any screen density.
		int applyDimension = (int) TypedValue.applyDimension(1, (float) 200, getContext().getResources().getDisplayMetrics());
		FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(applyDimension, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.gravity = Gravity.CENTER;
		addContentView(nDownloadDrawOverlayPermissionLayout, layoutParams2);
		this.overlayLayout = nDownloadDrawOverlayPermissionLayout;
	}

	/**
	 * Reapplies the full-size layout each time the dialog starts.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Window window = getWindow();
		if (window != null) {
			window.setLayout(-1, -1);
		}
	}

	/**
	 * Only the overlay presenter gets the icon and state; iconPresenter is left as it is.
	 */
	public final void updatePresenters(String icon, DisplayState displayState) {
		this.overlayPresenter.setIcon(icon);
		this.overlayPresenter.setState(displayState);
	}

	/**
	 * Holds no state; turns a task or a package into a DisplayState or an install priority.
	 */
	public static final class Companion {
		public Companion() {
		}

		/**
		 * Static forwarders to the instance methods below.
		 */
		public static final DisplayState accessStateOf(Companion companion, DownloadEntity entity) {
			return companion.stateOf(entity);
		}

		public static final DisplayState accessInstalledStateOf(Companion companion, DownloadEntity entity) {
			return companion.installedStateOf(entity);
		}

		public static final DisplayState accessIconForCount(Companion companion, int priority) {
			return companion.iconForCount(priority);
		}

		public static final int accessPriorityOf(Companion companion, String packageName) {
			return companion.priorityOf(packageName);
		}

		/**
		 * A null status gives Hidden; download, add, subscribe and waiting give Empty; downloading
		 * gives a progress state; done defers to installedStateOf; cancel gives Installed only if
		 * the package is installed.
		 */
		public final DisplayState stateOf(DownloadEntity entity) {
			DownloadStatus status = entity.getStatus();
			if (status == null) {
				return DisplayState.Hidden.INSTANCE;
			}
			DisplayState displayState;
			switch (status) {
				case done:
					displayState = installedStateOf(entity);
					break;
				case downloading:
					displayState = new DisplayState.DownloadProgressState((int) entity.getPercent());
					break;
				case download:
				case add:
				case subscribe:
				case waiting:
					displayState = DisplayState.Empty.INSTANCE;
					break;
				case cancel:
					if (GameInstallCache.isInstalled(entity.getPackageName())) {
						displayState = DisplayState.Installed.INSTANCE;
					} else {
						displayState = DisplayState.Hidden.INSTANCE;
					}
					break;
				default:
					displayState = DisplayState.Hidden.INSTANCE;
					break;
			}
			return displayState;
		}

		public final DisplayState installedStateOf(DownloadEntity entity) {
			String packageName = entity.getPackageName();
			return iconForCount(priorityOf(packageName));
		}

		/**
		 * Maps priority 2 to InstalledState and 3 to Installed; 1 and any other value give Empty.
		 */
		public final DisplayState iconForCount(int priority) {
			return priority != 2 ? priority != 3 ? DisplayState.Empty.INSTANCE : DisplayState.Installed.INSTANCE : DisplayState.InstalledState.INSTANCE;
		}

		/**
		 * Install state is checked first, so a package that is both installed and pending yields
		 * 3.
		 */
		public final int priorityOf(String packageName) {
			return GameInstallCache.isInstalled(packageName) ? 3 : PackageChangeHelper.INSTANCE.isPendingPackage(packageName) ? 2 : 1;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
