/*
 * List-mode adapter that shows each call record as a row and the trailing null sentinel as a
 * loading footer. Binding that footer drives paging: it calls the load-more listener, which leads
 * to OtoRecordActivity.loadMoreData. The isLoadMore flag keeps repeated bindings to one request
 * until OtoRecordViewHelper clears it after the next merged page. Tapping a row opens the router's
 * user-info screen for that record's user.
 */
package com.bratetix.commonapp.module.record.oto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;

public class RecordListAdapter extends BaseAdapter<RecordHolder, OtoLogListResponse.OtoLogItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private boolean isLoadMore = false;

    private Activity mActivity;

    private ListLoadMoreListener listLoadMoreListener;

    public RecordListAdapter(Context context, ArrayList<OtoLogListResponse.OtoLogItem> itemList) {
        super(context, itemList);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        OtoLogListResponse.OtoLogItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so a null item gets the footer layout and
        // every other item gets the record layout.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_oto_record, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_oto_record, parent, false);
    }

    @Override
    protected RecordHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new RecordHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(RecordHolder holder, int position) {
        OtoLogListResponse.OtoLogItem item = getItem(position);
        // Each branch sets the visibility of all three status views, because holders are reused
        // between rows with different outcomes.
        if (item != null) {
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(item.userid, item.update_avatar_time));
            // The call time is shown as month/day with 24-hour time.
            holder.tv_time.setText(DateUtil.formatDate(item.getCallTime(), "MM/dd HH:mm"));
            holder.tv_name.setText(item.nickname);
            if (item.isJieTong()) {
                holder.iv_timelong.setVisibility(View.VISIBLE);
                holder.tv_timelong.setVisibility(View.VISIBLE);
                holder.tv_timelong.setText(String.format(getContext().getResources().getString(R.string.Oto_record_timelong), item.getTalkTimeM()));
                // INVISIBLE, unlike GONE, keeps each view's space, so both kinds of row keep the
                // same layout.
                holder.tv_status.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_timelong.setVisibility(View.INVISIBLE);
                holder.tv_timelong.setVisibility(View.INVISIBLE);

                holder.tv_status.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("USERID", item.userid);
                    // Opens the screen registered under "USERINFOACTIVITY" and passes the record's
                    // userid as the "USERID" extra.
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
                }
            });
        } else {
            // Once set, the flag stays true until setIsLoadMore(false), so binding the footer
            // again while scrolling sends no second request.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();

                }
            }
        }
    }
}
