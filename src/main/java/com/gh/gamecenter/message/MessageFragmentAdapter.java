/*
 * Feeds a RecyclerView with message rows followed by one loading footer, using the entity list and
 * the end and network-error flags kept by ListAdapter. getItemCount adds the footer slot,
 * getItemViewType marks the last position as 101 and every other as 100, and the create and bind
 * methods switch on those two codes. Message rows are filled by MessageItemVieHolder.bindMessage,
 * and the footer is refreshed from the current flags each time it is bound.
 */
package com.gh.gamecenter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.feature.entity.MessageEntity;

public class MessageFragmentAdapter extends ListAdapter<MessageEntity> {

    private OnListClickListener clickListener;

    public MessageFragmentAdapter(Context context, OnListClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 100:
                View view = mLayoutInflater.inflate(R.layout.message_item_answer, parent, false);
                // The holder gets the shared entity list as its data, along with the click
                // listener.
                return new MessageItemVieHolder(view, mEntityList, clickListener);
            case 101:
                view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(view, null, clickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 100:
                MessageItemVieHolder messageItemVieHolder = (MessageItemVieHolder) holder;
                messageItemVieHolder.bindMessage(mEntityList.get(position));
                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Set up again on every bind, so a change in mIsOver or mIsNetworkError shows once
                // the footer is rebound.
                footerViewHolder.initFooterViewHolder(mIsOver, mIsNetworkError, R.string.ask_loadover_hint);
                footerViewHolder.updateFooterLayout();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the footer
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so the footer never appears by itself; otherwise one slot
        // is added. For example, 5 messages give 6 items, with positions 0 to 4 as messages and 5
        // as the footer.
        return mEntityList != null ? mEntityList.isEmpty() ? 0 : mEntityList.size() + 1 : 0;
    }

}
