/*
 * Shrinks a bitmap by re-encoding it as JPEG and decoding it with subsampling, turns a bitmap into
 * full-quality JPEG bytes, and fetches an image over HTTP into a bitmap. Failures are logged
 * through Logger and come back as null results.
 */
package com.common.android.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * 压缩图片大小
     * @param dstWidth 目标分辨率的宽 width
     * @param dstHeight 目标分辨率的高
     */
    public static Bitmap compressBitmapByResolution(Bitmap srcBitmap, int dstWidth, int dstHeight) {
        // Target sizes of zero or below return the source untouched; any exception, including one
        // from a null source, yields null.
        Bitmap result = srcBitmap;
        Logger.error(TAG, "BitmapUtil.compressBitmapByResolution()");
        if (dstWidth <= 0 || dstHeight <= 0)
            return result;

        ByteArrayInputStream inputStream;
        ByteArrayOutputStream baos;
        //1. 获取bitmap大小
        try {
            baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as JPEG at quality 80 so the decoder can read it from
            // bytes, so the returned bitmap always goes through this lossy step.
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            inputStream = new ByteArrayInputStream(baos.toByteArray());
            baos.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);

            int bitWidth = options.outWidth;
            int bitHeight = options.outHeight;
            int longEdge = Math.max(bitWidth, bitHeight);
            int shortEdge = Math.min(bitWidth, bitHeight);
            Logger.debug(TAG, "=============src width=" + options.outWidth + ", src height=" + options.outHeight);
            // Long, narrow images are returned as the original, unscaled: the long edge is at
            // least 1280 and short/long is below 0.4, e.g. 1300x500 gives 0.38.
            if (longEdge >= 1280 && shortEdge * 1.0f / longEdge < 0.4f) {
                return srcBitmap;
            }

            //2. 计算最小图片大小
            float ratio = bitWidth / (float) dstWidth;
            // ratio is the larger of the two shrink factors needed to fit inside dstWidth x
            // dstHeight.
            ratio = Math.max(ratio, bitHeight / (float) dstHeight);

            // extRatio adds more shrink for large sources: a width over 1024 gives width/768, a
            // height over 2048 gives height/1280, and the larger of the two is used.
            float extRatio = 0;
            if (options.outWidth > 1024)
                extRatio = options.outWidth / 768f;
            if (options.outHeight > 2048) {
                float tmpRatio = options.outHeight / 1280f;
                if (tmpRatio > extRatio) {
                    extRatio = tmpRatio;
                }
            }


            Logger.debug(TAG, "=============dst width=" + dstWidth + ", dst height=" + dstHeight);
            // Example: 2000x1500 into 1000x1000 gives ratio max(2, 1.5)=2 and extRatio
            // 2000/768≈2.60, so totalRatio≈4.60 and inSampleSize ceil(4.60)=5; a total at or below
            // 1 is clamped to 1, so the image is never enlarged.
            float totalRatio = ratio + extRatio;

            if (totalRatio <= 1)
                totalRatio = 1;

            // These scaled values are only read by the debug log below; the decoder sets outWidth
            // and outHeight again.
            options.outWidth = (int) (options.outWidth / totalRatio);
            options.outHeight = (int) (options.outHeight / totalRatio);

            //inSampleSize宽高压缩倍数(1:不压缩, 2：宽高都压缩为原来的一半), 取值（2^n,比如1,2,4......）
            options.inSampleSize = (int) Math.ceil(totalRatio);

            Logger.debug(TAG, "=============ratio=" + ratio + ", extRatio=" + extRatio + ",totalRatio=" + totalRatio + ",inSampleSize=" + options.inSampleSize);

            options.inPreferredConfig = Bitmap.Config.RGB_565; //减少一半内存
            options.inDither = false; //如果为true，解码器尝试抖动解码
            options.inPurgeable = true; // 如果系统内存不足时可以回收存储空间
            options.inInputShareable = true; // 当系统内存不足时可以被回收

            options.inJustDecodeBounds = false; //如果为false,解析bitmap,加载到内存中
            Logger.debug(TAG, "=============in fact, real dst width=" + options.outWidth + ",real dst height=" + options.outHeight);
            // The bounds pass has consumed the stream, so it is rewound to the start; without this
            // the second decode would find no data.
            inputStream.reset();
            result = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            Logger.logException(e);
            result = null;
        }

        return result;
    }

    /**
     * A null bitmap gives null; any other bitmap is encoded at JPEG quality 100.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap == null)
            return null;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Downloads and decodes an image; blocks, so call it off the main thread. Returns null when the
     * download fails or the bytes are no image.
     */
    public static Bitmap download(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connecting and reading each time out after 10 seconds; a timeout throws and is
            // returned as null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
