package instances

/** Instance AdConfigMapper kind 25 provides. */
class StateHolder
