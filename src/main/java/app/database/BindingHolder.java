/*
 * Keeps two untyped values, first and second, and reads them as whatever one of several
 * constructors stored. This lets one class act as a Room query with bound arguments, a forwarder
 * from custom-event native ad callbacks to a mediation listener, a task completion callback, a
 * provider built from two providers, a runner of script handlers over an event builder, and a
 * cached content-resolver lookup. Each interface method casts first and second to the types of one
 * particular constructor, so a method is only usable on instances built by its matching
 * constructor. A cast to an incompatible type throws ClassCastException. zza also reads and resets
 * static fields of m2_2 under a lock on that class, so that state is shared by every instance.
 */
package app.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import app.util.CoreUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import e9.rp;
import e9.vp;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import m9.l2_2;
import m9.m2_2;
import m9.r2_2;
import m9.u4_2;
import m9.x_2;

import s8.z_2;

import script.ScriptNumber;
import script.ScriptValue;

import trackers.Trackers;

public class BindingHolder implements androidx.sqlite.db.SupportSQLiteQuery, javax.inject.Provider, rp, CustomEventNativeListener, OnCompleteListener, x_2, r2_2 {

    /**
     * Set once by the constructor. It may hold a Context, an SQL string, an adapter, a completion
     * source, a Trackers, a v0_2, a provider, a TreeMap of handlers or an identity set, depending
     * on which constructor ran.
     */
    public final Object first;
    public final Object second;

    
    
    /**
     * Pairs with a(), which casts first to Context and second to String.
     */
    public BindingHolder(Context context, String adUnitId) {
        this.first = context;
        this.second = adUnitId;
    }

    @Override
    public void a(String eventType) {
        zzs.zzc();
        zzr.zzN((Context) first, (String) second, eventType);
    }

    /**
     * Meaningful only for the (String, Object[]) constructor, whose array is what getArgCount
     * counts and bindTo binds.
     */
    @Override
    public String getSql() {
        return (String) first;
    }

    @Override
    public int getArgCount() {
        // The bound arguments are second, so an instance without them has none.
        return second == null ? 0 : ((Object[]) second).length;
    }

    
    
    public BindingHolder(CustomEventAdapter adapter, MediationNativeListener listener) {
        this.first = adapter;
        this.second = listener;
    }

    /**
     * Runs whatever the task's outcome and removes the completion source in first from the b
     * collection of the z_2 in second. This relies on the (z_2, TaskCompletionSource) constructor,
     * which stores its arguments in reverse order.
     */
    @Override
    public void onComplete(Task task) {
        ((z_2) second)
                .b
                .remove((TaskCompletionSource) first);
    }

    
    /**
     * A null array binds nothing. Otherwise every element is bound in array order, so the array
     * length must match the placeholders in getSql.
     */
    @Override
    public void bindTo(androidx.sqlite.db.SupportSQLiteProgram statement) {
        Object[] args = (Object[]) second;
        if (args != null) {
            int length = args.length;

            // index is incremented as the element is read, so SQLite positions start at 1. For
            // example, {null, 5, "x"} gives bindNull(1), bindLong(2, 5) and bindString(3, "x").
            for (int index = 0; index < length; ) {
                Object arg = args[index++];
                if (arg == null) {
                    statement.bindNull(index);
                } else if (arg instanceof byte[]) {
                    byte[] bytes = (byte[]) arg;
                    statement.bindBlob(index, bytes);
                } else if (arg instanceof Float) {
                    // Float is widened to double before binding, so 0.1f is stored as
                    // 0.10000000149011612 rather than 0.1.
                    double value = ((Float) arg).floatValue();
                    statement.bindDouble(index, value);
                } else if (arg instanceof Double) {
                    double value = (Double) arg;
                    statement.bindDouble(index, value);
                } else if (arg instanceof Long) {
                    long value = (Long) arg;
                    statement.bindLong(index, value);
                } else if (arg instanceof Integer) {
                    // Integer, Short and Byte are widened to long with their sign kept, so (byte)
                    // -1 binds as -1.
                    long value = ((Integer) arg).intValue();
                    statement.bindLong(index, value);
                } else if (arg instanceof Short) {
                    long value = ((Short) arg).shortValue();
                    statement.bindLong(index, value);
                } else if (arg instanceof Byte) {
                    long value = ((Byte) arg).byteValue();
                    statement.bindLong(index, value);
                } else if (arg instanceof String) {
                    String value = (String) arg;
                    statement.bindString(index, value);
                } else if (arg instanceof Boolean) {
                    boolean value = (Boolean) arg;
                    // SQLite has no boolean type, so true binds as 1 and false as 0.
                    long numericValue = value ? 1L : 0L;
                    statement.bindLong(index, numericValue);
                } else {
                    // Positions bound before the unsupported element stay bound on the statement
                    // when this throws.
                    throw new IllegalArgumentException(
                            "Cannot bind " + arg +
                                    " at index " + index +
                                    " Supported types: null, byte[], float, double, long, int, short, byte," +
                                    " string"
                    );
                }
            }
        }
    }

    
    
    /**
     * Pairs with zza, which reads first as the v0_2 whose a supplies the ContentResolver and
     * second as the lookup key.
     */
    public BindingHolder(v0_2 context, String key) {
        this.first = context;
        this.second = key;
    }

    /**
     * Needs the (Trackers, String) constructor. It calls s() on the stored Trackers, then passes
     * the name and arg to w on the returned object, marks the name TRUE in its d map, and returns
     * that same object rather than the one in first.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Trackers e(ScriptValue arg) {

        
        Trackers global = ((Trackers) first).s();
        String name = (String) second;

        global.w(name, arg);
        ((Map<String, Boolean>) global.d).put(name, Boolean.TRUE);

        return global;
    }

    /**
     * Static, so it needs no instance. runBatch uses it for both of its handler maps.
     */
    public static final int resolveStatus(
            Trackers global,
            m9.k_2 handler,
            ScriptValue arg
    ) {
        
        // The handler receives arg as a single-element list. Only an ScriptNumber result yields a
        // status; any other result reports -1.
        List<ScriptValue> resources = Collections.singletonList(arg);

        
        // A null result is not a ScriptNumber and so also yields -1.
        ScriptValue resultResource = handler.b(global, resources);

        
        if (resultResource instanceof ScriptNumber) {
            return CoreUtils.toInt32(resultResource.zzh());
        }

        return -1;
    }

    @SuppressWarnings("unchecked")
    public void runBatch(Trackers global, com.google.android.gms.internal.measurement.b_2 builder) {
        // Wrapped once and shared by every handler call, for both maps.
        ScriptValue wrappedEvent = new u4_2(builder);
        
        // Needs the no-arg constructor. TreeMap iteration visits handlers in ascending key order,
        // so lower keys act on the builder first.
        for (Integer batchIndex : ((TreeMap<Integer, m9.k_2>) first).keySet()) {
            // The snapshot is taken before each handler, so a rollback undoes only that one
            // handler's changes to builder.b.
            com.google.android.gms.internal.measurement.a_2 builderCopy = builder.b.clone();
            m9.k_2 batchHandler = ((TreeMap<Integer, m9.k_2>) first).get(batchIndex);

            int status = resolveStatus(global, batchHandler, wrappedEvent);

            // Status 2 or -1 restores the snapshot, and any other status keeps the changes. For
            // example, with handlers at keys 1 and 3 returning 0 and 2, builder.b ends as handler
            // 1 left it.
            if (status == 2 || status == -1) {
                builder.b = builderCopy;
            }
        }

        
        // These run after all of the first map. Their status is ignored and no snapshot is taken,
        // so their changes to the builder always remain.
        for (Integer policyIndex : ((TreeMap<Integer, m9.k_2>) second).keySet()) {
            m9.k_2 policyHandler = ((TreeMap<Integer, m9.k_2>) second).get(policyIndex);
            resolveStatus(global, policyHandler, wrappedEvent);
        }
    }

    /**
     * Needs the (Provider, Provider) constructor. Both providers are asked on every call, and a
     * new x7.g_2 is built each time from the Context and the x7.e_2.
     */
    @Override
    public Object get() {
        Context context = (Context) ((javax.inject.Provider) first).get();
        x7.e_2 args = (x7.e_2) ((javax.inject.Provider) second).get();
        return new x7.g_2(context, args);
    }

    /**
     * Each callback below first calls vp.zzd with its message, then forwards to the listener in
     * second, passing the adapter in first as the source.
     */
    @Override
    public void onAdFailedToLoad(AdError error) {
        vp.zzd("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) second).onAdFailedToLoad((CustomEventAdapter) first, error);
    }

    @Override
    public void onAdClicked() {
        vp.zzd("Custom event adapter called onAdClicked.");
        ((MediationNativeListener) second).onAdClicked((CustomEventAdapter) first);
    }

    @Override
    public void onAdClosed() {
        vp.zzd("Custom event adapter called onAdClosed.");
        ((MediationNativeListener) second).onAdClosed((CustomEventAdapter) first);
    }

    /**
     * This int error-code overload forwards the code as is, matching the AdError overload above.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        vp.zzd("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) second).onAdFailedToLoad((CustomEventAdapter) first, errorCode);
    }

    @Override
    public void onAdImpression() {
        vp.zzd("Custom event adapter called onAdImpression.");
        ((MediationNativeListener) second).onAdImpression((CustomEventAdapter) first);
    }

    @Override
    public void onAdLeftApplication() {
        vp.zzd("Custom event adapter called onAdLeftApplication.");
        ((MediationNativeListener) second).onAdLeftApplication((CustomEventAdapter) first);
    }

    @Override
    public void onAdLoaded(UnifiedNativeAdMapper mapper) {
        vp.zzd("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) second).onAdLoaded((CustomEventAdapter) first, mapper);
    }

    @Override
    public void onAdOpened() {
        vp.zzd("Custom event adapter called onAdOpened.");
        ((MediationNativeListener) second).onAdOpened((CustomEventAdapter) first);
    }

    
    /**
     * Pairs with e(), which casts first to Trackers and second to the name String.
     */
    public BindingHolder(Trackers global, String otherKey) {
        this.first = global;
        this.second = otherKey;
    }

    
    /**
     * Both maps start empty. runBatch casts first to the rollback-checked handlers and second to
     * the handlers whose status is ignored.
     */
    public BindingHolder() {
        this.first = new TreeMap<Integer, m9.k_2>();
        this.second = new TreeMap<Integer, m9.k_2>();
    }

    /**
     * Needs the v0_2 constructor. The cache is read under the m2_2 class lock, while the provider
     * query runs outside the lock.
     */
    @Override
    public Object zza() {
        v0_2 context = (v0_2) first;
        String key = (String) second;
        ContentResolver resolver = context.a.getContentResolver();

        Object generation;
        synchronized (m2_2.class) {
            // On the first call it creates the map, clears the d flag, makes a new generation
            // object and registers the l2_2 observer on m2_2.a with descendants included.
            if (m2_2.e == null) {
                m2_2.d.set(false);
                m2_2.e = new HashMap<>();
                m2_2.j = new Object();
                resolver.registerContentObserver(
                        m2_2.a,
                        true,
                        new l2_2()
                );
            } else if (m2_2.d.getAndSet(false)) {
                // When d was set, all five maps are emptied and a fresh generation object replaces
                // the old one. getAndSet clears d at the same moment, so only one caller does this
                // reset.
                m2_2.e.clear();
                m2_2.f.clear();
                m2_2.g.clear();
                m2_2.h.clear();
                m2_2.i.clear();
                m2_2.j = new Object();
            }

            // Read inside the lock and later passed to m2_2.a with the queried value.
            generation = m2_2.j;
            // A key cached with null returns null without querying again.
            if (m2_2.e.containsKey(key)) {
                String value = m2_2.e.get(key);
                return value != null ? value : null;
            }

            int length = m2_2.k.length;
        }

        // The key is passed only as a selection argument.
        Cursor cursor = resolver.query(m2_2.a, null, null, new String[]{key}, null);
        Object result = null;
        if (cursor != null) {
            try {
                // A query with no rows is recorded as null for the key, so the next call returns
                // from the cache.
                if (!cursor.moveToFirst()) {
                    m2_2.a(generation, key, null);
                } else {
                    // The value comes from column index 1 of the first row.
                    String value = cursor.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }

                    m2_2.a(generation, key, value);
                    if (value != null) {
                        result = value;
                    }
                }

                return result;
            } finally {
                // Runs whether the read succeeds or throws.
                cursor.close();
            }
        }

        // Reached only when the query returns a null cursor. In that case nothing is cached, so
        // the next call queries again.
        return result;
    }

    
    /**
     * Pairs with get(). The first provider must supply a Context and the second an x7.e_2.
     */
    public BindingHolder(javax.inject.Provider activityTask, javax.inject.Provider fragmentTask) {
        this.first = activityTask;
        this.second = fragmentTask;
    }

    
    /**
     * environment goes into second and activity into first, which is the reverse of the parameter
     * order and what onComplete casts.
     */
    public BindingHolder(z_2 environment, TaskCompletionSource activity) {
        this.second = environment;
        this.first = activity;
    }

    
    public BindingHolder(String key, Integer value) {
        this.first = key;
        this.second = value;
    }

    
    /**
     * The string and the arguments are kept, so d binds the arguments for this instance.
     */
    public BindingHolder(String s, Object[] objects) {
        // A null objects array makes getArgCount return 0 and bindTo bind nothing.
        this.first = s;
        this.second = objects;
    }

    
    /**
     * Entries in this set are matched by reference (==) rather than equals, because it is backed
     * by an IdentityHashMap.
     */
    public BindingHolder(androidx.room.RoomDatabase database) {
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = database;
    }
}
