// Stand-in for the crypto library's FIPS check: this JVM does not restrict it to FIPS.
package f9

object a_2 {
    @JvmStatic
    fun a(): Boolean = false
}
