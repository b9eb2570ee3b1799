package states

/** What a home refresh or change check ended with; HomeStateHandler reacts to it. */
abstract class HomeState

object Refreshed : HomeState()

object NoArticles : HomeState()

object RetryableError : HomeState()

object EmptyResult : HomeState()

object Offline : HomeState()

/** The master data changed since it was stored. */
object MasterDataChanged : HomeState()

/** The home content changed since it was stored. */
object ContentChanged : HomeState()

object NoChange : HomeState()
