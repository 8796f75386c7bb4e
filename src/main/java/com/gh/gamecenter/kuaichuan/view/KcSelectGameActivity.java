/*
 * Lets the user pick installed games to send, then passes the picked files on. A
 * KcSelectGameAdapter shows the list and owns the selection, and it updates the send button, count
 * label and progress bar itself. In a connected session the send button appends the selected
 * FileInfo items to the shared "FileInfo" list in HaloApp and returns result 15. Otherwise it
 * stores the selection there and opens ChooseReceiverActivity with request code 16. A scroll
 * listener moves and relabels the pinned header so it follows the boundary between known games and
 * other apps.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.KcSelectGameAdapter;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KcSelectGameActivity extends BaseActivity {

    @BindView(R.id.select_game_rv)
    RecyclerView mSelectRv;

    @BindView(R.id.select_game_send)
    TextView mSelectSend;

    @BindView(R.id.select_game_all)
    CheckBox selectAll;

    @BindView(R.id.install_count)
    TextView installCount;

    @BindView(R.id.select_game_installed_ll)
    RelativeLayout installRl;

    @BindView(R.id.select_game_pb)
    ProgressBar mSelectPb;

    /**
     * Kept so the scroll listener can ask for the first visible position and that row's view.
     */
    private LinearLayoutManager layoutManager;
    private KcSelectGameAdapter adapter;
    /**
     * One full-width, 40 dp tall params object is reused for every header move; only topMargin
     * changes, and a negative margin slides the header up out of view.
     */
    private RelativeLayout.LayoutParams installLayoutParams;
    /**
     * Read from the isConn extra; true means the picked games join an existing transfer instead of
     * starting a new one.
     */
    private boolean connected;

    /**
     * The extra key written here is the one onCreate reads, so the two must stay in step.
     */
    public static Intent createIntent(Context context, boolean isConn) {
        Intent intent = new Intent(context, KcSelectGameActivity.class);
        intent.putExtra("isConn", isConn);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_select_game;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 is the ChooseReceiverActivity launch below; this screen closes only when
        // that screen returns an isFinish extra set to true, so backing out there leaves the
        // picker open.
        if (requestCode == 16 && data != null && data.getExtras() != null && data.getExtras().getBoolean("isFinish")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.title_select_game));

        // A missing intent or extras bundle counts as not connected.
        if (getIntent() != null && getIntent().getExtras() != null) {
            connected = getIntent().getExtras().getBoolean("isConn");
        } else {
            connected = false;
        }

        selectAll.setVisibility(View.GONE);
        // The adapter receives the send button, count label and progress bar so it can update them
        // as items load and selections change.
        adapter = new KcSelectGameAdapter(this, mSelectSend, installCount, mSelectPb);
        layoutManager = new LinearLayoutManager(this);
        mSelectRv.setLayoutManager(layoutManager);
        mSelectRv.addItemDecoration(new VerticalItemDecoration(this, 8, false));
        mSelectRv.setAdapter(adapter);
        installLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 40));
        mSelectSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FileInfo> fileInfoList = adapter.getSelectedFiles();
                // An empty selection stops here with a toast and no navigation.
                if (fileInfoList.size() == 0) {
                    Utils.toast(KcSelectGameActivity.this, "请选择要发送的游戏");
                    return;
                }

                if (connected) {

                    // The picked files are added to whatever list is already stored under
                    // FileInfo, so files queued earlier are kept; if none is stored, an empty list
                    // is created and stored first.
                    List<FileInfo> fileInfoLists = (List<FileInfo>) HaloApp.get("FileInfo",false);
                    if (fileInfoLists == null) {
                        fileInfoLists = new ArrayList<>();
                        HaloApp.put("FileInfo", fileInfoLists);
                    }
                    for (FileInfo fileInfo : fileInfoList) {
                        fileInfoLists.add(fileInfo);
                    }
                    // Result 15 tells the caller that the shared list has grown.
                    setResult(15);
                    finish();
                } else {
                    // The selection replaces any stored list before the receiver picker opens, so
                    // that screen sees only these files.
                    HaloApp.put("FileInfo",fileInfoList);
                    startActivityForResult(ChooseReceiverActivity.newIntent(KcSelectGameActivity.this, false), 16);
                }
            }
        });

        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Builds a map that gives every current adapter position the same checked value,
                // e.g. three items and checked gives {0:true, 1:true, 2:true}, then redraws all
                // rows so their checkboxes match.
                HashMap<Integer, Boolean> selectedMap = new HashMap<>();
                int count = adapter.getItemCount();
                if (b) {
                    for (int i = 0; i < count; i++) {
                        selectedMap.put(i, true);
                    }
                } else {
                    for (int i = 0; i < count; i++) {
                        selectedMap.put(i, false);
                    }
                }
                adapter.setSelectedStates(selectedMap);
                adapter.notifyItemRangeChanged(0, count);
            }
        });

        // Keeps the pinned header's label on the right section and pushes the header up while the
        // last row of a section scrolls past it.
        mSelectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports a zero-delta scroll after a layout pass, and such
                // calls return here too.
                if (dy == 0) return; //之后的逻辑只关注上下滚动的情况
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int knownCount = adapter.getKnownGameCount();
                // With no known games, the header moves only while position 0 is the first visible
                // row, and the threshold is the header height plus 43 dp.
                if (knownCount == 0) {
                    if (firstPos == knownCount) {
                        View view = layoutManager.findViewByPosition(firstPos);
                        int bottom = view.getBottom();
                        int heightCount = installRl.getHeight() + DisplayUtils.dip2px(KcSelectGameActivity.this, 43);
                        // The header shifts only while row 0's bottom lies in (heightCount/2,
                        // heightCount]. For example, a 120 px header with 43 dp = 129 px gives
                        // heightCount 249: bottom 200 sets topMargin 200 - 249 = -49, while bottom
                        // 100 is not above 124 and resets the margin to 0 with the apps label.
                        if (bottom <= heightCount && heightCount / 2 < bottom) {
                            installLayoutParams.topMargin = bottom - installRl.getHeight() - DisplayUtils.dip2px(KcSelectGameActivity.this, 43);
                            installRl.setLayoutParams(installLayoutParams);
                            installCount.setText("已安装的游戏（" + knownCount + "）");
                        } else {
                            installCount.setText("已安装的应用（" + adapter.getOtherGameCount() + "）");
                            installLayoutParams.topMargin = 0;
                            installRl.setLayoutParams(installLayoutParams);
                        }
                    } else {
                        installCount.setText("已安装的应用（" + adapter.getOtherGameCount() + "）");
                        installLayoutParams.topMargin = 0;
                        installRl.setLayoutParams(installLayoutParams);
                    }
                } else {
                    // The label follows the section that holds the first visible row, and
                    // positions below knownCount are known games.
                    if (firstPos >= knownCount) {
                        installCount.setText("已安装的应用（" + adapter.getOtherGameCount() + "）");
                    } else {
                        installCount.setText("已安装的游戏（" + adapter.getKnownGameCount() + "）");
                    }
                    // knownCount now indexes the last known game, the row whose bottom edge pushes
                    // the header.
                    --knownCount;
                    if (firstPos == knownCount) {
                        View view = layoutManager.findViewByPosition(firstPos);
                        int bottom = view.getBottom();
                        // Once that row's bottom rises within the header's height, the header
                        // moves up by the difference, e.g. a 120 px header and bottom 90 give
                        // topMargin -30.
                        if (bottom <= installRl.getHeight()) {
                            installLayoutParams.topMargin = bottom - installRl.getHeight();
                            installRl.setLayoutParams(installLayoutParams);
                        } else {
                            installLayoutParams.topMargin = 0;
                            installRl.setLayoutParams(installLayoutParams);
                        }
                    } else {
                        // Any other first row puts the header back at margin 0.
                        installLayoutParams.topMargin = 0;
                        installRl.setLayoutParams(installLayoutParams);
                    }
                }
            }
        });
    }
}
