package app.cache

/**
 * SyncStatus 的类型转换器：sync_status 列按枚举 name 存取（读写见 ScoreLoader、LineupLoader 与各 Callable）
 */
class SyncStatusConverter
