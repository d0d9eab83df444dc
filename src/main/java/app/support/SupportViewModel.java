package app.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.database.ValueExtractor;

import net.ellazo.PositionedValue;

public class SupportViewModel extends f0_2
{
	public final LiveData<PositionedValue<Boolean>> statusLiveData;
	public final v_2<SupportStateHolder> stateSource;

	public SupportViewModel()
	{
		// statusLiveData is built from stateSource through ValueExtractor.FIELD_O, starting from a
		// single fresh holder.
		this.stateSource = (new v_2<SupportStateHolder>(new SupportStateHolder()));
		this.statusLiveData = e0_2.b(this.stateSource, ValueExtractor.FIELD_O);
	}

}
