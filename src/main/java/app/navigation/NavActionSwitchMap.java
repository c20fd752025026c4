/*
 * Table from NavItem ordinals to switch case numbers; CHECKIN gets case 1 and every other entry
 * keeps the array default of 0.
 */
package app.navigation;

public abstract class NavActionSwitchMap {

    public static final int[] $SwitchMap$app$navigation$NavItem;

    static {
        int[] is = new int[NavItem.values().length];
        try {
            is[NavItem.CHECKIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$navigation$NavItem = is;
    }
}
