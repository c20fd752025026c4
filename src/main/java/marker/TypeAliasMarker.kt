package marker

/**
 * 标记类型别名（MatchModels.kt）
 */
@Target(AnnotationTarget.TYPEALIAS)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeAliasMarker
