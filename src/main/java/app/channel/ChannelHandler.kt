/*
 * Routes callbacks from many listener interfaces to one target object, choosing a branch by the
 * integer kind given to the constructor, so each instance serves as one specific handler. Each
 * method casts target, and for several methods also its argument, to the type its branch expects,
 * so pairing a kind with the wrong target fails with ClassCastException only when the callback
 * fires. The branches cover cue entries, image availability, completers for camera shutdown and
 * futures, error replies on Pigeon channels, a failed location lookup, and a method channel that
 * writes widget state into shared preferences and then refreshes all widgets.
 */
package app.channel

import A.h2_2
import app.ble.board.DoorStore
import app.widget.DoorsWidgetHelper
import helpers.LauncherHelper

import A1.i_2
import A1.x_2

import B3.f_2
import B3.g_2
import B3.h

import G.D0_2
import G.g0_2
import G.i0_2
import G.t0_2
import G.z_2

import G3.G_2

import J4.w_2

import K2.e

import L.o_2

import M.F_2
import M.Q_2
import M.n0_2
import M.o0_2

import S3.n_2

import T4.k_2

import U4.p
import U4.q_2

import W.m_2

import Y0.H_2

import Z4.r_2
import Z4.s_2
import Z4.u_2

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.util.Log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import q0.j_2

import app.camera.H6
import app.camera.L_2
import app.camera.v4_2

/**
 * kind only matters in methods with more than one branch; methods with a single branch ignore it,
 * so there the target type alone must match.
 */
class ChannelHandler(val target: Any, val kind: Int) :
    i_2, j_2, n0_2, f_2, h, g_2, p, g0_2, U4.c_2, Y0.g_2, U4.b_2 {
    override fun a(l: Long): Long {
        val t = target as x_2
        // Multiplies before dividing so small values keep precision, then passes bounds 0 and t.j
        // − 1 to H_2.k; for example l = 2,000,000 with t.e = 48,000 gives 96,000 before the bounds
        // apply.
        return H_2.k(l * t.e / 1000000L, 0L, t.j - 1L)
    }

    override fun accept(o: Any?) {
        when (kind) {
            17 -> {
                val t = target as X1.h
                val timing = o as X1.a_2
                val startUs = timing.b
                val cues = timing.a
                val encoded = DoorsWidgetHelper.marshallBundles(timing.c, cues)
                val g = X1.g_2(startUs, encoded)
                // The entry is added to t.c whether or not it is also handed to t.f below.
                t.c.add(g)
                val d = t.j
                // -9223372036854775807L marks an unset time
                if (d == -9223372036854775807L || timing.d >= d) t.f(g)
            }
            else -> (target as G_2).b(o as X1.a_2)
        }
    }

    override fun b(o: Any?, m: k_2) {
        val t = target as Z4.c_2
        // The first list element must be a Long; this cast sits outside the try, so a bad argument
        // throws here instead of producing an error reply.
        val l = (o as List<*>)[0] as Long
        // Replies with a one-element list holding null on success; a Z4.l_2 becomes its q, r and s
        // fields, and any other throwable becomes its class name, text and cause with stack trace.
        m.e(try {
            t.a.c.a(l, Z4.b_2(t)); listOf(null)
        } catch (e: Throwable) {
            if (e is Z4.l_2) listOf(e.q, e.r, e.s)
            else listOf(
                e::class.java.simpleName,
                e.toString(),
                "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}",
            )
        })
    }

    override fun c(o: Any?) {
        when (kind) {
            6 -> {
            val t = target as e
                // Ignores o and passes the target's own f to h.
                t.h(t.f)
            }
            else -> (target as I2.f_2).a(o as Location)
        }
    }

    override fun d(o: o0_2) {
        when (kind) {
            3 -> {
                val t = target as t0_2
                // t.s is incremented under the t.q lock before t.h runs, so code that reads t.s
                // under the same lock sees the count.
                synchronized(t.q) { t.s++ }
                t.h(o)
            }
            else -> {
        val t = target as n_2
        try {
            // A null image and an IllegalStateException both report the same failure for the
            // current request t.q through t.o; when there is no current request, nothing is
            // reported.
            val image = o.acquireLatestImage()
            L_2.a("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = ${(t.q as o_2?)?.a}, image.isNull = ${image == null}")
            if (image != null) t.m(image)
            else (t.q as o_2?)?.let { t.o(L.e(it.a, i0_2("Failed to acquire latest image", 2, null))) }
        } catch (e: IllegalStateException) {
            (t.q as o_2?)?.let { t.o(L.e(it.a, i0_2("Failed to acquire latest image", 2, e))) }
        }
            }
        }
    }

    override fun e(o: Any?) {
        when (kind) {
            21 -> {
                val t = (target as u_2).r
                if (o is List<*>) {
                    // A reply list of one element or fewer counts as success and logs nothing; a
                    // longer list or a non-list reply logs the failure with identifier t.
                    if (o.size > 1) {
                        Result.failure<Unit>(Z4.l_2(o[0] as String, o[1] as String, o[2] as String?))
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $t")
                    }
                } else {
                    Result.failure<Unit>(Z4.l_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.", ""))
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $t")
                }
            }
            14 -> {
                val t = target as ChannelHandler
                val handled = try {
                    // A null reply and unparsable JSON both count as not handled, so w_2.f always
                    // receives a boolean; the handler wrapped here is itself a ChannelHandler
                    // whose target is w_2.
                    if (o == null) false else (o as JSONObject).getBoolean("handled")
                } catch (e: JSONException) {
                    Log.e("KeyEventChannel", "Unable to unpack JSON message: $e"); false
                }
                (t.target as w_2).f(handled)
            }
            // Kinds 23 to 28 share one reply path and differ only in the API name used in error
            // messages and in which target type supplies the identifier: r_2 for 23 to 25, s_2 for
            // 26 to 28.
            23, 24, 25, 26, 27, 28 -> {
                val name = when (kind) {
                    23 -> "AspectRatioStrategy"; 24 -> "Camera"; 25 -> "Camera2CameraControl"
                    26 -> "Camera2CameraInfo"; 27 -> "CameraCharacteristics"; else -> "CameraCharacteristicsKey"
                }
                val t = when (kind) {
                    23, 24, 25 -> (target as r_2).r
                    else -> (target as s_2).r
                }
                if (o is List<*>) {
                    if (o.size > 1) unnamed.d_2.q(Z4.l_2(o[0] as String, o[1] as String, o[2] as String?), name, t)
                } else unnamed.d_2.v("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.$name.pigeon_newInstance'.", "", name, t)
            }
            else -> {
                // Every kind not matched above is treated as the CameraControl reply and needs an
                // r_2 target.
                val t = (target as r_2).r
                if (o is List<*>) {
                    if (o.size > 1) unnamed.d_2.q(Z4.l_2(o[0] as String, o[1] as String, o[2] as String?), "CameraControl", t)
                } else unnamed.d_2.v("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.", "", "CameraControl", t)
            }
        }
    }

    override fun g() {
        val t = target as S.h
        synchronized(t.b) {
            // A missing listener is only logged; t.c still runs while t.b is held.
            if (t.d == null) L_2.l("ScreenFlashWrapper", "apply: pendingListener is null!")
            t.c()
        }
    }

    /**
     * Each branch keeps or schedules the completer e and returns a label string describing the
     * future.
     */
    override fun j(e: q0.i_2): Any {
        return when (kind) {
            2 -> {
                val t = target as z_2
                t.n.f()
                if (t.o.a()) {
                    val dfsm = t.o.getValue() as D0_2
                    // Disabling, clearing and resetting d to -1 happen in one block on dfsm.a, so
                    // other code that locks dfsm.a never sees a partial reset.
                    synchronized(dfsm.a) {
                        dfsm.b.disable()
                        dfsm.c.clear()
                        dfsm.d = -1
                    }
                }
                val repository = t.a
                // With no cameras in b, the existing future d or R.i_2.s is used; otherwise every
                // camera moves into c, each release gets a completion callback, b is emptied, and
                // one future d is created once and reused by later calls.
                val shutdown: K3.c_2 = synchronized(repository.a) {
                    if (repository.b.isEmpty()) {
                        repository.d ?: R.i_2.s
                    } else {
                        // The new future's completer goes to a kind-10 handler that stores it in
                        // repository.e under repository.a; JVM monitors are reentrant, so taking
                        // that lock again on this thread inside this block does not deadlock.
                        val future = repository.d ?: H6.a(ChannelHandler(repository, 10)).also { repository.d = it }
                        repository.c.addAll(repository.b.values)
                        for (cam: F_2 in repository.b.values) {
                            val stateF = cam.release()
                            stateF.a(v4_2.a(), B.i_2(16, repository, cam))
                        }
                        repository.b.clear()
                        future
                    }
                }
                // When the shutdown future finishes, B.i_2(2, t, e) runs on t.d and receives the
                // completer.
                shutdown.a(t.d, B.i_2(2, t, e))
                "CameraX shutdownInternal"
            }
            10 -> {
                val t = target as Q_2
                // Stores the completer under t.a, the same lock the shutdown branch holds while it
                // moves cameras.
                synchronized(t.a) { t.e = e }; "CameraRepository-deinit"
            }
            11 -> {
                val t = target as D2.i_2
                // The work is posted to the executor from v4_2.d() instead of running inline; the
                // label records the uptime at which the fetch was scheduled.
                v4_2.d().execute(B.i_2(20, t, e))
                "$t [fetch@${SystemClock.uptimeMillis()}]"
            }
            15 -> {
                val t = target as m_2; t.o = e
                "SettableFuture hashCode: ${t.hashCode()}"
            }
            else -> {
                val t = target as W.o_2
                t.B = e
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun onComplete(j: B3.j_2) {
        val t = target as h2_2
        // A failed task and a null response both report the same error built from A.e.g(3) and
        // A.e.f(3).
        if (!j.f()) {
            (t.r as T4.l_2).error(A.e.g(3), A.e.f(3), null)
            return
        }
        val response = j.e() as y3.d_2?
        if (response != null) {
            val states = response.a.r
            // Reports true when either q or r of the states is set, and false when the states are
            // absent.
            val enabled = states != null && (states.q || states.r)
            (t.r as T4.l_2).success(enabled)
        } else
            (t.r as T4.l_2).error(A.e.g(3), A.e.f(3), null)
    }

    override fun onFailure(exception: Exception) {
        val t = target as I2.f_2
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        // The exception itself is not logged; only a fixed message and error code 2 are passed on.
        t.onError(2)
    }

    override fun onMethodCall(call: U4.o_2, result: q_2) {
        val context = (target as LauncherHelper).context
        val store = DoorStore.Companion.from(context)
        // prefs may be null; each writer then skips its write but still refreshes widgets and
        // replies with success.
        val prefs = store.prefs
        when (call.method) {
            "publish" -> {
                // A missing payload is stored as the JSON text {}.
                val payload = call.argument("payload") as String? ?: "{}"
                prefs?.edit()?.putString("payload", payload)?.apply()
                DoorsWidgetHelper.updateAllWidgets(context)
                result.success(null)
            }
            "publishSession" -> {
                val u = call.argument<String?>("user")
                prefs?.edit()
                    ?.putString("session", JSONObject().put("user", u).toString())
                    ?.apply()
                DoorsWidgetHelper.updateAllWidgets(context)
                result.success(null)
            }
            "clear" -> {
                prefs?.edit()?.clear()?.apply()
                // Besides clearing every key in the door store, this drops panic_armed_until from
                // a second, separate preferences file.
                context.getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).edit()
                    .remove("panic_armed_until").apply()
                DoorsWidgetHelper.updateAllWidgets(context)
                result.success(null)
            }
            "armDiscreetSos" -> {
                // Unlike the other writers, this one does not refresh widgets.
                prefs?.edit()?.putBoolean("discreet_sos", true)?.apply()
                result.success(null)
            }
            "pendingLog" -> result.success(store.readPendingLogEntries())
            "forgetLog" -> {
                // Without ids, every entry is kept; for entries with ids a, b and c and ids [b],
                // pending_log is rewritten holding only a and c.
                val ids = (call.argument("ids") as List<*>? ?: emptyList<Any?>()).toSet()
                val kept = JSONArray()
                for (entry in store.readPendingLogEntries()) {
                    // a malformed entry is kept
                    val id = runCatching { JSONObject(entry).optString("id") }.getOrDefault("")
                    if (id !in ids) kept.put(entry)
                }
                prefs?.edit()?.putString("pending_log", kept.toString())?.apply()
                result.success(null)
            }
            "takePendingAction" -> {
                var action: String? = null
                if (prefs != null) {
                    val a = prefs.getString("pending_action", null)
                    if (a != null) {
                        // a pending action is taken once and expires after two minutes
                        val at = prefs.getLong("pending_action_at", 0)
                        // Both keys are removed before the age check, so an expired action is
                        // discarded and never returned by a later call.
                        prefs.edit().remove("pending_action").remove("pending_action_at").apply()
                        // A missing timestamp reads as 0, which makes the age the whole current
                        // time, so the action is dropped; one written 90,000 ms ago passes the
                        // 120,000 ms limit.
                        if (System.currentTimeMillis() - at <= 2 * 60_000) action = a
                    }
                }
                result.success(action)
            }
            else -> result.notImplemented()
        }
    }
}
