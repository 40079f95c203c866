// Reward request of the merged ads helpers: the sink its result map is sent to.
package rewards

class RewardRequest(@JvmField val result: channels.EventSink)
