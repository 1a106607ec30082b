/*
 * Shows a bottom dialog listing a group's members so the user can pick whom to @-mention. showNow
 * builds the two lists and fetches all members. Typing in the input queries a filtered member list
 * shown in a second RecyclerView. A tap on a member in single mode sends the mention at once,
 * while the submit button switches to multi-select and later sends the chosen set. Selection state
 * in mList is the one setAt reads, so picks made in the search list are copied back into it. The
 * result goes to the Listener as an id-to-nickname map, a comma-joined id string and a display
 * string, and the dialog then closes.
 */
package com.bratetix.commonapp.module.message.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ChatGroupMembersApi;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.module.message.chat.adapter.AtUserGroupAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import lib.recyclerview.quickguide.QuickSideBarView;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.util.pinyin4j.PinYinUtil;

public class ChatAtDialogFragment extends DialogFragment {
    ImageView ivClose;
    EditText etInput;
    TextView tvSubmit;
    TextView tvAll;
    MyRecyclerView rvList;
    RecyclerView rvSearch;
    QuickSideBarView qsbSidebar;
    /**
     * Full member list and current search results. Items in both carry their own selected flag,
     * which the code keeps in step by matching userid.
     */
    private ArrayList<JusiIMUsersResponse.Item> mList;
    private ArrayList<JusiIMUsersResponse.Item> mSearchList;
    private AtUserGroupAdapter mAdapter;
    private AtUserGroupAdapter mSearchAdapter;
    private Listener listener;
    /**
     * Reused across calls: it is cleared by setAt and setAtAll, and the same instance is handed to
     * the listener each time.
     */
    private HashMap<String, String> mAtMap = new HashMap<>();
    private String mAtTxtId;
    private String groupid;
    private String mAtTxtName;

    public ChatAtDialogFragment() {
    }

    /**
     * This groupid is sent with both the full member request and the search request.
     */
    public ChatAtDialogFragment(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_chat_at, container, false);
        initWindowParams();
        initView(view);
        return view;
    }

    /**
     * Lists and the request are set up here rather than in onCreateView. showNow runs the fragment
     * transaction synchronously, so onCreateView has already run and the views are bound by the
     * time initList uses rvList.
     */
    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        KeyboardUtils.hideSoftInput(getActivity());

        initList();
        initSearchList();

        getMembersList();
    }

    /**
     * Called from onCreateView, before the content view is returned, so the no-title feature is
     * requested early enough. The window is anchored to the bottom, spans the full width, has
     * wrap-content height and uses the rounded page background.
     */
    private void initWindowParams() {

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.shape_chat_at_page_bg);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.ivClose);
        etInput = view.findViewById(R.id.etInput);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvAll = view.findViewById(R.id.tvAll);
        rvList = view.findViewById(R.id.rvList);
        qsbSidebar = view.findViewById(R.id.qsbSidebar);
        rvSearch = view.findViewById(R.id.rvSearch);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAtAll();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied input hides the search list, while any text starts a new search
                // request. Each keystroke sends its own request.
                String txt = etInput.getText().toString();
                if (StringUtil.isEmptyOrNull(txt)) {
                    rvSearch.setVisibility(View.GONE);
                } else {
                    getMemberSearchList(txt);
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as a mode flag. While it shows the _3 label, a press
                // enters multi-select: "all" is hidden and the button shows the _4 label, disabled
                // until setSubmitTxt finds a selection. Any later press submits. The search
                // adapter is switched only if it is visible; otherwise getMemberSearchList copies
                // the mode when results arrive.
                if (tvSubmit.getText().equals(getString(R.string.dialog_fragment_chat_at_3))) {
                    tvAll.setVisibility(View.GONE);
                    tvSubmit.setText(getString(R.string.dialog_fragment_chat_at_4));
                    tvSubmit.setEnabled(false);
                    mAdapter.setMultiChoose(true);
                    if (rvSearch.getVisibility() == View.VISIBLE) {
                        mSearchAdapter.setMultiChoose(true);
                    }
                } else {
                    setAt();
                }
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the sidebar highlights the pinyin initial of the first
                // visible member's nickname. Placeholder items (isNull) have no nickname and are
                // skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ListUtil.isEmptyOrNull(mList)
                        && !mList.get(rvList.getFirstVisiblePosition()).isNull) {
                    String letter = PinYinUtil.getLetter(mList.get(rvList.getFirstVisiblePosition()).nickname);
                    qsbSidebar.setNowLetter(letter);
                }
            }
        });
    }

    private void initList() {
        // A fresh list is created on each call, but the adapter is built only on the first call.
        mList = new ArrayList<>();
        if (mAdapter == null) {
            mAdapter = new AtUserGroupAdapter(getContext(), mList);
        }

        // In the main list, a pick goes straight to setAt, which reads selections from mList. A
        // selection-set change refreshes the submit button's count.
        mAdapter.setSelectListener(new AtUserGroupAdapter.UserSelectListener() {
            @Override
            public void onUserCheck(JusiIMUsersResponse.Item item) {
                super.onUserCheck(item);
                setAt();
            }

            @Override
            public void onListChange() {
                super.onListChange();
                setSubmitTxt();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
    }

    private void initSearchList() {
        mSearchList = new ArrayList<>();
        if (mSearchAdapter == null) {
            mSearchAdapter = new AtUserGroupAdapter(getContext(), mSearchList);
        }

        // setAt and getSelectCount only look at mList, so every change here must be mirrored there
        // by userid.
        mSearchAdapter.setSelectListener(new AtUserGroupAdapter.UserSelectListener() {
            @Override
            public void onUserCheck(JusiIMUsersResponse.Item item) {
                super.onUserCheck(item);
                // 更新mList选中状态
                for (JusiIMUsersResponse.Item listItem : mList) {
                    // The copy happens only when the two selected flags differ, and stops at the
                    // first matching userid.
                    if (listItem.userid.equals(item.userid) && ((listItem.selected && !item.selected) || (!listItem.selected) && item.selected)) {
                        listItem.selected = item.selected;
                        break;
                    }
                }
                setAt();
            }

            @Override
            public void onListChange() {
                super.onListChange();
                // 更新mAdapter的checked状态
                for (JusiIMUsersResponse.Item listItem : mList) {
                    for (JusiIMUsersResponse.Item newItem : mSearchList) {
                        // For each main-list member whose flag differs from a search result with
                        // the same userid, the flag is copied and only that row is redrawn. The
                        // submit count is then refreshed.
                        if (listItem.userid.equals(newItem.userid) && ((listItem.selected && !newItem.selected) || (!listItem.selected) && newItem.selected)) {
                            listItem.selected = newItem.selected;
                            mAdapter.notifyItemChanged(mList.indexOf(listItem));
                            setSubmitTxt();
                            break;
                        }
                    }
                }

            }
        });

        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearch.setAdapter(mSearchAdapter);
    }

    private void getMembersList() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new ChatGroupMembersApi(groupid))
                .request(new HttpCallback<JusiIMUsersResponse>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(JusiIMUsersResponse result) {
                        super.onSucceed(result);
                        // Results replace the list and are sorted by Item's natural order. An
                        // empty response hides "select all" and inserts one isNull placeholder, so
                        // the adapter has an item to show as the empty state.
                        mList.clear();
                        mList.addAll(result.data);
                        Collections.sort(mList);
                        if (ListUtil.isEmptyOrNull(mList)) {
                            tvAll.setVisibility(View.GONE);
                            JusiIMUsersResponse.Item nullItem = new JusiIMUsersResponse.Item();
                            nullItem.isNull = true;
                            mList.add(nullItem);
                        } else {
                            tvAll.setVisibility(View.VISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void getMemberSearchList(String searchTxt) {
        // The search list is shown as soon as the request is made, before any results arrive.
        rvSearch.setVisibility(View.VISIBLE);
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new ChatGroupMembersApi(groupid, searchTxt))
                .request(new HttpCallback<JusiIMUsersResponse>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(JusiIMUsersResponse result) {
                        super.onSucceed(result);
                        mSearchList.clear();
                        mSearchList.addAll(result.data);
                        Collections.sort(mSearchList);
                        // With no matches, a single placeholder is shown. Otherwise, any result
                        // whose userid is already selected in mList is pre-checked, so a search
                        // does not lose earlier picks.
                        if (ListUtil.isEmptyOrNull(mSearchList)) {
                            JusiIMUsersResponse.Item nullItem = new JusiIMUsersResponse.Item();
                            nullItem.isNull = true;
                            mSearchList.add(nullItem);

                        } else {
                            // 设置成员选中状态
                            for (JusiIMUsersResponse.Item listItem : mList) {
                                for (JusiIMUsersResponse.Item newItem : mSearchList) {
                                    if (listItem.userid.equals(newItem.userid) && listItem.selected) {
                                        newItem.selected = true;
                                    }
                                }
                            }

                        }
                        // The search list adopts whichever mode, single or multi, the main adapter
                        // is in.
                        mSearchAdapter.setMultiChoose(mAdapter.isMultiChoose());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * With no selection the button is disabled and shows the _4 label. With, say, 3 selected, the
     * _5 template is formatted with 3 and the button is enabled.
     */
    private void setSubmitTxt() {
        int count = getSelectCount();
        if (count == 0) {
            tvSubmit.setText(getString(R.string.dialog_fragment_chat_at_4));
            tvSubmit.setEnabled(false);
        } else {
            String txt = getResources().getString(R.string.dialog_fragment_chat_at_5);
            tvSubmit.setText(String.format(txt, count));
            tvSubmit.setEnabled(true);
        }
    }

    private int getSelectCount() {
        int count = 0;
        for (JusiIMUsersResponse.Item listItem : mList) {
            if (listItem.selected) {
                count++;
            }
        }
        return count;
    }

    private void setAt() {
        mAtMap.clear();
        mAtTxtId = "";
        mAtTxtName = "";
        for (JusiIMUsersResponse.Item listItem : mList) {
            if (listItem.selected) {
                mAtMap.put(listItem.userid, listItem.nickname);
                if (StringUtil.isEmptyOrNull(mAtTxtId)) {
                    mAtTxtId = listItem.userid;
                } else {
                    mAtTxtId = mAtTxtId + "," + listItem.userid;
                }
                if (StringUtil.isEmptyOrNull(mAtTxtName)) {
                    mAtTxtName = listItem.nickname + getString(R.string.space_half);
                } else {
                    mAtTxtName = mAtTxtName + "@" + listItem.nickname + getString(R.string.space_half);
                }
            }
        }

        if (listener != null) {
            listener.onAt(mAtMap, mAtTxtId, mAtTxtName);
        }
        dismiss();
    }

    /**
     * The literal id "all" and the localized name form the single map entry. Only the string
     * passed to the listener gets the trailing half space; the stored mAtTxtName does not.
     */
    private void setAtAll() {
        mAtMap.clear();
        mAtTxtId = "all";
        mAtTxtName = getString(R.string.dialog_fragment_chat_at_8);
        mAtMap.put(mAtTxtId, mAtTxtName);
        if (listener != null) {
            listener.onAt(mAtMap, mAtTxtId, mAtTxtName + getString(R.string.space_half));
        }
        dismiss();
    }


    @Override
    public void dismiss() {
        // While the keyboard is up, it is hidden first and dismissal waits for the soft-input change
        // reporting height 0. That change re-enters dismiss and drops the listener.
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getView());
            KeyboardUtils.registerSoftInputChangedListener(getDialog().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    if (height == 0) {
                        dismiss();
                        KeyboardUtils.unregisterSoftInputChangedListener(getDialog().getWindow());
                    }
                }
            });
        } else {
            super.dismiss();
            // onDismiss fires only on this direct path. The keyboard path reaches it when dismiss
            // is entered again.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Same keyboard-first pattern as dismiss, except that the callback closes on the first
        // reported soft-input change whatever its height. Closing then goes through dismiss, which
        // is what calls listener.onDismiss.
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getView());
            KeyboardUtils.registerSoftInputChangedListener(getDialog().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    dismiss();
                    KeyboardUtils.unregisterSoftInputChangedListener(getDialog().getWindow());
                }
            });
        } else {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks default to no-ops, so callers override only the ones they need.
     */
    public static class Listener {
        public void onAt(HashMap<String, String> atMap, String txtId, String txtName) {

        }

        public void onDismiss() {
        }
    }
}
