/*
 * Connects a named message channel to the printer. Method d turns a printText call into a
 * MainActivity.printTicket run and reports success or an error code. Method c unpacks a JSON
 * handled flag for a wrapped callback. The delegate field holds a different kind of object for
 * each role, so a handler instance only works for the entry point that matches what it was built
 * with.
 */
package app.printer.bridge;

import N.Q_2;

import android.util.Log;

import com.example.posflutter.MainActivity;

import j0.u_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import s0.h_2;

import t0.c_2;
import t0.k_2;

public final class PrintChannelHandler implements k_2, c_2 {

    public final Object delegate;

    public PrintChannelHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void c(Object obj) {
        // A null message, or a handled field that is missing or malformed, leaves this false, and
        // the callback receives false.
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        // The delegate is a handler wrapping the key event callback.
        Object callback = ((PrintChannelHandler) this.delegate).delegate;
        ((u_2) callback).a(handled);
    }

    @Override
    public void d(Q_2 call, h_2 result) {
        Object activity = this.delegate;
        Intrinsics.checkNotNullParameter(call, "call");
        // Any other method name is answered through result.b() without printing.
        if (!Intrinsics.areEqual(call.f, "printText")) {
            result.b();
            return;
        }
        String title = (String) call.j("title");
        if (title == null) {
            title = "";
        }
        // A missing or empty title becomes TICKET; printTicket applies the same fallback again
        // after trimming lines.
        String ticketTitle = title.length() == 0 ? "TICKET" : title;
        String rawBody = (String) call.j("body");
        String body = rawBody == null ? "" : rawBody;
        List list = (List) call.j("tableRows");
        String footer = (String) call.j("footer");
        if (footer == null) {
            footer = "";
        }
        try {
            ((MainActivity) activity).printTicket(ticketTitle, body, footer, list);
            result.c(null);
        } catch (IllegalStateException e) {
            Log.e("MainActivity", "Printer not ready", e);
            result.a("PRINTER_NOT_READY", e.getMessage(), null);
        } catch (Exception e2) {
            Log.e("MainActivity", "Printer failure", e2);
            result.a("PRINTER_ERROR", e2.getMessage(), null);
        }
    }
}
