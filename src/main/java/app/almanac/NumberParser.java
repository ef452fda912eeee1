package app.almanac;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

// Turns a regex match into an integer, or null when it does not fit
final class NumberParser extends Lambda<Integer> implements Function1<MatchResult, Integer> {
    public static final NumberParser INSTANCE = new NumberParser();

    NumberParser() {
        super(1);
    }

    /**
     * parseScaleNumber applies this to each run of digits it matches in the scale text.
     */
    @Override
    public final Integer invoke(MatchResult it) {
        return StringsKt.toIntOrNull(it.getValue());
    }
}
