/*
 * Stateless singleton Route; all uses share the single INSTANCE.
 */
package app.ui.apply;

public final class HomeRoute extends Route {
   public static final HomeRoute INSTANCE = new HomeRoute();
}
