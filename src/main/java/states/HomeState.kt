package states

/** What a home refresh or change check ended with; HomeStateHandler reacts to it. */
abstract class HomeState

object Refreshed : HomeState()

object NoArticles : HomeState()

object RetryableError : HomeState()

object EmptyResult : HomeState()

object Offline : HomeState()
