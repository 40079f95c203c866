// Stand-in for the media library's seek map and clock interfaces.
package k4

import app.purchases.SeekPoints

interface c_2 {
    fun b(l: Long): Long

    fun r(j: Long, j2: Long): Long

    fun y(): Boolean

    fun h(j: Long, j2: Long): Long

    fun i(j: Long, j2: Long): Long

    fun e(j: Long, j2: Long): Long

    fun A(): Long

    fun D(j: Long): Long

    fun E(p0: Long, p1: Long): Long

    fun j(position: Long): SeekPoints
}
