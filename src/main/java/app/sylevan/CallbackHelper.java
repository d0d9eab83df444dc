/*
 * Both static hooks take the calling callbacks instance first and return at once, so a delegate
 * such as TrickRequestSource gets no refresh or game-selection behaviour.
 */
package app.sylevan;

import app.billing.model.GameWrapper;
import fragments.BaseFragment;

/**
 * No-op default handling shared by {@link SyleVanParams.AdapterConfig.AdapterCallbacks} implementations.
 */
public final class CallbackHelper {

    public static void handleRefresh(SyleVanParams.AdapterConfig.AdapterCallbacks instance) {
    }

    public static void handleGameChosen(SyleVanParams.AdapterConfig.AdapterCallbacks instance, BaseFragment fragment, GameWrapper game) {
    }
}
