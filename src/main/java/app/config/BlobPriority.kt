package app.config

/** How soon a queued blob is fetched. */
enum class BlobPriority { LOW }
