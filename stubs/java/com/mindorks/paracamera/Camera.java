package com.mindorks.paracamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Stand-in for ParaCamera (com.mindorks:paracamera), which no registry here serves. A camera is
 * a device: takePicture asks the system camera for a photo (REQUEST_TAKE_PHOTO) and
 * getCameraBitmap reads the photo file back once the camera has written it, or gives null.
 */
public class Camera {
    public static final int REQUEST_TAKE_PHOTO = 1234;

    private final Activity activity;
    private final Fragment fragment;
    private final File file;

    private Camera(Activity activity, Fragment fragment, Builder builder) {
        this.activity = activity;
        this.fragment = fragment;
        Activity context = activity != null ? activity : fragment.requireActivity();
        File dir = new File(context.getFilesDir(), builder.directory);
        file = new File(dir, builder.name + "." + builder.imageFormat);
    }

    public void takePicture() {
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.getPath());
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } else {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    public Bitmap getCameraBitmap() {
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static class Builder {
        private String directory = "";
        private String name = "photo";
        private String imageFormat = "jpeg";

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        /**
         * Compression and height are ignored, so getCameraBitmap gives the photo at full size,
         * unlike ParaCamera, which applies both.
         */
        public Builder setCompression(int compression) {
            return this;
        }

        public Builder setImageHeight(int height) {
            return this;
        }

        public Camera build(Activity activity) {
            return new Camera(activity, null, this);
        }

        public Camera build(Fragment fragment) {
            return new Camera(null, fragment, this);
        }
    }
}
