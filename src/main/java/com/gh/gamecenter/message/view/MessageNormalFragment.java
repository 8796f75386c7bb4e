/*
 * Shows one category of message list, invite or vote, on top of the generic ListFragment, chosen
 * by the "messageType" fragment argument. The type read in onCreate selects the view model's data,
 * the navigation title, the location text passed on item clicks and which unread counter is
 * cleared. The adapter and view model are created through the base-class callbacks, and clicks on
 * the footer retry a failed load.
 */
package com.gh.gamecenter.message.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.message.view.message.MessageItemViewHolder;

import rd.RepositoryProvider;

import v8.LoadState2;

public class MessageNormalFragment extends ListFragment<MessageEntity, MessageNormalViewModel> {
    /**
     * Values of the "messageType" argument that this fragment recognises.
     */
    public static final String INVITE_TYPE = "invite";
    public static final String VOTE_TYPE = "vote";

    public MessageNormalAdapter mAdapter;
    /**
     * Title text derived from mMessageType in onActivityCreated; it stays null for an unrecognised
     * type.
     */
    public String mTypeText;
    public String mMessageType;
    public String mOuterInfo;
    public MessageUnreadViewModel mUnreadViewModel;

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration() {
        // Stores the decoration in the base-class field as well as returning it.
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16_h_1px));
        mItemDecoration = itemDecoration;
        return itemDecoration;
    }

    @Override
    public void updateUnreadType() {
        super.updateUnreadType();
        // Any type other than invite, an unknown type included, clears the vote counter.
        if (INVITE_TYPE.equals(mMessageType)){
            mUnreadViewModel.clearUnreadByType(MessageUnreadViewModel.MessageUnreadType.INVITE);
        }else {
            mUnreadViewModel.clearUnreadByType(MessageUnreadViewModel.MessageUnreadType.VOTE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (INVITE_TYPE.equals(mMessageType)) {
            mTypeText = "邀请";
        } else if (VOTE_TYPE.equals(mMessageType)) {
            mTypeText = "赞同";
        }
        setNavigationTitle(mTypeText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing arguments fail fast with a NullPointerException instead of letting a null type
        // reach the view model.
        if (getArguments() == null) {
            throw new NullPointerException(MessageFragment.class.getSimpleName() + " Arguments is not null");
        }
        // Read before super.onCreate, so the type and outer info are already set if the base
        // class's creation calls onCreateViewModel or onCreateAdapter, which both pass them on.
        mMessageType = getArguments().getString("messageType");
        mOuterInfo = getArguments().getString("outerInfo");

        super.onCreate(savedInstanceState);
        mUnreadViewModel = ViewModelProviders.of(this).get(MessageUnreadViewModel.class);
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // The footer acts only when the adapter reports a load error, and then it triggers a
        // retry; otherwise a footer click does nothing.
        if (view.getId() == R.id.footerview_item) {
            if (mAdapter.isLoadError()) {
                mListViewModel.load(LoadState2.RETRY);
            }
        } else {
            MessageEntity messageEntity = (MessageEntity) object;
            // For a vote list, for example, this is the fixed prefix followed by the vote label
            // set in onActivityCreated.
            String location = "我的光环-消息中心-" + mTypeText;
            MessageItemViewHolder.handleItemClick(view, messageEntity, mEntrance, mOuterInfo, location, "",
                    "", "", "");
        }
    }

    @Override
    public ListAdapter onCreateAdapter() {
        // Built once and reused, so repeated calls return the same adapter, tied to
        // mListViewModel.
        if (mAdapter == null) {
            mAdapter = new MessageNormalAdapter(getContext(), this, mEntrance, mOuterInfo, mListViewModel);
        }
        return mAdapter;
    }

    @Override
    public MessageNormalViewModel onCreateViewModel() {
        // The factory receives the message type, so each fragment's view model loads its own
        // category.
        return ViewModelProviders.of(this, new MessageNormalViewModel.Factory(RepositoryProvider.getInstance(), mMessageType))
                .get(MessageNormalViewModel.class);
    }
}
