/*
 * Maps the backend's sport codes to enum constants with Chinese display names, and resolves
 * free-form names by normalising them to those codes.
 */
package app.sport

import java.util.Locale

/** The sports the app scores, by their backend code. */
enum class SportType(val code: String, val displayName: String) {
    FOOTBALL("football", "足球"),
    BASKETBALL("basketball", "篮球"),
    BADMINTON("badminton", "羽毛球"),
    TABLE_TENNIS("table_tennis", "乒乓球"),
    VOLLEYBALL("volleyball", "排球"),
    DOUDIZHU("doudizhu", "斗地主"),
    GUANDAN("guandan", "掼蛋"),
    SWIMMING("swimming", "游泳"),
    TUG_OF_WAR("tug_of_war", "拔河");

    /**
     * byName is built from entries with associateBy, so each code must be unique or a later entry
     * replaces an earlier one.
     */
    companion object {
        /** Keyed by the normalised snake_case name, which is the code. */
        val byName: Map<String, SportType> = entries.associateBy { it.code }

        /**
         * Exact, case-sensitive lookup with no normalisation; an unknown code returns null.
         */
        fun fromCode(code: String): SportType? = byName[code]

        /**
         * Worked example: "Tug-of-War-2" loses "-2", lowercases to "tug-of-war", turns hyphens
         * into underscores and matches TUG_OF_WAR; only one trailing -digits group is stripped.
         */
        fun lookupByName(name: String?): SportType? {
            // A null or blank name returns null without any lookup.
            if (name == null || name.isBlank()) return null

            // 1. 标准化输入：移除数字后缀 (如 "9M-1" -> "9m") 和空格
            val norm = name.trim()
                .replace(Regex("-\\d+$"), "")  // 移除 "-1", "-2" 等数字后缀
                .lowercase(Locale.ROOT)
                .replace(Regex("[-\\s]+"), "_")  // 连字符和空格转下划线
                .trim('_')

            // An input such as "-1" normalizes to empty and returns null. " Table Tennis " becomes
            // "table_tennis".
            if (norm.isEmpty()) return null

            // 2. 精确匹配（使用 byName map）
            return SportType.byName[norm]
        }
    }
}
