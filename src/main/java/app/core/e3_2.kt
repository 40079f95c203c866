package app.core

class e3_2
