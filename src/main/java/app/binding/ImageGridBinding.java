/*
 * Abstract data binding for the gallery layout that keeps two frame containers and a
 * GalleryFragment model, and offers a static inflate helper.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.GalleryFragment;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public GalleryFragment model;

    public ImageGridBinding(Object obj, View view, int i, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, FrameLayout frameOne, TextViewL11n firstLabel, TextViewL11n secondLabel, FrameLayout frameTwo) {
        super(obj, view, i);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
    }

    public abstract void setModel(GalleryFragment model);


    public static final int bindingId = 0;

    /**
     * Inflates gallery_layout through DataBindingUtil with no binding component. When
     * attachToParent is true the root is added to parent. The cast holds only if that layout binds
     * to an ImageGridBinding subclass.
     */
    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ImageGridBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.gallery_layout, parent, attachToParent, null);
    }
}
