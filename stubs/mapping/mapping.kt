// Reward to map conversion of the merged ads helpers.
package mapping

import app.retry.RewardItem

object RewardMapper {
    @JvmStatic
    fun toMap(reward: RewardItem): Map<String, Any?> = mapOf("type" to reward.type, "amount" to reward.amount)
}
