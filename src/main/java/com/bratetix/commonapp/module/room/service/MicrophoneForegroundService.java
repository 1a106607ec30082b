/*
 * Keeps the app in the foreground with an ongoing, low-priority notification while voice live
 * streaming uses the microphone. Callers use the static start and stop methods, which check the
 * static isRunning flag. onStartCommand sets that flag only after it has posted the notification
 * and called startForeground, and onDestroy clears it. Because the flag is only set once the
 * service is actually running, it stays false between start() and the first onStartCommand.
 * Binding is not supported, so start() is the only way in.
 */
package com.bratetix.commonapp.module.room.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.PlayLiveActivity;

/**
 * 麦克风前台服务
 */
public class MicrophoneForegroundService extends Service {

    /**
     * Channel ID shared by the channel and the notification builder. Re-creating a channel that
     * already exists does not change its importance, so editing IMPORTANCE_LOW later has no effect
     * on installs where the channel already exists.
     */
    private static final String CHANNEL_ID = "microphone_foreground_channel";
    private static final String CHANNEL_NAME = "语音直播服务";
    /**
     * A fixed ID means repeated startForeground calls replace the single notification instead of
     * adding new ones.
     */
    private static final int NOTIFICATION_ID = 10001;
    private static final String TAG = "MicrophoneForegroundService";

    /**
     * Process-wide flag read by start, stop and isServiceRunning. It is set in onStartCommand, not
     * in start(), so two quick start calls can both send intents before it turns true.
     */
    private static boolean isRunning = false;

    /**
     * 启动前台服务
     */
    public static void start(Context context) {
        // Skips sending another start intent once onStartCommand has run at least once and
        // onDestroy has not yet run.
        if (isRunning) {
            LogUtils.d(TAG, "麦克风前台服务已在运行");
            return;
        }
        try {
            Intent intent = new Intent(context, MicrophoneForegroundService.class);
            // From Android O, a background start must go through startForegroundService, and the
            // service then has to call startForeground soon after. onStartCommand does this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            LogUtils.d(TAG, "启动麦克风前台服务");
        } catch (Exception e) {
            // Any failure, such as the system refusing a background start, is only logged, so the
            // caller gets no signal that the service did not start.
            LogUtils.e(TAG, "启动麦克风前台服务失败: " + e.getMessage());
        }
    }

    /**
     * 停止前台服务
     */
    public static void stop(Context context) {
        // Stop requests made before onStartCommand has set the flag are ignored, so a start
        // quickly followed by a stop can leave the service running.
        if (!isRunning) {
            LogUtils.d(TAG, "麦克风前台服务未运行");
            return;
        }
        try {
            Intent intent = new Intent(context, MicrophoneForegroundService.class);
            context.stopService(intent);
            LogUtils.d(TAG, "停止麦克风前台服务");
        } catch (Exception e) {
            LogUtils.e(TAG, "停止麦克风前台服务失败: " + e.getMessage());
        }
    }

    /**
     * 检查服务是否运行
     */
    public static boolean isServiceRunning() {
        return isRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "麦克风前台服务 onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "麦克风前台服务 onStartCommand");
        // The notification must be in place before the flag turns true, so isServiceRunning only
        // reports true once the foreground call has been attempted.
        startForegroundWithNotification();
        isRunning = true;
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent. The intent is never read, so the restart follows the same path.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        LogUtils.d(TAG, "麦克风前台服务 onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启动前台服务并显示通知
     */
    private void startForegroundWithNotification() {
        // 创建通知渠道 - 使用IMPORTANCE_LOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every start command. Channel creation with an existing ID only refreshes the
            // name and description.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("语音直播中，保持麦克风正常工作");
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // 创建通知点击Intent
        Intent notificationIntent = new Intent(this, PlayLiveActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing PlayLiveActivity to the front and delivers
        // the intent to it, instead of stacking a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. Older versions use update-current alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // 构建通知
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("语音直播中...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(true) // 设置为持续通知，不可滑动删除
                .setPriority(NotificationCompat.PRIORITY_LOW) // 降低优先级
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // 启动前台服务，根据系统版本调用不同的方法
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+，指定麦克风类型
                // The microphone type must match the foreground service type declared for this
                // service. Otherwise this call throws and the catch below retries without a type.
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            LogUtils.d(TAG, "前台服务启动成功");
        } catch (Exception e) {
            LogUtils.e(TAG, "前台服务启动失败: " + e.getMessage());
            // 如果带类型参数的方法失败，尝试不带参数的
            try {
                // Untyped fallback using the same ID and notification. If it also fails, the
                // service keeps running without foreground status.
                startForeground(NOTIFICATION_ID, notification);
            } catch (Exception e2) {
                LogUtils.e(TAG, "降级启动也失败: " + e2.getMessage());
            }
        }
    }
}
