package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), which no
 * registry here serves. Cropping is an image editor, not rebuilt here: the crop request
 * (request code 203) carries the picked image, and the result hands back the image that the
 * answer carries, uncropped.
 */
public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // With no answer this gives a result whose getUri is null, whereas the library gives null
        // itself and reads its own result extra rather than getData.
        return new ActivityResult(data != null ? data.getData() : null);
    }

    public static class ActivityBuilder {
        private final Uri uri;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_EDIT, uri);
            intent.putExtra("cropShape", cropShape.name());
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
