package app.config

import android.content.Context
import db.StorageException
import iam.IamTokenStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import logging.Logger
import workflow.WorkflowResolver

/**
 * Fetches every name concurrently and collects the results, keeping the order of [names].
 */
internal suspend fun fetchAll(
    names: List<String>,
    fetcher: RemoteConfigFetcher,
    request: RemoteConfigRequest
): Map<String, ByteArray> = coroutineScope {
    // Every fetch starts before any await; one failure cancels the rest and rethrows. A duplicate
    // name keeps its last fetch.
    names.associateWith { name -> async { fetcher.fetch(request, name) } }
        .mapValues { it.value.await() }
}

/**
 * Runs [action] for [name] while holding the resolver's lock, handing it the resolver's body lookup.
 */
internal suspend fun resolveWithWorkflowLock(
    resolver: WorkflowResolver,
    action: suspend (String, suspend (String) -> Any?) -> Unit,
    name: String
) {
    resolver.mutex.withLock {
        action(name, resolver::resolveWorkflowBody)
    }
}

/**
 * Restores persisted IAM tokens into the store, notifies the load listeners and then
 * persists every token write queued on the store.
 */
internal suspend fun IamTokenStore.restoreAndPersistTokens(
    context: Context,
    storageName: String,
    ioDispatcher: CoroutineDispatcher,
    workDispatcher: CoroutineDispatcher
) {
    val storage = IamTokenStore.openStorage(context, storageName, ioDispatcher, workDispatcher)
    val restored = if (storage != null) {
        // A listing failure still counts as restored storage, so listeners receive true.
        val names = try {
            synchronized(storage) {
                (storage.primary.map.keys + storage.secondary.map.keys).toList()
            }
        } catch (e: StorageException) {
            Logger.warn("Failed to list IAM tokens; treating storage as empty.", e)
            emptyList()
        }
        names.mapNotNull { name ->
            try {
                // Tokens whose read returns null are left out.
                storage.read(name)?.let { bytes -> name to String(bytes, Charsets.UTF_8) }
            } catch (e: StorageException) {
                Logger.warn("Failed to read IAM token '$name'; treating it as absent.", e)
                null
            }
        }
    } else {
        null
    }

    // Listeners are taken and cleared under the lock but called after it, so each runs once and
    // outside the monitor.
    val listeners = synchronized(this) {
        // Tokens set before the restore finished take precedence over persisted ones.
        restored?.forEach { (name, value) ->
            if (!tokens.containsKey(name)) {
                tokens[name] = value
            }
        }
        persistent = restored != null
        loaded = true
        loadListeners.toList().also { loadListeners.clear() }
    }
    for (listener in listeners) {
        listener(restored != null)
    }

    // Persists queued writes for as long as the channel stays open.
    for (write in pendingWrites) {
        if (storage != null) {
            try {
                // A null value is passed on as null bytes.
                storage.write(write.key, write.value?.toByteArray(Charsets.UTF_8))
            } catch (e: StorageException) {
                Logger.warn("Failed to write IAM token '${write.key}'; it will not survive a restart.", e)
            }
        }
    }
}
