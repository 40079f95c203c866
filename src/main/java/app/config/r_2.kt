package app.config

/** How soon a queued blob is fetched. */
enum class r_2 { LOW }
