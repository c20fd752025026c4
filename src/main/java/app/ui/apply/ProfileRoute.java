package app.ui.apply;

/**
 * Stateless singleton route; navigation code should compare against INSTANCE.
 */
public final class ProfileRoute extends Route {
   public static final ProfileRoute INSTANCE = new ProfileRoute();
}
