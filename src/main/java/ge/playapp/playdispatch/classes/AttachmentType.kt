package ge.playapp.playdispatch.classes

/**
 * Attachment kinds by their type id on the server. The seven overlay slots are ids 3 to 9 in this
 * order.
 */
enum class AttachmentType(val value: Int) {
    DAMAGE_MARKS(1), DAMAGE_PHOTO(2), FRONT_SIDE(3), BACK_SIDE(4), LEFT_SIDE(5), RIGHT_SIDE(6),
    BOTTOM(7), KEY(8), ODO(9), ADDITIONAL(10);

    companion object {
        /**
         * An unknown id counts as an additional photo.
         */
        fun fromInt(value: Int): AttachmentType = entries.firstOrNull { it.value == value } ?: ADDITIONAL
    }
}
