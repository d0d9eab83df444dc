/*
 * DiffUtil callback for AdEntry rows, which hold either an adItem or an ad: identity compares the
 * ids of the matching kind, and contents use equals plus an optional ItemFilter check.
 */
package com.zenlavio.console.helper;

import app.ads.AdEntry;
import app.dialog.ItemFilter;
import app.model3.Identifiable;

public class ListItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<AdEntry<?>>
{
  public final ItemIdUtils.Filter<AdEntry<?>> filter;

  public ListItemDiffCallback(ItemIdUtils.Filter<AdEntry<?>> filter_) {
    this.filter = filter_;
  }

  @Override
  public boolean areContentsTheSame(final AdEntry<?> adEntry, final AdEntry<?> adEntry2) {
    // Exactly one null fails the XOR test and two nulls fail instanceof, so both entries must be
    // non-null; the second entry's ad must also be Identifiable.
    return !((adEntry == null) ^ (adEntry2 == null)) && adEntry2 instanceof AdEntry<?> && adEntry2.ad instanceof Identifiable && (adEntry == adEntry2 || adEntry.equals(adEntry2)) && (this.filter == null || ((ItemFilter) this.filter).sameItem(adEntry, adEntry2));
  }

  @Override
  public boolean areItemsTheSame(final AdEntry<?> adEntry, final AdEntry<?> adEntry2) {
    // Entries of different kinds never match; two ad items compare adItem ids, two others compare
    // ad ids.
    return (adEntry2.isAdItem() == adEntry.isAdItem()) ? (adEntry2.isAdItem() ? (adEntry2.adItem.getId() == adEntry.adItem.getId()) : (adEntry2.ad.getId() == adEntry.ad.getId())) : false;
  }
}
