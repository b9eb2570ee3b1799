package app.util

// What a screen's data load reports: NoneItem while loading, MessageResult and LabelItem with a
// text, ErrorResult with the failure.
abstract class UiEvent
