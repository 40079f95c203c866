/*
 * Draws a random multiplier within 25 percent of 1.0, in [0.75, 1.25), from one sample of a shared
 * generator. A companion object holds one ready-made instance.
 */
package app.retry

import kotlin.jvm.internal.Lambda
import randomness.Sources

class JitterSampler(arity: Int) : Lambda<Double>(arity), Function0<Double> {
    
    override fun invoke(): Double {
        val jitterFactor = 0.25
        val minMultiplier = 1.0 - jitterFactor  // 0.75
        val maxMultiplier = 1.0 + jitterFactor  // 1.25
        
        val sample = Sources.random.generator().nextDouble()
        
        // Add overflow protection
        val range = maxMultiplier - minMultiplier
        val rawValue = if (range.isInfinite() && minMultiplier.isFinite() && maxMultiplier.isFinite()) {
            val half = (maxMultiplier / 2 - minMultiplier / 2) * sample
            minMultiplier + half + half
        } else {
            // The sample is mapped linearly: a sample of 0.5 gives 0.75 + 0.5 × 0.5 = 1.0, and a
            // sample of 0 gives 0.75.
            minMultiplier + sample * range
        }
        
        // Keep the upper bound exclusive
        return if (rawValue >= maxMultiplier) Math.nextAfter(maxMultiplier, Double.NEGATIVE_INFINITY) else rawValue
    }

    companion object {
        @JvmField
        val instance = JitterSampler(0)
    }
}
