/*
 * Role-choice click action: variant 0 sends "leader" to onRoleSelected, any other variant sends
 * "referee", and if onRoleSelected is null, fallback runs instead; every path returns h1.q_2.a.
 */
package app.ui.apply;

public final class RoleSelectAction implements u1.a_2 {

    public final int variant;

    public final u1.c_2 onRoleSelected;
    /**
     * Must be non-null whenever onRoleSelected is null, because it is then called without a check.
     */
    public final u1.a_2 fallback;

    public RoleSelectAction(u1.c_2 onRoleSelected, u1.a_2 fallback, int variant) {
        this.variant = variant;
        this.onRoleSelected = onRoleSelected;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {

        // Only 0 picks leader; 1, or any other number, gives referee.
        switch (variant) {
            case 0:
                {
                    u1.c_2 function1 = onRoleSelected;
                    if (function1 != null) {
                        function1.invoke("leader");
                    } else {
                        fallback.invoke();
                    }
                    return h1.q_2.a;
                }
            default:
                {
                    u1.c_2 function12 = onRoleSelected;
                    if (function12 != null) {
                        function12.invoke("referee");
                    } else {
                        fallback.invoke();
                    }
                    return h1.q_2.a;
                }
        }
    }


}
