// Stand-in for Google Play services' tasks: a task completed once through its source.
package com.google.android.gms.tasks

class Task<T> {
    var isComplete = false

    /**
     * Reads null before completion, unlike Play services, whose getResult throws
     * IllegalStateException while the task is incomplete.
     */
    var result: T? = null
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) {
        check(!task.isComplete) { "Task is already complete" }
        task.result = result
        task.isComplete = true
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
