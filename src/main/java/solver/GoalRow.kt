package solver

// A goal row of the layout solver.
open class GoalRow
