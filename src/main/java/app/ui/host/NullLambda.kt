package app.ui.host

// LocalHost 的默认值工厂：始终返回 null。
object NullLambda : () -> Nothing? {

    /**
     * Reading LocalHost with no provider gives null, which lets resolveHost fall through to its
     * other lookups.
     */
    override fun invoke(): Nothing? = null
}
