/*
 * Pairs a ComfortLevel with title, period, suggestion and risk texts for one entry; getDescription
 * and getTime are extra names that return the suggest and period values.
 */
package drying;

import comfort.ComfortLevel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for one life-index entry. All five values are set once in the constructor, and
 * only getters are exposed.
 */
public final class DryingAdvice {
    private final ComfortLevel level;
    private final String title;
    private final String period;
    private final String suggest;
    private final String risk;

    public DryingAdvice(ComfortLevel level, String title, String period, String suggest, String risk) {
        // Each argument goes to Intrinsics.checkNotNullParameter together with its own parameter name, and this happens
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(suggest, "suggest");
        Intrinsics.checkNotNullParameter(risk, "risk");
        // Any failed check throws before these assignments, so no instance ever holds a null
        // field.
        this.level = level;
        this.title = title;
        this.period = period;
        this.suggest = suggest;
        this.risk = risk;
    }

    public final ComfortLevel getLevel() {
        return this.level;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final String getRisk() {
        return this.risk;
    }

    public final String getSuggest() {
        return this.suggest;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Same value as getSuggest; both read the one suggest field.
     */
    public final String getDescription() {
        return this.suggest;
    }

    /**
     * Same value as getPeriod, so callers using either name see identical text.
     */
    public final String getTime() {
        return this.period;
    }
}
