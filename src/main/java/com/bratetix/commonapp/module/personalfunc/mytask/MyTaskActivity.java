/*
 * Lists the user's tasks from the v5/task/list endpoint and lets each row act on its task.
 * queryTask refills the shared mTask list and then posts the reused taskData event, whose
 * main-thread subscriber onTaskChange tells the adapter to redraw; the bus registration in
 * onCreate and removal in onDestroy bracket that path. Each row's status button gets an
 * ItemClickListener kept per task id in mUserInfoListeners. Depending on the task, the listener
 * opens another screen, posts a live event or sends the id to lingExp, and a successful lingExp
 * calls queryTask again so the list shows the new statuses.
 */
package com.bratetix.commonapp.module.personalfunc.mytask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.task.Task;
import com.bratetix.commonapp.pojo.task.TaskResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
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

public class MyTaskActivity extends BaseTitleActivity {

    /**
     * Backing list handed to the adapter in initList; queryTask clears and refills this same list,
     * so it must exist before any query result arrives.
     */
    private ArrayList<Task> mTask;
    private Adapter mAdapter;
    private MyRecyclerView rv_tasks;

    /**
     * Per-task-id click listeners, created lazily in addItemListener and emptied in onDestroy.
     */
    private HashMap<String, ItemClickListener> mUserInfoListeners;
    /**
     * One event instance reused for every successful load; posting it is what triggers
     * onTaskChange.
     */
    private TaskData taskData = new TaskData();
    private ImageView iv_back;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mytask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering ahead of super.onCreate means the activity already receives TaskData posts
        // from anything the base class starts while creating.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The list and adapter must exist before queryTask, because its success callback writes
        // into mTask.
        initList();
        queryTask();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_tasks = (MyRecyclerView) findViewById(R.id.rv_tasks);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dropping the listeners also releases the Task objects they hold.
        clearItemListener();
        super.onDestroy();
    }

    private void initList() {
        mTask = new ArrayList<>();
        mAdapter = new Adapter(this, mTask);
        rv_tasks.setLayoutManager(new LinearLayoutManager(this));
        rv_tasks.setAdapter(mAdapter);
    }


    /**
     * Fetches the task list with no query parameters. On code "200" the list is replaced, or left
     * empty when data is null or empty, and the redraw happens through the posted event. Any other
     * code shows the server message and keeps the old rows, and a parse or field failure shows a
     * JSON error. The progress indicator is dismissed on every path.
     */
    private void queryTask() {
        showProgress();
        String url = NetConfig.HOST + "v5/task/list?";
        HttpUtilsImp.RequestParam param = null;
        HttpUtils.getInstance(getApplication()).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                dismissProgress();
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                try {
                    TaskResponse response = new Gson().fromJson(json, TaskResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<Task> data = response.data;
                        mTask.clear();
                        if (data != null && data.size() != 0) {
                            mTask.addAll(data);
                        }
                        EventBus.getDefault().post(taskData);
                    } else {
                        showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                }
                dismissProgress();
            }
        });
    }

    /**
     * Delivered on the main thread, as view updates need, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChange(TaskData event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the task id as the id parameter to v5/task/ling. On code "200" it shows the server
     * message and reloads the list through queryTask, so the row picks up its new status and
     * button text; otherwise the message is shown as an error.
     */
    private void lingExp(String taskid) {
        showProgress();
        String url = NetConfig.HOST + "v5/task/ling?";
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("id", taskid);
        HttpUtils.getInstance(getApplication()).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                showNetException();
                dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                try {
                    ResponseResult result = new Gson().fromJson(json, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        showApiSuccess(result.getApi_msg());
                        queryTask();
                    } else {
                        showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                }
                dismissProgress();
            }
        });
    }

    private class Adapter extends BaseAdapter<Holder, Task> {

        public Adapter(Context c, ArrayList<Task> datas) {
            super(c, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tasklist, parent, false);
            return view;
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
            Holder holder = new Holder(convertView);
            return holder;
        }

        /**
         * Status "0" and "1" enable the button and "2" disables it; any other value leaves the
         * enabled state the recycled view already had. The click listener is fetched by task id,
         * so rebinding a row reuses the stored one instead of allocating each time.
         */
        @Override
        protected void afterBindViewHolder(Holder vh, int position) {
            Task item = getItem(position);
            vh.tv_task.setText(item.name);
            vh.tv_status.setText(item.btntxt);
            switch (item.status) {
                case "0":
                    vh.tv_status.setEnabled(true);
                    break;
                case "1":
                    vh.tv_status.setEnabled(true);
                    break;
                case "2":
                    vh.tv_status.setEnabled(false);
                    break;
            }
            vh.tv_status.setOnClickListener(addItemListener(item.id, item));
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_task;
        public TextView tv_status;

        public Holder(View itemView) {
            super(itemView);
            tv_task = (TextView) itemView.findViewById(R.id.tv_task);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Lazily creates the map. Returns the listener already stored for this id, rebound to item, or
     * stores a new one bound to item. With duplicate ids, the last item bound wins.
     */
    private ItemClickListener addItemListener(String id, Task item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(id);
        if (listener == null) {
            listener = new ItemClickListener(item);
            mUserInfoListeners.put(id, listener);
        }
        // Rebinding matters after a reload: queryTask puts fresh Task objects in the list, and
        // without this the stored listener would still read the old object's status.
        listener.mItem = item;
        return listener;
    }

    /**
     * Reads the bound task's status when clicked, not when bound, so it acts on the latest rebind.
     */
    private class ItemClickListener implements View.OnClickListener {
        private Task mItem;

        public ItemClickListener(Task item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Maps the status string to a number; an unknown status stays -1 and matches no case
            // below, and status 2 has no case, so both do nothing.
            int case_status = -1;
            switch (mItem.status) {
                case "0":
                    case_status = 0;
                    break;
                case "1":
                    case_status = 1;
                    break;
                case "2":
                    case_status = 2;
                    break;
            }
            // Status 0 opens a screen, the live flow or the share chooser depending on the task
            // id, and ids other than these four strings are ignored; status 1 calls lingExp, so id
            // "103" with status "1" calls lingExp("103").
            switch (case_status) {
                case 0:
                    if (mItem.id.equals("101")) {//修改资料
                        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(MyTaskActivity.this, null);
                    } else if (mItem.id.equals("102")) {//房间开播

                        skipToLive();
                    } else if (mItem.id.equals("103")) {
                        shareTask(mItem.id);
                    } else if (mItem.id.equals("104")) {//分享APP
                        shareTask(mItem.id);
                    }
                    break;
                case 1:
                    lingExp(mItem.id);
                    break;
            }
        }
    }

    /**
     * Opens the share chooser with the task id, the cached user's number and nickname, and a link
     * built from NetConfig.HOST plus the registration path and the user id; for userid "42" the
     * query ends in u=42&attr1=task.
     */
    private void shareTask(String taskid) {
        UserCache mUserInfo = UserCache.getInstance().getCache();
        Intent intent = new Intent();
        intent.putExtra("TASKID", taskid);
        intent.putExtra("MODE", 7);
        intent.putExtra("ROOMNUMBER", mUserInfo.usernumber);
        intent.putExtra("NICKNAME", mUserInfo.nickname);
        intent.putExtra("URL", NetConfig.HOST + "/iumobile/h5/reg.php?u=" + mUserInfo.userid + "&attr1=task");
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
    }

    /**
     * Posts TaskToLiveEvent(0) for whichever subscriber handles it, then closes this screen.
     */
    private void skipToLive() {
        EventBus.getDefault().post(new TaskToLiveEvent(0));
        finish();
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

}
