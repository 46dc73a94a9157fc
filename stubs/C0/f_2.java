// Stand-in for the Kotlin runtime's CollectionsKt, under the name that the code calls.
package C0;

import java.util.Collection;

public final class f_2 {
    public static int T(Collection<?> items) {
        return items.size();
    }
}
