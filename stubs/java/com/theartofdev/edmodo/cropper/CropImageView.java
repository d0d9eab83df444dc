/*
 * Stand-in for the image cropper's view (com.theartofdev.edmodo.cropper.CropImageView, Android
 * Image Cropper), which no registry serves. A small working crop: it shows the bitmap it is given,
 * turned by the rotations and flips asked for; the crop window is the whole turned image, and a
 * save scales it to fit inside the requested size, writes it to the given Uri and reports to the
 * completion listener on the main thread.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {

    public enum RequestSizeOptions { RESIZE_INSIDE }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** What a save produced: the Uri written, or the error that stopped it. */
    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }
    }

    private final ImageView imageView;
    private Bitmap bitmap;
    private int degrees;
    private boolean flipHorizontally;
    private boolean flipVertically;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Reads the image at uri; one that can't be read leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        Bitmap loaded = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            loaded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap = loaded;
        resetCropRect();
    }

    /** Drops rotation and flips, so the crop window is the whole image again. */
    public void resetCropRect() {
        degrees = 0;
        flipHorizontally = false;
        flipVertically = false;
        show();
    }

    public boolean isFlippedHorizontally() {
        return flipHorizontally;
    }

    public boolean isFlippedVertically() {
        return flipVertically;
    }

    public void flipImageHorizontally() {
        flipHorizontally = !flipHorizontally;
        show();
    }

    public void flipImageVertically() {
        flipVertically = !flipVertically;
        show();
    }

    public void rotateImage(int degrees) {
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        show();
    }

    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality,
            int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (listener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        CropResult result;
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            Bitmap cropped = cropped();
            if (cropped == null) {
                throw new IllegalStateException("no image to crop");
            }
            float scale = Math.min(1f, Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            scaled.compress(format, quality, out);
            result = new CropResult(saveUri, null);
        } catch (Exception e) {
            result = new CropResult(null, e);
        }
        CropResult done = result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onCropImageComplete(this, done));
    }

    private Bitmap cropped() {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void show() {
        imageView.setImageBitmap(cropped());
    }
}
