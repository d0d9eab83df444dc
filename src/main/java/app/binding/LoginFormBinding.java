/*
 * Abstract data-binding base for a single-input form with a message text and two buttons. The
 * subclass constructor passes the views in, and they are held in final public fields. There are no
 * model fields or abstract setters, so a subclass only has to supply the binding lifecycle
 * methods.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButtonL11n primaryButton, MaterialButtonL11n secondaryButton, TextViewL11n messageText, EditTextL11n inputField, TextInputLayout inputLayout) {
		super(bindingComponent, root, localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.messageText = messageText;
		this.inputField = inputField;
		this.inputLayout = inputLayout;
	}

	public final MaterialButtonL11n primaryButton;


	public final MaterialButtonL11n secondaryButton;


	public final TextViewL11n messageText;

	public final EditTextL11n inputField;


	public final TextInputLayout inputLayout;



}
