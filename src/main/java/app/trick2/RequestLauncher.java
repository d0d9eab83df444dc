/*
 * Starts an ApiLiveData request with a RequestFactory made from the two arguments and the kind.
 */
package app.trick2;

import net.ellazo.ApiLiveData;

public final class RequestLauncher {

    public static void launch(int firstArg, int secondArg, int kind, ApiLiveData request) {
        request.startIfIdle(new RequestFactory(firstArg, secondArg, kind));
    }
}
