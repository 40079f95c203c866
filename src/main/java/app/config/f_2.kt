package app.config

typealias f_2 = UiConfigMap
