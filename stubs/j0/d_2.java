// Stand-in for the Flutter engine's FlutterActivity, under the name that the code calls:
// it keeps one method-call handler per channel and hands the Dart side's calls to it.
package j0;

import N.Q_2;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import s0.h_2;

import t0.k_2;

public class d_2 extends Activity {
    private final Map<String, k_2> handlers = new HashMap<>();

    public final void setMethodCallHandler(String channel, k_2 handler) {
        handlers.put(channel, handler);
    }

    public final void invokeMethod(String channel, Q_2 call, h_2 result) {
        k_2 handler = handlers.get(channel);
        if (handler == null) {
            result.b();
        } else {
            handler.d(call, result);
        }
    }
}
