/*
 * A Function that ignores its Void input and queues a database action through
 * DbRunner.executeAsync: type 1 runs the fixed FileEntryTaskRouter.VARIANT_2 task, and any other
 * type runs an IndexedAction carrying the type. It returns null in both cases.
 */
package info;

import app.data.DbRunner;
import app.dispatch.IndexedAction;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;

import java.util.function.Function;

public final class UnitMapper implements Function {
    public final int sourceType;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.sourceType;
        Void ignored = (Void) obj;
        if (i == 1) {
            DbRunner.executeAsync(FileEntryTaskRouter.VARIANT_2);
            return null;
        }
        DbRunner.executeAsync(new IndexedAction(i, 6));
        return null;
    }

    public UnitMapper(int sourceType) {
        this.sourceType = sourceType;
    }
}
