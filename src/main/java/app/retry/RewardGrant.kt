/*
 * An optional reward and any further rewards; the further rewards default to an empty list.
 */
package app.retry

class RewardGrant(@JvmField val reward: RewardItem?, @JvmField val moreRewards: List<RewardItem> = emptyList())
