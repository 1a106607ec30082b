/*
 * Shows a panel that lists the channels under a parent room, each with its user count, and can be
 * dismissed. show stores the current room, asks for the channel list and makes the panel visible.
 * A reply with result 200 refills mList, or falls back to one entry built from the current room.
 * getUserNum then walks agentNumberList, asking for each count in turn before it refreshes the
 * adapter. mList is the list the adapter shows, so the callbacks change it directly and then
 * notify; a tap on any row but the current room's passes its room number to the Listener.
 */
package com.bratetix.commonapp.widget.view.roomuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.GetAllAgentApi;
import com.bratetix.commonapp.api.GetUserListApi;
import com.bratetix.commonapp.pojo.room.AgentItem;
import com.bratetix.commonapp.pojo.room.RoomInfo;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * 频道列表
 */
public class AgentChannelView extends ConstraintLayout {

    /**
     * Tapping vTop or ivClose hides the panel.
     */
    private View vTop;
    private ImageView ivClose;
    private RecyclerView rvList;

    /**
     * This is the same object as the adapter's data, so changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<AgentItem> mList;
    private MyAdapter mAdapter;
    /**
     * Set by show, then read by the default-channel fallback and by each row bind to mark the
     * current room.
     */
    private RoomInfo nowRoomInfo;
    //    需要拿到所有房间人数的房间号
    private ArrayList<String> agentNumberList = new ArrayList<>();


    /**
     * Every constructor runs init, so the panel is built the same way however it is created.
     */
    public AgentChannelView(@NonNull Context context) {
        super(context);
        init();
    }

    public AgentChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgentChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AgentChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Because the layout attaches to this view, root is the panel itself; the panel starts
        // hidden, and the list is ready before any data arrives.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_agent_channel_view, this, true);
        ivClose = root.findViewById(R.id.ivClose);
        rvList = root.findViewById(R.id.rvList);
        vTop = root.findViewById(R.id.vTop);
        vTop.setOnClickListener(v -> hide());
        ivClose.setOnClickListener(v -> hide());
        setVisibility(GONE);
        initList();
    }

    /**
     * 显示时刷新列表数据
     *
     * @param lifecycleOwner
     * @param parentId       用于获取列表的房间ID
     * @param nowRoomInfo    当前房间信息
     */
    public void show(LifecycleOwner lifecycleOwner, String parentId, RoomInfo nowRoomInfo) {
        // Stored before the request so that the callbacks and row binds see the new room.
        this.nowRoomInfo = nowRoomInfo;
        getData(lifecycleOwner, parentId);
        // The panel shows at once with the previous rows until the reply arrives; if getData
        // returns early, those rows stay as they were.
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the panel's space in the layout, whereas init starts it as GONE.
        setVisibility(View.INVISIBLE);
    }

    private void getData(LifecycleOwner lifecycleOwner, String parentId) {
        // Without an owner or a parent id, no request is made and the list is left as it is.
        if (lifecycleOwner == null || StringUtil.isEmptyOrNull(parentId)) {
            return;
        }
        // The request is tied to lifecycleOwner. The wrapped OnHttpListener does nothing, and the
        // anonymous overrides handle the reply after calling super.
        EasyHttp.get(lifecycleOwner)
                .api(new GetAllAgentApi(parentId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<GetAllAgentApi.Response>(new OnHttpListener<GetAllAgentApi.Response>() {
                    @Override
                    public void onSucceed(GetAllAgentApi.Response result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(GetAllAgentApi.Response result) {
                        super.onSucceed(result);
                        // Replies whose result is not 200 leave the current rows untouched and
                        // start no count requests.
                        if (result.result == 200) {
                            // The old entries are dropped once a 200 response arrives.
                            mList.clear();
                            // An empty list and a list whose first element is null both lead to a
                            // single fallback row for the current room.
                            if (ListUtil.isEmptyOrNull(result.content) || result.content.get(0) == null) {
//                                缺省频道
                                AgentItem agentItem = new AgentItem();
                                agentItem.agentname = nowRoomInfo.getRoomTitle();
                                agentItem.usernumber = nowRoomInfo.usernumber;
                                mList.add(agentItem);
                                agentNumberList.clear();
                                agentNumberList.add(nowRoomInfo.usernumber);
                                getUserNum(lifecycleOwner);
                            } else {
                                mList.addAll(result.content);
//                                保存所有房间号
                                agentNumberList.clear();
                                // The queue gets one room number per row, in list order, so three
                                // channels lead to three count requests in that order.
                                for (AgentItem agentItem : mList) {
                                    agentNumberList.add(agentItem.usernumber);
                                }
                                getUserNum(lifecycleOwner);
                            }


                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Member counts are fetched one room at a time. The handler takes the head of agentNumberList,
     * stores its count and removes it, then recurses. When the queue is empty, the adapter is
     * refreshed once. For rooms A, B and C, that means three requests in order, then one notify.
     * Any reply advances the queue; a failed request ends it and refreshes the adapter.
     */
    private void getUserNum(LifecycleOwner lifecycleOwner) {
        // This is reached both when there is nothing to fetch and after the last queued room is
        // removed, so each run ends with one refresh.
        if (ListUtil.isEmptyOrNull(agentNumberList)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
//        去除掉数组里的第一个房间，后面递归
        String roomNumber = agentNumberList.get(0);
        EasyHttp.get(lifecycleOwner)
                .api(new GetUserListApi(roomNumber))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<GetUserListApi.Response>(new OnHttpListener<GetUserListApi.Response>() {
                    @Override
                    public void onSucceed(GetUserListApi.Response result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(GetUserListApi.Response result) {
                        super.onSucceed(result);
                        // Only a 200 code stores the count, and only in the first row whose
                        // usernumber matches; with duplicate numbers, later rows keep their old
                        // userNum.
                        if (result.code == 200) {
                            for (AgentItem agentItem : mList) {
                                if (roomNumber.equals(agentItem.usernumber)) {
                                    agentItem.userNum = result.num;
                                    break;
                                }
                            }
                        }
                        // The head is removed only after its reply arrives, so the next request
                        // starts after this one completes.
                        agentNumberList.remove(0);
                        getUserNum(lifecycleOwner);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The remaining rooms are dropped, so rows not yet fetched keep whatever
                        // userNum they already had.
                        agentNumberList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                });


    }

    private void initList() {
        // The list and the adapter are created together, so both refer to one list.
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(mList);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Adapter positions index mList directly, because it is the adapter's data.
                AgentItem item = mList.get(position);
                // isNowRoom is set in convert, so it reflects the room that was stored when this
                // row was last bound.
                if (item.isNowRoom) {
                    return;
                }
                if (listener != null) {
                    listener.onGoRoom(item.usernumber);
                }
            }
        });
    }

    private class MyAdapter extends BaseQuickAdapter<AgentItem, BaseViewHolder> {

        public MyAdapter(@Nullable ArrayList<AgentItem> data) {
            super(R.layout.item_agent_channel_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AgentItem item) {
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvNum = holder.findView(R.id.tvNum);
            ImageView ivLocation = holder.findView(R.id.ivLocation);
            View vLineTop = holder.findView(R.id.vLineTop);
            View vLineBottom = holder.findView(R.id.vLineBottom);
            tvName.setText(item.agentname);
            // userNum is formatted into the txt_agent_channel_2 string; rows whose count was never
            // fetched show whatever the field already holds.
            tvNum.setText(String.format(getContext().getString(R.string.txt_agent_channel_2), item.userNum));

            final int pos = getItemPosition(item);

            // Worked out again on every bind, by comparing the row's usernumber with the current
            // room's roomnumber.
            item.isNowRoom = item.usernumber.equals(nowRoomInfo.roomnumber);

            ivLocation.setVisibility(item.isNowRoom ? View.VISIBLE : View.GONE);
            // The first row hides the top connector and the last row hides the bottom one; a list
            // with one row hides both.
            vLineTop.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
            vLineBottom.setVisibility(pos == mList.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Until a listener is set, taps on rows do nothing.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
    }


    /**
     * onGoRoom is empty here, so callers override it to act on the chosen room number.
     */
    public static class Listener {
        public void onGoRoom(String roomNum) {

        }
    }

    private Listener listener;
}
