/*
 * Shows the personal page: a header with the user's avatar and nickname, a settings button, and
 * two tabs backed by a ViewPager (install and concern pages) with a sliding underline that follows
 * paging. The whole view is built once in onCreate and handed back from onCreateView. A background
 * thread fetches a token and then posts to the handler. The handler loads the saved name and icon
 * from the "ghzhushou" preferences, sets isLogin so nickname and avatar editing become available,
 * and reports device identifiers. Nickname changes go through a dialog and a POST with a single
 * retry, and avatar changes go through gallery pick, then crop, then saved preferences.
 */
package com.gh.gamecenter.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.AppController;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.TokenUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.CropImageActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SettingActivity;
import com.gh.gamecenter.adapter.FragmentAdapter;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.volley.extended.StringExtendedRequest;
import com.tencent.stat.StatConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalFragment extends Fragment implements View.OnClickListener,ViewPager.OnPageChangeListener {
	private View view;
	private SimpleDraweeView me_iv_top_icon;
	private TextView me_tv_top_name;
	private TextView me_tv_top_install;
	private TextView me_tv_top_concern;
	private View me_top_slide_line;
	private ViewPager me_vp_show;
	
	private RelativeLayout.LayoutParams top_line_rparams;
	/**
	 * Pixel distance the underline moves per page; onPageScrolled multiplies it by the fractional
	 * page position.
	 */
	private int dis;
	/**
	 * Underline left margin on page 0; set in onCreate and reused by onPageScrolled.
	 */
	private int leftMargin;
	
	/**
	 * Stays false until the handler has run after the token fetch; while false, nickname and
	 * avatar clicks only log their events.
	 */
	private boolean isLogin;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so the underline, tab colours and pager all start on the same page
		// after recreation.
		outState.putInt("currentItem", me_vp_show.getCurrentItem());
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflated once here with no parent, so every onCreateView call returns this same view and
		// its pager.
		view = View.inflate(getActivity(), R.layout.fragment_personal, null);
		me_iv_top_icon = (SimpleDraweeView) view.findViewById(R.id.me_iv_top_icon);
		me_iv_top_icon.setOnClickListener(this);
		me_tv_top_name = (TextView) view.findViewById(R.id.me_tv_top_name);
		me_tv_top_name.setOnClickListener(this);
		ImageView me_iv_top_setting = (ImageView) view.findViewById(R.id.me_iv_top_setting);
		// From KITKAT on, the settings icon and the info block are pushed down by the status bar
		// height, read from the system dimension.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) me_iv_top_setting.getLayoutParams();
			params.topMargin = DisplayUtils.getInternalDimensionSize(getResources(), "status_bar_height") + DisplayUtils.dip2px(getActivity(), 15);
			me_iv_top_setting.setLayoutParams(params);
			LinearLayout me_ll_info = (LinearLayout) view.findViewById(R.id.me_ll_info);
			me_ll_info.setPadding(0, DisplayUtils.getInternalDimensionSize(getResources(), "status_bar_height"), 0, 0);
		}
		me_iv_top_setting.setOnClickListener(this);
		
		DisplayMetrics outMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		me_tv_top_install = (TextView) view.findViewById(R.id.me_tv_top_install);
		me_tv_top_install.setOnClickListener(this);
		RelativeLayout.LayoutParams rparams1 = (RelativeLayout.LayoutParams) me_tv_top_install.getLayoutParams();
		// Each tab label is a quarter of the screen wide, inset from its edge by a quarter minus
		// 10dp; at 1080px wide and 3x density that is 270px wide with a 240px margin.
		int width = outMetrics.widthPixels/4;
		rparams1.width = width;
		rparams1.leftMargin = width - DisplayUtils.dip2px(getActivity(), 10);
		me_tv_top_install.setLayoutParams(rparams1);
		me_tv_top_concern = (TextView) view.findViewById(R.id.me_tv_top_concern);
		me_tv_top_concern.setOnClickListener(this);
		RelativeLayout.LayoutParams rparams2 = (RelativeLayout.LayoutParams) me_tv_top_concern.getLayoutParams();
		rparams2.width = width;
		rparams2.rightMargin = width - DisplayUtils.dip2px(getActivity(), 10);
		me_tv_top_concern.setLayoutParams(rparams2);
		
		int currentItem = 0;
		if(savedInstanceState != null) {
			currentItem = savedInstanceState.getInt("currentItem");
		}
		me_top_slide_line = view.findViewById(R.id.me_top_slide_line);
		top_line_rparams = (RelativeLayout.LayoutParams) me_top_slide_line.getLayoutParams();
		// The underline is one sixth of the screen wide. Integer division runs left to right, so
		// at 1080px and 3x density the start margin is 1080/8*3 = 405, minus 90, minus 30 = 285.
		// Each page step is 270 + 60 = 330, which puts the underline at 615 on page 1.
		top_line_rparams.width = outMetrics.widthPixels/6;
		leftMargin = outMetrics.widthPixels/8*3 - outMetrics.widthPixels/12 - DisplayUtils.dip2px(getActivity(), 10);
		dis = outMetrics.widthPixels/4 + DisplayUtils.dip2px(getActivity(), 20);
		top_line_rparams.leftMargin = dis*currentItem + leftMargin;
		me_top_slide_line.setLayoutParams(top_line_rparams);
		
		// The selected tab takes the theme colour and the other takes the title colour;
		// onPageSelected repeats this while paging.
		if(currentItem == 0) {
			me_tv_top_install.setTextColor(getActivity().getResources().getColor(R.color.theme));
			me_tv_top_concern.setTextColor(getActivity().getResources().getColor(R.color.title));
		}else {
			me_tv_top_install.setTextColor(getActivity().getResources().getColor(R.color.title));
			me_tv_top_concern.setTextColor(getActivity().getResources().getColor(R.color.theme));
		}
		
		me_vp_show = (ViewPager) view.findViewById(R.id.me_vp_show);
		List<Fragment> list = new ArrayList<>();
		list.add(new InstallFragment());
		list.add(new ConcernFragment());
		// The child fragment manager ties both pages to this fragment; page 0 is install and page
		// 1 is concern, matching the colour and click logic.
		me_vp_show.setAdapter(new FragmentAdapter(getChildFragmentManager(), list));
		me_vp_show.addOnPageChangeListener(this);
		me_vp_show.setCurrentItem(currentItem);
		
		isLogin = false;
		// The token fetch runs off the main thread; the handler then does the UI work on the
		// thread that created it.
		new Thread(){  
		    public void run() {
		    	TokenUtils.getToken(getActivity());
		    	handler.sendEmptyMessage(0);
		    }  
		}.start();
	}
	
	/**
	 * Created as a field initializer, so it is bound to the looper of the thread constructing the
	 * fragment. If the fragment is no longer attached it does nothing, so isLogin stays false and
	 * no device info is sent.
	 */
	private Handler handler = new Handler(){  
	    public void handleMessage(Message msg) {  
			if(getActivity() != null) {
		    	SharedPreferences sp = getActivity().getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
		    	String name = sp.getString("user_name", null);
		    	if(!TextUtils.isEmpty(name)) {
		    		me_tv_top_name.setText(name);
		    	}
		    	String icon = sp.getString("user_icon", null);
		    	if(!TextUtils.isEmpty(icon)) {
		    		me_iv_top_icon.setImageURI(icon);
		    	}
		    	isLogin = true;
		    	
		    	checkDeviceInfo();
			}
		}  
	};  

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Detaches the cached view if it is already a child of this container, since a view that
		// has a parent can't be added again.
		if(container != null) {
			container.removeView(view);
		}
		return view;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// A zero offset means the pager is resting on a page; skipping it keeps the margin from
		// the last scroll frame. For example, position 0 at offset 0.5 with the numbers above
		// gives 165 + 285 = 450.
		if(positionOffset != 0) {
			top_line_rparams.leftMargin = (int) (dis*(position+positionOffset)) + leftMargin;
			me_top_slide_line.setLayoutParams(top_line_rparams);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if(position == 0) {
			me_tv_top_install.setTextColor(getActivity().getResources().getColor(R.color.theme));
			me_tv_top_concern.setTextColor(getActivity().getResources().getColor(R.color.title));
		}else {
			me_tv_top_install.setTextColor(getActivity().getResources().getColor(R.color.title));
			me_tv_top_concern.setTextColor(getActivity().getResources().getColor(R.color.theme));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Settings, nickname and avatar clicks each log the same event twice, once through
		// DataUtils and once through DataCollectionManager, before acting.
		if(id == R.id.me_iv_top_setting) {
			DataUtils.onEvent(getActivity(), "主页","设置图标");
			Map<String,Object> map=new HashMap<>();
			map.put("location","设置图标");
			map.put("page","主页");
			DataCollectionManager.onEvent(getActivity(),"click-item",map);
			
			Intent intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
		}else if(id == R.id.me_tv_top_install || v.getId() == R.id.me_tv_topbar_install){
			me_vp_show.setCurrentItem(0);
		}else if(id == R.id.me_tv_top_concern || v.getId() == R.id.me_tv_topbar_concern){
			me_vp_show.setCurrentItem(1);
		}else if(id == R.id.me_tv_top_name) {
			DataUtils.onEvent(getActivity(), "主页","用户昵称");
			Map<String,Object> map=new HashMap<>();
			map.put("location","用户昵称");
			map.put("page","主页");
			DataCollectionManager.onEvent(getActivity(),"click-item",map);
			// Nickname editing only opens once isLogin is true.
			if(isLogin) {
				showModifyNicknameDialog(me_tv_top_name.getText().toString());
			}
		}else if(id == R.id.me_iv_top_icon) {
			DataUtils.onEvent(getActivity(), "主页","用户头像");
			Map<String,Object> map=new HashMap<>();
			map.put("location","用户头像");
			map.put("page","主页");
			DataCollectionManager.onEvent(getActivity(),"click-item",map);
			if(isLogin) {
				// Picks from the external image store; the result comes back in onActivityResult.
				Intent intent = new Intent(Intent.ACTION_PICK,Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 291);
			}
		}
	}
	
	// 291: image picked from the gallery, 292: cropped image uploaded
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 291 && data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
            	// Resolves the picked content URI to a file path through the DATA column. The
            	// cursor is closed on both the found and not-found branches, and a null cursor is
            	// ignored.
            	String[] filePathColumn = { Images.Media.DATA };
            	Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            	if (cursor != null) {
            		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            		if (cursor.moveToFirst() && columnIndex != -1) {
            			String picturePath = cursor.getString(columnIndex);
            			cursor.close();
            			Utils.log("picturePath = "+ picturePath);
            			Intent intent = new Intent(getActivity(), CropImageActivity.class);
            			intent.putExtra("path", picturePath);
            			startActivityForResult(intent, 292);
            		} else {
            			cursor.close();
            		}
            	}
            }
		}else if (requestCode == 292 && data != null) {
			// The crop screen returns the image URL under "url"; it is saved as user_icon so the
			// handler shows it on later launches.
			String url = data.getExtras().getString("url");
			SharedPreferences sp = getActivity().getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
			sp.edit().putString("user_icon", url).apply();
			me_iv_top_icon.setImageURI(url);
		}
	}

	private void showModifyNicknameDialog(String name) {
		final Dialog dialog = new Dialog(getActivity());
		View view = View.inflate(getActivity(), R.layout.dialog_modify_nickname, null);
		final EditText input = (EditText) view.findViewById(R.id.dialog_nickname_input);
		input.setText(name);
		// Places the cursor at the end of the current name.
		input.setSelection(input.getText().length());
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done on the keyboard validates like the confirm button: a trimmed empty name
				// shows a toast and keeps the dialog open.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					String nickname = input.getText().toString().trim();
					if(TextUtils.isEmpty(nickname)) {
						Toast.makeText(getActivity(), "请输入昵称", Toast.LENGTH_SHORT).show();
					}else {
						modifyNickname(nickname);
						dialog.dismiss();
					}
					return true;
				}
				return false;
			}
		});
		TextView cancel = (TextView) view.findViewById(R.id.dialog_nickname_cannel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView confirm = (TextView) view.findViewById(R.id.dialog_nickname_confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nickname = input.getText().toString().trim();
				if(TextUtils.isEmpty(nickname)) {
					Toast.makeText(getActivity(), "请输入昵称", Toast.LENGTH_SHORT).show();
				}else {
					dialog.dismiss();
					modifyNickname(nickname);
				}
			}
		});
		// Hides the keyboard however the dialog closes, whether by cancel, confirm, done or back.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
		
		// Waits 300 ms off the main thread before forcing the keyboard open, giving the dialog
		// time to show and the input time to get a window.
		new Thread(){
			@Override
			public void run() {
				try {
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(input, InputMethodManager.SHOW_FORCED); 
			}
		}.start();
	}
	
	/**
	 * Shows a wait dialog and starts the first attempt with isCheck true.
	 */
	private void modifyNickname(String nickname) {
		Dialog waitDialog = DialogUtils.showWaitDialog(getActivity(), "修改中...");
		modifyNickname(waitDialog, nickname, true);
	}
	
	/**
	 * Builds the request on a background thread because the token lookup runs there. The same wait
	 * dialog stays up across a retry and is dismissed by the final success or failure.
	 */
	private void modifyNickname(final Dialog waitDialog, final String nickname, final boolean isCheck) {
		new Thread(){  
		    public void run() {
		    	HashMap<String, String> params = new HashMap<>();
		    	params.put("name", nickname);

		    	StringExtendedRequest request = new StringExtendedRequest(Method.POST, "https://user.api-host.example/v1d0/name", new JSONObject(params).toString(), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Uses the wait dialog's context rather than getActivity, then saves the
						// name to preferences and updates the header.
						waitDialog.dismiss();
						Context context = waitDialog.getContext();
						SharedPreferences sp = context.getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
						sp.edit().putString("user_name", nickname).apply();
						Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
						me_tv_top_name.setText(nickname);
					}
                }, new Response.ErrorListener() {
                	@Override
					public void onErrorResponse(VolleyError error) {
                		// 401: token expired, retry once with a refreshed token
                		if(isCheck && error.networkResponse != null && error.networkResponse.statusCode == 401) {
        					// The retry passes isCheck false, so a second 401 falls to the failure
        					// branch and retrying stops there.
        					modifyNickname(waitDialog,nickname,false);
                		}else {
                			waitDialog.dismiss();
							// A 403 body is parsed for its detail field, and each known value maps
							// to its own toast. An unknown detail shows nothing, and an unparsable
							// body shows the generic failure toast.
							if(error.networkResponse != null && error.networkResponse.statusCode == 403) {
        						try {
        							JSONObject obj = new JSONObject(new String(error.networkResponse.data));
        							String str = obj.getString("detail");
        							if("too long".equals(str)) {
        								Toast.makeText(getActivity(), "昵称太长", Toast.LENGTH_SHORT).show();
        							}else if("invalid".equals(str)) {
        								Toast.makeText(getActivity(), "非法字符", Toast.LENGTH_SHORT).show();
        							}else if("repeat".equals(str)) {
        								Toast.makeText(getActivity(), "昵称已存在", Toast.LENGTH_SHORT).show();
        							}else if("no change".equals(str)) {
        								Toast.makeText(getActivity(), "昵称一致", Toast.LENGTH_SHORT).show();
        							}else if("too frequent".equals(str)) {
        								Toast.makeText(getActivity(), "修改太频繁，请稍后再试", Toast.LENGTH_SHORT).show();
        							}
        						} catch (JSONException e) {
        							e.printStackTrace();
        							Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
        						}
        					}else {
        						Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
        					}
                		}
					}
                });
            	request.setShouldCache(false);
            	// isCheck is also handed to the token lookup, so the token sent depends on whether
            	// this is the first attempt or the retry.
            	request.addHeader("TOKEN", TokenUtils.getToken(getActivity(), isCheck));
            	AppController.addToRequestQueue(request);
		    }  
		}.start();
	}
	
	/**
	 * Gathers device identifiers into params and posts them only if at least one was added. A MAC
	 * or MTA id is read only when its preference flag is stored as false; a missing flag defaults
	 * to true and skips it. Empty values and the literal values compared here are left out.
	 */
	private void checkDeviceInfo() {
		final SharedPreferences sp = getActivity().getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
		final HashMap<String, String> params = new HashMap<>();
		if(!sp.getBoolean("isUploadMac", true)) {
			WifiManager wm = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
			String mac = wm.getConnectionInfo().getMacAddress();
			if(!TextUtils.isEmpty(mac) && !":::::".equals(mac)) {
				params.put("MAC", mac);
			}
		}
		if(!sp.getBoolean("isUploadMid", true)) {
			String mid = StatConfig.getMid(getActivity());
			if(!TextUtils.isEmpty(mid) && !"0".equals(mid)) {
				params.put("MTA_ID", mid);
			}
		}
		if(params.size() != 0) {
			new Thread(){  
			    public void run() {
			    	// Posted with null listeners, so neither the response nor an error is handled;
			    	// the device id from TokenUtils forms the end of the URL.
			    	StringExtendedRequest request = new StringExtendedRequest(Method.POST, 
			    			"https://user.api-host.example/v1d0/device/" + TokenUtils.getDeviceId(getActivity()), 
			    			new JSONObject(params).toString(), null, null);
			    	request.addHeader("TOKEN", TokenUtils.getToken(getActivity()));
			    	AppController.addToRequestQueue(request);
			    }  
			}.start();
		}
	}
}
