package app.core

class VideoLookup(@JvmField val a: Any?, @JvmField val b: Any?, kind: Int)
