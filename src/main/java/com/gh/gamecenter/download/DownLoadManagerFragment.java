/*
 * Shows the download list as a RecyclerView whose row 0 is a summary header with a start-all or
 * pause-all button, and whose rows 1..n show the entries of list (adapter position = list index +
 * 1). Several structures must be kept in step with list on every add or remove: locationMap,
 * statusMap and urlMap are keyed by URL or package name, and statusList is indexed like list;
 * onResume rebuilds them all from DownloadManager.getAll(). While resumed, dataWatcher pushes
 * progress and appends new running tasks, and EventBus events drop installed packages. Row taps
 * toggle a delete panel, pause or resume through a one-second delayed handler message, install,
 * launch or delete an entry, and the counter TextView mirrors list.size().
 */
package com.gh.gamecenter.download;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.SpeedUtils;
import com.gh.common.view.Gh_LinearLayout;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntry;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBDownloadDelete;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.manager.PackageManager;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadManagerFragment extends Fragment{
	private View view;
	private TextView downloadNumber;
	private RecyclerView downloadmanager_rv_show;
	private LinearLayoutManager linearLayoutManager;
	private List<DownloadEntry> list;
	/**
	 * Time of the latest start or pause tap per URL; the handler compares against it so that, of
	 * several taps within a second, only the last one reaches DownloadManager.
	 */
	private ArrayMap<String, Long> lastTimeMap;
	/**
	 * URL to index in list. Every removal shifts later indexes, so each removal path rewrites the
	 * whole map afterwards.
	 */
	private ArrayMap<String, Integer> locationMap;
	/**
	 * URL to status name as the UI last set it. A "pause" value here stops progress updates from
	 * overwriting a row the user has just paused.
	 */
	private ArrayMap<String, String> statusMap;
	/**
	 * Package name to URL for finished downloads, used to find the row when an EBPackage event
	 * arrives.
	 */
	private ArrayMap<String, String> urlMap;
	/**
	 * Status per list index, read by the header row to count states; must be removed and added at
	 * the same indexes as list.
	 */
	private List<DownloadStatus> statusList;
	/**
	 * URL to whether that row's delete panel is open, so recycled rows rebind with the right
	 * height.
	 */
	private ArrayMap<String, Boolean> isShowMap;
	/**
	 * Adapter position (header included) of the row whose delete panel is open, or -1 when none is
	 * open.
	 */
	private int oldClickViewPosition;
	/**
	 * URLs deleted from this screen; dataWatcher skips them so a cancelled task is not added back
	 * by a late update.
	 */
	private ArrayList<String> deleteList;

	/**
	 * The counter view is shown when the first entry is added and hidden when the list becomes
	 * empty.
	 */
	public DownLoadManagerFragment(TextView textView) {
		this.downloadNumber = textView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The view, the collections and the adapter are all created here, once per fragment, so
		// they outlive any recreation of the fragment's view; the adapter reads these fields, so
		// they must exist before it is attached. The EventBus registration made here is undone in
		// onDestroy.
		super.onCreate(savedInstanceState);
		view = View.inflate(getActivity(), R.layout.downloadmanager, null);
		list = new ArrayList<DownloadEntry>();
		lastTimeMap = new ArrayMap<String, Long>();
		locationMap = new ArrayMap<String, Integer>();
		statusMap = new ArrayMap<String, String>();
		urlMap = new ArrayMap<String, String>();
		statusList = new ArrayList<DownloadStatus>();
		isShowMap = new ArrayMap<String, Boolean>();
		deleteList = new ArrayList<String>();
		oldClickViewPosition = -1;
		linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		downloadmanager_rv_show = (RecyclerView) view.findViewById(R.id.downloadmanager_rv_show);
		downloadmanager_rv_show.setHasFixedSize(true);
		downloadmanager_rv_show.addItemDecoration(new MyItemDecoration());
		downloadmanager_rv_show.setAdapter(new DownLoadListAdapter());
		downloadmanager_rv_show.setLayoutManager(linearLayoutManager);
		EventBus.getDefault().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The same inflated view is returned on every call, so it is removed from the container
		// first to keep it from being added to that container twice.
		if(container != null){
			container.removeView(view);
		}
		return view;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each start or pause tap stores its time in lastTimeMap and posts a message delayed
			// by 1000 ms; on delivery the action runs only if no newer tap for that URL came
			// since. Example: pause tapped at t=0, continue at t=400; the pause message at t=1000
			// sees 600 ms and is dropped, the resume message at t=1400 sees 1000 ms and runs. Code
			// 293 leads to resume and 294 to pause.
			if (msg.what == 293) {
				// 恢复下载
				String url = (String) msg.obj;
				if (System.currentTimeMillis() - lastTimeMap.get(url) >= 1000) {
					DownloadManager.getInstance(getActivity()).resume(url);
				}
			} else if (msg.what == 294) {
				// 暂停下载
				String url = (String) msg.obj;
				if (System.currentTimeMillis() - lastTimeMap.get(url) >= 1000) {
					DownloadManager.getInstance(getActivity()).pause(url);
				}
			}
		}
	};

	/**
	 * Handles package events; only type "安装" for a package whose URL is in urlMap and still has a
	 * row removes anything.
	 */
	public void onEventMainThread(EBPackage events) {
		String packageName = events.getPackageName();
		String url = urlMap.get(packageName);
		if(url != null && locationMap.get(url) != null){
			int location = locationMap.get(url);
			if ("安装".equals(events.getType())) {
				// list and statusList lose the same index, then every remaining URL is re-indexed,
				// because all entries after the removed one move up by one.
				list.remove(location);
				statusList.remove(location);
				if(!list.isEmpty()){
					downloadNumber.setText(String.valueOf(list.size()));
					int size = list.size();
					for(int i = 0;i < size;i++){
						locationMap.put(list.get(i).getUrl(), i);
					}
					// The adapter position is location + 1 because of the header; row 0 is rebound
					// so its counts drop the removed entry.
					downloadmanager_rv_show.getAdapter().notifyItemRemoved(location + 1);
					downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
				}else{
					downloadNumber.setVisibility(View.GONE);
					locationMap.clear();
					downloadmanager_rv_show.getAdapter().notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Clearing deleteList lets URLs deleted earlier be added again by dataWatcher if their
	 * downloads show up once more.
	 */
	public void onEventMainThread(EBUISwitch event){
		if("DownloadManagerActivity".equals(event.getFrom())){
			if(event.getPosition() != 0){
				deleteList.clear();
			}
		}
	}

	@Override
	public void onResume() {
		// Rebuilds list and every index structure from the manager's current entries, so changes
		// made while paused are picked up; isShowMap, deleteList and lastTimeMap are kept as they
		// were. The observer is added only after the rebuild and removed in onPause, so updates
		// arrive only while the fragment is resumed.
		super.onResume();
		list = DownloadManager.getInstance(getActivity()).getAll();
		locationMap.clear();
		statusMap.clear();
		urlMap.clear();
		statusList.clear();
		for(int i = 0,size = list.size();i < size;i++){
			DownloadEntry downloadEntry = list.get(i);
			locationMap.put(downloadEntry.getUrl(), i);
			statusMap.put(downloadEntry.getUrl(), downloadEntry.getStatus().name());
			statusList.add(downloadEntry.getStatus());
			if(DownloadStatus.done.equals(downloadEntry.getStatus())){
				// Only finished entries get a package-name mapping, since only they have a package
				// file to read it from.
				urlMap.put(PackageUtils.getPackageNameByPath(getActivity(), downloadEntry.getPath()), downloadEntry.getUrl());
			}
		}
		downloadmanager_rv_show.getAdapter().notifyDataSetChanged();
		DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
	}

	@Override
	public void onPause() {
		super.onPause();
		DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		view = null;
		downloadNumber = null;
		downloadmanager_rv_show = null;
		linearLayoutManager = null;
		list = null;
		// lastTimeMap is kept, so a pause or resume tapped in the last second still runs.
		locationMap = null;
		statusMap = null;
		deleteList = null;
		urlMap = null;
		statusList = null;
		handler = null;
		dataWatcher = null;
	}
	
	/**
	 * Receives the manager's current entries keyed by string and merges each one into the list.
	 */
	private DataWatcher dataWatcher = new DataWatcher() {
		
		@Override
		public void onDataChanged(HashMap<String, DownloadEntry> downloadingEntries) {
			for (Map.Entry<String, DownloadEntry> entry : downloadingEntries.entrySet()) {
				// location is read before any add below, so it is null for an entry appended in
				// this same pass.
				Integer location = locationMap.get(entry.getValue().getUrl());
				if(location != null){
					//更新下载中
					if(!"pause".equals(statusMap.get(entry.getValue().getUrl()))){
						list.set(location, entry.getValue());
						downloadmanager_rv_show.getAdapter().notifyItemChanged(location + 1);
					}
				}else if(!deleteList.contains(entry.getValue().getUrl())){
					DownloadStatus status = entry.getValue().getStatus();
					//缩略显示用，不能显示下载完成的任务
					if(status.equals(DownloadStatus.downloading) || status.equals(DownloadStatus.waiting)){
						//增加下载中
						list.add(entry.getValue());
						if(list.size() == 1){
							downloadNumber.setVisibility(View.VISIBLE);
						}
						downloadNumber.setText(new StringBuilder().append(list.size()).toString());
						locationMap.put(entry.getValue().getUrl(), list.size() - 1);
						// Appended at the end so statusList stays index-aligned with list.
						statusList.add(list.size() - 1, status);
						// Going from zero to one entry adds both the header and the row (0 to 2
						// items), so a full refresh is used; otherwise the new row sits at adapter
						// position list.size(), e.g. the third entry is row 3, and the header is
						// rebound to recount.
						if(list.size() == 1){
							downloadmanager_rv_show.getAdapter().notifyDataSetChanged();
						}else{
							downloadmanager_rv_show.getAdapter().notifyItemInserted(list.size());
							downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
						}
					}
				}
				// Any done entry, listed or not, is recorded in urlMap so a later install event
				// can find it; statusList is only updated for entries that were already listed.
				if(entry.getValue().getStatus().equals(DownloadStatus.done)){
					urlMap.put(PackageUtils.getPackageNameByPath(getActivity(), entry.getValue().getPath()), entry.getValue().getUrl());
					if(location != null){
						statusList.set(location, DownloadStatus.done);
					}
					downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
				}
			}
		}
	};

	/**
	 * Adapter over list with one extra header row at position 0.
	 */
	private class DownLoadListAdapter extends RecyclerView.Adapter<DownloadViewHolder>{

		@Override
		public int getItemCount() {
			// No header when there are no entries, e.g. 3 entries give 4 items and 0 entries give
			// 0.
			return list.isEmpty() ? 0 : list.size() + 1;
		}

		@Override
		public void onBindViewHolder(DownloadViewHolder viewHolder, int position) {
			if(position == 0){
				//top
				int downloadNum = 0,doneNum = 0,waitNum = 0;
				for(int i = 0,size = statusList.size();i < size;i++){
					if(DownloadStatus.downloading.equals(statusList.get(i))){
						downloadNum += 1;
					}else if(DownloadStatus.done.equals(statusList.get(i))){
						doneNum += 1;
					}else if(DownloadStatus.waiting.equals(statusList.get(i))){
						waitNum += 1;
					}
				}
				// All finished: nothing to start or pause, so the button is hidden.
				if(doneNum == statusList.size()){
					viewHolder.dm_item_top_tv_allstart.setVisibility(View.GONE);
				}else if(downloadNum + waitNum != statusList.size() - doneNum){
					viewHolder.dm_item_top_tv_allstart.setVisibility(View.VISIBLE);
					viewHolder.dm_item_top_tv_allstart.setText("全部开始");
					viewHolder.dm_item_top_tv_allstart.setTextColor(0xff1ba4fc);
				}else{
					viewHolder.dm_item_top_tv_allstart.setVisibility(View.VISIBLE);
					viewHolder.dm_item_top_tv_allstart.setText("全部暂停");
					viewHolder.dm_item_top_tv_allstart.setTextColor(0xff999999);
				}
				return;
			}
			DownloadEntry entry = list.get(position - 1);
			// Height and panel visibility are reset from isShowMap only when the row's view
			// reports it is not sliding.
			if(!viewHolder.view.isSliding()){
				Boolean isShow = isShowMap.get(entry.getUrl());
				if(isShow != null && isShow){
					// 96 dp with the delete panel open, 66 dp with it closed.
					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 96f));
					viewHolder.dm_item.setLayoutParams(lparams);
					viewHolder.dm_item_ll_delete.setVisibility(View.VISIBLE);
				}else{
					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 66f));
					viewHolder.dm_item.setLayoutParams(lparams);
					viewHolder.dm_item_ll_delete.setVisibility(View.GONE);
				}
			}
			// Uses the "icon" URL from the entry's meta map, falling back to the bundled logo when
			// it is empty or missing.
			String iconUrl = (String) entry.getMeta().get("icon");
			if(!TextUtils.isEmpty(iconUrl)){
				ImageUtils.getInstance(getActivity()).display(iconUrl, viewHolder.dm_item_iv_icon);
			}else{
				viewHolder.dm_item_iv_icon.setImageResource(R.drawable.logo);
			}
			// The title is the plain name for names containing this literal, for "local_plugin"
			// entries and when no platform name is found; otherwise it is "name - platform".
			if(entry.getName().contains("光环助手")){
				viewHolder.dm_item_tv_title.setText(entry.getName());
			}else{
				String platformStr = (String) entry.getMeta().get("platform");
				if("local_plugin".equals(platformStr)){
					viewHolder.dm_item_tv_title.setText(entry.getName());
				}else{
					platformStr = PlatformUtils.getInstance(getActivity()).getPlatformName(platformStr);
					if(platformStr == null){
						viewHolder.dm_item_tv_title.setText(entry.getName());
					}else{
						viewHolder.dm_item_tv_title.setText(entry.getName() + " - " + platformStr);
					}
				}
			}
			// The percent is scaled by 10 before the cast, e.g. 45.3 becomes 453.
			viewHolder.dm_item_progressbar.setProgress((int)(entry.getPercent() * 10.0));
			// The button label set in each case is what onClick reads back to choose its action.
			switch (entry.getStatus()) {
			case pause:
				viewHolder.dm_item_tv_downloads.setText("");
				viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_blue_style);
				viewHolder.dm_item_tv_startorpause.setTextColor(0xffffffff);
				viewHolder.dm_item_tv_startorpause.setText("继续");
				viewHolder.dm_item_tv_speed.setText(entry.getPercent() + "%");
				break;
			case waiting:
				viewHolder.dm_item_tv_downloads.setText("");
				viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_gray_style);
				viewHolder.dm_item_tv_startorpause.setTextColor(0xff999999);
				viewHolder.dm_item_tv_startorpause.setText("等待");
				viewHolder.dm_item_tv_speed.setText(entry.getPercent() + "%");
				break;
			case done:
				// Records package name to URL in MainActivity.entryMap each time a finished row is
				// bound.
				MainActivity.entryMap.put(PackageUtils.getPackageNameByPath(getActivity(), entry.getPath()), entry.getUrl());
				
				viewHolder.dm_item_tv_downloads.setText("下载完成");
				viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_blue_style);
				viewHolder.dm_item_tv_startorpause.setTextColor(0xffffffff);
				viewHolder.dm_item_tv_startorpause.setText("安装");
				viewHolder.dm_item_tv_speed.setText("100%");
				break;
			case downloading:
				// A row the user paused on screen keeps the state set by the tap even if the entry
				// still says downloading.
				if(!"pause".equals(statusMap.get(entry.getUrl()))){
					viewHolder.dm_item_tv_downloads.setText(new StringBuilder().append(SpeedUtils.getSpeed(entry.getSpeed())).append("(剩").append(SpeedUtils.getRemainTime(entry.getSize(), entry.getProgress(), entry.getSpeed() * 1024L)).append(")").toString());
					viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_gray_style);
					viewHolder.dm_item_tv_startorpause.setTextColor(0xff999999);
					viewHolder.dm_item_tv_startorpause.setText("暂停");
					viewHolder.dm_item_tv_speed.setText(entry.getPercent() + "%");
				}
				break;
			default:
				break;
			}
		}

		@Override
		public int getItemViewType(int position) {
			// The header uses view type 1; every other row uses the default type.
			return position == 0 ? 1 : super.getItemViewType(position);
		}

		@Override
		public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View view;
			if(viewType == 1){
				view = LayoutInflater.from(viewGroup.getContext())
			            .inflate(R.layout.downloadmanager_item_top, viewGroup, false);
			}else{
				view = LayoutInflater.from(viewGroup.getContext())
			            .inflate(R.layout.downloadmanager_item, viewGroup, false);
			}
			// The view type is stored as the tag so the holder constructor knows which layout it
			// was given.
			view.setTag(viewType);
			return new DownloadViewHolder(view);
		}
	}
	
	/**
	 * One holder class serves both layouts: a header holder sets only dm_item_top_tv_allstart, a
	 * row holder sets the rest, and onClick tells them apart by comparing the clicked view with
	 * these fields.
	 */
	private class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
		private LinearLayout dm_item;
		private ImageView dm_item_iv_icon;
		private TextView dm_item_tv_title;
		private ProgressBar dm_item_progressbar;
		private TextView dm_item_tv_downloads;
		private TextView dm_item_top_tv_allstart;
		private TextView dm_item_tv_speed;
		private TextView dm_item_tv_startorpause;
		private LinearLayout dm_item_ll_delete;
		private Gh_LinearLayout view;

		public DownloadViewHolder(View convertView) {
			super(convertView);
			if((Integer)convertView.getTag() == 1){
				dm_item_top_tv_allstart = (TextView) convertView.findViewById(R.id.dm_item_top_tv_allstart);
				dm_item_top_tv_allstart.setOnClickListener(this);
			}else{
				view = (Gh_LinearLayout) convertView;
				view.setOnClickListener(this);
				view.setOnLongClickListener(this);
				dm_item = (LinearLayout) convertView.findViewById(R.id.dm_item);
				dm_item_iv_icon = (ImageView) convertView.findViewById(R.id.dm_item_iv_icon);
				dm_item_tv_title = (TextView) convertView.findViewById(R.id.dm_item_tv_title);
				dm_item_progressbar = (ProgressBar) convertView.findViewById(R.id.dm_item_progressbar);
				dm_item_tv_downloads = (TextView) convertView.findViewById(R.id.dm_item_tv_downloads);
				dm_item_tv_speed = (TextView) convertView.findViewById(R.id.dm_item_tv_speed);
				dm_item_tv_startorpause = (TextView) convertView.findViewById(R.id.dm_item_tv_startorpause);
				dm_item_tv_startorpause.setOnClickListener(this);
				dm_item_ll_delete = (LinearLayout) convertView.findViewById(R.id.dm_item_ll_delete);
				dm_item_ll_delete.setOnClickListener(this);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			// Toggles the delete panel the same way as a plain row tap. Opening one closes the
			// previously open panel, directly if its view is on screen, otherwise by rebinding it
			// after isShowMap is set to false; getPosition() - 1 turns the adapter position into a
			// list index.
			if(dm_item_ll_delete.getVisibility() == View.VISIBLE){
				((Gh_LinearLayout)v).hideDeleteView();
				isShowMap.put(list.get(getPosition() - 1).getUrl(), false);
				oldClickViewPosition = -1;
			}else{
				if(oldClickViewPosition != getPosition() && oldClickViewPosition != -1){
					//不是按的同一个view
					if(linearLayoutManager.findViewByPosition(oldClickViewPosition) != null){
						((Gh_LinearLayout)linearLayoutManager.findViewByPosition(oldClickViewPosition)).hideDeleteView();
					}else{
						downloadmanager_rv_show.getAdapter().notifyItemChanged(oldClickViewPosition);
					}
					isShowMap.put(list.get(oldClickViewPosition - 1).getUrl(), false);
				}
				((Gh_LinearLayout)v).showDeleteView();
				isShowMap.put(list.get(getPosition() - 1).getUrl(), true);
				oldClickViewPosition = getPosition();
			}
			return true;
		}

		@Override
		public void onClick(View v) {
			// A tap on the row body toggles the delete panel exactly as a long press does.
			if(v == view){
				if(dm_item_ll_delete.getVisibility() == View.VISIBLE){
					((Gh_LinearLayout)v).hideDeleteView();
					isShowMap.put(list.get(getPosition() - 1).getUrl(), false);
					oldClickViewPosition = -1;
				}else{
					if(oldClickViewPosition != getPosition() && oldClickViewPosition != -1){
						//不是按的同一个view
						if(linearLayoutManager.findViewByPosition(oldClickViewPosition) != null){
							((Gh_LinearLayout)linearLayoutManager.findViewByPosition(oldClickViewPosition)).hideDeleteView();
						}else{
							downloadmanager_rv_show.getAdapter().notifyItemChanged(oldClickViewPosition);
						}
						isShowMap.put(list.get(oldClickViewPosition - 1).getUrl(), false);
					}
					((Gh_LinearLayout)v).showDeleteView();
					isShowMap.put(list.get(getPosition() - 1).getUrl(), true);
					oldClickViewPosition = getPosition();
				}
			}
			if(v == dm_item_tv_startorpause){
				// The action is chosen from the button's current label, not from the entry's
				// stored status.
				String status = dm_item_tv_startorpause.getText().toString();
				String url = list.get(getPosition() - 1).getUrl();
				// The tap time is stored before the delayed message is posted, so the handler can
				// drop messages superseded by a later tap.
				lastTimeMap.put(url, System.currentTimeMillis());
				// The row and header change at once; setting statusMap to "downloading" lets
				// progress updates reach the row again, and the manager is told only when the
				// delayed message is handled.
				if("继续".equals(status) || "下载".equals(status)){
					dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_gray_style);
					dm_item_tv_startorpause.setTextColor(0xff999999);
					dm_item_tv_startorpause.setText("暂停");
					dm_item_tv_downloads.setText(new StringBuilder().append(SpeedUtils.getSpeed(list.get(getPosition() - 1).getSpeed())).append("(剩").append(SpeedUtils.getRemainTime(list.get(getPosition() - 1).getSize(), list.get(getPosition() - 1).getProgress(), list.get(getPosition() - 1).getSpeed() * 1024L)).append(")").toString());
					statusMap.put(url, "downloading");
					statusList.set(getPosition() - 1, DownloadStatus.downloading);
					downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
					Message message = Message.obtain();
					message.what = 293;
					message.obj = url;
					handler.sendMessageDelayed(message, 1000);
				}else if("暂停".equals(status)){
					dm_item_tv_startorpause.setBackgroundResource(R.drawable.textview_blue_style);
					dm_item_tv_startorpause.setTextColor(0xffffffff);
					dm_item_tv_startorpause.setText("继续");
					dm_item_tv_downloads.setText("");
					statusMap.put(url, "pause");
					statusList.set(getPosition() - 1, DownloadStatus.pause);
					downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
					Message message = Message.obtain();
					message.what = 294;
					message.obj = url;
					handler.sendMessageDelayed(message, 1000);
				}else if("安装".equals(status)){
					String packagePath = list.get(getPosition() - 1).getPath();
					if(FileUtils.isEmptyFile(packagePath)){
						Toast.makeText(getActivity(), "解析包错误", Toast.LENGTH_SHORT).show();
						dm_item_ll_delete.callOnClick();
					}else if(list.get(getPosition() - 1).getName().contains("光环助手")){
						//安装
						startActivity(PackageUtils.getInstallIntent(packagePath));
					}else{
						PackageManager packageManager = new PackageManager(getActivity());
						if(packageManager.launchSetup(packagePath)){
							startActivity(PackageUtils.getInstallIntent(packagePath));
						}else{
							PackageUtils.showDialog(getActivity(), packagePath);
						}
					}
				}else if("等待".equals(status)){
					// Waiting tasks cannot be changed from here; only a toast is shown.
					Toast.makeText(getActivity(), "最多同时有3个下载任务", Toast.LENGTH_SHORT).show();
				}else if("启动".equals(status)){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("版本", list.get(getPosition() - 1).getMeta().get("platform"));
					TCAgent.onEvent(getActivity(), "游戏启动", list.get(getPosition() - 1).getName(), map);
					PackageUtils.launchApplicationByPackageName(getActivity(), (String) list.get(getPosition() - 1).getMeta().get("packageName"));
				}
			}
			//top
			if(v == dm_item_top_tv_allstart){
				String text = dm_item_top_tv_allstart.getText().toString();
				// Start-all adds every unfinished entry back to the manager; pause-all pauses each
				// one. Row views are not rebound here, and only the header label and color are set
				// directly.
				if("全部开始".equals(text)){
					for(int i = 0,size = list.size();i < size;i++){
						if(!DownloadStatus.done.equals(list.get(i).getStatus())){
							DownloadManager.getInstance(getActivity()).add(list.get(i));
							statusMap.put(list.get(i).getUrl(), "downloading");
							statusList.set(i, DownloadStatus.downloading);
						}
					}
					dm_item_top_tv_allstart.setText("全部暂停");
					dm_item_top_tv_allstart.setTextColor(0xff999999);
				}else{
					for(int i = 0,size = list.size();i < size;i++){
						if(!DownloadStatus.done.equals(list.get(i).getStatus())){
							DownloadManager.getInstance(getActivity()).pause(list.get(i).getUrl());
							statusList.set(i, DownloadStatus.pause);
						}
					}
					dm_item_top_tv_allstart.setText("全部开始");
					dm_item_top_tv_allstart.setTextColor(0xff1ba4fc);
				}
			}
			//delete
			if(v == dm_item_ll_delete){
				// Removes the entry from every structure, adjusts the open-panel position,
				// refreshes the views, then tells other listeners and cancels the download.
				int position = getPosition();
				DownloadEntry downloadEntry = list.remove(position - 1);
				deleteList.add(downloadEntry.getUrl());
				isShowMap.put(downloadEntry.getUrl(), false);
				// Removing a row above the open panel shifts it up, e.g. panel at 4 and row 2
				// deleted gives 3; deleting the open row itself clears it.
				if(oldClickViewPosition == position){
					oldClickViewPosition = -1;
				}else if(oldClickViewPosition > position){
					oldClickViewPosition--;
				}
				statusMap.remove(downloadEntry.getUrl());
				locationMap.remove(downloadEntry.getUrl());
				statusList.remove(position - 1);
				downloadmanager_rv_show.getAdapter().notifyItemChanged(0);
				if(!list.isEmpty()){
					downloadNumber.setText(String.valueOf(list.size()));
					int size = list.size();
					for(int i = 0;i < size;i++){
						locationMap.put(list.get(i).getUrl(), i);
					}
					// Here position is the adapter position, header included, unlike the list
					// index used above.
					downloadmanager_rv_show.getAdapter().notifyItemRemoved(position);
				}else{
					downloadNumber.setVisibility(View.GONE);
					locationMap.clear();
					downloadmanager_rv_show.getAdapter().notifyDataSetChanged();
				}
				EventBus.getDefault().post(new EBDownloadDelete(downloadEntry.getName(), (String) downloadEntry.getMeta().get("platform"), downloadEntry.getUrl()));
				DownloadManager.getInstance(getActivity()).cancel(downloadEntry.getUrl(), true);
			}
		}
	}
	
	/**
	 * Leaves a 1 dp gap below every item and fills it with the bg_color resource.
	 */
	private class MyItemDecoration extends RecyclerView.ItemDecoration{
		Paint paint = new Paint();
		int interval = 0;

		public MyItemDecoration() {
			paint.setColor(getResources().getColor(R.color.bg_color));
			interval = DisplayUtils.dip2px(getActivity(), 1);
		}
		
		@Override
		public void onDraw(Canvas c, RecyclerView parent,RecyclerView.State state) {
			final int left = parent.getPaddingLeft();
			final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
			// The last laid-out child gets no filled divider, though getItemOffsets still reserves
			// its gap.
			final int childCount = parent.getChildCount() - 1;
			for(int i = 0;i < childCount;i++){
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				final int top = child.getBottom() + params.bottomMargin;
				final int bottom = top + interval;
				c.drawRect(left, top, right, bottom, paint);
			}
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
			outRect.set(0, 0, 0, interval);
		}
	}
}
