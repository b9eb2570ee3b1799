/*
 * Names a flow of nullable values of any type as DataFlow.
 */
package flows

typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
