/*
 * Orders six kinds of records by one key each. The instance's variant fixes which type both
 * arguments are cast to and which key is compared.
 */
package app.auth;

import com.example.omrg.data.model.DoudizhuRankingData;
import com.example.omrg.data.model.LeaderTodo;
import com.example.omrg.data.model.RefereeMatch;
import com.example.omrg.data.model.SwimmingEntryData;

import app.navigation.NavItem;
import app.ranking.RankedItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RankingComparator implements Comparator {
    public final int variant;

    public RankingComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be of the type the variant expects, or the cast throws
        // ClassCastException. Any variant other than 0 to 4 falls through to RankedItem by rank.
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((LeaderTodo) obj).getDeadline(), ((LeaderTodo) obj2).getDeadline());
            case 1:
                return ComparisonsKt.compareValues(((RefereeMatch) obj).getStartTime(), ((RefereeMatch) obj2).getStartTime());
            case 2:
                return ComparisonsKt.compareValues(((DoudizhuRankingData) obj).getRank(), ((DoudizhuRankingData) obj2).getRank());
            case 3:
                return ComparisonsKt.compareValues(((SwimmingEntryData) obj).getRank(), ((SwimmingEntryData) obj2).getRank());
            case 4:
                return ComparisonsKt.compareValues(((NavItem) obj).order, ((NavItem) obj2).order);
            default:
                return ComparisonsKt.compareValues(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
        }
    }
}
