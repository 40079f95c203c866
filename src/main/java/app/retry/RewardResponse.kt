/*
 * Wraps a single outcome of any type, which may be null.
 */
package app.retry

class RewardResponse(@JvmField val outcome: Any?)
