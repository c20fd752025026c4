/*
 * Lets callers trigger a view model's single action without knowing its concrete type.
 */
package app.ui.host

/** A view model that runs one action when asked. */
interface ViewModelHost {
    fun onAction()
}
