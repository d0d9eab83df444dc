package com.zenlavio.console.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;

import com.zenlavio.console.MainApplication;

import app.analytics.RequestHelper;
import liveevent.EventBus;
import app.main.listeners.TrickEditFragment;
import app.main.listeners.MainScreenCallbacks;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Decodes a path or Uri and shrinks it to fit targetWidth×targetHeight. It writes the result as
 * WEBP into the app's pictures directory and returns that path. When nothing is written, it
 * returns the source's path instead.
 */
public class ImageScaleTask<T> extends AsyncTask<String, Void, String> {

    public T source;
    public int targetWidth, targetHeight;
    public StartListener startListener;
    public FinishListener finishListener;
    public ContextProvider contextProvider;

    /**
     * The listener and provider interfaces declare nothing. Every instance is cast to
     * MainScreenCallbacks, so any other implementation throws ClassCastException.
     */
    public interface FinishListener {
    }

    public interface StartListener {
    }

    public interface ContextProvider {
    }

    /**
     * @param photoUri            image path (String) or Uri
     * @param targetWidth         maximum width of the result
     * @param targetHeight        maximum height of the result
     * @param startListener       notified before processing starts
     * @param finishListener      notified with the result path
     * @param contextProvider     supplies the context for the output file
     */
    public ImageScaleTask(T photoUri,
                          int targetWidth, int targetHeight,
                          StartListener startListener, FinishListener finishListener,
                          ContextProvider contextProvider) {
        //check the source is a path or a Uri
        if (!(photoUri instanceof String) && !(photoUri instanceof Uri)) {
            // A null source is rejected as well, since instanceof is false for null.
            throw new IllegalArgumentException("photoPath type is incorrect");
        }
        this.source = photoUri;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.startListener = startListener;
        this.finishListener = finishListener;
        this.contextProvider = contextProvider;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Paired with postFlag(false) in onPostExecute.
        EventBus.postFlag(true);
        if (startListener != null) {
            MainScreenCallbacks callbacks = (MainScreenCallbacks) startListener;
            // every callback kind disables the action button while the image is processed
            switch (callbacks.variant) {
                case 0:
                    callbacks.fragment.binding.actionButton.setEnabled(false);
                    break;
                default:
                    callbacks.fragment.binding.actionButton.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public String doInBackground(String... params) {
        String res = null;
        Bitmap bm = null;
        Bitmap scaledBm = null;
        try {
            //get scaled bitmap to fit max sizes
            ScaleType scaleType = ScaleType.FIT;

            // A source that cannot be decoded gives null. The next line then throws
            // NullPointerException, which the outer handler logs, and the task falls back to the
            // source path.
            bm = decodeScaled(source, targetWidth, targetHeight, scaleType);
            //if received original bitmap cannot fit required sizes - scale it
            if (bm.getWidth() > targetWidth || bm.getHeight() > targetHeight) {
                scaledBm = scaleBitmap(bm, targetWidth, targetHeight, scaleType);
            } else {
                scaledBm = bm;
            }
            FileOutputStream out = null;
            try {
                Random rnd = new Random();
                // Gives 1000–9998. createTempFile adds its own unique part, so a repeated number
                // does not overwrite an earlier file.
                int randomNumber = rnd.nextInt(8999) + 1000;
                String photoRandom = "tr_img_" + Integer.toString(randomNumber);

                // without a context nothing is written, cleaned up or substituted
                if (contextProvider == null) return res;
                Context context = ((MainScreenCallbacks) contextProvider).getContext();
                if (context == null) return res;
                File storageDir;
                // This is null when external storage is unavailable. createTempFile then uses the
                // default temporary directory.
                storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                Bitmap.CompressFormat cf;
                cf = Bitmap.CompressFormat.WEBP;
                File imagFile = File.createTempFile(photoRandom, ".webp", storageDir);
                // res is set only after a successful compress, so a failed write falls back to the source.
                out = new FileOutputStream(imagFile);
                // Quality 60 applies to WEBP; a smaller value gives a smaller, lossier file.
                if (scaledBm.compress(cf, 60, out)) res = imagFile.getAbsolutePath();
            } catch (FileNotFoundException | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An IOException from flush or close reaches the outer handler. That skips both
                // recycle calls but still evicts and falls back.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
            bm.recycle();
            scaledBm.recycle();
        } catch (Throwable th) {
            RequestHelper.logError("ScalingUtilities|decodeFile: encoding error= ", th);
            th.printStackTrace();
        }
        // This runs on every path except the early returns for a missing context.
        // Glide's per-key eviction is internal; its public memory-cache clear (main thread only) drops the source's entry too.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(MainApplication.getAppContext()).clearMemory());
        // fall back to the original image when nothing was written
        if (res == null){
            // For a content Uri, getPath gives the Uri's path component, which need not be a
            // filesystem path.
            if (source instanceof String) res = (String) source;
            else if (source instanceof Uri) res = ((Uri) source).getPath();
        }
        return res;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        EventBus.postFlag(false);
        if (finishListener != null) {
            MainScreenCallbacks callbacks = (MainScreenCallbacks) finishListener;
            // Every mode re-enables the button and adds the result as an "img" attachment. The
            // result can be null when no context was available.
            switch (callbacks.variant) {
                case 1: {
                    TrickEditFragment screen = callbacks.fragment;
                    screen.binding.actionButton.setEnabled(true);
                    screen.tricksAdapter.addItem(screen.getContext(), result, "img");
                    break;
                }
                default: {
                    TrickEditFragment screen = callbacks.fragment;
                    screen.binding.actionButton.setEnabled(true);
                    screen.tricksAdapter.addItem(screen.getContext(), result, "img");
                    break;
                }
            }
        }
    }

    /**
     * Draws the source bitmap into a new bitmap of the target size.
     * CROP cuts the source to the target aspect ratio, FIT keeps the
     * source aspect ratio inside the target bounds.
     */
    public final Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight,
                                      ScaleType scaleType) {
        Rect srcRect;
        // Set Src Rect
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // CROP takes a centred window of the source with the target's aspect ratio. For 4000×3000
        // into 1000×1000, the window is columns 500–3500.
        if (scaleType == ScaleType.CROP) {
            // Need to know aspect ratio
            float srcAspect = (float) sourceWidth / (float) sourceHeight;
            float dstAspect = (float) targetWidth / (float) targetHeight;
            if (srcAspect > dstAspect) {
                // Use srcHeight & scaleAspect to find scaleWidth
                final int srcRectWidth = (int) (sourceHeight * dstAspect);
                final int srcRectLeft = (sourceWidth - srcRectWidth) / 2;
                srcRect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, sourceHeight);
            } else {
                // Scale Width
                final int srcRectHeight = (int) ((float) sourceWidth / dstAspect);
                final int srcRectTop = (sourceHeight - srcRectHeight) / 2;
                srcRect = new Rect(0, srcRectTop, sourceWidth, srcRectTop + srcRectHeight);
            }
        } else {
            srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        }

        Rect dstRect;
        // FIT keeps the source ratio. For 4000×3000 into 1000×1000, the result is 1000×750.
        if (scaleType == ScaleType.FIT) {
            // Need to know aspect ratio
            float fSourceWidth = (float) source.getWidth();
            float fSourceHeight = (float) source.getHeight();
            float srcAspect = fSourceWidth / fSourceHeight;
            float dstAspect = (float) targetWidth / (float) targetHeight;
            if (srcAspect > dstAspect) {
                // scaled width = target width
                float scaledHeight = ((float) targetWidth / srcAspect);
                dstRect = new Rect(0, 0, targetWidth, (int) scaledHeight);
            } else {
                // scaled height = target height
                float scaledWidth = ((float) targetHeight * srcAspect);
                dstRect = new Rect(0, 0, (int) scaledWidth, targetHeight);
            }
        } else {
            dstRect = new Rect(0, 0, targetWidth, targetHeight);
        }
        // Create Dest Bitmap
        Bitmap destImage = Bitmap.createBitmap((int) dstRect.width(), (int) dstRect.height(),
                Bitmap.Config.ARGB_8888);

        // Draw bm into dstBm
        Canvas canvas = new Canvas(destImage);
        canvas.drawBitmap(source, srcRect, dstRect,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return destImage;
    }

    public enum ScaleType {
        CROP, FIT
    }

    /**
     * sourceWidth and sourceHeight are the target bounds, not the image size.
     */
    public final Bitmap decodeScaled(T photoUri,
                            int sourceWidth, int sourceHeight, ScaleType scaleType) throws FileNotFoundException {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        try {
            opts.inJustDecodeBounds = true;
            // This pass only fills outWidth/outHeight and returns no pixels. The full decode comes
            // after inJustDecodeBounds is reset.
            decodeSource(photoUri, opts);
            opts.inJustDecodeBounds = false;
            final int actualSourceWidth = opts.outWidth;
            final int actualSourceHeight = opts.outHeight;
            // Calculate the inSampleSize/scale value. This helps reduce memory use.
            int inSampleSize = 1;
            // FIT samples by the side that overflows most, so the decoded image is not smaller
            // than the bounds on that side. For example, 4000×3000 into 1280×1280 gives 4000/1280
            // = 3.
            if (scaleType == ScaleType.FIT) {
                if ((float) actualSourceWidth / (float) actualSourceHeight >
                        (float) sourceWidth / (float) sourceHeight) {
                    //image is relatively wider than the target
                    inSampleSize = actualSourceWidth / sourceWidth;
                } else {
                    //image is relatively taller than the target
                    inSampleSize = actualSourceHeight / sourceHeight;
                }
            } else {
                // CROP samples by the other side, so the image still covers the target after
                // cropping.
                if ((float) actualSourceWidth / (float) actualSourceHeight >
                        (float) sourceWidth / (float) sourceHeight) {
                    //image is relatively wider than the target
                    inSampleSize = actualSourceHeight / sourceHeight;
                } else {
                    //image is relatively taller than the target
                    inSampleSize = actualSourceWidth / sourceWidth;
                }
            }
            // A source smaller than the bounds gives 0, which BitmapFactory treats as 1.
            opts.inSampleSize = inSampleSize;
        } catch (Exception e) {
            // A zero target dimension throws ArithmeticException in the integer division. It is
            // logged, and the image is decoded at full size.
            e.printStackTrace();
            RequestHelper.logError("ScalingUtilities|decodeFile: ", e);
        }
        return decodeSource(photoUri, opts);
    }

    public final Bitmap decodeSource(
            T photoUri, BitmapFactory.Options opts) throws FileNotFoundException {
        if (photoUri instanceof String) {
            return BitmapFactory.decodeFile((String) photoUri, opts);
        } else if (photoUri instanceof Uri) {
            // A Uri is opened through the application context, not through contextProvider.
            ContentResolver cr = RequestHelper.resolverFromContext(MainApplication.getAppContext());
            ParcelFileDescriptor parcFD = cr.openFileDescriptor((Uri) photoUri, "r");
            try {
                FileDescriptor imgSource = parcFD.getFileDescriptor();
                return BitmapFactory.decodeFileDescriptor(imgSource, null, opts);
            } finally {
                try {
                    parcFD.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Unreachable for instances built by the constructor, which accepts only String or Uri.
        return null;
    }

}
