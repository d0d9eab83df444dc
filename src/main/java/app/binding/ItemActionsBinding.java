/*
 * Binding for two clickable action areas that open other screens through EventBus, using a
 * RankingFragment as data. The constructor maps views by id and creates two ItemClickListener
 * instances that call back into onItemClick with ids 1 and 2. executeBindings attaches them to the
 * container and the frame, and onItemClick reads the fragment stored by setData at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.click.ItemClickListener;
import app.ranking.TopGamesFragment;
import app.ranking2.RankingFragment;
import app.settings3.LanguageHelper;
import app.users.TopUsersFragment;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;
import liveevent.EventBus;

public class ItemActionsBinding extends FrameListBinding implements ItemClickListener.Callback {

	/**
	 * Maps the ids of views that have no binding expressions to their slots in the array that
	 * mapBindings fills; slots 0 to 2 are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;
	public final View.OnClickListener clickListener;
	public final View.OnClickListener clickListener2;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.add, 3);
		sViewsWithIds.put(R.id.addWrapper, 4);
		sViewsWithIds.put(R.id.addText, 5);
		sViewsWithIds.put(R.id.games, 6);
		sViewsWithIds.put(R.id.gamesWrapper, 7);
		sViewsWithIds.put(R.id.gamesText, 8);
	}

	public ItemActionsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private ItemActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 and 2 are the clickable container and frame. The other indices must stay in step
		// with sViewsWithIds, or the casts pick the wrong views.
		super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4], (TextViewL11n) bindings[8], (TextViewL11n) bindings[5], (FrameLayout) bindings[2]);
		this.container.setTag((Object) null);
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.frame.setTag((Object) null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// These ids come back as itemId in onItemClick, so they decide which screen each click
		// opens.
		clickListener = new ItemClickListener(this, 1);
		clickListener2 = new ItemClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is the one executeBindings tests before it attaches the listeners; setData
			// sets only bit 0x1.
			mDirtyFlags = 2;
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
		// Listeners are attached only on full invalidation, so setData never rewires them; they
		// read the fragment when a click happens.
		if ((dirtyFlags & 0x2) != 0) {
			this.container.setOnClickListener(this.clickListener);
			this.frame.setOnClickListener(this.clickListener2);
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void onItemClick(int itemId, View view) {

		switch(itemId){
			// Id 2, the frame's listener, opens the top-users screen whenever a fragment is bound,
			// with no language check.
			case 2:
				RankingFragment fragment = this.data;
				boolean fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {
					EventBus.openFragmentClass(false, true, true, TopUsersFragment.class);
				}
				break;
			case 1:
				fragment = this.data;
				fragmentJavaLangObjectNull = (fragment) != (null);
				// Opens the top-games screen only if a fragment is bound and
				// LanguageHelper.warnIfEnglish returns true for its context.
				if (fragmentJavaLangObjectNull && LanguageHelper.warnIfEnglish(fragment.getContext())) {
					EventBus.openFragmentClass(false, true, true, TopGamesFragment.class);
				}
				break;
		}

	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 111 is the same id that setData reports through notifyPropertyChanged; any other id
		// returns false.
		if (111 == variableId) {
			setData((RankingFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(RankingFragment Fragment) {

		this.data = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(111);
		requestRebind();
	}
}
