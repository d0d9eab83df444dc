/*
 * Adapts AccountFragment's two LiveData streams to one Observer, with behaviour chosen by the type
 * given at construction: 0 for UI states, any other value for error messages. A state at END
 * writes its label into the code field and, when enabled, finishes the fragment with a result. The
 * back button is disabled only while the state is at START. A message's text is shown once as a
 * toast and the message is marked consumed, so later deliveries of it do nothing.
 */
package account.screen;

import androidx.lifecycle.Observer;

import net.ellazo.PositionedValue;
import app.billing.model.ViewState;
import util.ToastHelper;
import messages.Message;

public final class ObserverDispatcher implements Observer {
    public final int type;
    public final AccountFragment fragment;

    public ObserverDispatcher(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                AccountFragment accountFragment = this.fragment;
                // The value is taken to be a ViewState whose value field holds ViewStateData; a
                // null state is ignored.
                PositionedValue positionedValue = (ViewState) obj;
                if (positionedValue != null) {
                    if (positionedValue.position == PositionedValue.Position.END) {
                        String str = ((ViewState.ViewStateData) positionedValue.value).label;
                        if (str != null) {
                            accountFragment.binding.codeEdit.setText(str);
                        }
                        // An enabled END state ends the screen through finishWithResult, after any
                        // label has been written into the code field.
                        if (((ViewState.ViewStateData) positionedValue.value).enabled) {
                            accountFragment.finishWithResult();
                        }
                    }
                    // Back is enabled at every position except START, END included.
                    boolean z = positionedValue.position == PositionedValue.Position.START;
                    accountFragment.binding.backButton.setEnabled(!z);
                    return;
                }
                return;
            }
            // Any type other than 0 reads the value as a Message carrying a String.
            default: {
                AccountFragment accountFragment2 = this.fragment;
                Message message = (Message) obj;
                if (message == null || message.consumed) {
                    return;
                }
                Object obj2 = message.content;
                if (obj2 != null) {
                    // Messages are consumed only once
                    if (message.consumed) {
                        obj2 = null;
                    } else {
                        message.consumed = true;
                    }
                    String str2 = (String) obj2;
                    // The message is already marked consumed here, so if the fragment has lost its
                    // context or activity the text is dropped, not shown later.
                    if (accountFragment2.getContext() == null || accountFragment2.getActivity() == null) {
                        return;
                    }
                    ToastHelper.show(str2, accountFragment2.getContext(), null);
                    return;
                }
                return;
            }
        }
    }
}
