// Stand-in for sqflite's database worker interface and task (renamed).
package qc

interface i_2 {
    fun c(task: g_2)

    fun start()

    fun a()
}

class g_2(@JvmField val b: Runnable)
