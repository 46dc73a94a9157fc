// Stand-in for the Flutter engine's MethodCall, under the name that the code calls.
package N;

import java.util.Map;

public final class Q_2 {
    public final String f;
    public final Object arguments;

    public Q_2(String method, Object arguments) {
        this.f = method;
        this.arguments = arguments;
    }

    /**
     * JSONObject arguments throw here. Flutter's MethodCall reads them with opt.
     */
    public Object j(String key) {
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
