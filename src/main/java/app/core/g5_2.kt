package app.core

enum class g5_2 { PLAY_STORE, AMAZON, GALAXY, TEST_STORE, APP_STORE }
