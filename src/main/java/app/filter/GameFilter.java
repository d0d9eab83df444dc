/*
 * Holds four filter values and applies them to a GamesViewModel: it copies them into the view
 * model's fields and then asks its pager to refresh, telling it whether any value differed from
 * what was stored.
 */
package app.filter;

import android.text.TextUtils;

import app.state.UserRequirement;

import ir.tapsell.plus.AppHelpers;

public final class GameFilter {

    public final int pageIndex;
    public final int categoryId;
    public final String query;
    public final int limit;

    public GameFilter(int pageIndex, int categoryId, String query, int limit) {
        this.pageIndex = pageIndex;
        this.categoryId = categoryId;
        this.query = query;
        this.limit = limit;
    }

    public final void apply(Object target) {
        final int pageIndex = this.pageIndex;
        final int categoryId = this.categoryId;
        final String query = this.query;
        final int limit = this.limit;
        GamesViewModel vm = (GamesViewModel) target;
        // Nothing is stored or refreshed unless AppHelpers.acceptsText accepts the query.
        if (AppHelpers.acceptsText(query)) {
            // Must be computed before the assignments below, which would otherwise make every
            // comparison equal; e.g. same query, category and limit but pageIndex 2 against
            // gameType 1 gives true.
            boolean needsReload = !TextUtils.equals(vm.filterQuery, query) || vm.sortOrder != categoryId
                    || vm.gameType != pageIndex || vm.totalCount.getValue() != limit;
            vm.filterQuery = query;
            vm.sortOrder = categoryId;
            vm.gameType = pageIndex;
            vm.totalCount.setValue(limit);
            // Two GamesEmptyStateProvider instances on the same view model, differing only by the
            // argument 0 or 1.
            vm.pager.refresh(needsReload, 60, UserRequirement.NONE,
                    null, new GamesEmptyStateProvider(vm, 0),
                    new GamesEmptyStateProvider(vm, 1), null);
        }
    }
}
