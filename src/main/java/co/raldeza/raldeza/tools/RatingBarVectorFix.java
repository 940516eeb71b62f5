/*
 * Only hands the layout's attributes to AppCompatRatingBar, which does all the work; it adds no
 * fields or behaviour.
 */
package co.raldeza.raldeza.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The app's rating bar: a RatingBar whose stars come from the theme, so it draws the same on
 * every Android version.
 */
public class RatingBarVectorFix extends AppCompatRatingBar {
    public RatingBarVectorFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
