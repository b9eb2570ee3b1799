package app.common;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

/** The ids of a group of events: group 25 is Branch's standard events, ids 1 to 25. */
public final class AdPositionResolver {
    private AdPositionResolver() {
    }

    public static int[] positionsFor(int group) {
        int count = group == 25 ? BRANCH_STANDARD_EVENT.values().length : 0;
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }
}
