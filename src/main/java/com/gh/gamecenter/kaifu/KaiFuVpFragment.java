/*
 * Shows one day's list of game server openings in a RecyclerView, with a pinned time header that
 * shows the time of the top visible row and is pushed up by the next timed row. KaiFuVpAdapter
 * loads the pages and calls back loadDone, loadError or loadEmpty, which switch between the
 * loading, no-connection and empty views; reaching the last row loads the next page. Download
 * changes reach the rows through a DataWatcher that is registered in onResume and removed in
 * onPause, and they are applied only while userVisible is true. EBTypeChange events from the
 * wrapper trigger jumps to the next time node, to the current time or to the list top. The
 * fragment also posts EBTypeChange back so the wrapper knows which hint its floating button should
 * show.
 */
package com.gh.gamecenter.kaifu;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.exposure.ExposureListener;
import com.gh.common.util.DisplayUtils;
import app.analytics.DownloadItemUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 对应某一天的开服
public class KaiFuVpFragment extends BaseFragment {
	@BindView(R.id.kaifu_rv)
	RecyclerView mRecyclerView;
	@BindView(R.id.kaifu_item_time_tv)
	TextView mKaifuItemTimeTv;
	@BindView(R.id.kaifu_item_header)
	ImageView mKaifuItemHeaderIv;
	@BindView(R.id.kaifu_item_time)
	LinearLayout mKaiFuTimeLl;
	@BindView(R.id.loading)
	View mLoading;
	@BindView(R.id.reuse_no_connection)
	LinearLayout mNoConn;
	@BindView(R.id.reuse_none_data)
	LinearLayout mNoneData;

	private LinearLayoutManager layoutManager;
	private KaiFuVpAdapter adapter;
	private ExposureListener exposureListener;

	/**
	 * Taken from the "day" argument and passed to every adapter this fragment creates; it stays
	 * null when there are no arguments.
	 */
	private String day;
	/**
	 * An empty gameId marks the all-games list and a non-empty one a single game's list. This
	 * choice decides whether the page answers EBTypeChange position -1 or position 1.
	 */
	private String gameId;
	private RecyclerView.SmoothScroller smoothScroller;

	/**
	 * A single LayoutParams instance is reused for the pinned header, which is 40dp high; its
	 * topMargin holds the current push-up offset and is reapplied after every scroll.
	 */
	private RelativeLayout.LayoutParams topTimeLayoutParams;
	/**
	 * Gates the download refresh: true only while the page is visible and the list is idle.
	 */
	private boolean userVisible; // 只在这维护这个变量

	// 监听下载状态
	private DataWatcher dataWatcher = new DataWatcher() {
		@Override
		public void onDataChanged(DownloadEntity downloadEntity) {
			// Maps a package name to the row indexes showing that package, so one download can
			// refresh several rows; a package that is not in the list gives null.
			ArrayList<Integer> list = adapter.getPackagePositions().get(downloadEntity.getPackageName());
			if (list != null && userVisible) {
				for (int index : list) {
					GameEntity game = adapter.getEntities().get(index);
					if (game != null) {
						DownloadItemUtils.INSTANCE.refreshDownloadItem(game, downloadEntity, adapter, index);
					}
				}
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_kaifu_vp;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing gameId falls back to "", so the TextUtils.isEmpty checks treat the page as the
		// all-games list.
		Bundle bundle = getArguments();
		if (bundle != null) {
			day = bundle.getString("day");
			gameId = bundle.getString("gameId", "");
		} else {
			gameId = "";
		}
		topTimeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DisplayUtils.dip2px(getContext(), 40F));

		((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 设置item更新动画成false
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		layoutManager = linearLayoutManager;
		mRecyclerView.setLayoutManager(linearLayoutManager);

		adapter = new KaiFuVpAdapter(getContext(), this, gameId, day,
				mEntrance, () -> scrollToTop());
		// The exposure listener is tied to this adapter instance, so onClick must swap it whenever
		// it replaces the adapter.
		exposureListener = new ExposureListener(this, adapter);
		mRecyclerView.addOnScrollListener(exposureListener);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// Loads more only when the last adapter item is visible, scrolling has stopped,
				// more pages remain, and no load is in flight, so one idle stop starts at most one
				// request.
				if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
						&& newState == RecyclerView.SCROLL_STATE_IDLE
						&& !adapter.isLoadedAll()
						&& adapter.isLoadFinished()) {
					adapter.loadData();
				}
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					userVisible = true;
				} else {
					userVisible = false;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int topNormalPosition = layoutManager.findFirstVisibleItemPosition(); //顶部可见的item
				List<GameEntity> entities = adapter.getEntities();
				// Returns when there is no visible item (-1) or when the top row is an adapter row
				// beyond the entity list.
				if (topNormalPosition < 0 || topNormalPosition >= entities.size()) {
					return;
				}
				// The row below the top one decides whether the pinned header gets pushed up. When
				// there is no entry at topNormalPosition + 1, the header is not pushed.
				GameEntity topItemData = topNormalPosition + 1 < entities.size()
						? entities.get(topNormalPosition + 1) : null; // 往上滑的时候遇到的第一条
				// A non-null, non-zero hint on the next row means that row starts a new time
				// group, and only then may the header be pushed.
				Long timeHint = topItemData != null ? topItemData.getKaifuTimeHint() : null;
				GameEntity header = entities.get(topNormalPosition);
				// Pinned rows show a fixed label. The tag stores their hint, which may be null; in
				// that case findNextTimePosition finds no Long tag and falls back.
				if (header.getFixedTop()) {
					mKaifuItemTimeTv.setText("热门开服");
					mKaifuItemTimeTv.setTag(header.getKaifuTimeHint());
					mKaifuItemHeaderIv.setImageResource(R.drawable.ic_kaifu_hot);
				} else {
					Long kaiFuTimeHint = header.getKaifuTimeHint();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA);
					// Hints are in seconds and are multiplied by 1000 for the formatter, so a hint
					// of 1700000000 becomes 1700000000000 ms. When neither the hint nor the server
					// entity is present, the header keeps its previous text and tag.
					if (kaiFuTimeHint != null && kaiFuTimeHint != 0) {
						mKaifuItemTimeTv.setText(sdf.format(kaiFuTimeHint * 1000));
						mKaifuItemHeaderIv.setImageResource(R.drawable.kaifu_time_icon);
						mKaifuItemTimeTv.setTag(kaiFuTimeHint);
					} else {
						ServerCalendarEntity kaiFuDetail = header.getServerEntity();
						if (kaiFuDetail != null) {
							// Multiplying by 1000L forces long arithmetic, and the tag is stored
							// as a Long so it can equal the entity hints in findNextTimePosition.
							mKaifuItemTimeTv.setText(sdf.format(kaiFuDetail.getTime() * 1000L));
							mKaifuItemHeaderIv.setImageResource(R.drawable.kaifu_time_icon);
							mKaifuItemTimeTv.setTag(Long.valueOf(kaiFuDetail.getTime()));
						}
					}
				}

				// 时间header顶起的逻辑
				if (timeHint != null && timeHint != 0) {
					// When the top row's bottom rises above the header's height, the margin goes
					// negative by the difference. For example, a header of 120px and a bottom of
					// 80 give topMargin -40, moving the header 40px up.
					int bottom = layoutManager.findViewByPosition(topNormalPosition).getBottom();
					if (bottom <= mKaiFuTimeLl.getHeight()) {
						topTimeLayoutParams.topMargin = bottom - mKaiFuTimeLl.getHeight();
					} else {
						topTimeLayoutParams.topMargin = 0;
					}
				} else {
					topTimeLayoutParams.topMargin = 0;
				}
				mKaiFuTimeLl.setLayoutParams(topTimeLayoutParams);

				// Posted on every scroll callback. At the end of a fully loaded list the wrapper
				// is told to show "回到顶部", and otherwise "下个节点". The parent's current tab index is
				// used as the position, which the wrapper keys its stored hints by.
				if (getParentFragment() instanceof KaiFuFragment) {
					if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 &&
							adapter.isLoadedAll()) { // 滑动到底部
						EventBus.getDefault().post(new EBTypeChange("回到顶部",
								((KaiFuFragment) getParentFragment()).getCurrentTabIndex()));
					} else {
						EventBus.getDefault().post(new EBTypeChange("下个节点",
								((KaiFuFragment) getParentFragment()).getCurrentTabIndex()));
					}
				}
			}
		});
		// 平滑滑动，设置减速时长
		smoothScroller = new LinearSmoothScroller(getContext()) {
			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// Doubling the milliseconds per pixel doubles the time that any smooth scroll
				// takes.
				return super.calculateSpeedPerPixel(displayMetrics) * 2; //减速时间变为原来的2倍
			}

			@Override
			protected int getVerticalSnapPreference() {
				// -1 is LinearSmoothScroller.SNAP_TO_START, so the target row ends aligned with
				// the top edge.
				return -1; // 滚动到顶部
			}
		};
	}

	/**
	 * 记录Fragment对用户是否可见，可见时按需加载数据
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			userVisible = true;
			// Before the views are bound, mLoading is null. In that case the call retries every
			// 500 ms through restoreUserVisible until binding has happened.
			if (mLoading == null) {
				// view还没创建,延迟重试
				mBaseHandler.postDelayed(() -> restoreUserVisible(), 500);
			} else {
				// Starts the first load only while the loading view is still shown, so a page
				// whose data is already there is not reloaded.
				if (mLoading.getVisibility() == View.VISIBLE) {
					adapter.loadData();
				}
			}
		} else {
			userVisible = false;
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// The pager marks its current page by menu visibility only, so the hint follows it.
		setUserVisibleHint(menuVisible);
	}

	private void restoreUserVisible() {
		setUserVisibleHint(true);
	}

	/**
	 * Only positions 0 and 1 change the flag, and only while this page is visible; any other
	 * position leaves it unchanged.
	 */
	public void onTabPageChanged(int position) {
		if (position == 0) {
			if (getUserVisibleHint()) {
				userVisible = true;
			}
		} else if (position == 1 && getUserVisibleHint()) {
			userVisible = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			// Rebinds every row so that download changes made while paused appear, and
			// re-registers the watcher that onPause removes.
			adapter.notifyDataSetChanged();
			DownloadManager.getInstance(getContext()).addWatcher(dataWatcher);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		DownloadManager.getInstance(getContext()).removeWatcher(dataWatcher);
	}

	/**
	 * Bound to the no-connection view. A retry builds a new adapter, and the load-more and header
	 * scroll listener follows it because it reads the adapter field on every callback.
	 */
	@OnClick
	public void onClick() {
		// 重新刷新
		mLoading.setVisibility(View.VISIBLE);
		mNoConn.setVisibility(View.GONE);
		mNoneData.setVisibility(View.GONE);
		adapter = new KaiFuVpAdapter(getContext(), this, gameId, day,
				mEntrance, () -> scrollToTop());
		mRecyclerView.setAdapter(adapter);
		// The old exposure listener is detached first so that exposure is not reported against the
		// discarded adapter.
		mRecyclerView.removeOnScrollListener(exposureListener);
		exposureListener = new ExposureListener(this, adapter);
		mRecyclerView.addOnScrollListener(exposureListener);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBDownloadStatus event) {
		if ("delete".equals(event.getStatus())) {
			// The deleted platform is dropped from the download manager and from each matching
			// row's entry map. Every listed index is then redrawn, even when its entity is null.
			DownloadManager.getInstance(getContext()).removePlatform(event.getName(), event.getPlatform());
			ArrayList<Integer> list = adapter.getPackagePositions().get(event.getPackageName());
			if (list != null) {
				for (Integer integer : list) {
					int index = integer;
					GameEntity game = adapter.getEntities().get(index);
					if (game != null && game.getEntryMap() != null) {
						game.getEntryMap().remove(event.getPlatform());
					}
					adapter.notifyItemChanged(index);
				}
			}
		}
	}

	@Override
	public void loadDone(Object item) {
		// Tells the wrapper to show the back-to-top hint for this page's tab once loading is done.
		if (getParentFragment() instanceof KaiFuFragment) {
			EventBus.getDefault().post(new EBTypeChange("回到顶部",
					((KaiFuFragment) getParentFragment()).getCurrentTabIndex()));
		}
	}

	@Override
	public void loadDone() {
		super.loadDone();
		// The pinned header stays hidden until the first successful load.
		mKaiFuTimeLl.setVisibility(View.VISIBLE);
		mNoConn.setVisibility(View.GONE);
		mNoneData.setVisibility(View.GONE);
		mLoading.setVisibility(View.GONE);
	}

	@Override
	public void loadError() {
		super.loadError();
		toast(R.string.loading_failed_hint);
		mNoConn.setVisibility(View.VISIBLE);
		mNoneData.setVisibility(View.GONE);
		mLoading.setVisibility(View.GONE);
	}

	@Override
	public void loadEmpty() {
		super.loadEmpty();
		mNoConn.setVisibility(View.GONE);
		mNoneData.setVisibility(View.VISIBLE);
		mLoading.setVisibility(View.GONE);
	}

	/**
	 * 响应全部开服和单个游戏开服的跳转事件,通过position区分
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBTypeChange event) {
		if (!getUserVisibleHint()) {
			return;
		}
		// Because && binds tighter than ||, this reads (position -1 and all-games) or (position 1
		// and single-game). The wrapper sends 1 only while its single-game fragment is visible, so
		// only the matching kind of list reacts.
		if ((event.getPosition() == -1 && TextUtils.isEmpty(gameId)
				|| (event.getPosition() == 1 && !TextUtils.isEmpty(gameId)))) {
			String type = event.getType();
			if (type == null) {
				return;
			}
			switch (type) {
				case "SKIP_NEXT_TIME":
					// The result can equal the item count when more pages remain, which scrolls
					// past the last entity toward the rows that load next.
					int position = findNextTimePosition();
					if (position >= 0) {
						smoothScroller.setTargetPosition(position);
						layoutManager.startSmoothScroll(smoothScroller);
					}
					break;
				case "SKIP_CUR_TIME":
					int indexToJump = findCurrentTimePosition();
					if (indexToJump >= 0) {
						// Jumps without animation, and offset 0 puts the found row at the top
						// edge.
						layoutManager.scrollToPositionWithOffset(indexToJump, 0);
					}
					break;
				case "SKIP_LIST_TOP":
					scrollToTop();
					break;
				default:
					break;
			}
		}
	}

	private void scrollToTop() {
		layoutManager.scrollToPosition(0);
		// The header offset is reset 10 ms later, after the jump has been requested, so the header
		// returns to its unpushed place.
		mBaseHandler.postDelayed(() -> resetTimeHeaderMargin(), 10);
	}

	private void resetTimeHeaderMargin() {
		topTimeLayoutParams.topMargin = 0;
		mKaiFuTimeLl.setLayoutParams(topTimeLayoutParams);
	}

	/**
	 * 定位到当前时间戳下一个的位置
	 */
	public int findNextTimePosition() {
		List<GameEntity> data = adapter.getEntities();
		// Works only once the header has stored a Long tag. It returns the first row after the
		// header's group that has a non-null hint; for example, with tag 100 and hints [100, null,
		// 200] it returns 2.
		if (mKaifuItemTimeTv.getTag() instanceof Long) {
			boolean findCurTimePosition = false;
			for (int i = 0; i < data.size(); i++) {
				GameEntity entity = data.get(i);
				if (findCurTimePosition && entity.getKaifuTimeHint() != null) {
					return i;
				}
				if (mKaifuItemTimeTv.getTag().equals(entity.getKaifuTimeHint())) {
					findCurTimePosition = true;
				}
			}
		}
		// Returns -1 (do nothing) when nothing is found and everything is loaded; otherwise it
		// returns the item count so the scroll heads past the loaded rows.
		return adapter.isLoadedAll() ? -1 : adapter.getItemCount();
	}

	/**
	 * 根据当前时间戳，定位到比当前时间戳稍早的最近开服位置
	 */
	public int findCurrentTimePosition() {
		List<GameEntity> data = adapter.getEntities();
		// Scans from the end, so it finds the latest row whose hint in seconds is before now. For
		// example, with now at 1000 and hints [900, null, 1100], it returns 0.
		for (int i = data.size() - 1; i >= 0; i--) {
			Long timestamp = data.get(i).getKaifuTimeHint();
			if (timestamp != null && timestamp < System.currentTimeMillis() / 1000) {
				return i;
			}
		}
		return adapter.isLoadedAll() ? -1 : adapter.getItemCount();
	}
}
