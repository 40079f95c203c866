package app.core

enum class y2 { ConfigurationError }
