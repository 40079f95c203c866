/*
 * Checks the retry helpers with time, randomness and logging all under the test's control. A
 * virtual-time scheduler measures how long delayAction suspends, and a pinned Random source probes
 * the range of the jitter. ReceiverDispatch is driven with a fixed call shape, where only the kind
 * code chooses which receiver operation runs. Tests that replace process-wide state
 * (Sources.random.source, LoggerHolder.logger, LogConfig.level) swap it and later put it back. The
 * seen list collects callback values in the order they fire.
 */
package app.retry

import app.core.LogLevel
import evaluation.Evaluator
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import logging.LogConfig
import logging.LogHandler
import logging.LoggerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import randomness.Sources
import rules.Registry
import rules.Rule
import timers.TimerQueue
import tokens.TokenService

class RetryTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with this list empty.
     */
    private val seen = ArrayList<Any?>()

    /**
     * Only kind varies between calls: arity 2, name "f" and signature "f()V" are fixed. The two
     * arguments go straight to invoke, and kind picks the receiver operation, as the
     * receiverDispatchRoutesByKind cases show.
     */
    private fun dispatch(receiver: Any, kind: Int, p1: Any?, p2: Any?) =
        ReceiverDispatch(2, receiver, null, "f", "f()V", 0, kind).invoke(p1, p2)

    @Test fun delayActionWaitsWholeMilliseconds() {
        val scheduler = TestCoroutineScheduler()
        // Under StandardTestDispatcher the launched coroutine runs only when the scheduler
        // advances. advanceUntilIdle runs it and skips virtual time across its delay, so
        // currentTime then reads the total delay.
        CoroutineScope(StandardTestDispatcher(scheduler)).launch { delayAction(1.2345) }
        scheduler.advanceUntilIdle()
        // 1.2345 seconds comes out as 1234 ms, not 1235: the part below a whole millisecond is
        // dropped rather than rounded.
        assertEquals(1234L, scheduler.currentTime)
    }

    @Test fun jitterStaysInItsBounds() {
        val saved = Sources.random.source
        fun sample(x: Double): Double {
            // A Random whose nextDouble always returns x pins the value the sampler draws.
            Sources.random.source = object : Random() { override fun nextDouble() = x }
            return JitterSampler.instance.invoke()
        }
        // At 0.0 the sample is 0.75, and just below 1.0 it is just below 1.25. So the jitter
        // covers the half-open range from 0.75 up to 1.25.
        assertEquals(0.75, sample(0.0), 0.0)
        assertEquals(Math.nextDown(1.25), sample(Math.nextDown(1.0)), 0.0)
        Sources.random.source = saved
    }

    @Test fun continuationResumesDispatch() {
        // Records whatever value the outer continuation is resumed with.
        val outer = object : coroutine.ContinuationImpl(null) { override fun invokeSuspend(result: Any?) = seen.add(result) }
        var waiting: Continuation<Any?>? = null
        // The callback records its tag and keeps the continuation it is given. It returns
        // COROUTINE_SUSPENDED, so dispatch stays suspended until that continuation is resumed by
        // hand.
        val callback = { tag: Any?, cont: Any? -> seen.add(tag); waiting = cont as Continuation<Any?>; COROUTINE_SUSPENDED }
        val block = { "done" }
        SyncScheduler().dispatch("sync", null, callback as Function2<Any?, Any?, Any?>, block as Function0<Any?>, 0, outer)
        // Resuming lets dispatch run block and pass "done" to the outer continuation. seen
        // therefore holds the tag first, then the result.
        waiting!!.resume(Unit)
        assertEquals(listOf("sync", "done"), seen)
    }

    @Test fun receiverDispatchRoutesByKind() {
        val saved = LoggerHolder.logger
        // The recording logger makes the route each message took readable from seen.
        LoggerHolder.logger = object : LogHandler {
            override fun warn(tag: String, message: String) { seen.add("$tag: $message") }
            override fun error(message: String, throwable: Throwable?) { seen.add("error: $message") }
        }
        // With true, kind 0 logs "a" through error. With false it logs "b" through warn, which
        // adds the prefix shown in the assertion.
        dispatch(SyncScheduler(), 0, "a", true)
        dispatch(SyncScheduler(), 0, "b", false)
        // At ERROR level the warning for "c" is filtered out and never reaches the handler.
        LogConfig.level = LogLevel.ERROR
        dispatch(SyncScheduler(), 0, "c", false)
        LogConfig.level = LogLevel.INFO
        LoggerHolder.logger = saved
        assertEquals(listOf("error: a", "[Purchases] - WARN: b"), seen)
        // Kind 1 looks the key up in the TokenService map and returns "v" for "t" as the call's
        // own result.
        assertEquals("v", dispatch(TokenService(mapOf("t" to "v")), 1, "t", Continuation<Any?>(EmptyCoroutineContext) {}))
        val evaluator = Evaluator()
        val registry = Registry(listOf(Rule { true }, Rule { true }), setOf(1))
        // Only the index differs between the two calls. Index 0 returns true and sets matched,
        // while index 1, the value in the registry's set, does neither.
        assertEquals(true, dispatch(evaluator, 2, registry, 0) == true && evaluator.matched)
        assertEquals(false, dispatch(evaluator, 2, registry, 1) == true || evaluator.matched)
        val queue = TimerQueue()
        val handler = object : ke.l {}
        // Kind 3 schedules with the Long delay and kind 11 with a null delay. queue.scheduled
        // keeps both pairs in call order.
        dispatch(queue, 3, 5L, handler)
        dispatch(queue, 11, null, handler)
        assertEquals(listOf(5L to handler, null to handler), queue.scheduled)
    }
}
