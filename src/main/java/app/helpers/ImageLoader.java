/*
 * Glide-backed image engine for the picture selector library, also usable directly through its
 * shared instance. Every entry point first asks ActivityCompatHelper.assertValidRequest whether
 * the context can take a request, and returns silently if it cannot. Each one then builds a Glide
 * request fitted to its use: a plain bitmap load, a downscaled rounded album cover, a square grid
 * thumbnail, or an explicit target size. pauseRequests and resumeRequests pause and resume Glide's
 * loads for the given context.
 */
package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoader implements ImageEngine {

    /**
     * Holds the shared instance, which is created on the first getInstance call; the public
     * constructor still allows separate instances.
     */
    public static final class Holder{
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public ImageLoader() {
        // no op
    }

    public static ImageLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 内部加载图片的方法
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 加载显示的 ImageView
     */
    public void doLoadImage(Context context, String url, ImageView imageView) {
        // If the helper rejects the context, the method returns before Glide.with is called for
        // it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes to a static bitmap, so an animated source shows a single frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        doLoadImage(context, url, imageView);
    }

    /**
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 加载显示的 ImageView
     */
    public void loadImageSafely(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        doLoadImage(context, url, imageView);

    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 180x180 override is scaled by sizeMultiplier 0.5, so about a 90x90 bitmap is
        // decoded. It is then center-cropped and given corners rounded by 8 pixels, in that order.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5F)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Without asBitmap, Glide decodes to a Drawable and produces a 200x200 center-cropped
        // thumbnail for each grid cell.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pausing holds back the loads of this context's request manager until resumeRequests is
        // called for the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载网络图片并限定显示尺寸
     *
     * @param context     context
     * @param imageView   加载显示的 ImageView
     * @param url         图片地址
     * @param width       宽度
     * @param height      高度
     */
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // The target size is in pixels.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }
}
