/*
 * Replays the leader or referee success step, or the registration captcha, when Compose restarts
 * their recompose scope. caseIndex 0 and 1 pick the leader and referee SuccessStep, which take the
 * same argument list. Any other value picks CaptchaComponent, which reads arg1 as a CaptchaState
 * and content as u1.c_2.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.auth.CaptchaState;
import app.ui.auth.RegisterScreenKt;
import h1.Unit;
import h1.d_2;
import u1.Function2;

// Recompose restart block for the success steps and the captcha component.
public final class MultiRoleComposableWrapper implements Function2 {
    public final int caseIndex;
    public final Object arg1;
    public final String title;
    public final d_2 content;
    public final u1.a_2 body;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The captcha constructor fixes caseIndex at 2, the default branch, and stores its u1.c_2
     * callback in the d_2 content field.
     */
    public MultiRoleComposableWrapper(CaptchaState a1, String t, u1.c_2 c, u1.a_2 b,
                                      String st, Modifier m, int flags){
        this.arg1=a1; this.title=t; this.content=c; this.body=b;
        this.subtitle=st; this.modifier=m; this.changedFlags=flags; this.caseIndex=2;
    }
    /**
     * caseIndex comes from the caller: 0 and 1 lead to the success steps, while any other value
     * routes to CaptchaComponent, which casts arg1 to CaptchaState.
     */
    public MultiRoleComposableWrapper(String t, String st, u1.a_2 b, u1.a_2 a,
                                      u1.a_2 c, Modifier m, int flags, int index){
        this.title=t; this.subtitle=st; this.body=b; this.arg1=a;
        this.content=c; this.modifier=m; this.changedFlags=flags; this.caseIndex=index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the force bit before updateChangedFlags, so the chosen composable runs
        // even when its arguments are unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (caseIndex) {
            case 0:
                // arg1 and content are cast back to u1.a_2, the types the second constructor
                // stored.
                LeaderApplyComponents.SuccessStep(this.title, subtitle, body,
                        (u1.a_2) arg1, (u1.a_2) content, modifier, composer, changed);
                break;
            case 1:
                RefereeApplyScreensKt.SuccessStep(this.title, subtitle, body,
                        (u1.a_2) arg1, (u1.a_2) content, modifier, composer, changed);
                break;
            default:
                // The argument order differs from the success steps: the captcha state comes
                // first, then title, content, body and subtitle.
                RegisterScreenKt.CaptchaComponent((CaptchaState) arg1, this.title, (u1.c_2) content,
                        body, subtitle, modifier, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
