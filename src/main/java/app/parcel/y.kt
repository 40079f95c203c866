package app.parcel

class y
