/*
 * All the work happens in animate, which sets the start state and runs one ViewPropertyAnimator.
 */
package co.raldeza.raldeza.tools;

import android.view.View;

/**
 * Animates a list row as it first shows. Type 0 slides the row up into place, type 1 fades it
 * in. A position of 0 or more staggers the rows, each starting a little after the one above;
 * -1 starts at once.
 */
public class ItemAnimation {
    private static final int BOTTOM_UP = 0;
    private static final long DURATION = 300;

    public static void animate(View view, int position, int type) {
        // Worked example: position 2 waits (2+1)*300/3 = 300 ms; the long DURATION keeps this
        // arithmetic in long.
        long delay = position < 0 ? 0 : (position + 1) * DURATION / 3;
        view.setAlpha(0f);
        if (type == BOTTOM_UP) {
            // The row starts a quarter of the screen height below its place, for example 500 px on
            // a 2000 px screen.
            view.setTranslationY(view.getResources().getDisplayMetrics().heightPixels / 4f);
        }
        view.animate().alpha(1f).translationY(0f).setStartDelay(delay).setDuration(DURATION).start();
    }
}
