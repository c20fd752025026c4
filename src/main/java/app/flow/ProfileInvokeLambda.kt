/*
 * Wraps a suspending block so calling the instance runs it.
 */
package app.flow

class ProfileInvokeLambda(
    private val block: suspend () -> Any?,
) {
    suspend operator fun invoke() = block()
}
