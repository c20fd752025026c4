package app.sport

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

    companion object {
        /** Keyed by the normalised snake_case name, which is the code. */
        val byName: Map<String, SportType> = entries.associateBy { it.code }

        fun fromCode(code: String): SportType? = byName[code]
    }
}
