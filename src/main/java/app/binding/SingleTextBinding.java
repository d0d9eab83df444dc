/*
 * Concrete binding for one text view whose text, color and size come from nullable variables. Each
 * setter stores its value, sets its own dirty bit (color 0x1, size 0x2, text 0x4) and requests a
 * rebind. invalidateAll sets 0x8, which every mask in executeBindings includes. Null color or size
 * falls back to a resource default.
 */
package app.binding;

import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;

public class SingleTextBinding extends PriceTextBinding {

	/**
	 * -1 marks everything dirty until the constructor's invalidateAll sets it to 8.
	 */
	public long mDirtyFlags = -1L;
	public final TextViewL11n textView;


	public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// Slot 0 of the mapped array is the root itself, so the root view is the bound text view.
		this.textView = (TextViewL11n) bindings[0];
		this.textView.setTag((Object) null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		Integer textColor;
		Integer textSize;
		float textSizeJavaLangFloat = 0F;
		boolean textColorAndroidIdWhite = false;
		int textColorAndroidIdWhite2 = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		textColor = this.textColor;
		CharSequence text = this.text;
		textSize = this.textSize;
		// Mask 0x9 means the color changed or everything was invalidated. The 0x40 and 0x80 bits
		// only record which branch was taken; no later mask tests them.
		if ((dirtyFlags & 0x9) != 0) {

			textColorAndroidIdWhite = (textColor) == (null);
			if ((dirtyFlags & 0x9) != 0) {
				if (textColorAndroidIdWhite) {
					dirtyFlags |= 0x80;
				}
				else {
					dirtyFlags |= 0x40;
				}
			}
		}
		boolean textSizeJavaLangFloat100 = false;
		if ((dirtyFlags & 0xa) != 0) {

			textSizeJavaLangFloat100 = (textSize) == (null);
			if ((dirtyFlags & 0xa) != 0) {
				if (textSizeJavaLangFloat100) {
					dirtyFlags |= 32;
				}
				else {
					dirtyFlags |= 16;
				}
			}
		}
		if ((dirtyFlags & 0xa) != 0) {

			// A null size falls back to a dimension resource in pixels. A given size is also
			// applied as pixels, so setTextSize(12) gives 12 px, not 12 sp.
			if (textSizeJavaLangFloat100) {
				textSizeJavaLangFloat = this.textView.getResources().getDimension(2131165636);
			}
			else {
				textSizeJavaLangFloat = (float) textSize;
			}
		}
		if ((dirtyFlags & 0x9) != 0) {

			if (textColorAndroidIdWhite) {
				// A null color falls back to a color resource resolved against the text view; a
				// non-null Integer is unboxed as the color value.
				textColorAndroidIdWhite2 = ViewDataBinding.getColorFromResource(this.textView, 2131099950);
			}
			else {
				textColorAndroidIdWhite2 = textColor;
			}
		}
		// Text is written only on its own bit 0x4 or on full invalidation, so changing only the
		// color leaves the text as it is.
		if ((dirtyFlags & 0xc) != 0) {

			TextBindingAdapter.setText(this.textView, text);
		}
		if ((dirtyFlags & 0x9) != 0) {
			textView.setTextColor(textColorAndroidIdWhite2);
		}
		if ((dirtyFlags & 0xa) != 0) {

			this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSizeJavaLangFloat);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// These ids match the ones each setter passes to notifyPropertyChanged: 150 for color, 152
		// for size and 170 for text.
		if (150 == variableId) {
			setTextColor((java.lang.Integer) variable);
		}
		else if (152 == variableId) {
			setTextSize((java.lang.Integer) variable);
		}
		else if (170 == variableId) {
			setText((java.lang.CharSequence) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTextColor(Integer TextColor) {
		this.textColor = TextColor;
		synchronized (this) {
			// Setters only mark a bit; the view changes on the next executeBindings, which
			// requestRebind schedules.
			mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(150);
		requestRebind();
	}

	@Override
	public void setTextSize(Integer TextSize) {
		this.textSize = TextSize;
		synchronized (this) {
			mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(152);
		requestRebind();
	}

	@Override
	public void setText(CharSequence Text) {
		this.text = Text;
		synchronized (this) {
			mDirtyFlags |= 0x4;
		}
		notifyPropertyChanged(170);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
