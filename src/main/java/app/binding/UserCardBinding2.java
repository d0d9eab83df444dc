/*
 * Abstract data-binding base for a user card with an avatar, a name, a subtitle, an icon and a
 * status. It holds three bindable inputs: a User, an ImageOptions image model and a hidden flag.
 * Only the User has an abstract setter here; UserCardBindingImpl sets the other two directly in
 * setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.User;

public abstract class UserCardBinding2 extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public UserCardBinding2(Object bindingComponent, View root, int fields, ImageView imageView, TextViewL11n textViewL11n, TextViewL11n textViewL11n2, ImageView imageView2, TextViewL11n textViewL11n3) {
		super(bindingComponent, root, fields);
		this.avatar = imageView;
		this.name = textViewL11n;
		this.subtitle = textViewL11n2;
		this.icon = imageView2;
		this.status = textViewL11n3;
	}

	public boolean hidden;


	public User user;


	public abstract void setUser(User user);

	public final TextViewL11n name;

	public final TextViewL11n status;

	public final TextViewL11n subtitle;

	public final ImageView icon;

	public final ImageView avatar;


	public ImageOptions imageModel;
}
