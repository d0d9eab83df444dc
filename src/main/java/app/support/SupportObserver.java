/*
 * Observer that SupportFragment registers twice, with kind picking the role. Kind 0 takes the
 * stored message list, restarts the result list's layout animation, hands the messages to
 * UserStats wrapped in an ActionDispatcher2 and starts a DbRunner query. The status role reacts to
 * START by setting progressVisible false and putting a Message built from the typed text at the
 * top of the list, and to END by clearing the field on success or removing entries dated 0 near
 * the top on failure.
 */
package app.support;

import androidx.lifecycle.Observer;

import net.ellazo.PositionedValue;

import app.dispatch.UserStats;

import app.billing.model.Message;

import com.zenlavio.console.activity.main.ActionDispatcher2;

import java.util.Collections;
import java.util.List;

import app.adapters.ChoiceListAdapter;

import app.data.DbRunner;

import app.dispatch.MultiActionHandler;

import app.dispatch2.ActionDispatcher;

import gamelist.adapter.LayoutAnimationHelper;

public final class SupportObserver implements Observer
{
	public final int kind;
	public final SupportFragment fragment;

	// kind 0 observes the stored message list, any other kind observes the request state
	@Override
	public final void onChanged(Object value)
	{
		switch (this.kind)
		{
			case 0:
			{
				SupportFragment fragment = this.fragment;
				List<Message> messages = (List<Message>) value;
				if (messages != null)
				{
					LayoutAnimationHelper.refreshLayoutAnimation(fragment.binding.resultList);
					UserStats.loadString(new ActionDispatcher2(fragment, messages));
					DbRunner.queryAsync(MultiActionHandler.KIND_1, ActionDispatcher.SHOW_PROGRESS);
				}
				return;
			}
			default:
			{
				SupportFragment fragment = this.fragment;
				PositionedValue<Boolean> state = (PositionedValue<Boolean>) value;
				if (state != null)
				{
					// A status at neither START nor END only sets progressVisible true.
					boolean started = state.position == PositionedValue.Position.START;
					fragment.progressVisible.set(!started);
					if (started)
					{
						// Show the typed text at the top of the list while the request runs
						String text = fragment.binding.searchField.getText().toString();
						ChoiceListAdapter adapter = fragment.adapter;
						List<Message> list = Collections.singletonList(new Message(3, text));
						int size = list.size();
						// Inserting at 0 from last to first keeps a multi-item list in its order
						// at the top.
						while (--size >= 0)
						{
							adapter.items.add(0, list.get(size));
						}
						int insertedCount = list.size();
						adapter.notifyItemRangeInserted(0, insertedCount);
						fragment.binding.resultList.scrollToPosition(0);
					}
					else if (state.position == PositionedValue.Position.END)
					{
						if (state.value)
						{
							fragment.binding.resultList.scrollToPosition(0);
							fragment.binding.searchField.setText("");
						}
						else
						{
							// Drop the pending entries again after a failed request
							ChoiceListAdapter adapter = fragment.adapter;
							// Only the first five slots are scanned, the bound is recomputed each
							// pass and i-- rechecks the slot a removal shifted into; for example,
							// dates 0, 0, 7, 3 become 7, 3, with index 0 checked three times.
							for (int i = 0; i < Math.min(adapter.items.size(), 5); i++)
							{
								if (adapter.items.get(i).getDate() == 0L)
								{
									adapter.items.remove(i);
									adapter.notifyItemRemoved(i);
									i--;
								}
							}
						}
					}
				}
				return;
			}
		}
	}

	public SupportObserver(SupportFragment fragment, int i)
	{
		this.kind = i;
		this.fragment = fragment;
	}

}
