package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android Image Cropper (see CropImage): the crop shapes.
 */
public class CropImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
