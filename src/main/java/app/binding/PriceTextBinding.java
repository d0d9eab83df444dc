/*
 * Abstract data-binding base for a single text with bindable text, color and size. Each value has
 * a public field and an abstract setter that a subclass implements.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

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


    /**
     * Inflates a fixed layout through DataBindingUtil and casts the result, which assumes that
     * layout's binding extends this class. With attachToParent true, the root is added to parent.
     */
    public static PriceTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PriceTextBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.simple_text_layout, parent, attachToParent, null);
    }
}
