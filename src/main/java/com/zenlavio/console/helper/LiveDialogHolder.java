/*
 * Ties a dialog's life to a FlaggedLiveData stream. Each emitted ValueHolder dismisses any dialog
 * already shown and, when active, builds a new one through the factory and shows it. bind
 * registers the observer, and bindDialog handles each emission, also adding a lifecycle observer
 * that dismisses the dialog when the owner pauses. The fields carry state between emissions: the
 * current dialog, the factory, and the hashes of the last owner and data source.
 */
package com.zenlavio.console.helper;

import com.zenlavio.console.activity.main.ActionDispatcher;

import app.dialog.BaseDialog;
import app.holder.ValueHolder;
import app.state2.FlaggedLiveData;

public class LiveDialogHolder<T>  {
    public interface DialogFactory<T> {
        BaseDialog createDialog(T value);
    }

    public BaseDialog dialog;
    public DialogFactory<T> factory;
    public int lifecycleHash;
    public int dataHash;
    private androidx.lifecycle.DefaultLifecycleObserver pauseObserver;

    // Observes the data only once per owner/data pair; later calls just swap the factory
    public void bind(final androidx.lifecycle.LifecycleOwner lifecycleOwner, final FlaggedLiveData<T> holder, final DialogFactory<T> factory_, final CloseListener closeListener) {
        // A new observer is added when no factory is set yet or when the owner or data hash
        // changed. Otherwise only the factory is replaced, and the existing observer uses it on
        // its next emission.
        if (factory == null || lifecycleOwner.hashCode() != lifecycleHash || holder.hashCode() != dataHash) {
            factory = factory_;
            holder.observe(lifecycleOwner, value -> bindDialog(this, closeListener, holder, lifecycleOwner, value));
        } else {
            factory = factory_;
        }
        // The hashes are recorded after the check so the next bind compares against this owner and
        // data.
        this.lifecycleHash = lifecycleOwner.hashCode();
        this.dataHash = holder.hashCode();
    }

    static public void bindDialog(final LiveDialogHolder holder, final CloseListener closeListener, FlaggedLiveData data, final androidx.lifecycle.LifecycleOwner lifecycleOwner, ValueHolder<?> vh) {
        if (vh != null) {
            // Every non-null emission, active or not, dismisses the current dialog, so an inactive
            // value leaves none shown.
            if (holder.dialog != null) {
                holder.dialog.dismiss();
            }
            if (vh.active) {
                holder.dialog = holder.factory.createDialog(vh.value);
                if (holder.dialog != null) {
                    holder.dialog.closeListener = new ActionDispatcher(closeListener, data);
                    holder.dialog.show();
                    // One lifecycle observer is kept per holder, replacing the previous one. It reads
                    // holder.dialog when it fires, so it acts on whichever dialog is current then.
                    if (holder.pauseObserver != null) {
                        lifecycleOwner.getLifecycle().removeObserver(holder.pauseObserver);
                    }
                    holder.pauseObserver = new androidx.lifecycle.DefaultLifecycleObserver(){
                        @Override
                        public void onPause(final androidx.lifecycle.LifecycleOwner owner) {
                            // Both the wrapper and its inner dialog are checked, since either may
                            // be null at pause time.
                            if (holder.dialog != null && holder.dialog.dialog != null) {
                                // closeListener is cleared first so the dismissal on pause runs
                                // with no close listener attached.
                                holder.dialog.closeListener = null;
                                holder.dialog.dialog.dismiss();
                            }
                        }
                    };
                    lifecycleOwner.getLifecycle().addObserver(holder.pauseObserver);
                }
            }
        }
    }

    public interface CloseListener {
        void close();
    }
}
