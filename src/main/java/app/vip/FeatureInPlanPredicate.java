package app.vip;

import java.util.List;
import java.util.function.Predicate;

/**
 * Accepts a VipFeature whose boxed feature id is in the given list; any other input type throws
 * ClassCastException.
 */
public final class FeatureInPlanPredicate implements Predicate {
    public final List planFeatureIds;

    public FeatureInPlanPredicate(List list) {
        this.planFeatureIds = list;
    }

    @Override
    public final boolean test(Object obj) {
        return this.planFeatureIds.contains(((VipFeature) obj).getFeatId());
    }
}
