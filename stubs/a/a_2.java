// Stand-in for the Kotlin runtime's CollectionsKt, under the name that the code calls.
package a;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    public static <T> List<T> C(T item) {
        return Collections.singletonList(item);
    }
}
