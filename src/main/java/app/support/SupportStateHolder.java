/*
 * Pairs an ApiLiveData for a SyncResponse request with a status stream mapped from it by
 * StatusMapper; as with Transformations.map, the source is observed only while the mapped stream
 * has an active observer.
 */
package app.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.ResourceMessage;
import app.billing.model.SyncResponse;
import app.database.StatusMapper;
import app.state.UserRequirement;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

public class SupportStateHolder
{
	public final ApiLiveData<SyncResponse> requestSource;
	public final LiveData<PositionedValue<Boolean>> tokenStatus;

	public SupportStateHolder()
	{
		this.requestSource = new ApiLiveData<SyncResponse>(UserRequirement.USERTOKEN_OR_TEMPCODE, false, ResourceMessage.defaultMessage(), 12, true);
		this.tokenStatus = Transformations.map(this.requestSource, StatusMapper.INSTANCE);
	}

}
