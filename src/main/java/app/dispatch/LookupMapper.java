/*
 * Maps a value inside a LiveData transformation. Kind 0 scans an array of priority counts and
 * returns the count whose priority equals value, or null if none matches. Every other kind takes a
 * Boolean, runs a ConditionalDbQuery with it and value at once, and maps the resulting LiveData
 * through ResultMapper.DEFAULT.
 */
package app.dispatch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.DbRunner;

import androidx.arch.core.util.Function;

import app.notification.InfoNotifPriorityCount;

public final class LookupMapper implements Function {
    public final int kind;
    public final int value;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            default: {
                int pos = value;
                // Unboxing throws a NullPointerException if the source emits a null Boolean.
                boolean itemCount = (Boolean) obj;
                ConditionalDbQuery query = new ConditionalDbQuery(itemCount, pos, 0);
                LiveData data = (LiveData) DbRunner.queryNow(query);
                return Transformations.map(data, (kotlin.jvm.functions.Function1) ResultMapper.DEFAULT::apply);
            }

            case 0: {
                int pos = value;
                InfoNotifPriorityCount[] arrInfoNotifPriorityCount = (InfoNotifPriorityCount[]) obj;
                for (InfoNotifPriorityCount infoNotifPriorityCount : arrInfoNotifPriorityCount) {
                    // The first matching priority wins; later duplicates are ignored.
                    if (infoNotifPriorityCount.priority == pos) {
                        return infoNotifPriorityCount.count;
                    }
                }
                return null;
            }
        }
    }

    public LookupMapper(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
