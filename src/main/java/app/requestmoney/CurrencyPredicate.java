/*
 * Index test used with IntStream to find the spinner position of the bank entry that matches a
 * saved payment's card key. test(i) looks up the fragment's banks list at i and compares its code
 * with paymentInfo.getCardKey(). The list must already be built by initBanks.
 */
package app.requestmoney;

import app.billing.model.PaymentInfo;

import java.util.function.IntPredicate;

public final class CurrencyPredicate implements IntPredicate {

    public final RequestMoneyFragment requestMoneyFragment;
    public final PaymentInfo paymentInfo;

    @Override
    public final boolean test(int i) {
        RequestMoneyFragment fragment = this.requestMoneyFragment;
        PaymentInfo request = this.paymentInfo;
        return fragment.banks.get(i).code == request.getCardKey();
    }

    public CurrencyPredicate(RequestMoneyFragment fragment, PaymentInfo request) {
        this.requestMoneyFragment = fragment;
        this.paymentInfo = request;
    }
}
