package app.sessions

/** One session snapshot; AdsManager keeps the latest (StateUiHandler kind 9). */
class SessionState
