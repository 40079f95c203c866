package app.core

interface h1_2
