/*
 * Shows the accounts stored in SaveCache plus a trailing "add account" row. The user can switch to
 * one of them, or delete others in edit mode. afterOnCreate builds the adapter, then fills the
 * list. The label on tvSwitch drives isEditMode, which the adapter reads on every bind. Switching
 * saves the chosen cache as the current user, updates the HTTP token, hands off through
 * UserLoginHelper and finishes the screen.
 */
package com.bratetix.commonapp.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.UserLoginHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchAccountActivity extends BaseTitleActivity {
    private TextView tvSwitch;
    private MyRecyclerView rvList;
    private ArrayList<UserCache> mList;
    private MyAdapter mAdapter;
    /**
     * Read by the adapter at bind time and again at click time; after changing it, all rows must
     * be rebound.
     */
    public boolean isEditMode;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_switch_account);
    }

    /**
     * initList must run first, because getList writes to mList and notifies mAdapter, which are
     * null until then.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
        getList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvSwitch = (TextView) findViewById(R.id.tvSwitch);
        rvList = (MyRecyclerView) findViewById(R.id.rvList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tvSwitch) {
            checkMode();
        }
    }

    /**
     * The mode is derived from the label text, not from isEditMode. If the label shows text1, the
     * screen enters edit mode. Any other label, including one matching neither string, returns to
     * normal mode showing text1.
     */
    private void checkMode() {
        String text1 = getString(R.string.activity_switch_account_1);
        String text2 = getString(R.string.activity_switch_account_2);
        if (text1.equals(tvSwitch.getText().toString())) {
            tvSwitch.setText(text2);
            isEditMode = true;
        } else {
            tvSwitch.setText(text1);
            isEditMode = false;
        }
        // A full refresh is needed because every row's visibility and listeners depend on the
        // mode.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds from the saved accounts; HashMap order is unspecified, so account order may vary.
     * Null entries are skipped, and the isNull sentinel is always appended last, so the list is
     * never empty.
     */
    private void getList() {
        mList.clear();
        HashMap<String, UserCache> map = SaveCache.getAccountCache();
        for (String id : map.keySet()) {
            UserCache item = map.get(id);
            if (item != null) {
                mList.add(item);
            }
        }
        UserCache addItem = new UserCache();
        addItem.isNull = true;
        mList.add(addItem);
        mAdapter.notifyDataSetChanged();
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(this, mList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    private class MyAdapter extends BaseAdapter<MyHolder, UserCache> {
        /**
         * Position of the current user's row, recorded during its bind and refreshed when
         * switching so its check mark is redrawn; stays 0 if that row was never bound.
         */
        private int selfIndex;

        public MyAdapter(Context context, ArrayList<UserCache> datas) {
            super(context, datas);
        }

        @Override
        protected MyHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new MyHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            UserCache item = getItem(position);
            // View type 1 is the add-account sentinel; 0 is a real account.
            if (item.isNull) {
                return 1;
            }
            return 0;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_add_account_list, parent, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.item_account_list, parent, false);
        }

        @Override
        protected void afterBindViewHolder(MyHolder holder, int position) {
            UserCache item = getItem(position);
            if (item.isNull) {
                // INVISIBLE rather than GONE keeps the row's space, so the add button and the tip
                // swap in place.
                if (isEditMode) {
                    holder.llAddAccount.setVisibility(View.INVISIBLE);
                    holder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.llAddAccount.setVisibility(View.VISIBLE);
                    holder.tvTip.setVisibility(View.INVISIBLE);
                    holder.llAddAccount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("TITLE", getString(R.string.activity_switch_account_3));
                            RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(SwitchAccountActivity.this, intent);
                        }
                    });
                }
            } else {
                UserCache myUserCache = UserCache.getInstance().getCache();
                ImageUtil.showUrl(getContext(), holder.ivAvatar, NetConfig.getAvatar(item.userid, item.update_avatar_time));
                holder.tvName.setText(item.nickname);
                TxtCache txtCache = TxtCache.getCache();
                holder.tvNumber.setText(txtCache.usernumber_name + ":" + item.usernumber);
                // Both are reset first because holders are recycled and may carry visibility from
                // another row.
                holder.ivCheck.setVisibility(View.INVISIBLE);
                holder.tvDelete.setVisibility(View.INVISIBLE);
                // The current user's row shows the check mark and gets no delete button or click
                // listener, so it can neither be deleted nor re-selected.
                if (myUserCache.userid.equals(item.userid)) {
                    selfIndex = position;
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.ivCheck.setSelected(true);
                } else {
                    if (isEditMode) {
                        holder.tvDelete.setVisibility(View.VISIBLE);
                        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The removal is persisted in SaveCache before the in-memory list
                                // changes.
                                HashMap<String, UserCache> map = SaveCache.getAccountCache();
                                map.remove(item.userid);
                                SaveCache.saveAccountCache(map);
                                // the bound position goes stale once earlier rows are removed
                                int index = mList.indexOf(item);
                                // A negative index means the item is already gone, for example
                                // after a repeated tap, and it is skipped.
                                if (index >= 0) {
                                    mList.remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                            }
                        });
                    } else {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The itemView listener set in normal mode is not cleared when the
                                // row is later bound in edit mode, so the mode is checked again
                                // when the tap happens.
                                if (isEditMode) {

                                } else {
                                    // The chosen account becomes the cached user first, then its
                                    // token goes to HttpUtils, so requests made after the switch
                                    // use the new account.
                                    UserCache.getInstance().saveCache(item);
                                    HttpUtils.getInstance(App.getApp()).notifyToken(item.token);

                                    mAdapter.notifyItemChanged(selfIndex);
                                    mAdapter.notifyItemChanged(position);
                                    UserLoginHelper.switchAccountToHome(SwitchAccountActivity.this,item);
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * One holder serves both view types. Account rows use the avatar, name, number, check and
     * delete views; the add row uses llAddAccount and tvTip. Views absent from the inflated layout
     * stay null.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvNumber;
        public ImageView ivCheck;
        public TextView tvDelete;
        public LinearLayout llAddAccount;
        public TextView tvTip;

        public MyHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            llAddAccount = (LinearLayout) itemView.findViewById(R.id.llAddAccount);
            tvTip = (TextView) itemView.findViewById(R.id.tvTip);
        }
    }
}
