/*
 * Binding for a scroll view whose title text comes from resources rather than from any variable.
 * The constructor maps the views, clears their tags and tags the root. invalidateAll sets bit 0x1,
 * so the next executeBindings formats the title once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

public class ScrollTextBinding extends TitleScrollBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;


	static {
		sViewsWithIds.put(R.id.title, 2);
	}

	public ScrollTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextViewL11n) bindings[2], (TextViewL11n) bindings[1]);
		title.setTag((Object) null);
		((ScrollView) bindings[0]).setTag((Object) null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only bit used here; nothing else sets it, so the title is rebuilt only on
			// invalidation.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1) != 0) {
			// One string resource is used as a format and filled with a second string resource.
			// Both are read from the title view's resources, so they follow that view's
			// configuration.
			TextBindingAdapter.setText(title, title.getResources().getString(2131820721, title.getResources().getString(2131820711)));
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
		return variableSet;
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
