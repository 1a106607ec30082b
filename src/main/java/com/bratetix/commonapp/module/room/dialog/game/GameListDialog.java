/*
 * Shows a room's games as a paged grid at the bottom of the screen, eight per page, and reports
 * the tapped game to a GameListListener before closing. Each time the dialog is shown it registers
 * on EventBus and asks RoomHelper for the games of mRoomNumber; the callback reorders them into
 * mGames and posts a GameListEvent, which is received on the main thread to refresh the adapter
 * and rebuild the page indicator dots. Dismissing unregisters from EventBus. Cell size comes from
 * onInitViews, and click listeners are cached per game id.
 */
package com.bratetix.commonapp.module.room.dialog.game;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.helper.PagingScrollHelper;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListDialog extends BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private MyRecyclerView rv_gamelist;
    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter keeps seeing
     * the same list.
     */
    private ArrayList<GameItem> mGames;
    private GameAdapter mGameAdapter;

    /**
     * Must be set before the dialog is shown, because onShow fetches the games for this room.
     */
    private String mRoomNumber;

    public GameListDialog(Context context) {
        super(context);
    }

    public GameListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GameListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initList() {
        mGames = new ArrayList<>();
        mGameAdapter = new GameAdapter(getContext(), mGames);
        // Horizontal grid with two rows; the eight-per-page layout relies on the reordering done
        // in getGames.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        rv_gamelist.setLayoutManager(linearLayoutManager);
        rv_gamelist.setAdapter(mGameAdapter);
    }

    public void setRoomNumber(String roomNumber) {
        this.mRoomNumber = roomNumber;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_startshow_gamelist);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_gamelist = findViewById(R.id.rv_gamelist);
        indeLL = findViewById(R.id.indeLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        float per = 1;//占用宽度比例
        // Four cells fit across and each is 1.2 times as tall as wide; on a 1080 px wide screen
        // that is 270 by 324, so the window is 648 px plus 20 dp tall, given as a fraction of the
        // screen height.
        itemW = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / 4;
        itemH = (int) (itemW * 1.2f);
        int marginPan = DisplayUtil.dip2px(20, getContext());
        float height = 2 * itemH;
        height += marginPan;
        float newper = height / DisplayUtil.getScreenHeight(getContext());
        initWindow(per, newper, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    /**
     * Set in onInitViews and applied to every bound cell.
     */
    private int itemW;
    private int itemH;
    private LinearLayout indeLL;

    @Override
    public void onShow(DialogInterface dialog) {
        // Registered on each show and undone in onDismiss, so list events are only handled while
        // the dialog is showing.
        EventBus.getDefault().register(this);
        getGames();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);

    }

    private GameListEvent gameListEvent;
    private RoomHelper roomHelper;

    private void getGames() {
        // Created once and reused; the same event object is posted after every fetch.
        if (gameListEvent == null) {
            gameListEvent = new GameListEvent();
        }
        if (roomHelper == null) {
            // Needs getActivity to be a BaseActivity, otherwise the cast throws.
            roomHelper = new RoomHelper((BaseActivity) getActivity());
        }
        roomHelper.getGames(mRoomNumber, new RoomHelper.GameCallBack() {

            @Override
            public void onGetGames(ArrayList<GameItem> games) {
                mGames.clear();
                if (games != null && games.size() != 0) {
                    int size = games.size();
                    // Pads to a multiple of 8 with nulls so every page is full; 10 games get 6
                    // nulls, making 16. The nulls are added to the list passed in, which is
                    // cleared once copied.
                    int md = size % 8;
                    if (md != 0) {
                        for (int i = 0; i < 8 - md; i++) {
                            games.add(null);
                        }
                        size = games.size();
                    }

                    // 按两行四列的分页顺序重排
                    int li = 0;
                    // Within each block of 8 starting at b, positions take games b, b+4, b+1, b+5,
                    // b+2, b+6, b+3, b+7; filled two per column, that puts the block's first four
                    // on the top row and the next four below.
                    for (int p = 0; p < size; p++) {
                        li = p % 8;
                        if (li == 0) {
                            mGames.add(games.get(p));
                        } else if (li == 1) {
                            mGames.add(games.get(p + 3));
                        } else if (li == 2) {
                            mGames.add(games.get(p - 1));
                        } else if (li == 3) {
                            mGames.add(games.get(p + 2));
                        } else if (li == 4) {
                            mGames.add(games.get(p - 2));
                        } else if (li == 5) {
                            mGames.add(games.get(p + 1));
                        } else if (li == 6) {
                            mGames.add(games.get(p - 3));
                        } else if (li == 7) {
                            mGames.add(games.get(p));
                        }
                    }
                    games.clear();
                }

                // Posted even when no games came back, so an empty result still refreshes the
                // grid; the handler runs on the main thread whatever thread this callback uses.
                EventBus.getDefault().post(gameListEvent);
            }
        });
    }

    private void onItemSelected(GameItem item) {
        if (listener != null) {
            listener.onSelected(item);
        }
        dismiss();
    }

    private GameListListener listener;

    public void setListener(GameListListener listener) {
        this.listener = listener;
    }

    private class GameAdapter extends BaseAdapter<GameHolder, GameItem> {

        public GameAdapter(Context context, ArrayList<GameItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_startshow_gamelist, parent, false);
        }

        @Override
        protected GameHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new GameHolder(view);
        }

        @Override
        protected void afterBindViewHolder(GameHolder holder, int position) {
            GameItem item = getItem(position);
            holder.itemView.getLayoutParams().width = itemW;
            holder.itemView.getLayoutParams().height = itemH;
            // Padding cells stay invisible rather than gone so they keep their space, and lose any
            // click listener left from a recycled game cell.
            if (item == null) {
                holder.iv_ico.setVisibility(View.INVISIBLE);
                holder.tv_name.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
            } else {
                holder.iv_ico.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                // The icon is a square 65% of the cell width, so 175 px for a 270 px cell.
                holder.iv_ico.getLayoutParams().width = (int) (itemW * 0.65f);
                holder.iv_ico.getLayoutParams().height = (int) (itemW * 0.65f);
                holder.tv_name.setText(item.name);
                ImageUtil.showUrl(getContext(), holder.iv_ico, item.icon);
                // The cached listener for this gameid is reused and given the current GameItem.
                holder.itemView.setOnClickListener(addGameListener(item.gameid, item));
            }

        }
    }

    private class GameHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_ico;

        public GameHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            iv_ico = itemView.findViewById(R.id.iv_ico);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameListChanged(GameListEvent event) {
        if (mGames != null) {
            mGameAdapter.notifyDataSetChanged();
            // One dot per page of 8; with 16 entries there are 2, and with none there are 0, in
            // which case setGiftPage(0) returns at its length check.
            int count = mGames.size() / 8;
            // The paging helper is attached once; later events reuse it and only replace its page
            // listener.
            if (mGiftPagingHelper == null) {
                mGiftPagingHelper = new PagingScrollHelper();
                mGiftPagingHelper.setUpRecycleView(rv_gamelist);
            }

            mGiftPageIndes = new View[count];
            indeLL.removeAllViews();
            int w = DisplayUtil.dip2px(8, getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            // The dot is 8 dp square but these margins are raw pixels.
            params.leftMargin = 5;
            params.rightMargin = 5;
            for (int i = 0; i < count; i++) {
                View view = new View(getContext());
                view.setBackgroundResource(R.drawable.shape_indicator_no);
                indeLL.addView(view, params);
                mGiftPageIndes[i] = view;
            }
            mGiftPagingHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                @Override
                public void onPageChange(int index) {
                    setGiftPage(index);
                }
            });
            // Lights the first dot after every rebuild.
            setGiftPage(0);
        }
    }

    private PagingScrollHelper mGiftPagingHelper;
    private View[] mGiftPageIndes;
    /**
     * -1 means no dot has been lit yet.
     */
    private int lastGiftPage = -1;

    private void setGiftPage(int index) {
        if (mGiftPageIndes == null) {
            return;
        }
        if (mGiftPageIndes.length <= index) {
            return;
        }
        // The array is rebuilt on every list event and may now be shorter than when lastGiftPage
        // was set, hence the bound check.
        if (lastGiftPage != -1 && lastGiftPage < mGiftPageIndes.length) {
            mGiftPageIndes[lastGiftPage].setBackgroundResource(R.drawable.shape_indicator_no);
        }
        if (mGiftPageIndes.length != 0) {
            mGiftPageIndes[index].setBackgroundResource(R.drawable.shape_indicator_on);
        }
        lastGiftPage = index;
    }

    // 缓存游戏点击监听
    private HashMap<String, GameClick> mUserInfoListeners;

    /**
     * Returns one cached GameClick per game id and points it at the item just bound, so a rebound
     * cell reports its current item; entries sharing a game id share one listener, and the last
     * bound item wins.
     */
    private GameClick addGameListener(String gameid, GameItem item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        GameClick click = mUserInfoListeners.get(gameid);
        if (click == null) {
            click = new GameClick(item);
            mUserInfoListeners.put(gameid, click);
        }
        click.mItem = item;
        return click;
    }

    /**
     * Empties the cache, so the next bind creates new GameClick objects.
     */
    private void clearGameListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

    /**
     * Reports whichever item addGameListener last assigned to mItem.
     */
    private class GameClick implements View.OnClickListener {

        private GameItem mItem;

        public GameClick(GameItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            onItemSelected(mItem);
        }
    }
}
