package app.filter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdEntry;
import androidx.paging.PagedList;

public class GamesSpanSizeLookup extends GridLayoutManager.b_2 {

	public final PagedList games;

	@Override
	public final int c(final int position) {
		final PagedList list = this.games;
		// Positions beyond the snapshot, such as footers, take one column.
		if (position >= list.size()) {
			return 1;
		}
		final AdEntry item = (AdEntry) list.items.get(position);
		// Matching ad entries span three columns, everything else one.
		return item != null && item.isAd() && item.ad.getType() == 0 && item.ad.isLoaded() ? 3 : 1;
	}

	public GamesSpanSizeLookup(final GamesFragment owner, final PagedList games) {
		super();
		this.games = games;
	}
}
