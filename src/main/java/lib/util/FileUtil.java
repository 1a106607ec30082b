package lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import net.lingala.zip4j.ZipFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {

    public static void copyFile(String oldPath, String newPath) throws IOException {
        if (!copyFileResult(oldPath, newPath)) {
            throw new IOException("copy failed: " + oldPath);
        }
    }

    /**
     * Copies one file, creating the target's folders; true when the whole file was written.
     */
    public static boolean copyFileResult(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (!oldFile.isFile()) {
            return false;
        }
        File newFile = new File(newPath);
        File parent = newFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(oldFile); OutputStream out = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the folder's content into newPath, recursively.
     */
    public static void copyDir(String oldPath, String newPath) {
        File[] files = new File(oldPath).listFiles();
        new File(newPath).mkdirs();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String target = newPath + File.separator + f.getName();
            if (f.isDirectory()) {
                copyDir(f.getAbsolutePath(), target);
            } else {
                copyFileResult(f.getAbsolutePath(), target);
            }
        }
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * Bytes of a file, or of everything in a folder; 0 when missing.
     */
    public static long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    private static long getFileSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /**
     * Content-Length of the URL (HEAD request), or -1 when unknown. Blocks: call off the main thread.
     */
    public static int getUrlFileSize(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(10000);
            return conn.getContentLength();
        } catch (Exception e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Rotation from the picture's EXIF orientation: 0, 90, 180 or 270.
     */
    public static int getPicDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole text of an asset file, or "" when it can't be read.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }

    /**
     * Duration of a video in ms, 0 when it can't be read.
     */
    public static long getVideoFileTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return time == null ? 0 : Long.parseLong(time);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Extracts a (password protected, when passwd is not empty) zip into destDir; true on success.
     */
    public static boolean unZipFile(File zip, String destDir, String passwd) {
        try {
            ZipFile zipFile = StringUtil.isEmptyOrNull(passwd) ? new ZipFile(zip) : new ZipFile(zip, passwd.toCharArray());
            new File(destDir).mkdirs();
            zipFile.extractAll(destDir);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The folder named name in the tree under dir (dir itself included), depth first; null if none.
     */
    public static File findFinalDirIn(File dir, String name) {
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                File found = findFinalDirIn(f, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return name.equals(dir.getName()) ? dir : null;
    }

    /**
     * Stores the bitmap as a JPEG named fileName in the temp folder; returns its path, or null.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), fileName);
        try {
            BitmapUtil.storeImage(bitmap, file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
