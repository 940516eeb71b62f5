/*
 * One static call sets up a Glide bitmap request with a width limit, a colour placeholder and a
 * listener that hides the progress view. The request runs asynchronously: the method returns at
 * once, and the listener acts when the load ends, whether it succeeds or fails.
 */
package co.raldeza.raldeza.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import co.raldeza.raldeza.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a car, brand or offer image from its address into an ImageView, decoded no wider than
 * the space it shows in.
 */
public class ToolsLoadImages {

    /**
     * width is the width given to the image's row or screen in pixels, and margin the part of it
     * (in dp) that the row's margins take. The optional progress view is hidden once the image has
     * loaded or failed.
     */
    public static void displayImageViewWithBitmapResize(Context ctx, ImageView img, final View progress,
                                                        int width, int margin, String url) {
        // The pixel width left for the picture: width 1080 and a 16 dp margin at density 3 give
        // 1080 - 48 = 1032. It never goes below 1.
        int targetWidth = Math.max(1, width - Math.round(margin * ctx.getResources().getDisplayMetrics().density));
        ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(ctx, R.color.tools_image_placeholder));
        // Decodes no wider than targetWidth and leaves the height at the source's own size.
        Glide.with(ctx).asBitmap().load(url).override(targetWidth, Target.SIZE_ORIGINAL)
                .placeholder(placeholder).error(placeholder)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        // Returning false here, and on success below, lets Glide go on to set the
                        // error drawable or the bitmap on the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(img);
    }
}
