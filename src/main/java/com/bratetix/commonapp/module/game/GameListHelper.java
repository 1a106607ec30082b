/*
 * Fetches the game list from a single endpoint in three variants (rank, room and webview) and
 * delivers each result over EventBus. Each public query lazily creates its result holder, then
 * calls queryGames with a kind code. The callback parses the JSON, and setTagList fills the holder
 * matching that kind and posts it. Every failure path still posts the holder, with a null list, so
 * a subscriber hears back for each query.
 */
package com.bratetix.commonapp.module.game;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.game.gameroom.GameRoomListData;
import com.bratetix.commonapp.module.game.gameroom.GameWebListData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.game.GameListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class GameListHelper {
    private Application mApp;
    private RankGameListData hotTagStatus;//榜单上的游戏
    private GameRoomListData gameRoomListData;//游戏房间中的
    private GameWebListData gameWebListData;//网页打开的游戏

    public GameListHelper(Application app) {
        this.mApp = app;

    }

    public void queryRankGames() {
        // Holders are created on the first query and reused afterwards, so later posts send the
        // same object with its list replaced.
        if (hotTagStatus == null) {
            hotTagStatus = new RankGameListData();
        }
        // The rank query sends no filter parameter, unlike the room and webview queries.
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        String ajaxurl = NetConfig.HOST + "v5/game/list?";
        queryGames(params, ajaxurl, 0);
    }

    public void queryGameRooms() {
        if (gameRoomListData == null) {
            gameRoomListData = new GameRoomListData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("open_type", "room");//是游戏房间
        String ajaxurl = NetConfig.HOST + "v5/game/list?";
        queryGames(params, ajaxurl, 1);
    }

    public void queryGameWebs() {
        if (gameWebListData == null) {
            gameWebListData = new GameWebListData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("open_type", "webview");//是网页游戏
        String ajaxurl = NetConfig.HOST + "v5/game/list?";
        queryGames(params, ajaxurl, 2);
    }

    // kind: 0 rank, 1 room, 2 webview
    private void queryGames(HttpUtilsImp.RequestParam params, String ajaxurl, final int kind) {
        HttpUtils.getInstance(mApp).get(ajaxurl, params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    GameListResponse response = new Gson().fromJson(result, GameListResponse.class);
                    // An api_code other than "200" is reported as a null list, not an empty one. A
                    // body that fails to parse, or one that lacks a code, throws here and ends in
                    // the catch.
                    if (response.getApi_code().equals("200")) {
                        setTagList(response.data, kind);
                    } else {
                        setTagList(null, kind);
                    }
                } catch (Exception e) {
                    setTagList(null, kind);
                    // Besides posting a null list, the raw body is logged as a JSON error through
                    // the HTTP utility.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                // Network or transport failure: subscribers still get the holder, with a null
                // list.
                setTagList(null, kind);
            }
        });
    }


    /**
     * Only the holder of the query kind that produced the result gets the list and is posted.
     */
    private void setTagList(ArrayList<GameItem> list, int kind) {
        // The null checks skip any kind whose query was never started on this instance. For
        // example, kind 2 with gameWebListData already set fills and posts only that holder.
        if (hotTagStatus != null && kind == 0) {
            hotTagStatus.list = list;
            EventBus.getDefault().post(hotTagStatus);
        }
        if (gameRoomListData != null && kind == 1) {
            gameRoomListData.list = list;
            EventBus.getDefault().post(gameRoomListData);
        }
        if (gameWebListData != null && kind == 2) {
            gameWebListData.list = list;
            EventBus.getDefault().post(gameWebListData);
        }
    }
}
