/*
 * Abstract data-binding base for a form with one text input, a label, a container and two buttons.
 * A subclass constructor passes the views in, and the base keeps the buttons, label, container,
 * input field and its input layout in final public fields. No model or binding logic lives here; a
 * subclass supplies it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class InputFormBinding2 extends ViewDataBinding {

	/**
	 * Set to 0 in the static block; nothing in this class reads it.
	 */
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public InputFormBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButtonL11n primaryButton, MaterialButtonL11n secondaryButton, TextViewL11n labelText, TextViewL11n textView2, LinearLayout linearLayout, TextViewL11n textView3, EditTextL11n inputField, TextInputLayoutL11n inputLayout) {
		super(bindingComponent, root, localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.labelText = labelText;
		this.container = linearLayout;
		this.inputField = inputField;
		this.inputLayout = inputLayout;
	}


	public final MaterialButtonL11n primaryButton;

	public final MaterialButtonL11n secondaryButton;

	public final TextViewL11n labelText;

	public final LinearLayout container;

	public final EditTextL11n inputField;

	public final TextInputLayoutL11n inputLayout;
}
