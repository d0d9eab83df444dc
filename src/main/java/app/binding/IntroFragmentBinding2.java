/*
 * Binds an onboarding page: an item supplies a title string resource and an icon resource, and an
 * ImageOptions state controls how that icon is loaded. Setters store the value, set a bit in
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears the flags, then
 * updates only the views whose inputs changed. An included circles layout is held as a child
 * binding and is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.IntroFragmentOnboardingObj;
import view.media.ImageLoader;
import app.billing.model.ImageOptions;
import adapters.TextBindingAdapter;
import app.util.CoreUtils;

public class IntroFragmentBinding2 extends OnboardingBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // The root (slot 0) holds one include, whose binding fills slot 3 of the five-slot array;
        // viewIds maps one further view id to slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"intro_fragment_circles"}, new int[] {3}, new int[] {2131558503});
        viewIds = new SparseIntArray();
        viewIds.put(2131362268, 4);
    }
    /**
     * Bits: 0x1 circles changed, 0x2 state, 0x4 item, 0x8 full invalidation. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public IntroFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private IntroFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the circles binding, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (FiveImageBinding) bindings[3]
                , (TextViewL11n) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
        );
        // Links the included binding to this one as its container; it is then rebound through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.circles);
        // Tags used to locate views during mapBindings are cleared once the views are captured.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 falls in both masks that executeBindings tests (0xc and
            // 0xe), so the title and the icon are both redone.
            this.dirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        this.circles.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, because executeBindings runs it.
        if (this.circles.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeCircles((FiveImageBinding) object, i);
        }
        return false;
    }

    private boolean onChangeCircles(FiveImageBinding Circles, int fieldId) {
        // Field id 0 means the whole object changed; other ids are ignored and reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setState((ImageOptions) variable);
        }
        else if (50 == variableId) {
            setItem((IntroFragmentOnboardingObj) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(IntroFragmentOnboardingObj state) {
        this.item = state;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void setState(ImageOptions state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ImageOptions state = null;
        int iconRes = 0;
        IntroFragmentOnboardingObj item = null;
        SpannableString title = null;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter running during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        state = this.state;
        item = this.item;

        // 0xe covers state, item or a full pass. Example: after only setState the flags are 0x2,
        // so the icon is reloaded with the current item's icon resource while the title block
        // (mask 0xc) is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        Context context = getRoot().getContext();
                        // The title is looked up from its resource id and passed through
                        // boldMarkup; with a null item it stays null and is set as null.
                        title = CoreUtils.boldMarkup(context, context.getString(item.pageTitleRes), true);
                    }
            }
            // The icon resource is read even when only state changed, because ImageLoader.load
            // needs both values.
            if (item != null) {
                // read item.pageIconRes
                iconRes = item.pageIconRes;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageLoader.load(this.imageView, iconRes, state, false);
        }
        // Runs after this layout's views, so the included circles apply their own pending changes
        // in the same pass.
        executeBindingsOn(this.circles);
    }

}
