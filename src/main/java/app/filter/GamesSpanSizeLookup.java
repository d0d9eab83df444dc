/*
 * Tells a grid layout how many spans each position of a paged list takes: matching full-width ad
 * entries take three, and every other position takes one.
 */
package app.filter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdEntry;
import androidx.paging.PagedList;

public class GamesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public final PagedList games;

	@Override
	public final int getSpanSize(final int position) {
		final PagedList list = this.games;
		// Positions at or past the list size get 1 without reaching get.
		if (position >= list.size()) {
			return 1;
		}
		// PagedList returns null for placeholders, and those fall to span 1.
		final AdEntry item = (AdEntry) list.get(position);
		// Matching ad entries span three columns, everything else one.
		return item != null && item.isAdItem() && item.adItem.getType() == 0 && item.adItem.isFullWidth() ? 3 : 1;
	}

	public GamesSpanSizeLookup(final GamesFragment owner, final PagedList games) {
		super();
		this.games = games;
	}
}
