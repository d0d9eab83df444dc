/*
 * Lets the user load an image from the camera or the gallery into a CropImageView, flip or reset
 * it, and save the crop as a JPEG temp file. The binding is inflated in onCreateView, but the view
 * model only exists after onViewCreated, so the view-model data is bound there.
 * saveCroppedImageAsync reports to AvatarObserver, which stores a Uri or an error text in
 * viewModel.pendingResult. resolveSelectedFile later turns that Uri into a File and passes it to
 * checkConnection, or posts a failure message for an error.
 */
package avatar;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.object.PriteMexFeature;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import analytics.AnalyticsEvent;
import app.binding.CropImageBinding;
import app.billing.model.ImageOptions;
import app.billing.model.ResourceMessage;
import app.dispatch.MultiCallback;
import app.dispatch.UserStats;
import fragments.BaseFragment;
import liveevent.EventBus;
import app.media.MediaPathResolver;
import app.device.ImagePicker;
import pritemex.PriteMexHelper;

public class ModifyAvatarFragment extends BaseFragment {
    public static final int DEFAULT_CODE;
    /**
     * Path returned by takePhoto. It is read when request 401 comes back and is kept in the saved
     * state, so it survives the fragment being recreated while the camera is open.
     */
    public String pickedPath;
    public CropImageBinding binding;
    public AvatarViewModel viewModel;
    /**
     * Uri of the temp file that the latest saveCroppedAvatar call writes to.
     */
    public Uri pendingUri;

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("ModifyAvatar", "ModifyAvatar");
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 401 is the camera and -1 is RESULT_OK. The photo is read from the path stored
        // before launch, not from the intent, so pickedPath must still be set.
        if (i == 401 && i2 == -1) {
            Uri imageUri = Uri.fromFile(new File(this.pickedPath));
            MarketRatingHelper.addRatingTime(4);
            this.binding.cropImageView.setImageUriAsync(imageUri);
            this.viewModel.profileSource.setEnabled(false);
        } else if (i == 403 && i2 == -1) {
            // Request 403 is the gallery, and the chosen image's Uri comes back in the result
            // intent.
            Uri imageUri = intent.getData();
            MarketRatingHelper.addRatingTime(4);
            this.binding.cropImageView.setImageUriAsync(imageUri);
            this.viewModel.profileSource.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        showMessage(R.string.message, true, null);
        this.binding = (CropImageBinding) DataBindingUtil.inflate(layoutInflater, 2131558541, viewGroup, false, null);
        this.binding.setUser(ImageOptions.defaults());
        this.binding.setViewModel(this);
        // The completion listener is registered here, before any Save, so the crop result always
        // reaches pendingResult.
        this.binding.cropImageView.setOnCropImageCompleteListener(new AvatarObserver(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view model exists only from this point on, so the binding calls below must stay
        // after it.
        this.viewModel = new ViewModelProvider(this).get(AvatarViewModel.class);
        // The saved path is restored only when the field is still null, so a value already in
        // memory takes precedence.
        if (bundle != null && this.pickedPath == null) {
            this.pickedPath = bundle.getString("pickedPath");
        }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and do not
        // touch a dead binding.
        this.viewModel.sessionLiveData.observe(this.getViewLifecycleOwner(), new AvatarObserver(this, 0));
        this.binding.setItems(this.viewModel.profileSource);
        this.binding.setObservableList(this.viewModel.pendingResult);
        this.binding.executePendingBindings();
        // The load starts only while no crop result exists, so a view model that survived
        // recreation with a result does not load again.
        if (this.viewModel.pendingResult.get() == null) {
            UserStats.loadString(new MultiCallback(this.viewModel));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pickedPath", this.pickedPath);
    }

    public void resetCropView() {
        this.viewModel.profileSource.setEnabled(true);
        CropImageView cropImageView = this.binding.cropImageView;
        cropImageView.resetCropRect();
    }

    /**
     * Returns true when exactly one axis is flipped, because both flips together equal a 180°
     * turn, not a mirror. For example, horizontal only gives true, while horizontal plus vertical
     * gives false.
     */
    public final boolean isFlipped() {
        CropImageView cropImageView = this.binding.cropImageView;
        boolean z = cropImageView.isFlippedHorizontally();
        if (z && cropImageView.isFlippedVertically()) {
            return false;
        }
        return cropImageView.isFlippedVertically() || z;
    }

    public void flipHorizontal() {
        CropImageView cropImageView = this.binding.cropImageView;
        cropImageView.flipImageHorizontally();
    }

    public void flipVertical() {
        CropImageView cropImageView = this.binding.cropImageView;
        cropImageView.flipImageVertically();
    }

    public void saveCroppedAvatar() {
        this.viewModel.profileSource.setEnabled(true);
        try {
            // createTempFile puts a random part between the prefix and ".jpg", so each save gets a
            // new file in the app's external pictures directory.
            File outputFile = File.createTempFile("avatar_image_oval", ".jpg", this.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            this.pendingUri = Uri.fromFile(outputFile);
            CropImageView cropImageView = this.binding.cropImageView;
            // Output is at most 320x320, keeps aspect ratio, and is saved as JPEG at quality 95;
            // it throws an IllegalArgumentException when no completion listener is set.
            cropImageView.saveCroppedImageAsync(this.pendingUri, Bitmap.CompressFormat.JPEG, 95, 320, 320, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        } catch (IOException ioException) {
            // If the temp file cannot be created, no save starts and pendingResult keeps its old
            // value.
            ioException.printStackTrace();
        }
    }

    public void showAvatarChoice() {
        PriteMexFeature priteMexFeature = new PriteMexFeature(2, "Choose Gif Avatar");
        AvatarObserver listener = new AvatarObserver(this, 2);
        // The listener passed here opens the GIF avatar list when the prompt is dismissed.
        PriteMexHelper.requestVipFeature(getContext(), priteMexFeature, null, listener, null);
    }

    public void pickFromGallery() {
        ImagePicker.pickImage(this.appContext, this, getActivity(), 403);
    }

    public void captureFromCamera() {
        // The returned path must be kept, because the camera result for code 401 is read from it.
        pickedPath = ImagePicker.takePhoto(appContext, this, getActivity(), 401);
    }

    public void resolveSelectedFile() {
        // pendingResult holds a Uri after a successful crop, the error text after a failed one, or
        // null before any crop, and null does nothing here.
        Object selection = viewModel.pendingResult.get();
        if (selection instanceof Uri) {
            Context context = this.appContext;
            Uri resource = (Uri) selection;
            File file = null;
            try {
                // File(URI) accepts only absolute file: URIs, so a content: Uri throws
                // IllegalArgumentException and goes to the fallback.
                file = new File(new URI(resource.toString()));
            } catch (URISyntaxException | IllegalArgumentException e) {
                // Falls back to resolving a filesystem path from the document or content uri
                String data = null;
                if (Build.VERSION.SDK_INT < 19 || !DocumentsContract.isDocumentUri(context, resource)) {
                    if ("content".equalsIgnoreCase(resource.getScheme())) {
                        data = MediaPathResolver.getDataPath(context, resource, null, null);
                    } else if ("file".equalsIgnoreCase(resource.getScheme())) {
                        data = resource.getPath();
                    }
                } else if ("com.android.externalstorage.documents".equals(resource.getAuthority())) {
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", which gives the external storage root plus "/DCIM/a.jpg". Any
                    // volume other than primary leaves data null.
                    String[] idParts = DocumentsContract.getDocumentId(resource).split(":");
                    String type = idParts[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        data = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(resource.getAuthority())) {
                    String id = DocumentsContract.getDocumentId(resource);
                    // The numeric document id is appended to the public downloads content Uri
                    // before the path lookup.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    data = MediaPathResolver.getDataPath(context, contentUri, null, null);
                } else if ("com.android.providers.media.documents".equals(resource.getAuthority())) {
                    // An id such as "image:42" queries the images table with _id = 42. Any type
                    // other than image, video or audio leaves contentUri null.
                    String[] mediaParts = DocumentsContract.getDocumentId(resource).split(":");
                    String type = mediaParts[0];
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    data = MediaPathResolver.getDataPath(context, contentUri, "_id=?", new String[]{mediaParts[1]});
                }
                if (data != null) {
                    file = new File(data);
                }
            }
            // file is null when neither the direct conversion nor the fallback produced a path,
            // and it is passed on as is.
            this.checkConnection(new com.zenlavio.console.activity.main.ActivityCallback(this, file));
        } else if (selection instanceof String) {
            // A String result means the crop failed, so a step-failed message is posted instead.
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.step_failed));
        }
    }

    static {
        DEFAULT_CODE = 0;
    }

}
