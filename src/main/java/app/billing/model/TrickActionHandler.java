package app.billing.model;

import api.MainApi;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.data.DbRunner;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import session.StateStore;
import app.trick.TrickViewState;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Trick;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

/**
 * Pairs a Trick with an integer kind. The kind decides what handle does and what type its target
 * must be: a MainViewModel, a TrickViewState or a TrickEditState. The same instance also serves as
 * a database result callback that renames the trick, and as a factory for the trick's main-content
 * call.
 */
public final class TrickActionHandler implements DbRunner.ResultCallback, ApiLiveData.ServiceCallFactory
{
	/**
	 * Any value besides the four constants falls to the default branch in handle, which acts like
	 * KIND_TRICK_TEXT_UPDATE.
	 */
	public final int kind;

	public static final int KIND_TRICK_TEXT_UPDATE = 1;
	public static final int KIND_ZHUNTER = 2;

	public static final int KIND_TRICK_VIEW_STATE = 3;
	public static final int KIND_MAIN_VIEW_MODEL = 4;

	public final Trick trick;

	public TrickActionHandler(Trick trick, int kind)
	{
		this.kind = kind;

		// Every branch stores the same trick, so kind has no effect on construction.
		switch(kind) {
			case KIND_TRICK_TEXT_UPDATE:
				this.trick = trick;
				break;
			
			case KIND_MAIN_VIEW_MODEL:
				this.trick = trick;
				break;

		    case KIND_TRICK_VIEW_STATE:
		    	this.trick = trick; 
		        break;

		    case KIND_ZHUNTER:
		    	this.trick = trick;
		        break;
		    default: 
		    	this.trick = trick;
		        break;
		}
	}

	@Override
	public void onResult(boolean givesItems, Object data)
	{
		// data is cast to String, so any other non-null type throws ClassCastException. givesItems
		// is not read.
		String title = (String) data;
		trick.setContentName(title, true);
	}

	// the target's type depends on kind
	public void handle(Object target)
	{
		switch(kind) {
			case KIND_TRICK_TEXT_UPDATE:
			// Unknown kinds share this branch, so their target must also be a MainViewModel.
			default:
				MainViewModel viewModel = (MainViewModel) target;
				viewModel.loadTrick(trick, "wby");
				break;

		    case KIND_MAIN_VIEW_MODEL:

				MainViewModel model = (MainViewModel) target;
				// The null-safe comparison must happen before currentTrick is replaced, otherwise
				// it would always see equal tricks. busy becomes true only for a different trick.
				boolean trickChanged = !ObjectUtils.equalsSafe(trick, model.currentTrick);
				model.busy = trickChanged;
				model.currentTrick = trick;
		        break;

			case KIND_TRICK_VIEW_STATE:
				TrickViewState state = (TrickViewState) target;
				// If the trick lacks a name, a game name or a nonzero game id, the view state is
				// left untouched.
				if (trick != null && trick.getTrickName() != null && trick.getGameId() != 0 && trick.getGameName() != null) {
					// trickId is the id the view state holds; refreshVipStatus requests the trick's text.
					state.trickId = trick.getTrickId();
					trick.refreshVipStatus();
					state.trickSource.setValue(trick);
				}
		        break;

		    case KIND_ZHUNTER:

		    	final TrickEditState viewState = (TrickEditState) target;
		        // Work is done only if the state holds a different trick or has no loaded result
		        // items yet.
		        if ( ! ItemIdUtils.isSameItem(trick, viewState.trick) || viewState.trickResult.getValue() == null || viewState.trickResult.getValue().items == null) {
			        ApiLiveData trickSource = viewState.mainContentSource;

					boolean finished = trickSource.isFinished(trickSource);
					sendRequest:
					if (finished && (!trickSource.cancelOnFinish || !trickSource.loading.get())) {
						MainApi service;
						try {
							service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(trickSource.requestParams));
						} catch (NullContextException ex) {
							ir.tapsell.plus.AppHelpers.report(ex);
							break sendRequest;
						} catch (NativeNotInitException ex) {
							ir.tapsell.plus.AppHelpers.report(ex);
							break sendRequest;
						}
						trickSource.call = service.getTrickMainContent("trt", trick.getTrickId(), null,1, StateStore.current());
						trickSource.enqueueCall();
					}

					// The state adopts the trick whenever the source is finished, even if no
					// request was sent.
					if(finished ) {
						viewState.trick = trick;
					}

		        }
		        break;
		}

		
	}

	@Override
	public retrofit2.Call createCall(MainApi service)
	{
		// Its arguments match the request built in handle.
		return service.getTrickMainContent("trt", trick.getTrickId(), null, 1,StateStore.current());
	}
}
