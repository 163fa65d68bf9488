package app.types

/**
 * The kind of category row a SelectionAdapter shows: store areas, delivery areas, travel subjects, product
 * channels or coupon channels. It decides which model each row is read as and which selection is remembered.
 */
enum class SubjectTitleType {
    AREA,
    DELIVERY,
    TRAVEL,
    PRODUCT,
    COUPON
}
