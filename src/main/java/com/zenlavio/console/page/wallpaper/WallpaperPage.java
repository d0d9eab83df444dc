/*
 * Full-screen activity that shows one wallpaper, toggles two zoom animation states, and applies or
 * saves the bitmap in background tasks once storage permission is granted. onCreate compares the
 * intent's wallpaper with the repository's current one. It then either applies the passed model
 * directly or starts an API request by id, unless a request is still running. WallpaperCallback
 * instances tagged 0 and 1 observe the favorite and wallpaper LiveData; tags 3 and 2 receive
 * results of the apply and download tasks. applyWallpaper and saveWallpaper use whatever the
 * wallpaper and bitmap fields hold when they run.
 */
package com.zenlavio.console.page.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.RequestHelper;
import net.ellazo.ApiLiveData;
import app.binding.WallpaperPageBinding;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.gameinfo.SettingsCallback;
import app.glide.GlideRequestManager;
import app.media2.WallpaperSaveTask;
import util.ResourceUtils;

import download.DownloadTask;

import com.bumptech.glide.Glide;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.helper.ThemeUtils;
import com.zenlavio.console.image.AppRequestBuilder;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.parent.baseActivity.BaseActivity;

import liveevent.EventBus;

import toast.ToastUtils;

import wallpaper.BitmapLoadListener;
import wallpaper.WallpaperCallback;
import wallpaper.WallpaperRepository;
import wallpaper.WallpaperViewModel;

import java.util.concurrent.ExecutionException;

public class WallpaperPage extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ObservableValue<AnimationSet> zoomOut;
    public ObservableValue<AnimationSet> zoomIn;
    public WallpaperPageBinding binding;
    public DownloadTask downloadTask;
    public WallpaperSaveTask applyTask;
    public ImagePreloadTask preloadTask;
    public Wallpaper wallpaper;
    public WallpaperViewModel viewModel;
    public Bitmap bitmap;

    @Override
    public RotateLoading getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Runs one Glide request on a background thread and blocks until it completes.
     * EventBus.postFlag(true) is posted before the request, and false after it finishes or is
     * cancelled.
     */
    public static class ImagePreloadTask extends AsyncTask<AppRequestBuilder<Drawable>, Void, Void> {

        public ImagePreloadTask( BitmapLoadListener listener ) {
        }

        @SafeVarargs
        @Override
        public final Void doInBackground( final AppRequestBuilder<Drawable>... appRequests ) {
            try {
                // Only the first request is used. Interruption or a failed load is swallowed, so
                // onPostExecute still posts false.
                appRequests[0].submit().get();
            } catch ( final InterruptedException | ExecutionException ignored ) {
            }
            return null;
        }

        /**
         * Both cancel overloads post false, so the flag is cleared whichever one AsyncTask
         * invokes.
         */
        @Override
        public void onCancelled( final Void aVoid ) {
            super.onCancelled(aVoid);
            EventBus.postFlag(false);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            EventBus.postFlag(false);
        }

        @Override
        public void onPreExecute() {
            EventBus.postFlag(true);
        }

        @Override
        public void onPostExecute( final Void aVoid ) {
            EventBus.postFlag(false);
        }
    }

    /**
     * While zoomIn is enabled, back disables both zoom states and stays. Otherwise it clears the
     * image view's Glide request, finishes, and plays the slide-down exit animation with no enter
     * animation.
     */
    @Override
    public void onBackPressed() {
        if ( zoomIn.enabled ) {
            zoomIn.setEnabled(false);
            zoomOut.setEnabled(false);
        } else {
            // clear target from glide
            ((GlideRequestManager) Glide.with(this)).clear(binding.imageView);
            finish();
            overridePendingTransition(0, R.anim.out_slide_down_middle);
        }
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_layout);

        registerCallbacks(new StateViewUpdater(this, binding.priceView, binding.badge));

        // zoomIn scales by the dimension and zoomOut by its negative; both start disabled.
        final float scaleInAmount = getResources().getDimension(R.dimen.preview_scale_amount);
        zoomIn = new ObservableValue<>(AnimationSet.createScaled(scaleInAmount), false);
        zoomOut = new ObservableValue<>(AnimationSet.createScaled(-scaleInAmount), false);

        final Wallpaper uiOnlyModel = getIntent().getParcelableExtra("arg_key");

        int notificationId = getIntent().getIntExtra("notif_id", 0);

        int wallpaperId = getIntent().getIntExtra("arg_key_2", 0);
        // A notif_id of 0 means no notification and becomes null.
        final Integer wallpaperIdFromNotification = notificationId == 0 ? null : notificationId;
        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);

        WallpaperRepository repository = viewModel.repository.getValue();
        if ( repository != null ) {
            Wallpaper currentWallpaper = repository.currentWallpaper.getValue();
            // Example: current id 7 and a passed model with id 9 means update. With no model, an
            // id of 0 means no update, and an id of 9 means update. A null current wallpaper
            // always forces an update.
            boolean needsUpdate = currentWallpaper == null || (
                    uiOnlyModel != null
                            ? uiOnlyModel.getWallpaperId() != currentWallpaper.getWallpaperId()
                            : wallpaperId > 0 && wallpaperId != currentWallpaper.getWallpaperId()
            );
            if ( needsUpdate ) {
                // No model to show, so an API call is started with the id, the notification id and
                // 4. It starts only if the previous call has finished, to avoid overlapping
                // requests.
                if ( uiOnlyModel == null ) {
                    ApiLiveData apiData = repository.wallpapers;
                    SettingsCallback request = new SettingsCallback(wallpaperId, wallpaperIdFromNotification, 4);
                    if ( apiData.isFinished(apiData) ) {
                        apiData.startCall(request);
                    }
                } else {
                    repository.applyWallpaper(uiOnlyModel);
                }
            }
        }
        // Tag 0 reacts to favorite changes, tag 1 to the wallpaper itself.
        viewModel.favorite.observe(this, new WallpaperCallback(this, 0));
        viewModel.wallpaper.observe(this, new WallpaperCallback(this, 1));

        binding.setPage(this);

        final int itemSize = ThemeUtils.getDefaultAttrValue(this);
        final int textColor = ResourceUtils.getColor(this, R.color.tank_info_title);
        binding.setPosition(itemSize);
        binding.setStatus(textColor);
        binding.setPreviewItem(zoomIn);
        binding.setSetItem(zoomOut);

    }

    /**
     * Cancelling the preload makes its cancel callback post false.
     */
    @Override
    public void onDestroy() {
        if ( preloadTask != null ) {
            preloadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult( final int requestCode, final String[] permissions, final int[] grantResults ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A first result of 0 is PackageManager.PERMISSION_GRANTED. Code 307 goes on to apply and
        // 308 to save; other codes do nothing. A denial, or an empty result array, shows the
        // storage toast.
        if ( grantResults.length > 0 && grantResults[0] == 0 ) {
            if ( requestCode == 307 ) {
                applyWallpaper();
            } else if ( requestCode == 308 ) {
                saveWallpaper();
            }
        } else {
            ToastUtils.show(this, R.string.toast_no_storage_permission, null, 0);
        }
    }

    /**
     * An AsyncTask instance runs only once, so a new task is built each time. None is started
     * while the previous apply task is pending or running, so repeated taps do nothing.
     */
    public final void applyWallpaper() {
        if ( applyTask == null || applyTask.getStatus() == AsyncTask.Status.FINISHED ) {
            applyTask = new WallpaperSaveTask(RequestHelper.resolverFromActivity(this), wallpaper, wallpaper.getGameName(), R.string.notify_wallpaper_success_image, new WallpaperCallback(this, 3));
            applyTask.execute(bitmap);
        }
    }

    /**
     * Same guard as applyWallpaper: a download still pending or running makes this call do
     * nothing.
     */
    public final void saveWallpaper() {
        if ( downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED ) {
            downloadTask = new DownloadTask(this, new WallpaperCallback(this, 2));
            downloadTask.execute(bitmap);
        }
    }



}
