package instances

/** Instance AdConfigMapper kind 26 provides. */
class StateRegistry
