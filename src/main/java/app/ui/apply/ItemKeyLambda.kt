package app.ui.apply

// Content type for each lazy list item: always none, after looking up the item at the index.
class ItemKeyLambda
(
    private val items: List<*>,
    private val kind: Int
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // Throws for an index outside the list, so the list must match the item count.
        items[index]
        
        return null
    }
}
