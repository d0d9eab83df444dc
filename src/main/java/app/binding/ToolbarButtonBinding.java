/*
 * Abstract data-binding base for a row with an image button, a divider and two text views, bound
 * from a VerificationMethod model. The constructor keeps the four views in final public fields,
 * and the model field is set through an abstract setter that a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.billing.model.VerificationMethod;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public final AppCompatImageButton button;//View
	public final View divider;//View
	public final TextViewL11n primaryText;//View
	public final TextViewL11n secondaryText;//View


	public ToolbarButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton appCompatImageButton, View view, TextViewL11n primaryText, TextViewL11n secondaryText) {
		super(bindingComponent, root, localFieldCount);
		this.button = appCompatImageButton;
		this.divider = view;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public VerificationMethod buttonModel;

	public abstract void setButtonModel(VerificationMethod buttonModel);
}
