/*
 * Routes taps on support choices by the message's link: 81 opens the FAQ fragment, 82 creates a
 * dialog from the fragment's activity and context, 83 opens a Telegram channel named by
 * linkContent, and any other link does nothing.
 */
package app.support;

import app.adapters.ChoiceListAdapter;

import app.billing.model.Message;

import app.dialog.DialogFactory;

import app.faq2.FaqFragment;

import app.util.CoreUtils;

import liveevent.EventBus;

public final class SupportActionListener implements ChoiceListAdapter.ChoiceSelectListener
{
	public final SupportFragment fragment;

	@Override
	public final void onChoiceSelected(Message message)
	{
		SupportFragment fragment = this.fragment;
		switch (message.link)
		{
			case "81":
				EventBus.openFragmentClass(false, true, true, FaqFragment.class);
				break;

			case "82":
				DialogFactory.create(fragment.getActivity(), fragment.getContext(), null);
				break;

			case "83":
				// A null or blank name falls back to the default, written into the message so
				// later taps reuse it.
				if (message.linkContent == null || message.linkContent.trim().isEmpty())
				{
					message.linkContent = "examplehelpdesk";
				}

				CoreUtils.openTelegramChannel(fragment.getActivity(), message.linkContent);

				break;

			default:

				break;
		}

	}

	public SupportActionListener(SupportFragment fragment) { this.fragment = fragment; }

}
