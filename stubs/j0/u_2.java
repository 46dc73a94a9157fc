// Stand-in for the Flutter engine's key-event responder callback, under the name that the code calls.
package j0;

public interface u_2 {
    void a(boolean handled);
}
