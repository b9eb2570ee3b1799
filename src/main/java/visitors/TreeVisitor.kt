package visitors

import nodes.TreeNode

/** Told each node as a depth-first walk enters ([head]) and leaves ([tail]) it. */
interface TreeVisitor {
    fun head(node: TreeNode, depth: Int)
    fun tail(node: TreeNode, depth: Int)
}
