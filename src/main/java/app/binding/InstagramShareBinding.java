/*
 * Binds a social media card whose two views open external channels. The constructor maps eight
 * views, clears the layout tags on the image, root and preview, and creates two click listeners
 * with IDs 1 and 2. invalidateAll then sets bit 2, so that executeBindings attaches them.
 * onItemClick switches on that ID: 1 starts a VIEW intent restricted to the Instagram app and
 * retries without the package if nothing handles it, while 2 passes the activity and a channel
 * name to CoreUtils. setItem stores the fragment under bit 1, and the listeners read it only when
 * clicked.
 */
package app.binding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.click.ItemClickListener;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import ui.social.SocialMediaFragment;
import app.util.CoreUtils;

public class InstagramShareBinding extends ImageListBinding implements ItemClickListener.Callback {

    /**
     * Covers slots 3 to 7; slot 0 is the root, and slots 1 and 2 are the image and preview views
     * that receive the listeners.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.platform_logo, 3);
        sViewsWithIds.put(R.id.platform_more, 4);
        sViewsWithIds.put(R.id.group_socialMedia_express, 5);
        sViewsWithIds.put(R.id.platform_express, 6);
        sViewsWithIds.put(R.id.group_socialMedia_chars, 7);
    }
    public long mDirtyFlags = -1L;

    /**
     * ID 1, attached to imageView, selects the first case in onItemClick.
     */
    public final View.OnClickListener mCallback1;
    /**
     * ID 2, attached to textPreviewView, selects the second case.
     */
    public final View.OnClickListener mCallback2;

    public InstagramShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InstagramShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (TextViewL11n) bindings[7], (TextViewL11n) bindings[5], (TextViewL11n) bindings[6], (ImageView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textPreviewView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Returns true if any flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        SocialMediaFragment item = mItem;
        // Each case checks this before acting, so clicks that come before setItem does nothing.
        boolean itemJavaLangObjectNull = (item) != (null);
        switch (callbackArg_0) {
            case 1: {
                if (itemJavaLangObjectNull) {
                    // Tries the Instagram app first, then falls back to the browser.
                    Activity activity = item.getActivity();
                    Uri uri = Uri.parse("http://instagram.com/_u/exampleapp");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which triggers the
                    // fallback below.
                    intent.setPackage("com.instagram.android");
                    try {
                        activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException e) {
                        // The fallback intent has no package, and any exception is swallowed, so a
                        // device that cannot open it simply shows no response.
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://instagram.com/exampleapp")));
                        }
                        catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
            case 2: {
                if (itemJavaLangObjectNull) {
                    // Passes the fragment's current activity together with a fixed channel name.
                    CoreUtils.openTelegramChannel(item.getActivity(), "examplechannel");
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first bind and
        // after later full invalidations, not when setItem runs.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.imageView.setOnClickListener(mCallback1);
            this.textPreviewView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 111 is accepted; any other ID returns false.
        if (111 == variableId) {
            setItem((SocialMediaFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SocialMediaFragment Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks the item as changed; executeBindings does not test this bit, because the click
            // handlers read mItem directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
}
