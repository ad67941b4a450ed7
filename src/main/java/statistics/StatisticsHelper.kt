package statistics

// Stand-in for the page statistics service (an analytics service): takes page starts and reports nothing.
object StatisticsHelper {
    @JvmStatic
    fun beginPage(pageName: String) {
    }
}
