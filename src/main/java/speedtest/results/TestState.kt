package speedtest.results

/** Where a test run stands; TestingState and FinishedState carry the test type. */
abstract class TestState

/** No test runs. */
object TestStateReset : TestState()

/** The user stopped the run. */
object TestCancelled : TestState()

/** The run ended and the screen goes back to its start. */
object TestFinished : TestState()
