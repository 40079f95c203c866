/*
 * Packs several unrelated one-shot jobs into one two-argument suspend lambda, with caseIndex
 * choosing the job: enqueueing blobs for prefetch, a topic lookup, a pair of per-file values,
 * PBKDF2 key derivation, building a share chooser intent, pruning stored providers, running a
 * callback, blocking on a coroutine, and a comparison. Each instance captures an input and a
 * payload. create copies the task for a new coroutine, keeping or replacing the input depending on
 * the case. invokeSuspend casts both values to the types its branch expects and runs to completion
 * without returning a suspension marker, and invoke chains create and invokeSuspend.
 */
package app.config

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import p.h3_2
import coroutine.SuspendLambda

/**
 * The constructor is private, so the secondary constructors below fix caseIndex and decide whether
 * input starts as null; the arity 2 given to SuspendLambda matches the two-argument function type
 * the class implements.
 */
class SuspendTask2 private constructor(
    val caseIndex: Int,
    var input: Any?,
    val payload: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Builds a fresh task that shares caseIndex and payload, so one stored task can start many
     * coroutines. For example, a case 8 task created with a scope argument takes that scope as
     * input, while a case 3 task keeps its salt string whatever value is passed.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Cases 5, 7, 8 and 9 take the new argument as input; the others keep their captured input
        val taskInput = when (caseIndex) {
            0, 1, 2, 3, 4, 6 -> input
            else -> value
        }
        return SuspendTask2(caseIndex, taskInput, payload, continuation as Continuation<Any?>) as Continuation<Unit>
    }
    /**
     * A task built from a two-argument function always runs case 8.
     */
    constructor(p: (Any?, Any?) -> Any?, continuation: Continuation<Any?>?) : this(8, null, p, continuation)
    /**
     * Input starts null, and for cases 0 to 4 and 6 create keeps that null, so those cases get a
     * usable input only from the four-argument constructor.
     */
    constructor(payload: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : this(caseIndex, null, payload, continuation)
    /**
     * For cases that create rebinds, the input given here is replaced by the argument passed to
     * create.
     */
    constructor(p: Any?, payload: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : this(caseIndex, p, payload, continuation)
    /**
     * Every branch first passes result to kotlin.a_2.b, then reads input and payload through
     * casts, so a task whose captured values do not match its case fails with ClassCastException.
     */
    public final override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                kotlin.a_2.b(result)
                val snapshotKeys = this.input as ArrayList<*>
                val blobs = this.payload as BlobRepository
                var enqueued = 0
                for (key in snapshotKeys) {
                    val s = key as String
                    // Only keys passing both checks are handed to enqueue, and the log reports that
                    // count.
                    if (BlobNameValidator.INSTANCE.isValid(s) && !blobs.stored.contains(s)) {
                        blobs.enqueue(s, BlobPriority.LOW)
                        enqueued++
                    }
                }
                val level = fa.b1_2.VERBOSE
                // The message is built only when qa.n_2.a compares at or below VERBOSE.
                if (qa.n_2.a.compareTo(level) <= 0) {
                    qa.i0_2.a_5.verbose(e1.b.h(level, StringBuilder("[Purchases] - ")), "Enqueued $enqueued remote config blob(s) for prefetch.")
                }
            }
            1 -> {
                kotlin.a_2.b(result)
                val owner = this.input as RemoteConfigManager
                val type = this.payload as TopicType
                // Returns null without touching topics when owner.remoteConfigEnabled is false.
                return if (!owner.remoteConfigEnabled) null else owner.topics.get(type)
            }
            2 -> {
                kotlin.a_2.b(result)
                val fileA = this.input as java.io.File
                // Each file's value comes from db.b applied to the file and to y5.g_2.i of the
                // same file; the pair keeps input first and payload second.
                val sha1A = y5.g_2.i(fileA)
                val md5A = db.b(fileA, sha1A)
                val fileB = this.payload as java.io.File
                val sha1B = y5.g_2.i(fileB)
                val md5B = db.b(fileB, sha1B)
                return Pair(md5A, md5B)
            }
            3 -> {
                kotlin.a_2.b(result)
                val salt = (this.input as String).toByteArray(Charsets.UTF_8)
                val password = this.payload as CharArray
                // With 100000 iterations and a 256-bit length, the derived key is 32 bytes and is
                // wrapped as an AES key; the same salt string and password always give the same
                // key.
                val spec = PBEKeySpec(password, salt, 100000, 256)
                val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                val derived = factory.generateSecret(spec).encoded
                return SecretKeySpec(derived, "AES")
            }
            4 -> {
                kotlin.a_2.b(result)
                val pluginInstance = this.input as h3_2
                val arguments = this.payload as Map<*, *>
                val activityContext = pluginInstance.a as Context
                val sharePlusCacheDir = pluginInstance.o()
                // Clears earlier shares from the cache directory returned by o(): it deletes each
                // listed file, then the directory itself, and leaves an empty or missing directory
                // as is.
                val cacheBefore = sharePlusCacheDir.listFiles()
                if (sharePlusCacheDir.exists() && cacheBefore != null && cacheBefore.isNotEmpty()) {
                    cacheBefore.count { it.delete() }
                    sharePlusCacheDir.delete()
                }
                val shareText = arguments["text"] as String?
                val shareUri = arguments["uri"] as String?
                val subject = arguments["subject"] as String?
                val title = arguments["title"] as String?
                val fileList = arguments["paths"] as List<*>?
                val paths = fileList?.filterIsInstance<String>()
                val mime = arguments["mimeTypes"] as List<*>?
                val mimeTypes = mime?.filterIsInstance<String>()

                // Null paths mean a text-only share. Otherwise each path is copied into the cache
                // directory and turned into a content URI, using the authority held in
                // pluginInstance.f.
                val uriList: ArrayList<Uri>? = paths?.let { pvtPaths ->
                    val result = ArrayList<Uri>(pvtPaths.size)
                    for (path in pvtPaths) {
                        val file = java.io.File(path)
                        val isForbidden = try {
                            // A path that resolves inside the cache directory is refused, while an
                            // IOException during resolution lets the path through.
                            file.canonicalPath.startsWith(pluginInstance.o().canonicalPath)
                        } catch (e: IOException) {
                            false
                        }
                        if (isForbidden) {
                            c9.h_2.l(p1.t0_2.f("Shared file can not be located in '", pluginInstance.o().canonicalPath, "'"))
                            // This return leaves invokeSuspend itself, not just the let block, so
                            // after logging the whole share yields null.
                            return null
                        }
                        val cacheDir = pluginInstance.o()
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }
                        val cacheFile = File(cacheDir, file.name)
                        // With overwrite set to true, an existing cache file of the same name is
                        // replaced.
                        file.copyTo(cacheFile, true)
                        val ctx = (pluginInstance.b_3 as Activity?) ?: activityContext
                        val uri = a0.f_2.getUriForFile(ctx, pluginInstance.f.value as String, cacheFile)
                        result.add(uri)
                    }
                    return@let result
                }

                val intent = Intent()
                if (uriList == null) {
                    intent.run {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        // For a text-only share, the uri argument, when present, is sent in place
                        // of the text.
                        putExtra(Intent.EXTRA_TEXT, shareUri ?: shareText)
                        if (!subject.isNullOrBlank()) putExtra(Intent.EXTRA_SUBJECT, subject)
                        if (!title.isNullOrBlank()) putExtra(Intent.EXTRA_TITLE, title)
                    }
                } else {
                    // A paths list that is present but empty logs an error and returns null, while
                    // a missing list falls back to a text share.
                    if (uriList.isEmpty()) {
                        c9.h_2.l("Error sharing files: No files found")
                        return null
                    }
                    if (uriList.size == 1) {
                        val type = if (mimeTypes.isNullOrEmpty()) "*/*" else mimeTypes[0]
                        intent.run {
                            action = Intent.ACTION_SEND
                            setType(type)
                            putExtra(Intent.EXTRA_STREAM, uriList[0])
                        }
                    } else {
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        // Narrow to the shared type, the shared top-level type with a wildcard, or any type
                        intent.type = if (mimeTypes.isNullOrEmpty()) "*/*" else {
                            var first = mimeTypes[0]
                            for (i in 1 until mimeTypes.size) {
                                if (first != mimeTypes[i]) {
                                    if (h3_2.n(first) != h3_2.n(mimeTypes[i])) {
                                        first = "*/*"
                                        break
                                    }
                                    first = h3_2.n(mimeTypes[i]) + "/*"
                                }
                            }
                            first
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                    }
                    // Text, subject and title go along with file shares only when they are not
                    // blank.
                    if (!shareText.isNullOrBlank()) intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    if (!subject.isNullOrBlank()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    if (!title.isNullOrBlank()) intent.putExtra(Intent.EXTRA_TITLE, title)
                    // Lets the receiver read the streamed URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // The chooser reports the chosen target through a broadcast to
                // SharePlusPendingIntent; FLAG_UPDATE_CURRENT is combined with the flag bits
                // stored in pluginInstance.g.
                val intentSender: IntentSender = PendingIntent.getBroadcast(
                    activityContext, 0,
                    Intent(activityContext, SharePlusPendingIntent::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or (pluginInstance.g.value as Number).toInt()
                ).intentSender
                val chooser = Intent.createChooser(intent, title, intentSender)
                if (uriList != null) {
                    val context = (pluginInstance.b_3 as Activity?) ?: activityContext
                    val pm = context.packageManager
                    // Each activity that can handle the chooser is granted read and write access
                    // to every cached URI, on top of the read flag already on the intent.
                    val resInfoList = pm.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resInfo in resInfoList) {
                        val packageName = resInfo.activityInfo.packageName
                        for (uri in uriList) {
                            val context = (pluginInstance.b_3 as Activity?) ?: activityContext
                            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }
                }
                return chooser
            }
            5 -> {
                kotlin.a_2.b(result)
                val prefs = this.input as w0.f_2
                // With no stored set there is nothing to prune, and prefs is returned unchanged.
                val storedProviders = prefs.b(e1.e_2.g) as Set<*>?
                if (storedProviders != null) {
                    val currentProviders = this.payload as Set<*>
                    // For example, stored {a, b, c} and current {a, c} give removed [b], so the
                    // stored set is rewritten as {a, c} and the entry under provider:b is dropped.
                    val removedProviders = storedProviders.filterNot { it as String in currentProviders }
                    if (removedProviders.isNotEmpty()) {
                        // Edits a copy of the prefs map and returns what editor.c() builds from
                        // it, while the paths with nothing to remove return prefs itself.
                        val editor = w0.a_2(LinkedHashMap(prefs.a()), false)
                        editor.e(e1.e_2.g, storedProviders - removedProviders)
                        for (provider in removedProviders) {
                            val key = w0.d_2("provider:$provider")
                            editor.d()
                            editor.a.remove(key)
                        }
                        return editor.c()
                    }
                }
                return prefs
            }
            6 -> {
                kotlin.a_2.b(result)
                val callback = this.input as androidx.concurrent.futures.UnaryCallbacks
                // Runs the callback with the payload and returns Unit.
                callback.invoke(this.payload as ia.u_2)
                return Unit
            }
            7 -> {
                kotlin.a_2.b(result)
                throw NullPointerException()
            }
            8 -> {
                kotlin.a_2.b(result)
                // Runs the payload as a coroutine on the caller scope's interceptor, blocks the
                // current thread until its CompletableDeferred completes, and returns that value.
                val scopeContext = (this.input as CoroutineScope).coroutineContext
                val interceptor = scopeContext.get(ContinuationInterceptor) as CoroutineContext
                val outcome = CompletableDeferred<Any?>()
                val body = RunToDeferred(outcome, this.payload as (Any?, Any?) -> Any?, null)
                val combined = EmptyCoroutineContext + interceptor
                val defaultDispatcher = Dispatchers.Default
                // Fall back to the default dispatcher when the context has no interceptor
                val context = if (combined !== defaultDispatcher && combined.get(ContinuationInterceptor) == null) combined.plus(defaultDispatcher) else combined
                // UNDISPATCHED runs body on the current thread up to its first suspension, so a
                // body that never suspends completes outcome before the loop and the loop is
                // skipped.
                CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED, block = body)
                // Keeps blocking until outcome is completed, retrying after each interrupt.
                while (!outcome.isCompleted) {
                    try {
                        // runBlocking uses the same interceptor as the launched body, and its
                        // value is returned as soon as it finishes.
                        return runBlocking(interceptor, AwaitDeferred(outcome, null, 9))
                    } catch (e: InterruptedException) {
                        // Interrupted while blocking: check completion again
                    }
                }
                // Reached only when outcome completed before the loop started or between
                // interrupts; getCompleted rethrows if the body failed.
                return outcome.getCompleted()
            }
            else -> {
                kotlin.a_2.b(result)
                val left = this.input as t0.s0_2
                // Gives true only when input is a t0.d_2 whose a is at most the payload's a. Any
                // other t0.s0_2 gives false, and the payload is cast only after input passes the
                // type check.
                return left is t0.d_2 && left.a <= (this.payload as t0.d_2).a
            }
        }
        // Only case 0 reaches this line, since every other branch returns or throws.
        return Unit
    }
    /**
     * Each call builds a new task through create, so p2 must be a Continuation, and runs that task
     * at once with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendTask2).invokeSuspend(Unit)
}
