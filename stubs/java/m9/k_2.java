/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: a script function: b runs it in a scope with its arguments.
 */
package m9;

import java.util.List;

import script.ScriptValue;
import trackers.Trackers;

public interface k_2 {

    ScriptValue b(Trackers scope, List<ScriptValue> arguments);
}
