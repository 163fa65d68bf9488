package app.model

/**
 * Function_Code values the service grids treat apart from the URL of the function: SCAN opens the QR scanner.
 */
enum class FunctionCode(val code: Long) {
    SCAN(2001L)
}
