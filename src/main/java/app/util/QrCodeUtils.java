/*
 * Turns text into a QR code bitmap of the requested size, optionally with a logo drawn over its
 * centre. QRCodeWriter builds a matrix already scaled to width by height, each cell is copied into
 * a pixel array as black or white, and a bitmap is made from that array. Encoding failures give
 * null instead of throwing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成。
 */
public class QrCodeUtils {

    /** A width x height QR bitmap of content, with logo (if any) at its centre; null if it can't be encoded. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets Chinese and other non-ASCII text be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module, narrower than the writer's default of 4.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Empty content makes the writer throw IllegalArgumentException, which is caught with
            // WriterException, so the caller gets null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major layout: pixel (x, y) sits at y * width + x, so at width 200 the pixel (3, 2)
        // is index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // The logo's side is a fifth of the shorter side: for 400 x 300 it is 60, with left
            // 170 and top 120.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            // A bitmap built from a pixel array is immutable, so a mutable copy is needed before a
            // Canvas can draw on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // A null source rect scales the whole logo into the square, stretching it if it is not
            // square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
