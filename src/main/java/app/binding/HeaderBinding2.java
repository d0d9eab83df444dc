/*
 * Abstract data-binding base for a two-text header. The constructor stores the title and subtitle
 * views in final fields, and the StringPair model field is set through an abstract setter that a
 * subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.StringPair;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class HeaderBinding2 extends ViewDataBinding {

	public HeaderBinding2(Object bindingComponent, View view, int localFieldCount, TextViewL11n titleText, TextViewL11n subtitleText) {
		super(bindingComponent, view, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public StringPair headerModel;

	public abstract void setHeaderModel(StringPair headerModel);

	public final TextViewL11n titleText;

	public final TextViewL11n subtitleText;
}
