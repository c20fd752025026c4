/*
 * Result subtype holding a failure value and integer code; the constructor passes priority, its
 * third argument, to Result.
 */
package app.flow;

public final class ErrorState extends Result {
   public final int code;
   public final Object value;

   public ErrorState(final Object value, final int code, final int priority) {
      super(priority);
      this.value = value;
      this.code = code;
   }
}
