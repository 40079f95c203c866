package app.core

enum class VerificationMode { DISABLED, INFORMATIONAL, ENFORCED }
