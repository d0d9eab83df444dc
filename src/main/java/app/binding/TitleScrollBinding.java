/*
 * Abstract data-binding base that exposes one title text view in a final field, taken from the
 * constructor's last argument; subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class TitleScrollBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public TitleScrollBinding(Object bindingComponent, View view, int localFieldCount, TextViewL11n textView, TextViewL11n textViewL11n) {
		super(bindingComponent, view, localFieldCount);
		this.title = textViewL11n;
	}

	public final TextViewL11n title;
}
