/*
 * Static helpers that set alpha, pivot and scale on a View by one of two routes, chosen by the
 * ViewTransformAnimation.legacyMode flag. When the flag is true, the value goes to that view's
 * ViewTransformAnimation, which applies it as a held animation transform. Otherwise it goes
 * straight to the View's own setter through the nested helper.
 */
package com.midenia;

import android.view.View;

import com.midenia.compat.ViewTransformAnimation;

public final class ViewPropertyCompat {

    public static void setAlpha(View view, float value) {
        // legacyMode is fixed once from the SDK level in a static initializer, so every call in a
        // process takes the same branch.
        if (ViewTransformAnimation.legacyMode)
            ViewTransformAnimation.getInstance(view).setAlpha(value);
        else
            LegacyPropertySetter.setAlpha(view, value);
    }

    public static void setPivotX(View view, float value) {
        if (ViewTransformAnimation.legacyMode)
            ViewTransformAnimation.getInstance(view).setPivotX(value);
        else
            LegacyPropertySetter.setPivotX(view, value);
    }

    public static void setPivotY(View view, float value) {
        if (ViewTransformAnimation.legacyMode)
            ViewTransformAnimation.getInstance(view).setPivotY(value);
        else
            LegacyPropertySetter.setPivotY(view, value);
    }

    public static void setScaleX(View view, float value) {
        if (ViewTransformAnimation.legacyMode)
            ViewTransformAnimation.getInstance(view).setScaleX(value);
        else
            LegacyPropertySetter.setScaleX(view, value);
    }

    public static void setScaleY(View view, float value) {
        if (ViewTransformAnimation.legacyMode)
            ViewTransformAnimation.getInstance(view).setScaleY(value);
        else
            LegacyPropertySetter.setScaleY(view, value);
    }

    // Sets the properties directly on the view (API 11 and above)
    private static final class LegacyPropertySetter {

        /**
         * Each helper forwards to the View setter of the same name and does nothing else.
         */
        static void setAlpha(View view, float v) {
            view.setAlpha(v);
        }

        static void setPivotX(View view, float v) {
            view.setPivotX(v);
        }

        static void setPivotY(View view, float v) {
            view.setPivotY(v);
        }

        static void setScaleX(View view, float v) {
            view.setScaleX(v);
        }

        static void setScaleY(View view, float v) {
            view.setScaleY(v);
        }
    }

}
