// Stand-in for the Flutter engine's MethodChannel.Result, under the name that the code calls.
package s0;

public interface h_2 {
    void a(String code, String message, Object details);

    void b();

    void c(Object value);
}
