// Stand-in for the Kotlin runtime's StringsKt, under the name that the code calls.
package S0;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class k_2 {
    public static String Z(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static List<String> a0(CharSequence text, String[] delimiters) {
        String regex = Arrays.stream(delimiters).map(Pattern::quote).collect(Collectors.joining("|"));
        return Arrays.asList(text.toString().split(regex, -1));
    }

    public static CharSequence d0(CharSequence text) {
        return text.toString().strip();
    }
}
