/*
 * Holds references to the views of an avatar crop layout: six image views, a crop view and its
 * container, a close image, four localized buttons and a footer. The constructor only stores the
 * views it is given and makes saveButton a second name for button1. The four setters for the user
 * options, fragment, animation items and observable list are abstract, so a concrete subclass must
 * supply how they are stored and bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;

import avatar.ModifyAvatarFragment;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropImageBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imageView1;
	@NonNull
	public final ImageView imageView2;
	@NonNull
	public final ImageView imageView3;
	@NonNull
	public final ImageView imageView4;
	@NonNull
	public final ImageView imageView5;
	@NonNull
	public final ImageView imageView6;
    public final ConstraintLayout cropContainer;
    public final CropImageView cropImageView;
	@NonNull
	public final ImageView closeImage;
	@NonNull
	public final MaterialButtonL11n button1;
	@NonNull
	public final MaterialButtonL11n button2;
	@NonNull
	public final MaterialButtonL11n button3;
	@NonNull
	public final MaterialButtonL11n button4;
	@NonNull
    public final ConstraintLayout footerLayout;
	/** button1 again: its click (id 4) saves the cropped avatar, and it stays off while saving starts. */
	@NonNull
	public final MaterialButtonL11n saveButton;

    public static final int DEFAULT_FLAGS = 0;
    public ModifyAvatarFragment viewModel;
    public androidx.databinding.ObservableField<Object> observableList;
    public ObservableValue<AnimationSet> items;
    public ImageOptions user;

	public CropImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout cropContainer, CropImageView cropImageView, ImageView closeImage, MaterialButtonL11n button1, MaterialButtonL11n button2, MaterialButtonL11n button3, MaterialButtonL11n button4, ConstraintLayout footerLayout) {
        // localFieldCount is handed to ViewDataBinding, which sizes its slots for observable
        // fields from it.
        super( bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.cropContainer = cropContainer;
        this.cropImageView = cropImageView;
        this.closeImage = closeImage;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.footerLayout = footerLayout;
        // saveButton and button1 are the same object, so a listener or enabled state set through
        // either name shows on the other; no separate view is passed in for it.
        this.saveButton = button1;
    }

    /**
     * Each setter accepts null, and the public fields above stay null until a setter or subclass
     * assigns them.
     */
    public abstract void setUser(@Nullable ImageOptions user);

    public abstract void setViewModel(@Nullable ModifyAvatarFragment viewModel);

    public abstract void setItems(@Nullable ObservableValue<AnimationSet> items);

    public abstract void setObservableList(@Nullable androidx.databinding.ObservableField<Object> observableList);

}
