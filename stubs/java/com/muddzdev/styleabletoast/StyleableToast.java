package com.muddzdev.styleabletoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the StyleableToast library (com.muddzdev:styleabletoast), which no registry here
 * serves: shows the given text through android.widget.Toast; the style resource is not applied.
 */
public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(Toast.makeText(context, text, length));
    }

    public void show() {
        toast.show();
    }
}
