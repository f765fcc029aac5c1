/*
 * Encodes text into a QR code bitmap with ZXing and can center a logo on it. createQrCode builds
 * the bit matrix, turns it into black and white pixels row by row, and passes the result to
 * overlayLogo only when a logo is given. overlayLogo draws the code, then the logo scaled about
 * the centre, onto a new bitmap.
 */
package cn.telnemex.telnemex.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

/**
 * QrCode Utils
 */
public class QrCodeUtils {

    /**
     * 生成二维码
     *
     * @param text      内容
     * @param wh        宽度
     * @param wh2       高度
     * @param logoImage 生成的二维码是否要一个logo，传入null表示不需要
     * @return 二维码图片
     */
    public static Bitmap createQrCode(String text, int wh, int wh2, Bitmap logoImage) {
        Bitmap bitmap = null;
        try {
            // Null or empty text skips encoding, and null is returned.
            if (text != null && !"".equals(text)) {
                HashMap<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置使用的字符集
                // Level H is ZXing's highest error correction, so the code stays readable when a
                // logo covers its centre.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 糾錯等級-误差校正

                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                // The loop below reads only the requested wh x wh2 area of the matrix.
                BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, wh, wh2, hints);

                // 变成一个数组
                int[] pixels = new int[wh * wh2];
                for (int y = 0; y < wh2; y++) {
                    for (int x = 0; x < wh; x++) {
                        // 我们在二维码数据矩阵中拿到true就将这个location填上黑色，否则填上白色
                        if (bitMatrix.get(x, y)) {
                            // Pixels are stored row by row: pixel (x, y) sits at y * wh + x, which
                            // matches the stride wh passed to setPixels.
                            pixels[y * wh + x] = 0xff000000;
                        } else {
                            pixels[y * wh + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(wh, wh2, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, wh, 0, 0, wh, wh2);

                if (logoImage != null) {
                    bitmap = overlayLogo(bitmap, logoImage);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 为二维码添加logo
     */
    private static Bitmap overlayLogo(Bitmap qrCode, Bitmap logo) {
        Bitmap bitmap = null;
        Bitmap logoBitmap = logo;
        if (qrCode == null) {
            return bitmap;
        }
        if (logoBitmap == null) {
            return qrCode;
        }
        int qrCodeWidth = qrCode.getWidth();
        int qrCodeHeight = qrCode.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (qrCodeWidth != 0 && qrCodeHeight != 0) {
            if (logoWidth != 0 && logoHeight != 0) {
                // The logo is scaled to one fifth of the code width. A 500-pixel code with a
                // 200-pixel logo gives 500 / 5 / 200 = 0.5.
                float scaleLogoSize = qrCodeWidth * 1.0f / 5 / logoWidth;
                bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(qrCode, 0, 0, null);
                    // Scaling about the centre keeps the centred logo centred. With 500 and 200,
                    // the logo is drawn from 150 to 350 before scaling, which maps to 200 to 300,
                    // a width of 100.
                    canvas.scale(scaleLogoSize, scaleLogoSize, qrCodeWidth / 2, qrCodeHeight / 2);
                    canvas.drawBitmap(logoBitmap, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, null);
                    canvas.save(Canvas.ALL_SAVE_FLAG);
                    canvas.restore();
                } catch (Exception e) {
                    bitmap = null;
                    e.getStackTrace();
                    return null;
                }
                return bitmap;
            }
            // A logo with zero width or height leaves the code unchanged. A zero-sized code
            // returns null below.
            return qrCode;
        }
        return bitmap;
    }
}
