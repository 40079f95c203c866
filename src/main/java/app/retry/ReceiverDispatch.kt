/*
 * Routes several two-argument function references through one Function2 class, picking the target
 * by the kind value fixed at construction. Each branch casts both arguments and the bound receiver
 * to the types its target needs, so a mismatched kind, receiver or argument throws
 * ClassCastException. Kind 0 logs a message, kind 1 resolves a token, kind 2 evaluates a registry
 * rule, and every other kind schedules work on a TimerQueue.
 */
package app.retry

import logging.LogConfig
import logging.LoggerHolder
import evaluation.Evaluator
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.core.LogLevel
import rules.Registry
import timers.TimerQueue
import tokens.TokenService

class ReceiverDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p1 as String
                val level = p2 as Boolean
                // Throws unless the bound receiver is a SyncScheduler. The cast value itself is
                // not used.
                receiver as SyncScheduler
                // True logs as an error. False logs as a warning, and only when the configured
                // level allows it.
                if (level) {
                    LoggerHolder.handler.error(message, null)
                } else {
                    val warn = LogLevel.WARN
                    val handler = LoggerHolder.handler
                    // Warnings are written only when the configured level compares at or below
                    // WARN.
                    if (LogConfig.level.compareTo(warn) <= 0) {
                        // The prefixed level name is passed as the first argument and the message
                        // as the second.
                        handler.warn("[Purchases] - " + warn.name, message)
                    }
                }
                Unit
            }
            1 -> {
                val token = p1 as String?
                val continuation = p2 as Continuation<Any?>
                val self = receiver as TokenService
                // The value that resolve returns becomes this call's result, unlike the branches
                // that return Unit.
                TokenService.resolve(self, token, continuation)
            }
            2 -> {
                val registry = p1 as Registry
                val ruleIndex = (p2 as Number).toInt()
                val self = receiver as Evaluator
                // Short-circuit: a blocked index never reaches ruleAt. For example, if index 3 is
                // blocked, matched is false and rule 3 is never looked up.
                val matched = !registry.isBlocked(ruleIndex) && registry.ruleAt(ruleIndex).matches()
                // The outcome is stored on the evaluator as well as returned.
                self.matched = matched
                matched
            }
            3 -> {
                // A null id is passed to schedule as is.
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            4 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            5 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            6 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            7 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            8 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            9 -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
            else -> {
                val id = p1 as Long?
                val requestHandler = p2 as ke.l
                val self = receiver as TimerQueue
                self.schedule(id, requestHandler)
                Unit
            }
        }
    }
}
