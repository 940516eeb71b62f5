/*
 * One static call: Glide loads the drawable resource id, decodes it to exactly width by height
 * pixels, centre-crops it, and sets it on the ImageView when ready.
 */
package co.raldeza.raldeza.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads one of the app's own pictures (a drawable) into an ImageView at the size it shows in.
 */
public class ToolsLoadStatImages {

    /** width and height in pixels; the picture fills them, cropped to keep its proportions. */
    public static void displayImageViewWithBitmapResize(Context ctx, ImageView img, int width, int height, int drawable) {
        Glide.with(ctx).load(drawable).override(width, height).centerCrop().into(img);
    }
}
