/*
 * Serves as the one callback type ModifyAvatarFragment hands out to three sources: the LiveData
 * observer on its view model's sessionLiveData, the crop-completion listener of its CropImageView,
 * and the dismiss listener sent with the VIP feature request. Each instance holds only the
 * fragment and works through its binding and view model.
 */
package avatar;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.ObjectUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import net.ellazo.PositionedValue;
import app.avatar.GifAvatarListFragment;
import liveevent.EventBus;
import app.database.DispatchRunnable;
import pritemex.PriteMexHelper;

public final class AvatarObserver implements Observer, CropImageView.OnCropImageCompleteListener, PriteMexHelper.VipDismissListener {

    public final ModifyAvatarFragment fragment;

    @Override
    public void onDismissed() {
        // Opens the GIF avatar list once the VIP prompt started by showAvatarChoice is dismissed.
        EventBus.openFragmentClass(false, true, true, GifAvatarListFragment.class);
    }

    @Override
    public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult cropResult) {
        // The cropped file's Uri on success, the error's text on failure: what resolveSelectedFile
        // reads when Save is tapped.
        fragment.viewModel.pendingResult.set(cropResult.error == null ? cropResult.uri : String.valueOf(cropResult.error));
    }

    @Override
    public void onChanged(Object obj) {
        ModifyAvatarFragment fragment = this.fragment;
        PositionedValue positionedValue = (PositionedValue) obj;
        if (positionedValue != null) {
            // A null payload counts as false, so only an explicit true closes the screen.
            boolean booleanValue = ObjectUtils.firstNonNull((Boolean) positionedValue.value, Boolean.FALSE).booleanValue();
            if (booleanValue) {
                MarketRatingHelper.addRatingTime(5);
                Context context = fragment.getContext();
                String[] fileNames = {"avatar_image_oval"};
                File filesDir = context.getFilesDir();
                // Runs on its own thread and gets the app files directory plus the same name that
                // saveCroppedAvatar uses as its temp-file prefix.
                new Thread(new DispatchRunnable(filesDir, fileNames)).start();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
            }
            // Runs for both true and false payloads: Save is disabled only while the value's
            // position is START.
            fragment.binding.saveButton.setEnabled(positionedValue.position != PositionedValue.Position.START);
        }
    }

    public AvatarObserver(ModifyAvatarFragment fragment, int i) {
        this.fragment = fragment;
    }
}
