package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the MDToast library (com.valdesekamdem.library:md-toast), which no registry here
 * serves: a toast that shows the given text through android.widget.Toast. The type (error,
 * success, warning) is not drawn.
 */
public class MDToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        return new MDToast(Toast.makeText(context, message, duration));
    }

    public void show() {
        toast.show();
    }
}
