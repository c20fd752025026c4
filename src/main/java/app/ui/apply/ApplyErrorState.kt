/*
 * Carries the failure message of the check-in application submit as an ApplyState.
 */
package app.ui.apply

data class ApplyErrorState(val message: String) : ApplyState() {
    /**
     * Prints as Error(...) instead of the class name, with the message included as is.
     */
    override fun toString(): String = "Error(message=$message)"
}
