/*
 * Updates the form when a bank type is picked in the spinner: the selected entry's label becomes
 * the number field's label and hint.
 */
package app.requestmoney;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final RequestMoneyFragment fragment;

    public SpinnerItemListener(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int i, long id) {

        String s_success = fragment.banks.get(i).label;
        fragment.binding.phoneLabel.setText(s_success);
        fragment.binding.phoneInput.setHint(s_success);
        // Position 1 is the second entry built by initBanks (code 10), and the name label is shown
        // only for it.
        fragment.binding.nameLabel.setVisibility(i == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * Nothing selected leaves the form as it was last set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
