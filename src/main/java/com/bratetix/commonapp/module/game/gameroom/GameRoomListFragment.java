/*
 * Shows the webview games in a two-column grid, with an advert banner inserted among them. Control
 * follows a fixed order: after creation the list is set up and the game advert is requested. The
 * advert result then triggers the game query, and the game result rebuilds the list with the
 * banner added. Both results arrive as EventBus events on the main thread, so the fragment
 * registers in onCreate and unregisters in onDestroy.
 */
package com.bratetix.commonapp.module.game.gameroom;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.GameAdvStatus;
import com.bratetix.commonapp.module.game.GameListHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRoomListFragment extends BaseFragment {
    private MyRecyclerView rv_list;
    private GameListAdapter gameListAdapter;
    private ArrayList<GameItem> mGames;//游戏
    private GameListHelper gameListHelper;
    private AdvHelper mAdvHelper;
    private int spanCount = 2;
    private AdvResponse mAdv;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gameroom_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
        queryAdv();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        this.rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryAdv() {
        // Only the first call queries, because an existing helper marks the advert as already
        // requested.
        if (mAdvHelper != null) {
            return;
        }
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        mAdvHelper.queryGameAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(GameAdvStatus status) {
        // Only the first non-null advert is kept. If a result carries a null advert, mAdv stays
        // null, and the next result triggers another game query.
        if (mAdv != null) {
            return;
        }
        this.mAdv = status.advResponse;
        getAllGames();
    }

    private void initList() {
        if (mGames == null) {
            mGames = new ArrayList<>();
        }
        if (gameListAdapter == null) {
            // The adapter is given mGames itself, so later results refill this same list in place.
            gameListAdapter = new GameListAdapter(getActivity(), mGames);
        }
        gameListAdapter.setActivity(getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Advert items span the whole row (spanCount, 2 columns) and every other item
                // takes one column. An empty list or a null item falls back to one column.
                if (ListUtil.isEmptyOrNull(mGames)) {
                    return 1;
                }
                GameItem item = mGames.get(position);
                if (item == null) {
                    return 1;
                }
                if (item.isAdv()) {
                    return spanCount;
                }
                return 1;
            }
        });
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(gameListAdapter);
    }

    private void getAllGames() {
        if (gameListHelper == null) {
            gameListHelper = new GameListHelper(getActivity().getApplication());
        }
        // Only the webview variant is queried, so only GameWebListData events reach
        // onGameListResult.
        gameListHelper.queryGameWebs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameListResult(GameWebListData gameListData) {
        // The list is null when the query failed. Otherwise the event's own list is modified
        // below, because the banner item is added to it.
        ArrayList<GameItem> list = gameListData.list;
        mGames.clear();
        // A banner item is built for every result, even when mAdv is null.
        GameItem gameItem = new GameItem();
        gameItem.adv = mAdv;
        gameItem.advHelper = mAdvHelper;
        if (list == null) {
            list = new ArrayList<>();
        }
        // The banner goes after the first two games, which is the first grid row. With 5 games it
        // lands at index 2; with 0 to 2 games it is appended at the end.
        if (list.size() <= 2) {
            list.add(gameItem);
        } else {
            list.add(2, gameItem);
        }
        mGames.addAll(list);
        // A full refresh is needed because the list was cleared and rebuilt, not changed item by
        // item.
        gameListAdapter.notifyDataSetChanged();
    }
}
