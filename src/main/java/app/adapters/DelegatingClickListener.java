package app.adapters;

import android.view.View;

import listitems.LinkedAccount;

/**
 * Every value of kind dispatches the target's item to the target's handler.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final LinkedAccount target;
    @Override
    public final void onClick(View v){
        switch (kind) {
            case 0:
            {
                target.handler.dispatch(target.item);
            } break;
            default:
            {
                target.handler.dispatch(target.item);
            } break;
        }
    }

    public DelegatingClickListener(LinkedAccount target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
