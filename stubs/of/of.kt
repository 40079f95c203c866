// Stand-in for kotlinx.serialization's JSON path (renamed): the marker of a removed level.
package of

object m_2 {
    @JvmField
    val a: Any = m_2
}
