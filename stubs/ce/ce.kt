// The Kotlin runtime's continuation base, as the renamed package ce: the project's coroutine.ContinuationImpl.
package ce

typealias c_2 = coroutine.ContinuationImpl
