/*
 * Builds one of three API calls for an ApiLiveData request from two integer arguments and a kind
 * fixed at construction.
 */
package app.trick2;

import api.MainApi;

import net.ellazo.ApiLiveData;

public final class RequestFactory implements ApiLiveData.ServiceCallFactory {

    public final int kind;
    public final int firstArg;
    public final int secondArg;

    @Override
    public retrofit2.Call createCall(MainApi api) {
        // Kind 0 asks for addTrickCount, kind 2 for getTrickDetail, and every other kind, 1 and 3
        // included, for setUserSelection; both arguments are passed through in order.
        switch (kind) {
            case 0: return api.addTrickCount("req_tr_unpub_moder", firstArg, secondArg);
            case 2: return api.getTrickDetail("dnt_authr", firstArg, secondArg);
            default: return api.setUserSelection("usr_rprt", firstArg, secondArg);
        }
    }

    public RequestFactory(int firstArg, int secondArg, int kind) {
        this.kind = kind;
        // Every branch stores both arguments unchanged, so kind only affects createCall().
        switch (kind) {
            case 3:
                this.firstArg = firstArg;
                this.secondArg = secondArg;
                break;
            case 2:
                this.firstArg = firstArg;
                this.secondArg = secondArg;
                break;
            case 1:
                this.firstArg = firstArg;
                this.secondArg = secondArg;
                break;
            default:
                this.firstArg = firstArg;
                this.secondArg = secondArg;
                break;
        }
    }
}
