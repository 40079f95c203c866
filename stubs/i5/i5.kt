// Stand-in for a flow collector that keeps each value in a k0.a_2, as the renamed package i5.
package i5

import kotlinx.coroutines.flow.FlowCollector

class a_2(private val target: k0.a_2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.a = value
    }
}
