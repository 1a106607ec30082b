/*
 * Static helpers that wrap Android intents and system services: picking or capturing pictures,
 * mapping a returned uri to a file path, dialling, media scanning, the soft keyboard, a Wi-Fi
 * check and the notification settings page. The picture helpers only launch activities, and
 * results come back through the caller's onActivityResult with the given request code.
 * getRealpathFromUri turns such a uri into a path. No state is kept between calls.
 */
package com.bratetix.commonbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

public class SysUtil {

    /**
     * Opens the gallery to pick one picture; the result comes back with requestCode.
     */
    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera, which writes the photo to file.
     */
    public static void startCamera(Activity activity, File file, int requestCode) {
        activity.startActivityForResult(getCameraIntent(activity, file), requestCode);
    }

    public static void startCamera(Fragment fragment, File file, int requestCode) {
        fragment.startActivityForResult(getCameraIntent(fragment.requireContext(), file), requestCode);
    }

    /**
     * The file is shared through the app's FileProvider (authority packageName + ".fileprovider")
     * on Android N and later.
     */
    private static Intent getCameraIntent(Context context, File file) {
        File parent = file.getParentFile();
        // Creates missing parent folders first, so the camera app has somewhere to write the
        // photo.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file uri handed to another app is refused. A content uri from
            // FileProvider is used instead, with read and write grants, and its authority must
            // match the declared provider.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * File path of a picked content or file uri; null when it has none.
     */
    public static String getRealpathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Plain file uris already hold the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Media documents carry ids like image:42. The split gives type image and id 42, and
            // the query below then searches the images table with _id=42.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            selection = "_id=?";
            // An id without a colon gives an empty argument, so the query finds nothing and null
            // is returned.
            selectionArgs = new String[]{split.length > 1 ? split[1] : ""};
        }
        // Other content uris are queried as they are for the DATA column. try-with-resources
        // closes the cursor, and a query error or an empty result gives null.
        try (Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialler with the number filled in and places no call.
        // NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells the media scanner about a new picture or video, so the gallery shows it.
     */
    public static void notifyDCIM(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    public static void hideSoftInput(View view) {
        // A null view is ignored; the keyboard is hidden from the view's window token.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        // Focus is requested first, because showSoftInput acts on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network the capabilities are null and the result is false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void openNotifycationSetting(Context context) {
        Intent intent = new Intent();
        // Android O and later have a page for one app's notifications, keyed by package. Older
        // versions open the app's general details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
