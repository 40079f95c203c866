package app.config

typealias v_2 = SuspendTask2
