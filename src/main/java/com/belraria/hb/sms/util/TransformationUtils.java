/*
 * Glide target that shows a loaded bitmap and resizes its ImageView's height so the bitmap keeps
 * its aspect ratio at the view's current width.
 */
package com.belraria.hb.sms.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView imageView) {
        super(imageView);
        target = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int intrinsicWidth = resource.getWidth();
        int intrinsicHeight = resource.getHeight();
        double desiredWidth = target.getWidth();
        // The 0.1 factors cancel, leaving width × bitmapHeight / bitmapWidth; a 540-wide view
        // showing a 1080×720 bitmap gets height 360.
        double desiredHeight = (float) (desiredWidth * 0.1) / (float) (intrinsicWidth * 0.1) * intrinsicHeight;
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = (int) desiredHeight;
        target.setLayoutParams(layoutParams);
    }

}
