package nodes

/** A node of a document tree. */
interface TreeNode {
    val parent: TreeNode?
    val siblingIndex: Int
    fun childCount(): Int
    fun children(): List<TreeNode>
    fun nextSibling(): TreeNode?
}
