package app.config

typealias w0_2 = TopicType
