/*
 * Stateless singleton Route; all uses share the single INSTANCE.
 */
package app.ui.apply;

public final class ApplyRoute extends Route {
   public static final ApplyRoute INSTANCE = new ApplyRoute();
}
