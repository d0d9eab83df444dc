package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with text, color and size variables; the subclass implements the setters that fill
 * these fields.
 */
public abstract class PriceTextBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public PriceTextBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setTextColor(Integer textColor);

	public Integer textColor;


	public abstract void setText(CharSequence text);

	public CharSequence text;


	public abstract void setTextSize(Integer textSize);

	public Integer textSize;

}
