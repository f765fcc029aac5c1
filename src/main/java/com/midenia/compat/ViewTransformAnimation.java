/*
 * Emulates view alpha, pivot and scale by attaching a zero-length animation that keeps its
 * transform applied after it ends. getInstance keeps one instance per view in a weak map. Each
 * geometry setter records the view's transformed bounds in parent coordinates, updates a field,
 * then invalidates the union of the old and new bounds in the parent so both areas redraw.
 * applyTransformation rebuilds alpha and the matrix from the fields on every draw.
 */
package com.midenia.compat;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {

    public static final boolean legacyMode;
    private static final WeakHashMap<View, ViewTransformAnimation> animators;

    static {
        // Build.VERSION.SDK is a string, hence the parse; any level below HONEYCOMB counts as
        // legacy.
        legacyMode = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;
        animators = new WeakHashMap<View, ViewTransformAnimation>();
    }

    public static ViewTransformAnimation getInstance(final View view) {
        ViewTransformAnimation animator = animators.get(view);
        // A stored instance is reused only while it is still the view's current animation;
        // otherwise a new one is made and attached, starting again from default values.
        if (animator == null || animator != view.getAnimation()) {
            animator = new ViewTransformAnimation(view);
            animators.put(view, animator);
        }
        return animator;
    }

    private ViewTransformAnimation(final View view) {
        // Zero duration with fill-after keeps the final transform applied once the animation ends.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference<View>(view);
    }

    private boolean hasPivot;
    private float pivotX, pivotY, translationX, translationY,
            rotationX, rotationY, rotationZ, alpha = 1, scaleX = 1, scaleY = 1;
    private final Camera camera = new Camera();
    private final RectF bounds = new RectF(), tempBounds = new RectF();
    private final Matrix matrix = new Matrix();
    private final WeakReference<View> viewRef;

    public void setAlpha(float alpha) {
        // Alpha does not move the view's bounds, so only the view itself is invalidated.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            final View view = viewRef.get();
            if (view != null)
                view.invalidate();
        }
    }

    public void setPivotX(float pivotX) {
        // Once either axis sets hasPivot, buildTransform uses both stored pivots, so the other
        // axis stays at 0 instead of the centre until it is set.
        if (!hasPivot || this.pivotX != pivotX) {
            // Bounds are captured before the field changes, so invalidateChange can union the old
            // area with the new one.
            captureBounds();
            this.hasPivot = true;
            this.pivotX = pivotX;
            invalidateChange();
        }
    }

    public void setPivotY(float pivotY) {
        if (!hasPivot || this.pivotY != pivotY) {
            captureBounds();
            this.hasPivot = true;
            this.pivotY = pivotY;
            invalidateChange();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            captureBounds();
            this.scaleX = scaleX;
            invalidateChange();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            captureBounds();
            this.scaleY = scaleY;
            invalidateChange();
        }
    }

    private void captureBounds() {
        final View view = viewRef.get();
        if (view != null)
            calculateBounds(bounds, view);
    }

    private void invalidateChange() {
        final View view = viewRef.get();
        if (view != null && view.getParent() != null) {
            final RectF temp = this.tempBounds;
            calculateBounds(temp, view);
            temp.union(bounds);
            ((View) view.getParent()).invalidate((int) Math.floor(temp.left), (int) Math.floor(temp.top),
                    (int) Math.ceil(temp.right), (int) Math.ceil(temp.bottom));
        }
    }

    private void calculateBounds(final RectF bounds, final View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        buildTransform(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        // The swaps keep left <= right and top <= bottom, so the floor and ceil rounding in
        // invalidateChange gives a well-formed rectangle.
        if (bounds.right < bounds.left) {
            final float left = bounds.right;
            bounds.right = bounds.left;
            bounds.left = left;
        }
        if (bounds.bottom < bounds.top) {
            final float top = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = top;
        }
    }

    private void buildTransform(final Matrix matrix, final View view) {
        final float w = view.getWidth(), h = view.getHeight();
        // Without a set pivot the centre is used: a 100 by 60 view pivots at 50, 30.
        final float pivotX = hasPivot ? this.pivotX : w / 2.0f;
        final float pivotY = hasPivot ? this.pivotY : h / 2.0f;
        final float rotationX = this.rotationX, rotationY = this.rotationY, rotationZ = this.rotationZ;
        if (rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f) {

            final Camera camera = this.camera;

            camera.save();

            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the pivot to the origin before the rotation and back after it makes the
            // rotation turn around the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        final float scaleX = this.scaleX, scaleY = this.scaleY;
        if (scaleX != 1.0f || scaleY != 1.0f) {
            matrix.postScale(scaleX, scaleY);
            // Scaling about the origin moves the pivot, and this offset of -pivot*(scale-1) moves
            // it back: with width 100, pivot 50 and scale 2 the pivot maps to 100, and the offset
            // of -50 returns it to 50.
            final float offsetX = -(pivotX / w) * ((scaleX * w) - w);
            final float offsetY = -(pivotY / h) * ((scaleY * h) - h);
            matrix.postTranslate(offsetX, offsetY);
        }

        matrix.postTranslate(translationX, translationY);
    }

    /**
     * interpolatedTime is ignored, so every draw gets the same transform built from the current
     * fields.
     */
    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transform) {
        final View view = viewRef.get();
        if (view != null) {
            transform.setAlpha(alpha);
            buildTransform(transform.getMatrix(), view);
        }
    }
}
