// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler, under the name that the code calls.
package t0;

import N.Q_2;

import s0.h_2;

public interface k_2 {
    void d(Q_2 call, h_2 result);
}
