/*
 * Static helpers with no state, called from screens. The image methods hand an address to Glide,
 * which loads it off the main thread and sets the result on the ImageView; they differ only in
 * placeholder and transformation. The other methods change the calling Activity's window or a
 * menu, or open the system share chooser.
 */
package co.raldeza.raldeza.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import co.raldeza.raldeza.R;

import com.bumptech.glide.Glide;

/**
 * Screen helpers: images loaded from their address into an ImageView, the status bar and menu
 * icon colours, and sharing a link.
 */
public class Tools {

    /** A user's picture, with the placeholder while it loads or when it can't be had. */
    public static void displayImageOriginal(Context ctx, ImageView img, String url) {
        // Loads exactly as displayImageViewOriginal does.
        displayImageViewOriginal(ctx, img, url);
    }

    /** A car, brand or offer image, with the placeholder while it loads or when it can't be had. */
    public static void displayImageViewOriginal(Context ctx, ImageView img, String url) {
        // One colour drawable serves as both placeholder and error image, so a failed load leaves
        // the colour showing.
        Drawable placeholder = new ColorDrawable(ContextCompat.getColor(ctx, R.color.tools_image_placeholder));
        Glide.with(ctx).load(url).placeholder(placeholder).error(placeholder).into(img);
    }

    /** An image drawn over others (a logo or a colour swatch): nothing shows until it loads. */
    public static void displayImageViewOriginalNoPlaceHolder(Context ctx, ImageView img, String url) {
        Glide.with(ctx).load(url).into(img);
    }

    /** The ribbon laid over a car's picture, kept at its own size. */
    public static void displayImageViewOriginalRibbon(Context ctx, ImageView img, String url) {
        // dontTransform stops Glide from fitting the picture to the ImageView's scale type.
        Glide.with(ctx).load(url).dontTransform().into(img);
    }

    public static void setSystemBarColor(Activity act, int color) {
        Window window = act.getWindow();
        // setStatusBarColor has no effect unless the window draws system bar backgrounds and its
        // status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void changeMenuIconColor(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint doesn't reach other uses of
                // the same drawable.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /** Offers the link to the apps that can send it on. */
    public static void createDynamicLink(Context ctx, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // A null title leaves the chooser's default heading.
        ctx.startActivity(Intent.createChooser(intent, null));
    }
}
