/*
 * Stand-in for the Tapsell Plus ad SDK's internals (v, as the files name it), which no registry
 * serves: hands a zone's ready ad to the request's callback.
 */
package v;

import ie.c_2;

import ir.tapsell.plus.model.request.AdRequestParameters;

public class n_2 implements Runnable {

    private final c_2 request;
    private final AdRequestParameters parameters;

    public n_2(c_2 request, AdRequestParameters parameters) {
        this.request = request;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        request.a(parameters);
    }
}
