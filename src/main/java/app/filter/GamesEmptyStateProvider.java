/*
 * Supplies a paged list source with both the request for each page and the state shown for an
 * empty result. Each page request reads game type, sort order, filter query and total count from
 * the shared GamesViewModel at call time, so changes there apply to the next page fetched.
 */
package app.filter;

import api.MainApi;

import app.paging.PagedListSource;
import app.state.MenuItemSpec;

import retrofit2.Call;

import session.StateStore;

public final class GamesEmptyStateProvider implements PagedListSource.RequestFactory, PagedListSource.LoadStateProvider {

	public final GamesViewModel viewModel;

	@Override
	public final MenuItemSpec getLoadState() {
		// Returns the home spec while no filter query is set and the settings spec once one is.
		return this.viewModel.filterQuery == null ? MenuItemSpec.forHome() : MenuItemSpec.forSettings();
	}

	@Override
	public final Call createCall(
			final MainApi api, final Integer pageLoadKey, final Integer loadSize) {
		final GamesViewModel viewModel = this.viewModel;
		// Only pageLoadKey varies between pages; the other view model values are read fresh on
		// each call.
		return api.listGamesByGenre(
				"gl", StateStore.getState(), viewModel.gameType, pageLoadKey, 60, viewModel.sortOrder,
				viewModel.filterQuery, viewModel.totalCount.getValue());
	}

	public GamesEmptyStateProvider(final GamesViewModel viewModel, final int index) {
		this.viewModel = viewModel;
	}
}
