package app.events

// What an EventSendCallback carries: the event and its sender (a MiscDispatcher).
interface EventHolder
