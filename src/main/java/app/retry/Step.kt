package app.retry

/** A step of a sync that [SyncScheduler] runs. */
class Step
