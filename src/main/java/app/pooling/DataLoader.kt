package app.pooling

/** Loads the data of one kind of image model. */
interface DataLoader
