package app.core

import java.util.concurrent.ThreadFactory

class b3_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
