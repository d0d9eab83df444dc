/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: a definition that binds a value in a scope and returns the scope.
 */
package m9;

import script.ScriptValue;
import trackers.Trackers;

public interface x_2 {

    Trackers e(ScriptValue value);
}
