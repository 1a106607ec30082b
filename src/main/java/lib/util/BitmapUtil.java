package lib.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Decodes a resource in RGB_565 to save memory.
     */
    public static Bitmap resToBitmap(Resources res, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes a resource in full ARGB_8888 quality.
     */
    public static Bitmap resToBitmapHD(Resources res, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapHD(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Width and height of a picture file without decoding it.
     */
    public static int[] getPicWH(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * A rotated copy; null in gives null.
     */
    public static Bitmap rotateBitMap(Bitmap bitmap, int degree) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG (PNG when the path ends with .png), creating the folders.
     */
    public static void storeImage(Bitmap bitmap, String path) throws FileNotFoundException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, fos);
        try {
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Shrinks the picture at inPath to JPEG of at most maxKB kilobytes (lowering the quality, then
     * the size) and writes it to outPath; deleteSrc removes the original afterwards.
     */
    public static void sizeCompress(String inPath, String outPath, int maxKB, boolean deleteSrc) throws FileNotFoundException {
        if (!new File(inPath).isFile()) {
            throw new FileNotFoundException(inPath);
        }
        Bitmap bitmap = getBitmapHD(inPath);
        if (bitmap == null) {
            return;
        }
        bitmap = rotateBitMap(bitmap, FileUtil.getPicDegree(inPath));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > maxKB) {
            baos.reset();
            if (quality > 30) {
                quality -= 10;
            } else {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 4 / 5),
                        Math.max(1, bitmap.getHeight() * 4 / 5), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
                if (bitmap.getWidth() <= 1) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    break;
                }
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File out = new File(outPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            bitmap.recycle();
            FileNotFoundException failure = new FileNotFoundException(outPath);
            failure.initCause(e);
            throw failure;
        }
        bitmap.recycle();
        if (deleteSrc) {
            new File(inPath).delete();
        }
    }
}
