/*
 * Packs one of many small deferred ads jobs into a single Runnable: each constructor stores its
 * argument as target together with a fixed kind, and run() switches on kind, casts target back to
 * that type and does the job. The jobs include notifying callbacks across remote interfaces with
 * logged failures, clearing held references and views, telling listeners the app went to the
 * background, draining a report queue on the running thread, and running a wrapped Runnable or one
 * taken from an AtomicReference. The LoadResultSink constructor uses kind 29, which the switch
 * handles in its default branch.
 */
package app.ads2;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.qa_2;
import com.google.android.gms.internal.ads.qd_2;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.se_2;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.tf_2;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.x2_2;
import com.google.android.gms.internal.ads.zg;

import adcore.ActiveRequest;
import adcore.AdEventSink;
import adcore.AdLoadCallbackHolder;
import adcore.AdLoadNotifier;
import adcore.AdLog;
import adcore.ForegroundListener;
import adcore.LoadFailure;
import adcore.LoadResultSink;
import adcore.PendingAdAction;
import adcore.PlayerHost;
import adcore.Releasable;
import adcore.ReportTarget;
import adcore.RequestRegistry;

import connection.ConnectionListener;
import connection.ConnectionTask;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import marker.RunMarker;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AdTask implements Runnable
{
	/**
	 * Chosen by the constructor and final, so an instance always repeats the same branch; each
	 * constructor pairs one kind with one argument type, which keeps the cast in that branch
	 * valid.
	 */
	public final int kind;
	/**
	 * The constructor argument, kept as Object and cast back in run() to the type its kind
	 * expects.
	 */
	public final Object target;

	// Each constructor fixes the kind, which selects the work done here
	@Override
	public final void run()
	{
		switch (kind)
		{
			case 0:
				((zzl) target).M2();
				return;
			case 1:
			{
				Thread.currentThread();
				((zzb) target).zza();
				return;
			}
			case 2:
			{
				((zzj) target).zzb();
				return;
			}
			case 3:
			{
				// Fails the pending task with a TIMEOUT IOException; a task that already has a
				// result or failure is left as it was.
				TaskCompletionSource callbacks = (TaskCompletionSource) target;
				// The warning is logged only when trySetException returns true.
				if (callbacks.trySetException(new IOException("TIMEOUT")))
				{
					Log.w("Rpc", "No response");
				}
				return;
			}
			case 5:
			{
				ConnectionListener listener = ((ConnectionTask) target).listener;
				ConnectionResult result = new ConnectionResult(4);
				((com.google.android.gms.common.api.internal.c_2.c_3) listener).b(result);
				return;
			}
			case 6:
				// Priority 0 is Android's default thread priority; setting it first makes the
				// wrapped work run at that level whatever the pooled thread had before.
				android.os.Process.setThreadPriority(0);
				((Runnable) target).run();
				return;
			case 7:
			{
				com.google.android.gms.internal.ads.q_2 source = (com.google.android.gms.internal.ads.q_2) (Releasable) target;
				com.google.android.gms.internal.ads.r_2[] entries = source.p;
				for (com.google.android.gms.internal.ads.r_2 entry : entries)
				{
					// f is cleared only together with A, so an entry whose A is already null keeps
					// its f; m(true) is called on every entry regardless.
					entry.m(true);
					if (entry.A != null)
					{
						entry.A = null;
						entry.f = null;
					}
				}
				qd_2 holder = source.i;
				if ((qz) holder.c != null)
				{
					holder.c = null;
				}
				holder.d_4 = null;
				return;
			}
			case 8:
				((AdEventSink) target).dispatch(3);
				return;
			case 9:
				// Holding c makes the check of d and e, the reset of d and the listener calls a
				// single step for any code that also locks c.
				synchronized (((g2_2) target).c)
				{
					g2_2 monitor = (g2_2) target;
					// Both flags must be true; d is cleared before notifying, so running this task
					// again logs that the app is still foreground instead of notifying twice.
					if (monitor.d && monitor.e)
					{
						monitor.d = false;
						AdLog.debug("App went background");
						for (ForegroundListener listener : monitor.f)
						{
							// Each listener has its own try, so one that throws is logged and the
							// remaining listeners are still notified.
							try
							{
								listener.onForegroundChanged(false);
							}
							catch (Exception ex)
							{
								AdLog.error("", ex);
							}
						}
					}
					else
					{
						AdLog.debug("App is still foreground");
					}
				}
				return;
			case 10:
				x2_2.d((x2_2) target);
				return;
			case 11:
			{
				f7_2 listener = (f7_2) target;
				// Nothing is sent when no callback is attached, and a RemoteException from the
				// remote side is only logged as a warning, never rethrown.
				if (listener.a.a != null)
				{
					try
					{
						listener.a.a.g(1);
					}
					catch (RemoteException ex)
					{
						AdLog.warnWithCause("Could not notify onAdFailedToLoad event.", ex);
					}
				}
				return;
			}
			case 12:
			{
				AdLoadCallbackHolder holder = (AdLoadCallbackHolder) target;
				if (holder.callback != null)
				{
					try
					{
						holder.callback.g(1);
					}
					catch (RemoteException ex)
					{
						AdLog.warnWithCause("Could not notify onAdFailedToLoad event.", ex);
					}
				}
				return;
			}
			case 13:
			{
				qa_2 callback = ((h7_2) target).a;
				if (callback != null)
				{
					try
					{
						// Completion is reported with an empty immutable list, so the callback
						// sees a finished call with no items.
						callback.Z0(Collections.emptyList());
					}
					catch (RemoteException ex)
					{
						AdLog.warnWithCause("Could not notify onComplete event.", ex);
					}
				}
				return;
			}
			case 14:
			{
				se_2 callbacks2 = (se_2) target;
				if (callbacks2 != null)
				{
					try
					{
						callbacks2.e(1);
					}
					catch (RemoteException ex)
					{
						AdLog.reportRemoteFailure("#007 Could not call remote method.", ex);
					}
				}
				return;
			}
			case 15:
			{
				p7_2 reporter = (p7_2) target;
				// Sends queued reports until the thread is interrupted
				while (true)
				{
					t7_2 report;
					ReportTarget reportTarget;
					try
					{
						// take() blocks while the queue is empty, so the thread waits between
						// reports; an interrupt during that wait is what ends the loop.
						report = reporter.a.take();
						reportTarget = report.b();
					}
					catch (InterruptedException ex)
					{
						AdLog.warnWithCause("CsiReporter:reporter interrupted", ex);
						return;
					}
					// TextUtils.isEmpty is true for null or empty, so a report without a target
					// value is taken off the queue and dropped unsent.
					if (!TextUtils.isEmpty(reportTarget.value))
					{
						LinkedHashMap<String, String> baseParams = reporter.b;
						Map<String, String> params;
						synchronized (report.c)
						{
							zzs.zzg().a();
							params = report.b;
						}
						reporter.b(reporter.a(baseParams, params), reportTarget);
					}
				}
			}
			case 16:
			{
				la_2 connection = (la_2) target;
				if (connection.a != null)
				{
					// With a non-null a the connection is closed and any Binder commands pending
					// on this thread are flushed to the kernel at once; a null a makes the task a
					// no-op.
					connection.a.disconnect();
					Binder.flushPendingCommands();
				}
				return;
			}
			case 17:
				((PendingAdAction) target).perform();
				return;
			case 18:
			{
				tf_2 view = (tf_2) (sf_2) target;
				if (view.h && view.q.getParent() != null)
				{
					view.b.removeView(view.q);
				}
				if (view.p != null)
				{
					long start = zzs.zzj().b();
					if (view.g.getBitmap(view.p) != null)
					{
						view.r = true;
					}
					// For example, readings of 1000 and 1040 give elapsed 40; with f at 30 the
					// spinner is suspended and 40 is stored under spinner_jank.
					long elapsed = zzs.zzj().b() - start;
					if (zze.zzc())
					{
						zze.zza(new StringBuilder(46).append("Spinner frame grab took ").append(elapsed).append("ms")
								.toString());
					}
					if (elapsed > view.f)
					{
						AdLog.warn("Spinner frame grab crossed jank threshold! Suspending spinner.");
						// Clearing p stops later grabs, since this whole block runs only while p
						// is non-null.
						view.k = false;
						view.p = null;
						t7_2 report = view.d;
						if (report != null)
						{
							report.c("spinner_jank", Long.toString(elapsed));
						}
					}
				}
				return;
			}
			case 19:
			{
				RequestRegistry registry = zzs.zzy();
				ActiveRequest request = (ActiveRequest) target;
				registry.requests.remove(request);
				return;
			}
			case 20:
			{
				kg host = (kg) target;
				host.a.S();
				zzl overlay = host.a.j();
				if (overlay != null)
				{
					overlay.zzv();
				}
				return;
			}
			case 21:
			{
				String value = (String) target;
				p7_2 reporter = zzs.zzg().a();
				// A value already in reporter.g is not sent; any other goes out with sdkVersion
				// and ue as its parameters, passed with the base map b and a null target.
				if (!reporter.g.contains(value))
				{
					LinkedHashMap<String, String> params = new LinkedHashMap<>();
					params.put("sdkVersion", reporter.f);
					params.put("ue", value);
					reporter.b(reporter.a(reporter.b, params), null);
				}
				return;
			}
			case 22:
			{
				IObjectWrapper handle = (IObjectWrapper) target;
				zzs.zzr().k(handle);
				return;
			}
			case 23:
				mg.v0((mg) target);
				return;
			case 24:
			{
				vg task = (vg) target;
				if (zzs.zzg().f().zzI())
				{
					String string = zzs.zzg().f().zzK();
					if (!zzs.zzm().zze(task.a, string, task.b.a))
					{
						zzs.zzg().f().zzJ(false);
						zzs.zzg().f().zzL("");
					}
				}
				return;
			}
			case 25:
				((PlayerHost) target).player.d.a();
				return;
			case 26:
			{
				zg state = ((PlayerHost) target).player.d;
				// b() and the i flag are written under the state's own monitor, so code locking
				// the same object sees both or neither.
				synchronized (state)
				{
					state.b();
					state.i = true;
				}
				return;
			}
			case 27:
			{
				AdLoadNotifier notifier = (AdLoadNotifier) target;
				m9_2 listener = notifier.eventHolder.d;
				if (listener != null)
				{
					try
					{
						o5_2 info = notifier.adInfoSource.zzb();
						Context context = notifier.context;
						listener.i2(info, ObjectWrapper.wrap(context));
					}
					catch (RemoteException ex)
					{
						AdLog.error("RemoteException when notifyAdLoad is called", ex);
					}
				}
				return;
			}
			case 28:
			{
				// getAndSet(null) claims the runnable atomically, so among tasks sharing one
				// reference it runs at most once and later runs find null.
				Runnable runnable = (Runnable) ((AtomicReference) target).getAndSet(null);
				if (runnable != null)
				{
					runnable.run();
				}
				return;
			}
			// Only the LoadResultSink constructor reaches here, with kind 29, and reports a
			// LoadFailure with code 3.
			default:
				((LoadResultSink) target).onFailure(new LoadFailure(3));
				return;
		}
	}

	public AdTask(zzl overlay) { this.kind = 0; this.target = overlay; }

	public AdTask(zzb zzbTarget) { this.kind = 1; this.target = zzbTarget; }

	public AdTask(zzj zzjTarget) { this.kind = 2; this.target = zzjTarget; }

	public AdTask(ActiveRequest request) { this.kind = 19; this.target = request; }

	public AdTask(String string) { this.kind = 21; this.target = string; }

	public AdTask(PlayerHost host) { this.kind = 25; this.target = host; }

	/**
	 * The marker only selects kind 26 instead of 25 and is not stored.
	 */
	public AdTask(PlayerHost host, RunMarker marker) { this.kind = 26; this.target = host; }

	public AdTask(kg kgTarget) { this.kind = 20; this.target = kgTarget; }

	public AdTask(mg mgTarget) { this.kind = 23; this.target = mgTarget; }

	public AdTask(vg vgTarget) { this.kind = 24; this.target = vgTarget; }

	public AdTask(IObjectWrapper handle) { this.kind = 22; this.target = handle; }

	public AdTask(Releasable releasable) { this.kind = 7; this.target = releasable; }

	public AdTask(AdEventSink sink) { this.kind = 8; this.target = sink; }

	public AdTask(AdLoadCallbackHolder holder) { this.kind = 12; this.target = holder; }

	public AdTask(PendingAdAction action) { this.kind = 17; this.target = action; }

	public AdTask(sf_2 spinner) { this.kind = 18; this.target = spinner; }

	public AdTask(AtomicReference reference) { this.kind = 28; this.target = reference; }

	public AdTask(se_2 callbacks) { this.kind = 14; this.target = callbacks; }

	public AdTask(la_2 connection) { this.kind = 16; this.target = connection; }

	public AdTask(p7_2 reporter) { this.kind = 15; this.target = reporter; }

	public AdTask(h7_2 h7Target) { this.kind = 13; this.target = h7Target; }

	public AdTask(f7_2 f7Target) { this.kind = 11; this.target = f7Target; }

	public AdTask(x2_2 x2Target) { this.kind = 10; this.target = x2Target; }

	public AdTask(g2_2 monitor) { this.kind = 9; this.target = monitor; }

	public AdTask(Runnable runnable) { this.kind = 6; this.target = runnable; }

	public AdTask(AdLoadNotifier notifier) { this.kind = 27; this.target = notifier; }

	public AdTask(LoadResultSink sink) { this.kind = 29; this.target = sink; }

	public AdTask(TaskCompletionSource callbacks) { this.kind = 3; this.target = callbacks; }

	public AdTask(ConnectionTask task) { this.kind = 5; this.target = task; }

}
