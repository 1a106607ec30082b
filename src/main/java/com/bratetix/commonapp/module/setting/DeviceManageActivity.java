/*
 * Lists the devices signed in to this account and lets the user remove one of them, or all devices
 * other than this one, after a confirmation dialog. loadDevices fetches the list and marks the
 * entry that matches this phone's id as current. It also switches between the list and the empty
 * text, and shows or hides the logout-others button. Both removal paths call loadDevices again
 * when the server answers with success. Network callbacks are applied inside runOnUiThread before
 * they touch any view. The one adapter created in initViews is shared by all handlers.
 */
package com.bratetix.commonapp.module.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseBindingActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityDeviceManageBinding;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.dialog.CommonTipDialog;
import com.bratetix.commonapp.widget.dialog.SubmitTipDialog;

import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

/**
 * 设备管理页
 */
public class DeviceManageActivity extends BaseBindingActivity<ActivityDeviceManageBinding> {

    /**
     * Created in initViews before the first loadDevices call. setData replaces its rows on each
     * load, and removeItem drops one row after a delete.
     */
    private DeviceAdapter adapter;

    @Override
    protected ActivityDeviceManageBinding bindingView() {
        return ActivityDeviceManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new DeviceAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The clicked position is passed through the dialog to deleteDevice, so the row can be
        // removed as soon as the server confirms.
        adapter.setOnItemClickListener((item, position) -> showDeleteDeviceDialog(item, position));
        loadDevices();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnLogoutOthers.setOnClickListener(v -> showLogoutOthersDialog());
    }

    private void loadDevices() {
        // Only the spinner and the empty text are reset here. The list and the logout button keep
        // their previous state until a callback decides them.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
        String url = NetConfig.HOST + "v5/users/mydevice";
        HttpUtils.getInstance(App.getApp()).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                // On a network failure the list and the logout button are hidden along with the
                // spinner, so rows from an earlier load are not left on screen as if they were
                // current.
                runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.btnLogoutOthers.setVisibility(View.GONE);
                    ToastUtils.showShort("加载失败");
                });
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(result);
                        // optInt gives 0 when api_code is missing, so such a response takes the
                        // error branch below.
                        int apiCode = json.optInt("api_code");
                        if (apiCode == 200) {
                            org.json.JSONArray dataArray = json.optJSONArray("data");
                            // A missing data array and an empty one lead to the same empty state.
                            if (dataArray != null && dataArray.length() > 0) {
                                Gson gson = new Gson();
                                List<DeviceItem> deviceList = gson.fromJson(dataArray.toString(),
                                        new TypeToken<List<DeviceItem>>() {
                                        }.getType());
                                String localDeviceId = getLocalDeviceId();
                                boolean hasOtherDevices = false;
                                if (deviceList != null) {
                                    for (DeviceItem item : deviceList) {
                                        // A device counts as other when its device string is null,
                                        // when the local id is empty, or when the string does not
                                        // contain the local id. For example, with local id "abc",
                                        // "x-abc" is marked current and "x-def" is other. With an
                                        // empty local id, every entry is other and none is
                                        // current.
                                        if (item.device == null || StringUtil.isEmptyOrNull(localDeviceId)
                                                || !item.device.contains(localDeviceId)) {
                                            hasOtherDevices = true;
                                        } else {
                                            item.isCurrent = true;
                                        }
                                    }
                                }
                                adapter.setData(deviceList);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.tvEmpty.setVisibility(View.GONE);
                                // The logout-others button appears only if at least one entry
                                // failed to match the local id.
                                binding.btnLogoutOthers.setVisibility(hasOtherDevices ? View.VISIBLE : View.GONE);
                            } else {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.btnLogoutOthers.setVisibility(View.GONE);
                            }
                        } else {
                            // When the server does not send api_msg, the local text "加载失败" is used
                            // instead.
                            String msg = json.optString("api_msg", "加载失败");
                            ToastUtils.showShort(msg);
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.btnLogoutOthers.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A body that is not valid JSON, or that Gson cannot map, is reported with
                        // the call and raw result, then the empty state is shown.
                        HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, result);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        binding.btnLogoutOthers.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void showDeleteDeviceDialog(DeviceItem item, int position) {
        SubmitTipDialog dialog = new SubmitTipDialog(this);
        dialog.setTitle("删除设备");
        dialog.setTip("确定要删除设备 \"" + item.getDeviceName() + "\" 吗？\n\n该设备将被强制退出登录。");
        dialog.setListener(new SubmitTipDialog.Listener() {
            @Override
            public void onOkClick() {
                super.onOkClick();
                deleteDevice(item, position);
            }
        });
        dialog.show();
    }

    private void deleteDevice(DeviceItem item, int position) {
        showProgress("正在删除...");
        // The item's id goes out as the id query parameter with do=remove on a GET request.
        String url = NetConfig.HOST + "v5/users/mydevice?do=remove&id=" + item.id;
        HttpUtils.getInstance(App.getApp()).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgress();
                    ToastUtils.showShort("删除失败");
                });
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                runOnUiThread(() -> {
                    dismissProgress();
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(result);
                        int apiCode = json.optInt("api_code");
                        if (apiCode == 200) {
                            ToastUtils.showShort("设备已删除");
                            // Removing the row at once shows the change right away. The
                            // loadDevices call after it then rebuilds the whole list from the
                            // server's answer.
                            adapter.removeItem(position);
                            loadDevices();
                        } else {
                            // A failed delete leaves the list as it is and only shows the server
                            // message, or "删除失败" when there is none.
                            String msg = json.optString("api_msg", "删除失败");
                            ToastUtils.showShort(msg);
                        }
                    } catch (Exception e) {
                        HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, result);
                        ToastUtils.showShort("删除失败");
                    }
                });
            }
        });
    }

    /**
     * 退出其他设备确认弹窗
     */
    private void showLogoutOthersDialog() {
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.setTitle("退出其他设备");
        dialog.setTip("确定要退出其他所有设备吗？\n\n其他设备将被强制退出登录，仅保留当前设备。");
        dialog.setListener(new CommonTipDialog.Listener() {
            @Override
            public void onConfirm() {
                // Only the confirm callback is overridden, so closing the dialog any other way
                // sends no request.
                deleteOtherDevices();
            }
        });
        dialog.show();
    }

    private void deleteOtherDevices() {
        showProgress("正在退出其他设备...");
        // The literal value "other" is sent in place of a device id. This matches the dialog's
        // promise to keep only the current device.
        String url = NetConfig.HOST + "v5/users/mydevice?do=remove&id=other";
        HttpUtils.getInstance(App.getApp()).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgress();
                    ToastUtils.showShort("操作失败");
                });
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                runOnUiThread(() -> {
                    dismissProgress();
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(result);
                        int apiCode = json.optInt("api_code");
                        // optString without a default gives an empty string when api_msg is
                        // absent. The isEmpty checks below then pick the local fallback text.
                        String apiMsg = json.optString("api_msg");
                        if (apiCode == 200) {
                            ToastUtils.showShort(apiMsg != null && !apiMsg.isEmpty() ? apiMsg : "已退出其他设备");
                            // Reloading refreshes the rows and hides the logout button if no other
                            // device is left.
                            loadDevices();
                        } else {
                            ToastUtils.showShort(apiMsg != null && !apiMsg.isEmpty() ? apiMsg : "操作失败");
                        }
                    } catch (Exception e) {
                        HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, result);
                        ToastUtils.showShort("操作失败");
                    }
                });
            }
        });
    }

    /**
     * 获取本机设备ID，用于与设备列表中的标识匹配
     */
    private String getLocalDeviceId() {
        // Reads the "android_id" key from system settings. The result is the substring that
        // loadDevices looks for in each device string.
        String ssaid = android.provider.Settings.System.getString(getContentResolver(), "android_id");
        // The PackageUtil fallback is tried only below Android 10 and only when the settings value
        // is empty. On Android 10 and later, an empty value is returned as it is, which makes
        // loadDevices treat every device as other.
        if (StringUtil.isEmptyOrNull(ssaid) && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            ssaid = lib.util.PackageUtil.getDEVICE_ID(App.getApp());
        }
        return ssaid;
    }
}
