package app.ranking

/** 带名次的条目，RankingComparator 按 rank 排序 */
open class RankedItem(@JvmField val rank: Int)
