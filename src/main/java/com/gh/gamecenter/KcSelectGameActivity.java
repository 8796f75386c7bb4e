/*
 * Lets the user pick installed games to send and passes the picks to the transfer flow through the
 * HaloApp store under SELECTED_GAMES_KEY. KcSelectGameAdapter holds the list, the selection state
 * and the counts, and it updates the send button, count label and progress bar it is given. The
 * activity wires the send button, a hidden select-all box, and a scroll listener that keeps the
 * header bar above the list in step with the list. With a connection already open, picks are added
 * to the stored list and the activity returns result 15. Otherwise the picks replace the stored
 * list and ChooseReceiverActivity is opened with request 16, whose result may close this screen.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.adapter.KcSelectGameAdapter;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择要发送的游戏
 */

public class KcSelectGameActivity extends BaseActivity {
    /**
     * Whether a transfer connection already exists. It is read from the "isConn" extra and falls
     * back to false when the intent has no extras.
     */
    private boolean isConn;
    private LinearLayoutManager layoutManager;
    private KcSelectGameAdapter selectGameAdapter;
    @BindView(R.id.select_game_send)
    TextView mSelectSend;
    @BindView(R.id.select_game_rv)
    RecyclerView mSelectRv;
    @BindView(R.id.select_game_all)
    CheckBox selectAll;
    @BindView(R.id.install_count)
    TextView installCount;
    @BindView(R.id.select_game_installed_ll)
    RelativeLayout installRl;
    @BindView(R.id.select_game_pb)
    ProgressBar mSelectPb;
    /**
     * One params object is reused for every header move, so each scroll changes only its
     * topMargin, keeping the fixed height of 40dp and the full width.
     */
    private RelativeLayout.LayoutParams installRlParams;

    public static final String SELECTED_GAMES_KEY = "FileInfo";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_select_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationTitle(getString(R.string.title_select_game));

        if (getIntent() == null || getIntent().getExtras() == null) {
            isConn = false;
        } else {
            isConn = getIntent().getExtras().getBoolean("isConn");
        }

        selectAll.setVisibility(View.GONE);

        // The adapter gets the send button, count label and progress bar so that it can update
        // them itself as the selection and loading change.
        selectGameAdapter = new KcSelectGameAdapter(this, mSelectSend, installCount, mSelectPb);
        layoutManager = new LinearLayoutManager(this);
        mSelectRv.setLayoutManager(layoutManager);

        mSelectRv.addItemDecoration(new VerticalItemDecoration(this, 8, false));
        mSelectRv.setAdapter(selectGameAdapter);

        installRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 40));

        mSelectSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileInfo> selectedFileList = selectGameAdapter.getSelectedFiles();

                // Sending with nothing selected only shows a toast and stays on this screen.
                if (selectedFileList.size() == 0) {
                    Utils.toast(KcSelectGameActivity.this, "请选择要发送的游戏");
                } else {
                    if (isConn) {
                        //如果不是第一次传输则把选中的游戏追加到已有列表后直接finish
                        List<FileInfo> finalSelectedFileList;
                        // The stored list is shared with the rest of the transfer flow. A list
                        // already there is extended in place, so earlier picks are kept and new
                        // picks go after them.
                        List<FileInfo> totalFileList = (List<FileInfo>) HaloApp.get(SELECTED_GAMES_KEY, false);
                        if (totalFileList != null) {
                            finalSelectedFileList = totalFileList;
                        } else {
                            finalSelectedFileList = new ArrayList<>();
                            // The new list is stored before it is filled, and because it is the
                            // same object, the adds below also land in the store.
                            HaloApp.put(SELECTED_GAMES_KEY, finalSelectedFileList);
                        }
                        for (FileInfo fileInfo : selectedFileList) {
                            finalSelectedFileList.add(fileInfo);
                        }
                        // Result code 15 tells the caller that more games were added to an open
                        // transfer.
                        setResult(15);
                        finish();
                    } else {
                        // On a first transfer the picks replace whatever is stored, and this
                        // screen stays open until the receiver screen reports back under request
                        // 16.
                        HaloApp.put(SELECTED_GAMES_KEY, selectedFileList);

                        //如果是第一次传输则停留在当前界面，直至选择接收方完毕后才返回当前界面
                        startActivityForResult(ChooseReceiverActivity.createIntent(KcSelectGameActivity.this, false), 16);
                    }
                }
            }
        });

        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Builds a position-to-checked map that covers every item, all true or all false,
                // and lets the adapter take it as the new selection.
                HashMap<Integer, Boolean> map = new HashMap<>();
                int itemCount = selectGameAdapter.getItemCount();
                if (b) {
                    for (int i = 0; i < itemCount; i++) {
                        map.put(i, true);
                    }
                } else {
                    for (int i = 0; i < itemCount; i++) {
                        map.put(i, false);
                    }
                }
                selectGameAdapter.setCheckedMap(map);
                selectGameAdapter.notifyItemRangeChanged(0, itemCount);
            }
        });

        // Moves the header bar (installRl) as the list scrolls. The label shows the game count
        // while game rows are at the top and the app count once the apps are reached. When the
        // boundary row scrolls past, the header is pushed up by its height.
        mSelectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Calls with no vertical movement are skipped, so the header is only changed by
                // real scrolls.
                if (dy == 0) return;

                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int gamesCount = selectGameAdapter.getGameCount();
                // With no games, the boundary is measured against the header height plus 43dp
                // instead of against the last game row.
                if (gamesCount == 0) {
                    if (firstPosition == gamesCount) {
                        int top = layoutManager.findViewByPosition(firstPosition).getBottom();
                        // The header follows the row only while the row's bottom lies in the top
                        // half of that span, up to the full span. For example, with header height
                        // plus 43dp equal to 200px, a bottom at 150px sets topMargin to -50 and
                        // keeps the games label.
                        if (top <= (installRl.getHeight() + DisplayUtils.dip2px(KcSelectGameActivity.this, 43))
                                && top > (installRl.getHeight() + DisplayUtils.dip2px(KcSelectGameActivity.this, 43)) / 2) {
                            installRlParams.topMargin = top - installRl.getHeight() - DisplayUtils.dip2px(KcSelectGameActivity.this, 43);
                            installRl.setLayoutParams(installRlParams);
                            installCount.setText("已安装的游戏（" + gamesCount + "）");
                        } else {
                            installCount.setText("已安装的应用（" + selectGameAdapter.getAppCount() + "）");
                            installRlParams.topMargin = 0;
                            installRl.setLayoutParams(installRlParams);
                        }
                    } else {
                        installCount.setText("已安装的应用（" + selectGameAdapter.getAppCount() + "）");
                        installRlParams.topMargin = 0;
                        installRl.setLayoutParams(installRlParams);
                    }
                } else {
                    // Position gamesCount and beyond are app rows, so the label switches to the
                    // app count once the first visible row is past the games.
                    if (firstPosition >= gamesCount) {
                        installCount.setText("已安装的应用（" + selectGameAdapter.getAppCount() + "）");
                    } else {
                        installCount.setText("已安装的游戏（" + selectGameAdapter.getGameCount() + "）");
                    }

                    // When the last game row is the top row and its bottom is above the header's
                    // lower edge, the header is pushed up. For example, a 120px header with the
                    // row bottom at 90px gets topMargin -30, so 30px slides off.
                    if (firstPosition == gamesCount - 1) {
                        int top = layoutManager.findViewByPosition(firstPosition).getBottom();
                        if (top <= installRl.getHeight()) {
                            installRlParams.topMargin = top - installRl.getHeight();
                            installRl.setLayoutParams(installRlParams);
                        } else {
                            installRlParams.topMargin = 0;
                            installRl.setLayoutParams(installRlParams);
                        }
                    } else {
                        installRlParams.topMargin = 0;
                        installRl.setLayoutParams(installRlParams);
                    }
                }
            }
        });

    }

    @NonNull
    public static Intent newIntent(Context from, boolean isConn) {
        Intent intent = new Intent(from, KcSelectGameActivity.class);
        intent.putExtra("isConn", isConn);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the receiver screen's request 16 is handled. It closes this screen only when the
        // reply has an "isFinish" extra set to true, so a cancelled or empty reply leaves it open.
        if (requestCode == 16) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.getBoolean("isFinish")) {
                    finish();
                }
            }
        }
    }
}
