package app.purchases

class j_2
