package app.lifecycle

// Marker of the objects that dispatch for several owners (no members of its own).
interface ViewModelProducer
