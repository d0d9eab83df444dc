/*
 * Enables the fragment's request state exactly while the watched text has at least one character,
 * checked on every change.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

public class SupportTextWatcher implements TextWatcher
{
	public final SupportFragment fragment;

	@Override
	public void afterTextChanged(Editable editable)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
		this.fragment.requestState.setEnabled((charSequence.length()) != 0);
	}

	public SupportTextWatcher(SupportFragment fragment) { this.fragment = fragment; }

}
