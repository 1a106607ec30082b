/*
 * Turns an Android Uri into a readable local file path by copying its bytes into a new temporary
 * file. getPathFromUri first asks getImageExtension for a suffix, so the temp file name ends in a
 * type that matches the source. It then streams the content through copy and closes both streams
 * itself. The result is the temp file's path, or null when opening, copying or closing fails.
 */
package com.bratetix.commonapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    // 将 Uri 的内容复制到缓存目录下的临时文件，并返回该文件路径；失败时返回 null
    public String getPathFromUri(final Context context, final Uri uri) {

        InputStream is = null;
        boolean copySucceeded = false;
        File file = null;
        OutputStream os = null;

        String fileExtension = getImageExtension(context, uri);
        try {
            is = context.getContentResolver().openInputStream(uri);
            // The file is created before the null check on the input stream, so a provider that
            // returns no stream still leaves an empty temp file behind while the method returns
            // null.
            file = File.createTempFile("image_picker", fileExtension, context.getCacheDir());
            // Marks the temp file for removal when the JVM exits; until then it stays in the cache
            // directory.
            file.deleteOnExit();
            os = new FileOutputStream(file);
            if (is != null) {
                copy(is, os);
                copySucceeded = true;
            } else {
                copySucceeded = false;
            }
        } catch (IOException e) {

        } finally {
            // Each stream is closed in its own try, so a failure while closing the input does not
            // skip closing the output.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignored) {
                // 输出流未能正常关闭时，文件内容不可信
                copySucceeded = false;
            }
        }
        String finalPath = null;
        if (copySucceeded) {
            finalPath = file.getPath();
        }
        return finalPath;
    }

    /**
     * 获取图片的类型信息，无法识别时默认为 ".jpg"
     */
    private static String getImageExtension(Context context, Uri uriImage) {
        String extension = null;

        try {
            uriImage.getPath();
            // For content Uris, the provider's MIME type is mapped to an extension, e.g. image/png
            // gives "png". Other schemes take the extension from the path, e.g. /sdcard/a.gif
            // gives "gif". A null scheme or any other exception falls through to the default.
            if (uriImage.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uriImage));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uriImage.getPath())).toString());
            }

        } catch (Exception e) {

        }
        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        // The dot is added here so the value can be passed straight to createTempFile as a suffix,
        // e.g. ".png".
        return "." + extension;
    }

    /**
     * Copies all of the bytes from {@code in} to {@code out} and flushes {@code out}. Does not close either stream.
     *
     * @param in  the input stream to read from
     * @param out the output stream to write to
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            // Only bytesRead bytes are written, because a read, usually the last one, may fill the
            // 4096-byte buffer only partly.
            out.write(buffer, 0, bytesRead);
        }
        out.flush();
    }
}
