/*
 * Holds two untyped fields, target and delegate, whose meaning is set by whichever constructor
 * ran, and reuses them across unrelated callback roles. Those roles are a banner event relay, a
 * crash marker file, a task-completion forwarder, a signal-generation result handler, a cell-info
 * collector, a map pair, a Firebase token continuation and a plain selection/arguments pair. Each
 * method casts the fields to the types its matching constructor stored. Calling a method on an
 * instance built by a different constructor therefore fails at the cast. Nothing is shared between
 * roles beyond the two fields of one instance.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenlavio.console.activity.main.LocationCollector;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.internal.ads.bf_2;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;


import e9.re_2;
import e9.ts0;
import e9.vp;
import e9.xf_2;


import ir.tapsell.sdk.g_2;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.CellInfo;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import m9.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import script.ScriptValue;

import trackers.Trackers;

/**
 * Implements several callback interfaces at once so one instance type can be handed to the ads,
 * tasks and scripting APIs; only the methods matching the constructor used do meaningful work.
 */
public class EventRelay implements CustomEventBannerListener, ts0, x_2, OnCompleteListener, Continuation {

    /**
     * Primary value for the active role: an adapter, callback, name, receiver, context, key or
     * map, depending on the constructor.
     */
    public Object target;

    /**
     * Partner value for the active role: the listener, generator, argument array, owner, intent,
     * collector or queue.
     */
    public Object delegate;


    /**
     * Selection pair: target holds the SQL selection string and delegate its bound arguments;
     * RingtoneUris reads both fields back directly.
     */
    public EventRelay(String str, String[] strArr) {
        target = str;
        this.delegate = strArr;
    }

    /**
     * The order is swapped here: the generator goes in delegate and the result callback in target,
     * which is what b and v expect.
     */
    public EventRelay(zzt signalGenerator, bf_2 callback) {
        this.delegate = signalGenerator;
        this.target = callback;
    }


    /**
     * Banner relay: every listener callback below forwards to the MediationBannerListener with
     * this adapter as the source.
     */
    public EventRelay(CustomEventAdapter customEventAdapter, MediationBannerListener mediationBannerListener) {
        this.target = customEventAdapter;
        this.delegate = mediationBannerListener;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        vp.zzd("Custom event adapter called onAdFailedToLoad.");
        MediationBannerListener mediationBannerListener = (MediationBannerListener) delegate;
        // Passes the AdError on unchanged; the int overload below passes a bare error code
        // instead.
        mediationBannerListener.onAdFailedToLoad((CustomEventAdapter) this.target, adError);
        return;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        vp.zzd("Custom event adapter called onAdFailedToLoad.");
        MediationBannerListener mediationBannerListener = (MediationBannerListener) delegate;
        mediationBannerListener.onAdFailedToLoad((CustomEventAdapter) this.target, i);
        return;
    }

    @Override
    public void onAdClicked() {
        vp.zzd("Custom event adapter called onAdClicked.");
        MediationBannerListener mediationBannerListener = (MediationBannerListener) delegate;

        mediationBannerListener.onAdClicked((CustomEventAdapter) this.target);
    }


    @Override
    public void onAdOpened() {
        vp.zzd("Custom event adapter called onAdOpened.");
        ((MediationBannerListener) delegate).onAdOpened((CustomEventAdapter) this.target);
    }


    @Override
    public void onAdLeftApplication() {
        vp.zzd("Custom event adapter called onAdLeftApplication.");
        ((MediationBannerListener) delegate).onAdLeftApplication((CustomEventAdapter) (target));

    }


    @Override
    public void onAdClosed() {
        vp.zzd("Custom event adapter called onAdClosed.");
        ((MediationBannerListener) delegate).onAdClosed((CustomEventAdapter) (target));

    }


    @Override
    public void onAdLoaded(View view) {
        vp.zzd("Custom event adapter called onAdLoaded.");
        // The adapter keeps the loaded banner view before the listener is told.
        ((CustomEventAdapter) this.target).a = view;
        ((MediationBannerListener) delegate).onAdLoaded((CustomEventAdapter) (target));
    }


    /**
     * Returns true only when the marker did not exist and was created now. An existing file makes
     * createNewFile return false. An IOException is logged with the marker name and also gives
     * false. Needs an instance from the String/LocationCollector constructor.
     */
    public boolean createMarkerFile() {
        boolean created;
        try {
            created = this.markerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics",
                    new StringBuilder("Error creating marker: ").append((String) this.target).toString(), e);
            created = false;
        }
        return created;
    }

    /**
     * Intent-forwarding role: the receiver gets this Intent once the task it is attached to
     * completes.
     */
    public EventRelay(hc.e_2 receiver, Intent intent) {
        this.target = receiver;
        this.delegate = intent;
    }

    /**
     * Runs when the task finishes whether it succeeded or failed, since the task is never
     * inspected, and hands the stored Intent to the receiver's a.
     */
    @Override
    public void onComplete(Task task) {
        ((hc.e_2) this.target).a((Intent) this.delegate);
    }

    /**
     * Resolves the marker as a child of the collector's crash directory, named by the string in
     * target; the file itself is not touched here.
     */
    public File markerFile() {
        return new File(((LocationCollector) this.delegate).getCrashDir(), (String) this.target);
    }

    /**
     * Pairs a Trackers owner with a key so e can apply a script value under that key.
     */
    public EventRelay(Trackers owner, String str) {
        this.delegate = owner;
        this.target = str;
    }


    /**
     * Calls w on the owner with the stored key and the given value, then returns the owner so
     * calls can be chained.
     */
    @Override
    public Trackers e(ScriptValue l2) {
        ((Trackers) this.delegate).w((String) this.target, l2);
        return (Trackers) this.delegate;
    }

    /**
     * Success path of signal generation. With the flag off, the callback gets an error message.
     * With null info, it gets an all-null success logged with rid -1. Unparsable request JSON or a
     * missing request_id gives an error plus an sgf event with a reason. Otherwise the three info
     * fields are passed on and an sgs event records the request id.
     */
    @Override
    public void b(Object info) {
        zzaf queryInfo = (zzaf) info;
        // Checked on every call, so the flag can switch generation off at runtime.
        if (!re_2.d.c.a(xf_2.L4).booleanValue()) {
            try {
                ((bf_2) this.target).b("QueryInfo generation has been disabled.");
            } catch (RemoteException e) {
                vp.zzf("QueryInfo generation has been disabled.".concat(String.valueOf(e)));
            }
        } else {
            try {
                if (queryInfo == null) {
                    ((bf_2) this.target).V0(null, null, null);
                    // The success event is recorded with the placeholder request id -1 because
                    // there is no request to read one from.
                    zzt.M2((zzt) this.delegate, "sgs", "rid", "-1");
                } else {
                    JSONObject request = null;
                    try {
                        request = new JSONObject(queryInfo.zzb);
                    } catch (JSONException e) {
                        vp.zzi("Failed to create JSON object from the request string.");
                        ((bf_2) this.target).b("Internal error for request JSON: ".concat(String.valueOf(e)));
                        zzt.M2((zzt) this.delegate, "sgf", "sgf_reason", "request_invalid");
                        return;
                    }

                    // optString with an empty default turns both an absent key and an empty value
                    // into "", so the single isEmpty check covers both cases.
                    String val = request.optString("request_id", "");
                    if (TextUtils.isEmpty(val)) {
                        vp.zzi("The request ID is empty in request JSON.");
                        ((bf_2) this.target).b("Internal error: request ID is empty in request JSON.");
                        zzt.M2((zzt) this.delegate, "sgf", "sgf_reason", "rid_missing");
                        return;
                    }

                    // When this flag is on, the request JSON is stored under its request id before
                    // the callback is told.
                    boolean result = re_2.d.c.a(xf_2.E4).booleanValue();
                    if (result) {
                        ((zzt) this.delegate).k.zza(val, queryInfo.zzb);
                    }

                    ((bf_2) this.target).V0(queryInfo.zza, queryInfo.zzb, queryInfo.zzc);
                    zzt.M2((zzt) this.delegate, "sgs", "rid", val);


                }
            } catch (RemoteException e) {
                // A RemoteException from any callback call ends handling here; events recorded
                // before it stay recorded.
                vp.zzg("", e);
            }
        }
    }

    /**
     * Failure path of signal generation: reports the throwable through td_2 under the tag
     * SignalGeneratorImpl.generateSignals, records an sgf event with the message as reason, then
     * sends the callback an error string. A null message reads as "null", e.g. "Internal error.
     * null", because String.valueOf is applied.
     */
    @Override
    public void v(Throwable th) {
        String message = th.getMessage();
        kf_2 adsConfig = zzs.zzg();
        td_2.d(adsConfig.e, adsConfig.f).a(th, "SignalGeneratorImpl.generateSignals");
        zzt.M2((zzt) this.delegate, "sgf", "sgf_reason", message);

        try {
            String internal_error = "Internal error. ".concat(String.valueOf(message));
            ((bf_2) this.target).b(internal_error);
        } catch (RemoteException e) {
            vp.zzg("", e);
        }
    }

    /**
     * Cell-info role: target keeps the context and delegate an oe.a_2 built from it.
     */
    public EventRelay(Context context) {
        this.target = context;
        this.delegate = new oe.a_2(context);
    }

    /**
     * Appends the current cells to the shared UserExtraInfo. It returns early if b() is false,
     * then sets up once under the collector's lock and rechecks d. Cells are read under the lock,
     * with a() as fallback when the list is empty, and copied out. Each call only adds entries and
     * never clears earlier ones, so repeated calls grow cellList.
     */
    public void updateCellInfo() {
        if (!((oe.a_2) this.delegate).b()) {
            return;
        }

        oe.a_2 collector = (oe.a_2) this.delegate;
        synchronized (collector) {
            // d marks setup as done, so the lock plus this check runs setup at most once even with
            // concurrent callers.
            if (!collector.d) {
                if (collector.b()) {
                    collector.d = true;
                    if (collector.c == null) {
                        // The reader type depends on the API level: d_2 from 18 on, b_2 below.
                        collector.b = Build.VERSION.SDK_INT >= 18 ? collector.new d_2(null) : new oe.a_2.b_2(null);
                        collector.c = (TelephonyManager) collector.a.getSystemService("phone");
                        TelephonyManager telephonyManager = collector.c;
                        if (telephonyManager != null) {
                            telephonyManager.getPhoneType();
                        }
                    }
                }
            }
        }

        boolean isExtraCollection = false;
        oe.a_2 stateCollector = (oe.a_2) this.delegate;
        // Read under the same lock so a setup finished on another thread is seen.
        synchronized (stateCollector) {
            isExtraCollection = stateCollector.d;
        }

        if (!isExtraCollection) {
            return;
        }

        ArrayList<ir.tapsell.sdk.f.j.a_2> cells = new ArrayList<>();
        oe.a_2 cellCollector = (oe.a_2) this.delegate;
        synchronized (cellCollector) {
            List<ir.tapsell.sdk.f.j.a_2> current = cellCollector.b.a(cellCollector.c);
            if (current.isEmpty()) {
                // Single-cell fallback used only when the list call returned nothing; a null
                // fallback leaves cells empty and the method returns below.
                ir.tapsell.sdk.f.j.a_2 fallback = cellCollector.a();
                if (fallback != null) {
                    cells.add(fallback);
                    cells.addAll(Collections.<ir.tapsell.sdk.f.j.a_2>emptyList());
                }
            } else {
                cells.addAll(current);
                cells.addAll(Collections.<ir.tapsell.sdk.f.j.a_2>emptyList());
            }
        }

        // Copied so the loop below runs outside the lock.
        ArrayList<ir.tapsell.sdk.f.j.a_2> snapshot = new ArrayList<>(cells);
        if (snapshot.isEmpty()) {
            return;
        }

        // cellList may start null and is created on first use.
        UserExtraInfo userExtraInfo = g_2.f.a();
        if (userExtraInfo.cellList == null) {
            userExtraInfo.cellList = new ArrayList();
        }

        for (ir.tapsell.sdk.f.j.a_2 cell : snapshot) {
            CellInfo cellInfo = new CellInfo();
            // Field mapping as used here: a to radio, d to cid, e to lac, b to mcc, c to mnc, i to
            // psc.
            cellInfo.radio = cell.a;
            cellInfo.cid = cell.d;
            cellInfo.lac = cell.e;
            cellInfo.mcc = cell.b;
            cellInfo.mnc = cell.c;
            cellInfo.psc = cell.i;
            userExtraInfo.cellList.add(cellInfo);
        }
    }


    /**
     * Map-pair role. Code 4 picks a ConcurrentHashMap with initial capacity 16, load factor 0.75
     * and concurrency level 10, plus a ReferenceQueue. Any other value, e.g. 0, gives two plain
     * HashMaps without synchronisation.
     */
    public EventRelay(int i) {
        if (i != 4) {
            this.target = new HashMap();
            this.delegate = new HashMap();
        } else {
            this.target = new ConcurrentHashMap(16, 0.75f, 10);
            this.delegate = new ReferenceQueue();
        }

        return;
    }


    /**
     * Token role: pairs the messaging instance with a string for the continuation below.
     */
    public EventRelay(FirebaseMessaging firebaseMessaging, String str) {
        this.delegate = firebaseMessaging;
        this.target = str;
    }

    /**
     * Continuation that ignores the incoming task and returns the Task from getToken().
     */
    @Override
    public Object then(Task task) {
        FirebaseMessaging firebaseMessaging = ((FirebaseMessaging) this.delegate);
        String val = (String) this.target;
        // FirebaseMessaging's private gmsRpc/requestDeduplicator: its public getToken() makes the same deduplicated request.
        return firebaseMessaging.getToken();
    }

    /**
     * Crash-marker role: target is the marker's file name and delegate supplies the crash
     * directory.
     */
    public EventRelay(String str, LocationCollector collector) {
        this.target = str;
        this.delegate = collector;
    }

}
