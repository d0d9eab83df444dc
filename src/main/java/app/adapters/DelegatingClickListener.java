package app.adapters;

import android.view.View;

import listitems.LinkedAccount;

/**
 * Every value of kind hands the target's current value (its link) to its click listener for editing.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final LinkedAccount target;
    @Override
    public final void onClick(View v){
        switch (kind) {
            case 0:
            {
                target.clickListener.onEdit(target.link);
            } break;
            default:
            {
                target.clickListener.onEdit(target.link);
            } break;
        }
    }

    public DelegatingClickListener(LinkedAccount target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
