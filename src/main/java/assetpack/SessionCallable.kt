package assetpack

import java.util.concurrent.Callable

// A check run against the session store; the result says whether a session update is stale.
interface SessionCallable : Callable<Any>
