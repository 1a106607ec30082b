/*
 * Renders placeholder items for lists with no content. An EmptyData with status 0 shows a loading
 * view, and status 1 shows a finished view whose layout depends on nowModule. Each placeholder is
 * stretched to the size of mainView, or the screen when none is set, and its optional bottom
 * spacer copies bottomHeightView's height. A tap anywhere on it goes to the EmptyClickListener if
 * one is set, and a btn_buy_zuojia button posts a BuyZuojiaEvent on the default EventBus. A
 * background bitmap can be pushed into the iv_bg view of the last bound item.
 */
package com.bratetix.commonapp.module.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.BuyZuojiaEvent;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class EmptyDataAdapter extends BaseAdapter<EmptyDataHolder, EmptyData> {
    private static final int LAYOUT_TYPE_LOADING = 0;
    private static final int LAYOUT_TYPE_FINISH = 1;
    private int nowModule = AdapterConstant.MODULE_HOT;
    private View mainView;
    private View bottomHeightView;
    private Bitmap bgbitmap;
    /**
     * The iv_bg of the most recently bound holder, kept so setBgbitmap can update it without a
     * rebind.
     */
    private ImageView mBGImageView;

    private EmptyClickListener emptyClickListener;


    public EmptyDataAdapter(Context context, ArrayList<EmptyData> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        EmptyData item = getItem(position);
        // The item must be non-null, since its status is read directly.
        if (item.status == 0) {
            return LAYOUT_TYPE_LOADING;
        }
        if (item.status == 1) {
            return LAYOUT_TYPE_FINISH;
        }
        // Other status values use the base adapter's type; createItemView maps any type other than
        // the two here to the common empty layout.
        return super.getItemViewType(position);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADING) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading, parent, false);
        }
        if (viewType == LAYOUT_TYPE_FINISH) {
            // The first matching module wins; codes not listed, including the default MODULE_HOT,
            // get the common empty layout.
            if (nowModule == AdapterConstant.MODULE_ATTENTION) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_attentionlive_list_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_ROOM_ONLINE) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_room_onlinelist_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_LQADV_ROOM) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_lqadv_room_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_ROOM_SHOUHULIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_shouhu_list_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_ROOM_GUIZULIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_roomguizu_list_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_MY_ZUOJIA) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_my_car_list_empty, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_CHENGWEI_My) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_empty_mychengwei, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_AVATAR_My) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_empty_myavatar, parent, false);
            }
            if (nowModule == AdapterConstant.MODULE_MY_LIANGHAO) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lianghao_list_empty, parent, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
    }

    @Override
    protected EmptyDataHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new EmptyDataHolder(convertView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public void setBottomHeightView(View bottomHeightView) {
        this.bottomHeightView = bottomHeightView;
    }

    public void setBgbitmap(Bitmap bgbitmap) {
        this.bgbitmap = bgbitmap;
        // Applies the bitmap at once to the last bound background view, so a bitmap that arrives
        // after binding still appears. Later binds apply it only in MODULE_ATTENTION.
        if (mBGImageView != null) {
            mBGImageView.setImageBitmap(bgbitmap);
        }
    }

    @Override
    protected void afterBindViewHolder(EmptyDataHolder holder, int position) {
        // The placeholder fills the container, e.g. a 1080x1500 mainView yields a 1080x1500 item;
        // without mainView the full screen metrics are used.
        if (mainView != null) {
            holder.itemView.getLayoutParams().width = mainView.getWidth();
            holder.itemView.getLayoutParams().height = mainView.getHeight();
        } else {
            holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            holder.itemView.getLayoutParams().height = DisplayUtil.getDisplayMetrics(getContext()).heightPixels;

        }

        if (holder.v_realbottom != null) {
            // Spacer height copies bottomHeightView at bind time; with none set, it collapses to
            // 0.
            if (bottomHeightView != null) {
                holder.v_realbottom.getLayoutParams().height = bottomHeightView.getHeight();
            } else {
                holder.v_realbottom.getLayoutParams().height = 0;
            }

        }

        if (holder.iv_bg != null) {
            // Remembered even when no bitmap is applied, so setBgbitmap can reach it later.
            mBGImageView = holder.iv_bg;
            if (bgbitmap != null && nowModule == AdapterConstant.MODULE_ATTENTION) {
                holder.iv_bg.setImageBitmap(bgbitmap);
            }
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // the click.
        holder.itemView.setOnClickListener(view -> {
            if (emptyClickListener != null) {
                emptyClickListener.onClick(view);
            }
        });

        // Present only in layouts that contain this id. The posted event carries no data and goes
        // to whatever EventBus subscribers are registered.
        if (holder.btn_buy_zuojia != null) {
            holder.btn_buy_zuojia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyZuojiaEvent event = new BuyZuojiaEvent();
                    EventBus.getDefault().post(event);
                }
            });
        }
    }
}
