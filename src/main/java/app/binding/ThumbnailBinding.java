/*
 * Abstract holder for a thumbnail layout that keeps the ConstraintLayout root and ImageView passed
 * to its constructor. Of the variable fields item, flag and neededResAmounts, only item has an
 * abstract setter for a subclass to implement. DEFAULT_VALUE is set to 0 once when the class
 * loads.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;

public abstract class ThumbnailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  public boolean flag;

  public ImageOptions item;

  public AdDetails neededResAmounts;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
  }

  public abstract void setItem(@Nullable ImageOptions item);
}
