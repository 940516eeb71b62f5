/*
 * Called from the carousel's adapter on each bind, with a recycled view.
 */
package co.raldeza.raldeza.tools.carouselview;

import android.view.View;

/**
 * Fills the view of one item of a CarouselView.
 */
public interface CarouselViewListener {
    void onBindView(View view, int position);
}
