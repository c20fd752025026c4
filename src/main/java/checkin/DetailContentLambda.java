/*
 * Replays one of two composable calls with arguments captured at construction, in the form Compose
 * uses to restart a scope: invoke takes a Composer and an int and returns once the call is done.
 * The constructor used fixes kind. The Integer/String constructor sets 0 and targets
 * CheckinScreenKt.FilterChipRow. The TeamMatchDetailItem constructor sets 1 and targets
 * LineupEditScreenKt.lineupDetailCard. The five Object fields carry that call's arguments, and
 * $flags carries its changed mask.
 */
package checkin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.omrg.data.model.TeamMatchDetailItem;

import java.util.List;

import app.leader.lineup.LineupEditScreenKt;

public final class DetailContentLambda implements u1.e_2 {
    public final /* synthetic */ int $flags;
    public final /* synthetic */ int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final u1.a_2 action;
    public final h1.d_2 callback;

    public DetailContentLambda(Integer num, String str, u1.a_2 function0, u1.a_2 function02, u1.a_2 function03, int i) {
        this.kind = 0;
        this.first = num;
        this.second = str;
        this.action = function0;
        // For kind 0 the second function lands in third and the third in callback, and invoke
        // reads them back from those same fields, so the constructor and invoke must change
        // together.
        this.third = function02;
        this.callback = function03;
        this.$flags = i;
    }

    public DetailContentLambda(TeamMatchDetailItem teamMatchDetailItem, List list, List list2, u1.a_2 function0, u1.c_2 function1, int i) {
        this.kind = 1;
        this.first = teamMatchDetailItem;
        this.second = list;
        this.third = list2;
        this.action = function0;
        this.callback = function1;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h1.q_2 unit = h1.q_2.a;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Bit 0 is set in the stored mask before updateChangedFlags rewrites it for the
                // re-run call.
                int i = this.$flags | 1;
                CheckinScreenKt.FilterChipRow((Integer) this.first, (String) this.second, this.action, (u1.a_2) this.third, (u1.a_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = this.$flags | 1;
                LineupEditScreenKt.lineupDetailCard((TeamMatchDetailItem) this.first, (List) this.second, (List) this.third, this.action, (u1.c_2) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return unit;
        }
    }
}
