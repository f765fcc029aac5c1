/*
 * Static helpers that load images into ImageView widgets with Glide. Every url-based method first
 * passes the url through toHttpUrl. It then asks checkAndSetTag whether the view already carries
 * that url under a tag keyed by the view's own id. If it does, the call returns without loading;
 * otherwise the tag is updated and a request starts. The methods differ in placeholder, error and
 * fallback drawables, rounded corners, forced bitmap decoding, size override and progress display,
 * and loadResourceImage alone skips the tag check.
 */
package cn.telnemex.telnemex.mvp.model.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.image.RoundedCornerTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader2 {

    // 根据图片路径设gliderRoundTransform置图片（url地址）默认显示普通用户头像的、框无圆角
    public static void loadUserPhoto(String url, ImageView iv) {
        // Placeholder, error and fallback all use the default user photo, so a null url shows that
        // photo rather than an empty view.
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        Glide.with(iv.getContext())
                .load(tagUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.common_default_userphoto)
                        .error(R.drawable.common_default_userphoto)
                        .fallback(R.drawable.common_default_userphoto))
                .into(iv);
    }


    // 根据图片路径设gliderRoundTransform置图片（url地址）默认显示默认图片的、框无圆角
    public static void loadImage(String url, ImageView iv) {
        // Same flow as loadUserPhoto, but every drawable slot uses the generic default image.
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        Glide.with(iv.getContext())
                .load(tagUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default))          // url为空的时候,显示的图片
                .into(iv);
    }

    //根据图片路径设gliderRoundTransform置图片（url地址）默认显示普通用户头像的、框有圆角
    public static void loadRoundedUserPhoto(String url, ImageView iv, final int radiusU) {
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        // The rounded-corner transform is built for each call from radiusU and applied after
        // decoding, while the default user photo fills the placeholder, error and fallback slots.
        Glide.with(iv.getContext())
                .load(tagUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.common_default_userphoto)
                        .error(R.drawable.common_default_userphoto)
                        .fallback(R.drawable.common_default_userphoto)
                        .transform(new RoundedCornerTransformation(iv.getContext(), radiusU)))
                .into(iv);
    }

    // 控件上已是同一地址时返回true，否则记下新地址并返回false
    private static boolean checkAndSetTag(String url, ImageView iv) {
        // The cast assumes only a String is ever stored under this key; any other object here
        // would throw ClassCastException.
        String tagUrl = (String) iv.getTag(iv.getId());
        boolean isTrue = true;
        // With tag "b" and url "a" the two differ, so "a" is stored and false is returned; with
        // tag "a" and url "a", true is returned and nothing changes.
        if (DateTextUtils.isBlank(tagUrl) || !tagUrl.equals(url)) {
            isTrue = false;
            // The tag is set before the load starts, so a failed load still blocks a retry with
            // the same url unless the loader clears the tag on failure.
            iv.setTag(iv.getId(), url);
        }
        return isTrue;
    }

    @Nullable
    private static String toHttpUrl(String url) {
        // Returns the url unchanged, so a null url reaches Glide as null.
        return url;
    }


    //根据图片路径设gliderRoundTransform置图片（url地址）默认显示当前的图片的(loading时以iv图片为底)、框有圆角
    public static void loadRoundedImage(String url, ImageView iv, final int radiusU) {
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        // Using the view's current drawable as the placeholder keeps the old image visible while
        // loading, and dontAnimate stops any transition from drawing over it; the drawable is read
        // before the request starts.
        Glide.with(iv.getContext())
                .load(tagUrl)
                .apply(new RequestOptions()
                        .placeholder(iv.getDrawable())
                        .error(R.drawable.common_default_userphoto)
                        .fallback(R.drawable.common_default_userphoto)
                        .transform(new RoundedCornerTransformation(iv.getContext(), radiusU))
                        .dontAnimate())
                .into(iv);
    }


    //根据图片路径设置图片（url地址）
    public static void loadBitmap(Context context, String url, final ImageView iv) {
        // Unlike the other helpers, this request is bound to the given context rather than the
        // view's, so its lifecycle follows that context.
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(tagUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        showBitmap(bitmap, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        // The bitmap is set directly with no placeholder or error image, so on
                        // failure the view keeps whatever it showed before.
                        iv.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * 带进度的加载图片
     *
     * @param url
     * @param iv
     * @param progressBar
     */

    public static void loadBitmapWithProgress(String url, final ImageView iv, final ProgressBar progressBar) {
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        Glide.with(iv.getContext())
                .asBitmap()
                .load(tagUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // progressBar may be null, so each visibility change is guarded.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // 加载失败时清除标记，允许用同一地址重新加载
                        Object current = iv.getTag(iv.getId());
                        // Clearing only when the tag still equals tagUrl leaves untouched a newer
                        // url stored by a later call on the same view.
                        if (current != null && current.equals(tagUrl)) {
                            iv.setTag(iv.getId(), null);
                        }
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        showBitmap(bitmap, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        iv.setImageBitmap(bitmap);
                        // The bar is hidden on success here and on failure in onLoadFailed.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }


    //根据图片路径设置图片（url地址） 默认显示默认图片
    public static void loadBitmapOverride(String url, int width, int height, ImageView iv) {
        final String tagUrl = toHttpUrl(url);
        if (checkAndSetTag(tagUrl, iv)) {
            return;
        }
        // width and height are in pixels; the tag check looks at the url alone, so a second call
        // with the same url but a new size is skipped.
        Glide.with(iv.getContext()).asBitmap()  // 强制加载Bitmap (不管你传入的是gif还是jpg)
                .load(tagUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default)
                        .override(width, height).centerCrop())     // 指定尺寸并居中裁剪
                .into(iv);
    }

    // 根据资源ID加载图片
    public static void loadResourceImage(@DrawableRes int resId, int width, int height, ImageView iv) {
        // A resource id needs no tag check, so each call starts a fresh request; with no fallback
        // set, only the placeholder and error images apply.
        Glide.with(iv.getContext())
                .load(resId)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .override(width, height))
                .into(iv);
    }


}
