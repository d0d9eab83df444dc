/*
 * Exposes statusLiveData through switchMap over stateSource, so setting a new SupportStateHolder
 * moves observers onto whatever LiveData ValueExtractor.FIELD_O returns for it; stateSource starts
 * with one fresh holder.
 */
package app.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.database.ValueExtractor;

import net.ellazo.PositionedValue;

public class SupportViewModel extends ViewModel
{
	public final LiveData<PositionedValue<Boolean>> statusLiveData;
	public final MutableLiveData<SupportStateHolder> stateSource;

	public SupportViewModel()
	{
		this.stateSource = (new MutableLiveData<SupportStateHolder>(new SupportStateHolder()));
		this.statusLiveData = Transformations.switchMap(this.stateSource, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_O::apply);
	}

}
