// Stand-in for the Flutter engine's BinaryMessenger.BinaryReply, under the name that the code calls.
package t0;

public interface c_2 {
    void c(Object reply);
}
