package app.config

typealias j0_2 = SuspendTask2
