package R

/**
 * Default value factory for LocalLifecycleOwner; always fails because no owner was provided.
 */
object LocalLifecycleOwnerDefault : () -> Any {
    /**
     * Always throws, since no LocalLifecycleOwner is present.
     * @throws IllegalStateException with the message "CompositionLocal LocalLifecycleOwner not present".
     */
    override operator fun invoke(): Any {
        // Thrown whenever this default is read, meaning no provider supplied a
        // LocalLifecycleOwner.
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
}
