package app.auth

/**
 * The Firebase Analytics event each log goes under; the page or event name travels as its
 * ITEM_NAME parameter.
 */
enum class AnalyticsType(val value: String) {
    Event("user_event"),
    Page("page_view"),
}
