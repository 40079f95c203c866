/*
 * A reward given as a type string and an integer amount.
 */
package app.retry

class RewardItem(@JvmField val type: String, @JvmField val amount: Int)
