/*
 * Builds a lookup table from EmptyStateType ordinals to the branch numbers 1 to 5, so switch
 * statements can branch on these fixed numbers.
 */
package ui.home.components;

import com.example.omrg.data.model.EmptyStateType;

public abstract class EmptyStateTypeMappings {
   // Maps each EmptyStateType ordinal to its branch index in switch statements.
   public static final int[] $SwitchMap$com$example$omrg$data$model$EmptyStateType;

   static {
      // Sized to the enum's constant count at runtime. Any constant not listed below keeps the
      // default 0, which is none of 1 to 5.
      int[] mappings = new int[EmptyStateType.values().length];
      // Each assignment has its own try block, so a constant missing at runtime raises
      // NoSuchFieldError only for its own entry and the other entries are still filled.
      try {
         mappings[EmptyStateType.NO_LIVE_MATCHES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[EmptyStateType.NO_LEADER_TODOS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[EmptyStateType.NO_REFEREE_TODOS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[EmptyStateType.NO_UPCOMING_MATCHES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[EmptyStateType.NO_HISTORICAL_RECORDS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$example$omrg$data$model$EmptyStateType = mappings;
   }
}
