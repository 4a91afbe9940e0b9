/*
 * Turns a captured Bitmap into a JPEG file in a "snapshot" folder and hands the file path, or
 * null, to the listener. makeSnapshot scales the bitmap's height to the screen width. Content
 * taller than cutHeight is cropped to a vertically centred band. addIconAndSave then optionally
 * draws a watermark near the top right. saveBitmapToFile writes the JPEG and recycles the bitmap.
 * Each failure step sends an analytics event whose parameter key names the kind of failure.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import androidx.annotation.NonNull;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.CommonUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.domain.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 生成截图
 */
public class MakeSnapshotUtil {

    /**
     * 生成截图
     *
     * @param context    上下文
     * @param bitmap     截取的截图
     * @param listener   截图完成回调
     * @param cutHeight  裁剪的高度
     */
    public static void makeSnapshot(Context context, Bitmap bitmap, int cutHeight,
                                    final OnMakeSnapshotCompleteListener listener) {
        // Passes a null icon, so addIconAndSave draws no watermark.
        makeSnapshot(context, bitmap, cutHeight, null, 0, 0, listener);
    }

    /**
     * 生成截图
     *
     * @param context     上下文
     * @param bitmap      截取的截图
     * @param listener    截图完成回调
     * @param cutHeight   裁剪的高度
     * @param iconRightMargin 水印右边margin值
     * @param iconTopMargin   水印上边margin值
     * @param icon        水印
     */
    public static void makeSnapshot(Context context, Bitmap bitmap, int cutHeight,
                                    Bitmap icon, int iconRightMargin, int iconTopMargin,
                                    final OnMakeSnapshotCompleteListener listener) {
        // A null bitmap sends the current thread's stack trace as the failure message, then
        // completes with a null path.
        if (bitmap == null) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("Bitmap is Null, screenshot fail");
            if (getStackTraceElement() != null) {
                for (StackTraceElement stackTraceElement : getStackTraceElement()) {
                    stringBuffer.append(stackTraceElement.toString()).append("\n");
                }
            }
            uploadSnapshotLog("screenshot_fail", stringBuffer.toString());
            listener.onCompleted(null);
            return;
        }
        // The all-black result is only reported; the snapshot still goes on. The scan stops at the
        // first non-black pixel.
        if (checkSingleBlackColor(bitmap)) {
            uploadSnapshotLog("all_black", "screenshot all black");
        }
        // The scale is kept fractional, e.g. screen 1080 / bitmap 720 = 1.5, so height = 1.5 * 1280 =
        // 1920. A bitmap wider than the screen scales down.
        int height = (int) ((float) ViewUtils.getScreenWidthPx(context) / bitmap.getWidth() * bitmap.getHeight());
        boolean needCompress = false;
        // When the content fits, a mutable ARGB_8888 copy is made and the caller's bitmap is not
        // recycled here, unlike the crop path below.
        if (height <= cutHeight) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // Keeps cutHeight rows centred vertically, e.g. height 2000 and cutHeight 1600 start
            // at row 200. cutHeight is scaled to the bitmap's width so it stays within the bitmap.
            int bitmapCutHeight = (int) ((long) cutHeight * bitmap.getWidth() / ViewUtils.getScreenWidthPx(context));
            Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmapCutHeight) / 2, bitmap.getWidth(), bitmapCutHeight);
            // Selects JPEG quality 70 instead of 90 in saveBitmapToFile.
            needCompress = true;
            if (cropBitmap == null) {
                uploadSnapshotLog("create_bitmap_fail", "create bitmap fail");
                return;
            }
            // From here the caller's bitmap is recycled and must not be used again; only the
            // cropped copy goes on.
            bitmap.recycle();
            bitmap = cropBitmap;
        }
        addIconAndSave(context, bitmap, icon, iconRightMargin, iconTopMargin, listener, needCompress);
    }

    /**
     * 保存图片
     *
     * @param bitmap      保存图片
     * @param needCompress 是否压缩
     */
    private static void saveBitmapToFile(Context context, @NonNull Bitmap bitmap, OnMakeSnapshotCompleteListener listener,
                                         boolean needCompress) {
        // Uses the parent of the app's external Pictures directory, so "snapshot" sits beside
        // Pictures. It falls back to internal storage when external storage is unavailable.
        File screenShotsDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String filePath;
        if (screenShotsDir == null) {
            filePath = context.getFilesDir() + "/snapshot/";
        } else {
            filePath = screenShotsDir.getParent() + "/snapshot/";
        }
        File file = new File(filePath);
        // A failed mkdirs is only reported; writing is still attempted below.
        if (!file.exists()) {
            try {
                boolean isMakeDirs = file.mkdirs();
                if (!isMakeDirs) {
                    uploadSnapshotLog("make_dir_fail", "create screenshots folder fail");
                }
            } catch (SecurityException e) {
                uploadSnapshotLog("make_dir_fail", "when create screenshots folder fail, an exception is thrown");
            }
        }
        // The name has millisecond resolution, so two snapshots in the same millisecond resolve to
        // the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String time = sdf.format(new Date());
        String name = "screenshot_" + time + ".jpg";
        file = new File(filePath, name);
        try {
            // If the file already exists, createNewFile returns false; that is only reported, and
            // the FileOutputStream below still opens it and truncates it.
            boolean isCreate = file.createNewFile();
            if (!isCreate) {
                uploadSnapshotLog("make_file_fail", "create screenshots file fail");
            }
        } catch (IOException e) {
            e.printStackTrace();
            uploadSnapshotLog("make_file_fail", "when create screenshots file, an exception is thrown");
        }
        FileOutputStream fos = null;
        boolean isSuccess = false;
        try {
            fos = new FileOutputStream(file);
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, needCompress ? 70 : 90, fos);
            if (!isSuccess) {
                uploadSnapshotLog("bitmap_compress_fail", "bitmap compress fail");
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uploadSnapshotLog("file_not_found_fail", "file no found exception");
        } catch (IOException e) {
            e.printStackTrace();
            // A failed flush counts as failure even if compress returned true.
            isSuccess = false;
            uploadSnapshotLog("io_flush_fail", "file flush fail");
        } finally {
            // Runs on every outcome: the stream is closed and the bitmap recycled, so this method
            // owns the bitmap it receives.
            CommonUtils.closeSilently(fos);
            bitmap.recycle();
        }
        if (isSuccess) {
            listener.onCompleted(file.getPath());
        } else {
            // On failure the user sees a toast and the listener still gets exactly one callback,
            // with null.
            ToastUtils.show(R.string.screenshot_failed);
            listener.onCompleted(null);
        }
    }

    private static void addIconAndSave(Context context, Bitmap bitmap,
                                       Bitmap icon, int iconRightMargin, int iconTopMargin,
                                       final OnMakeSnapshotCompleteListener listener, boolean needCompress) {
        if (icon != null) {
            // Canvas can only draw into a mutable bitmap. An immutable one is swapped for an
            // ARGB_8888 copy, and the original is recycled.
            if (!bitmap.isMutable()) {
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = mutableBitmap;
            }
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            // Right-aligns the icon, e.g. bitmap width 720, icon 100, margin 20 gives x = 600.
            // Margins are in bitmap pixels, not screen pixels.
            canvas.drawBitmap(icon, bitmap.getWidth() - icon.getWidth() - iconRightMargin, iconTopMargin, null);
        }
        saveBitmapToFile(context, bitmap, listener, needCompress);
    }

    /**
     * Rebuilding each colour with Color.rgb drops alpha, so transparent black also counts as
     * black. Returns true only if every pixel is black.
     */
    private static boolean checkSingleBlackColor(Bitmap bitmap) {
        int color;
        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int j = 0; j < bitmap.getWidth(); j++) {
                color = bitmap.getPixel(j, i);
                if (Color.rgb(Color.red(color), Color.green(color), Color.blue(color)) != Color.BLACK) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every failure goes out as one "upload_snapshot_fail" event with a single parameter.
     */
    private static void uploadSnapshotLog(String key, String failMessage) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(key, failMessage);
        AnalyticsAPI.track("upload_snapshot_fail", paramsMap);
    }

    private static StackTraceElement[] getStackTraceElement() {
        return Thread.currentThread().getStackTrace();
    }
}
