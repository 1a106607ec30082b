/*
 * Lets the user pick an agent from a list downloaded from the server and returns the choice to the
 * caller as an activity result. The full download is kept in mUsers, while mTempUsers is the
 * filtered copy the adapter shows. Loading, clearing the search box and typing a search key each
 * refill mTempUsers and then post an AgentListData event. The main-thread subscriber decides
 * whether the shown list is empty, adds a null placeholder and switches the adapter to its
 * empty-view layout when it is, and refreshes the adapter. Tapping a row returns the agent's
 * userid and nickname under CODE and NAME and closes the screen.
 */
package com.bratetix.commonapp.module.identy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.iden.Agent;
import com.bratetix.commonapp.pojo.iden.AgentListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择经纪人的界面
 */
public class AgentChooseActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private MyRecyclerView rv_agents;
    private EditText et_search;

    private Adapter mAdapter;
    /**
     * Full result of the last successful load; searching never changes it.
     */
    private ArrayList<Agent> mUsers;
    /**
     * List the adapter shows; it may hold a single null placeholder when nothing is left to show.
     */
    private ArrayList<Agent> mTempUsers;
    /**
     * One click listener per userid, reused across binds; emptied when the list reloads and on
     * destroy.
     */
    private HashMap<String, ItemClickListener> mUserInfoListeners;
    /**
     * A single event instance is posted every time; its content is never read, it only signals
     * that mTempUsers changed.
     */
    private AgentListData agentListData = new AgentListData();
    /**
     * Chooses the layout and view type for every row at once; only onListDataChange sets it.
     */
    private boolean haveListData = true;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agentchoose);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before the base onCreate runs, so the subscriber is already in
        // place during that lifecycle; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initList must run before getAgentList because the response handler fills the lists
        // created there.
        initList();
        showProgress();
        getAgentList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.rv_agents = (MyRecyclerView) findViewById(R.id.rv_agents);
        this.et_search = (EditText) findViewById(R.id.et_search);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // The hint is the search-hint string resource with the cached usernumber_name substituted
        // in.
        et_search.setHint(String.format(getResources().getString(R.string.SearchUser_search_hint), cache.usernumber_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        this.iv_back.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list; any other text filters it.
                String key = et_search.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    hideSearchResult();
                } else {
                    showSearchResult(key);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        clearItemListener();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mUsers = new ArrayList<>();
        mTempUsers = new ArrayList<>();
        // The adapter gets mTempUsers by reference, so every later clear or add shows up after
        // notifyDataSetChanged.
        mAdapter = new Adapter(this, mTempUsers);
        rv_agents.setLayoutManager(new LinearLayoutManager(this));
        rv_agents.setAdapter(mAdapter);
    }

    private void getAgentList() {
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "ajax/get_all_agent.php?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String mObject) {
                try {
                    Gson gson = new Gson();
                    // Every occurrence of "[[]," in the body is replaced with "[" before Gson
                    // parses it, so for example [[],{a},{b}] becomes [{a},{b}].
                    AgentListResponse response = gson.fromJson(mObject.replace("[[],", "["), AgentListResponse.class);
                    // The lists are replaced only when the result is "200"; any exception here is
                    // swallowed.
                    if (response.result.equals("200")) {
                        ArrayList<Agent> content = response.content;
                        mUsers.clear();
                        mTempUsers.clear();
                        // The cached listeners hold Agent objects from the old list, so they are
                        // dropped together with it.
                        clearItemListener();
                        if (content != null && content.size() != 0) {
                            mUsers.addAll(content);
                            mTempUsers.addAll(mUsers);
                        }
                    }
                } catch (Exception e) {

                }
                // Progress is dismissed and the event posted whether or not parsing succeeded, so
                // the empty view appears even after a bad response.
                dismissProgress();
                EventBus.getDefault().post(agentListData);
            }

            @Override
            public void onException(CallMessage call, Throwable exception) {
                dismissProgress();
                // On a network failure the same post lets the list show its empty state.
                EventBus.getDefault().post(agentListData);
            }
        });
    }

    private void hideSearchResult() {
        this.mTempUsers.clear();
        this.mTempUsers.addAll(mUsers);
        EventBus.getDefault().post(agentListData);
    }

    private void showSearchResult(String key) {
        this.mTempUsers.clear();

        // A nickname matches as a case-insensitive substring and a usernumber as a case-sensitive
        // one. For example, the key "an" matches the nickname "Anna" and the usernumber "12an".
        // Null entries are skipped.
        for (Agent usernumberItem : mUsers) {
            if (usernumberItem != null) {
                if (usernumberItem.nickname.toLowerCase().contains(key.toLowerCase())||usernumberItem.usernumber.contains(key)) {
                    this.mTempUsers.add(usernumberItem);
                }
            }
        }

        EventBus.getDefault().post(agentListData);
    }


    /**
     * Runs on the main thread because it touches the adapter. For example, a search with no
     * matches leaves mTempUsers empty, so haveListData becomes false and one null is added, giving
     * a single empty-view row. That null is removed by the next clear in a search or reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(AgentListData responseItem) {
        // an empty list gets a single placeholder item for the empty view
        if (mTempUsers != null && mTempUsers.size() != 0) {
            this.haveListData = true;
        } else {
            this.haveListData = false;
            mTempUsers.add(null);
        }

        mAdapter.notifyDataSetChanged();


    }

    /**
     * Returns the cached listener for this userid and creates one on first bind. If two agents
     * share a userid, the listener built for the first one is kept.
     */
    private ItemClickListener addItemListener(String userid, Agent item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(userid);
        if (listener == null) {
            listener = new ItemClickListener(item);
            mUserInfoListeners.put(userid, listener);
        }
        return listener;
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private Agent mItem;

        public ItemClickListener(Agent item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();

            // The caller receives the agent's userid as CODE and nickname as NAME together with
            // RESULT_OK.
            intent.putExtra("CODE", mItem.userid);
            intent.putExtra("NAME", mItem.nickname);
            setResult(RESULT_OK, intent);
            finish();

        }
    }


    private class Adapter extends BaseAdapter<Holder, Agent> {

        public Adapter(Context context, ArrayList<Agent> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on the shared flag, never on the position.
            if (haveListData) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // The layout is picked from haveListData, not from the viewType argument.
            if (haveListData) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_agent_list, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
            }
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder vh, int position) {
            if (!haveListData) {
                // The empty-view row is sized to fill the whole recycler.
                vh.itemView.getLayoutParams().height = rv_agents.getHeight();
                vh.itemView.getLayoutParams().width = rv_agents.getWidth();
                return;
            }
            Agent item = getItem(position);
            // This skips the null placeholder if the flag and the list disagree.
            if (item == null) {
                return;
            }
            vh.tv_agent.setText(item.nickname + "(" + item.usernumber + ")");
            vh.itemView.setOnClickListener(addItemListener(item.userid, item));
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_agent;

        public Holder(View itemView) {
            super(itemView);
            this.tv_agent = (TextView) itemView.findViewById(R.id.tv_agent);
        }
    }
}
