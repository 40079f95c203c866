package app.core

enum class q0_2 { DISABLED, INFORMATIONAL, ENFORCED }
