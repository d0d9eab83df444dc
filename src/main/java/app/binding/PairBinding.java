/*
 * Abstract data-binding base for an image with a title and a subtitle, bound from two models: an
 * ImageOptions primary model and a UserProfile secondary model. The constructor keeps the three
 * views in final fields. Each model has a public field and an abstract setter that a subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.billing.model.UserProfile;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class PairBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public PairBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextViewL11n textViewL11n, TextViewL11n textViewL11n2) {
		super(bindingComponent, root, localFieldCount);
		this.image = imageView;
		this.title = textViewL11n;
		this.subtitle = textViewL11n2;
	}

	public final TextViewL11n title;

	public UserProfile secondaryModel;

	public abstract void setSecondaryModel(UserProfile secondaryModel);

	public final TextViewL11n subtitle;


	public ImageOptions primaryModel;

	public abstract void setPrimaryModel(ImageOptions primaryModel);


	public final ImageView image;

}
