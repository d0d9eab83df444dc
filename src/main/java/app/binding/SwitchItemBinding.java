/*
 * Two-way binds a settings row. The title sets the edit text's hint and, together with the checked
 * state, its visibility. The hint observable supplies the edit text's text and receives user
 * edits, and the Checkable does the same for the radio button's state. Setters and observable
 * changes mark dirty bits and request a rebind, and executeBindings turns those bits into view
 * updates. The two inverse listeners, attached only on a full rebind, write user edits back into
 * the hint field and the Checkable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.model3.Checkable;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;

/**
 * Binds a title, an enabled flag, a Checkable and a hint observable to an edit text, a radio
 * button and a button. Dirty bits: 1 settings, 2 hint, 4 enabled, 8 title, 16 settings property 22,
 * 32 full rebind.
 */
public class SwitchItemBinding extends InputDialogBinding {

    /**
     * Only scroll_view is listed here, at slot 4; mapBindings finds the other bound views without
     * this table.
     */
    public static final SparseIntArray viewIndexes;

    // Writes the edited text back into the hint observable
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the text only when a hint field is set. Because the hint is registered at
            // slot 1, its change notification comes back through onFieldChange as bit 2.
            String editTextText = TextBindingAdapter.getText(SwitchItemBinding.this.input);
            ObservableField<String> object = SwitchItemBinding.this.hint;
            if ((object != null ? 1 : 0) != 0) {
                object.set(editTextText);
            }
        }
    };

    // Writes the radio button state back into the settings
    public InverseBindingListener checkedChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The Checkable is registered at slot 0, so any notification setChecked raises returns
            // as bit 1, or as bit 16 for property id 22.
            boolean isChecked = radio.isChecked();
            Checkable object = settings;
            if ((object != null ? 1 : 0) != 0) {
                object.setChecked(isChecked);
            }
        }
    };

    /**
     * Guarded by synchronized (this). It holds -1 from the constructor until invalidateAll narrows
     * it to 32.
     */
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();

        viewIndexes.put(R.id.scroll_view, 4);
    }

    public SwitchItemBinding(DataBindingComponent component, View view) {
        // Five slots, cast as 0 root, 1 button, 2 radio, 3 input and 4 the scroll_view text view;
        // there are no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor
    private SwitchItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the local observable slot count: 0 settings, 1 hint.
        super(component, view, 2, (EditTextL11n) bindings[3],
                (RadioButton) bindings[2],
                (TextViewL11n) bindings[4],
                (MaterialButtonL11n) bindings[1]);

        dirtyFlags = -1;
        this.input.setTag((Object) null);
        this.radio.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.button.setTag((Object) null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask that guards a view update, so a full pass updates all three
            // views and attaches the listeners.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int localFieldId) {
        if (index != 0) {
            if (index != 1) {
                return false;
            } else {
                ObservableField hintWeak = (ObservableField) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            Checkable checkable = (Checkable) object;
            if (localFieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                    return true;
                }
            } else if (localFieldId != 22) {
                return false;
            } else {
                synchronized (this) {
                    dirtyFlags |= 16;
                }

                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        if (66 == variable) {
            setEnabled((Boolean) value);
        } else if (77 == variable) {
            setTitle((String) value);
        } else if (21 == variable) {
            setSettings((Checkable) value);
        } else {
            if (76 != variable) {
                return false;
            }
            setHint((ObservableField<String>) value);
        }
        return true;
    }

    @Override
    public void setSettings(Checkable settings) {
        updateRegistration(0, settings);
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setHint(ObservableField<String> hint) {
        updateRegistration(1, hint);
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean enabled = this.enabled;
        String title = this.title;
        Checkable settings = this.settings;
        ObservableField<String> hint = this.hint;

        // isTitleNotEmpty holds only a null check, so an empty title still counts as present.
        long flags = dirtyFlags & 57L;
        boolean isTitleNotEmpty;
        if (flags != 0L) {
            isTitleNotEmpty = title != null;
            if (flags != 0L) {
                if (isTitleNotEmpty) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        } else {
            isTitleNotEmpty = false;
        }

        // checked is read when settings, property 22, enabled or a full rebind is dirty; a null
        // settings gives false.
        long checkedFlags = dirtyFlags & 53L;
        boolean checked;
        if (checkedFlags != 0L) {
            if (settings != null) {
                checked = settings.isChecked();
            } else {
                checked = false;
            }

            if (checkedFlags != 0L) {
                if (checked) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            checked = false;
        }

        // Read only under mask 34, the same mask that writes the value to the input, so a null
        // from a skipped read is never applied.
        String editTextText = (dirtyFlags & 34L) != 0L && hint != null ? hint.get() : null;

        // If only the title changed, the 53 branch skipped reading checked, so this re-reads it
        // for the visibility below. Example: bit 8 dirty, a title of Name and settings checked
        // give checked true and editTextVisibility 0.
        if ((dirtyFlags & 8192L) != 0L) {
            if (settings != null) {
                checked = settings.isChecked();
            }

            if ((dirtyFlags & 53L) != 0L) {
                if (checked) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        long editTextFlags = dirtyFlags & 57L;
        int editTextVisibility;
        // The input shows only when the title is non-null and checked is true. A null title or an
        // unchecked row gives GONE (8).
        if (editTextFlags != 0L) {
            boolean flag;
            if (isTitleNotEmpty) {
                flag = checked;
            } else {
                flag = false;
            }

            if (editTextFlags != 0L) {
                dirtyFlags |= flag ? 2048L : 1024L;
            }

            if (!flag) {
                editTextVisibility = 8;
            } else {
                editTextVisibility = 0;
            }
        } else {
            editTextVisibility = 0;
        }

        long labelFlags = dirtyFlags & 53L;
        int labelVisibility;
        if (labelFlags != 0L) {
            // The button (which unticks the row) shows only when checked and enabled. Only the
            // local copy of enabled is cleared.
            if (!checked) {
                enabled = false;
            }

            if (labelFlags != 0L) {
                dirtyFlags |= enabled ? 512L : 256L;
            }

            labelVisibility = enabled ? 0 : 8;
        } else {
            labelVisibility = 0;
        }

        if ((dirtyFlags & 34L) != 0L) {
            TextBindingAdapter.setText(this.input, editTextText);
        }

        if ((dirtyFlags & 57L) != 0L) {
            this.input.setVisibility(editTextVisibility);
        }

        // A full rebind or a title change sets the input's hint to the title, including when the
        // title is null.
        if ((dirtyFlags & 40L) != 0L) {
            this.input.setHint(title);
        }

        // Full rebind only: attaches the text watcher that carries textChangedCallback and the
        // radio's listener that carries checkedChangedCallback, so user edits flow back into hint
        // and settings.
        if ((dirtyFlags & 32L) != 0L) {
            CompoundButton button;
            TextBindingAdapter.setTextWatcher(this.input, null, null, null, textChangedCallback);
            button = this.radio;
            InverseBindingListener value = this.checkedChangedCallback;
            if (value == null) {
                button.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            } else {
                CompoundButtonBindingAdapter.setListeners(button, null, value);
            }
        }

        // 49 is settings, property 22 or full rebind; enabled alone does not touch the radio.
        if ((dirtyFlags & 49L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radio, checked);
        }

        if ((dirtyFlags & 53L) != 0L) {
            this.button.setVisibility(labelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
