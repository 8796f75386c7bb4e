package com.gh.gamecenter.message;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.fragment.BaseFragment_ViewPager_Checkable;
import com.gh.common.util.DisplayUtils;
import app.utils.RandomUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;
import com.gh.gamecenter.message.view.KeFuFragment;
import com.gh.gamecenter.message.view.message.SortedMessageListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A two-page message center holding MessageFragment and KeFuFragment. It has a sliding indicator
 * line and unread hints for both pages.
 */
public class MessageCenterFragment extends BaseFragment_ViewPager_Checkable {
    private int kefuUnreadCount;

    @BindView(R.id.message_comment_hint)
    TextView mMessageCommentHint;

    @BindView(R.id.message_kefu_hint)
    View mMessageKefuHint;

    @BindView(R.id.message_slide_line)
    View mMessageSlideLine;

    @BindView(R.id.message_comment_tv)
    CheckedTextView mMessageCommentTv;

    @BindView(R.id.message_kefu_tv)
    CheckedTextView mMessageKefuTv;

    private LinearLayout.LayoutParams slideLineParams;
    private int slideWidth;

    /**
     * The order of the fragments fixes the page positions, 0 for MessageFragment and 1 for
     * KeFuFragment. onPageChanged and the indicator math rely on this.
     */
    @Override
    protected void setupFragments(List<Fragment> fragments) {
        Bundle arguments = getArguments();
        // entrance is null when the fragment has no arguments.
        String entrance = arguments != null ? arguments.getString("entrance") : null;
        fragments.add(SortedMessageListFragment.newInstance(entrance));
        fragments.add(new KeFuFragment());
    }

    /**
     * 加入 指示器 联动动画
     */
    @Override
    protected void initView(View header) {
        super.initView(header);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        slideWidth = dm.widthPixels / 2;
        slideLineParams = new LinearLayout.LayoutParams((int) (slideWidth * 0.6), DisplayUtils.dip2px(getContext(), 2.0f));
        slideLineParams.leftMargin = RandomUtils.roundToInt(slideWidth * (0.2F + index));
        mMessageSlideLine.setLayoutParams(slideLineParams);

        loadUnreadCounts(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.title_message_center));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the current page position once, 100 ms after the view is created.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {

                // 进入时判断viewpager当前位置
                EventBus.getDefault().post(new EBUISwitch("MessageFragment", index));
            }
        }, 100);
    }

    private void loadUnreadCounts(Context context) {
        RetrofitManager.getInstance(context).getApi().getMessagesUnreadCount(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<MessageUnreadEntity>() {
                    @Override
                    public void onResponse(MessageUnreadEntity response) {
                        handleUnread(response);
                    }

                    public void handleUnread(MessageUnreadEntity response) {
                        super.onResponse(response);

                        // The comment hint shows the count. One second later this fragment sends
                        // itself a "commentMarkRead" switch, which hides that hint.
                        if (response.getComment() > 0) {
                            mMessageCommentHint.setVisibility(View.VISIBLE);
                            mMessageCommentHint.setText(String.valueOf(response.getComment()));
                            mCachedView.postDelayed(() -> EventBus.getDefault().post(new EBUISwitch("commentMarkRead", 0)), 1000);
                        }
                        // The kefu hint only shows or hides and never displays a number. The count
                        // is kept to compare against read progress.
                        if (response.getKefu() > 0) {
                            kefuUnreadCount = response.getKefu();
                            if (kefuUnreadCount != 0) {
                                mMessageKefuHint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuiSwitch) {
        // The kefu hint hides once the reported position reaches the unread count. With no unread
        // kefu messages the count stays 0, so any report hides it. "messageReadOver" is sent only
        // when both hints are gone.
        if ("kefuMarkReadCount".equals(ebuiSwitch.getFrom()) &&
                ebuiSwitch.getPosition() >= kefuUnreadCount) {
            mMessageKefuHint.setVisibility(View.GONE);

            if (mMessageKefuHint.getVisibility() == View.GONE &&
                    mMessageCommentHint.getVisibility() == View.GONE) {
                EventBus.getDefault().post(new EBReuse("messageReadOver"));
            }

        } else if ("commentMarkRead".equals(ebuiSwitch.getFrom())) {
            mMessageCommentHint.setVisibility(View.GONE);

            if (mMessageKefuHint.getVisibility() == View.GONE &&
                    mMessageCommentHint.getVisibility() == View.GONE) {
                EventBus.getDefault().post(new EBReuse("messageReadOver"));
            }
        }
    }

    /**
     * ViewPager滑动 指示器 联动动画
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // An offset of 0 means the pager is resting on a page, and the margin is left as it is.
        // For example, position 0, offset 0.5 and slideWidth 540 give (0.5 + 0.2) × 540 = 378.
        if (positionOffset != 0) {
            slideLineParams.leftMargin = RandomUtils.roundToInt((position + positionOffset + 0.2F) * slideWidth);
            mMessageSlideLine.requestLayout();
        }
    }

    @Override
    protected void onPageChanged(int position) {
        super.onPageChanged(position);
        // 刷新列表逻辑放在这里
        EventBus.getDefault().post(new EBUISwitch("MessageFragment", position));
        // Position 0 checks the comment tab, and any other position checks the kefu tab.
        if (position == 0) {
            mMessageCommentTv.setChecked(true);
            mMessageKefuTv.setChecked(false);
        } else {
            mMessageCommentTv.setChecked(false);
            mMessageKefuTv.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.fenvifen_tab_viewpager;
    }

    @Override
    protected int getTabContainerId() {
        return R.id.fenvifen_tab_container;
    }
}
