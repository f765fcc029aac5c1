/*
 * Draws a bitmap onto a canvas through a reused Matrix driven by the fields inherited from
 * BSRGiftTransform. In direct mode the bitmap is fitted to the given width and height and always
 * drawn. Otherwise the matrix is rebuilt from a parent renderer's matrix or from the target point,
 * then scaled and turned toward the movement heading or a fixed angle, and drawn only when
 * shouldDraw is set. A child copies its parent's current matrix, so the parent must be drawn first
 * in a frame for the child to follow it.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.bsr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class BSRGiftRenderer extends BSRGiftTransform {

    private Bitmap bitmap;
    private Paint paint;
    private Matrix matrix;
    boolean shouldDraw = false;

    public BSRGiftRenderer() {
        paint = new Paint();
        matrix = new Matrix();
    }

    //direct 是否只画
    public void draw(Canvas canvas, float width, float height, boolean direct) {
        // lastX and lastY keep the most recent canvas size, not a position.
        lastX = width;
        lastY = height;

        if (direct) {

            // -10000 marks fitScale as unset; the matrix then keeps whatever transform earlier
            // calls left in it, because nothing resets it here.
            if (fitScale != -10000) {
                float ratioX = width / (float) bitmap.getWidth();
                float ratioY = height / (float) bitmap.getHeight();

                // The smaller ratio keeps the whole bitmap inside the area. For a 200x100 bitmap
                // on a 400x400 canvas, ratioX is 2 and ratioY is 4, so the else branch scales by
                // 2*fitScale. With fitScale 1 and centerHorizontal set, the bitmap becomes 400x200
                // and shifts down by (400-200)/2 = 100.
                if (ratioX >= ratioY) {
                    matrix.setScale(fitScale * ratioY, fitScale * ratioY);

                    // With centerHorizontal the bitmap is centred along the axis that has spare
                    // room. Without it the offset goes to the other axis, where it is 0 when
                    // fitScale is 1.
                    if (centerHorizontal) {
                        matrix.postTranslate((width - ratioY * (float) bitmap.getWidth() * fitScale) / 2, 0);
                    } else {
                        matrix.postTranslate(0, (height - ratioY * (float) bitmap.getHeight() * fitScale) / 2);
                    }
                } else {
                    matrix.setScale(fitScale * ratioX, fitScale * ratioX);

                    if (centerHorizontal) {
                        matrix.postTranslate(0, (height - ratioX * (float) bitmap.getHeight() * fitScale) / 2);
                    } else {
                        matrix.postTranslate((width - ratioX * (float) bitmap.getWidth() * fitScale) / 2, 0);
                    }
                }

            }

            canvas.drawBitmap(bitmap, matrix, paint);

        } else {

            // Each branch below starts with set or setTranslate before the pre-operations, so
            // unlike direct mode nothing carries over between frames.
            float ratioX = width / (float) bitmap.getWidth();
            float ratioY = height / (float) bitmap.getHeight();

            float angle = 0;

            // preTranslate applies the offset in the parent's bitmap coordinates, so the child
            // moves, scales and turns with its parent.
            if (parent != null) {
                matrix.set(((BSRGiftRenderer) parent).getMatrix());
                matrix.preTranslate(translateX, translateY);
            } else {
                // With no fixed rotation the bitmap turns to face its direction of travel. On the
                // first frame lastPoint equals the target, so computeAngle sees no movement and
                // returns its stored angle.
                if (fixedRotation == -10000) {
                    if (lastPoint == null) {
                        lastPoint = new PointF();
                        lastPoint.set(targetX, targetY);
                    }

                    angle = computeAngle(lastPoint.x, lastPoint.y, targetX, targetY);
                }

                // This path ignores the target and centres the fitted bitmap. Here equal ratios
                // take the second branch, because the test is > rather than direct mode's >=.
                if (centerHorizontal) {
                    if (ratioX > ratioY) {
                        matrix.setTranslate((width - fitScale * ratioY * bitmap.getWidth()) / 2, 0);
                        matrix.preScale(fitScale * ratioY, fitScale * ratioY);
                    } else {
                        matrix.setTranslate(0, (height - fitScale * ratioX * bitmap.getHeight()) / 2);
                        matrix.preScale(fitScale * ratioX, fitScale * ratioX);
                    }
                } else {
                    // Puts the point at offsetXRatio, offsetYRatio of the bitmap onto the target.
                    // For a 100x50 bitmap with both ratios at 0.5 and a target of (300, 200), the
                    // translate is (250, 175).
                    matrix.setTranslate(targetX - bitmap.getWidth() * offsetXRatio, targetY - bitmap.getHeight() * offsetYRatio);

                }
            }

            // Skipped with centerHorizontal, whose branch already applied the fit scale. Scaling
            // is about the pivot, given as fractions of the bitmap size.
            if (!centerHorizontal && fitScale != -10000) {
                if (ratioX > ratioY) {
                    matrix.preScale(fitScale * ratioY, fitScale * ratioY, bitmap.getWidth() * pivotXRatio, bitmap.getHeight() * pivotYRatio);
                } else {
                    matrix.preScale(fitScale * ratioX, fitScale * ratioX, bitmap.getWidth() * pivotXRatio, bitmap.getHeight() * pivotYRatio);
                }
            }

            // -1 marks scale as unset; when it is set, it multiplies with any fit scale already
            // applied.
            if (!centerHorizontal && scale != -1) {
                matrix.preScale(scale, scale, bitmap.getWidth() * pivotXRatio, bitmap.getHeight() * pivotYRatio);
            }

            // Since every step is a pre-operation, points are rotated first, then scaled, then
            // placed, so rotation and scaling both turn about the pivot. Moving lastPoint to the
            // target makes the next frame's heading reflect only the step since this one.
            if (fixedRotation == -10000) {
                matrix.preRotate(angle + getRotation(), bitmap.getWidth() * pivotXRatio, bitmap.getHeight() * pivotYRatio);
                if (lastPoint != null) {
                    lastPoint.set(targetX, targetY);
                }
            } else {
                matrix.preRotate(fixedRotation, bitmap.getWidth() * pivotXRatio, bitmap.getHeight() * pivotYRatio);
            }

            // The matrix is updated even when nothing is drawn, so a child can still follow a
            // hidden parent.
            if (shouldDraw) {
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
