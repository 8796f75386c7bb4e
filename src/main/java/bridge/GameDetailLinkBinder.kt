package bridge

/**
 * Reserve-answer link support, looked up through TheRouter. An exposure event marks
 * hasReserveAnswerLink only when the link is both enabled and supported.
 */
interface GameDetailLinkBinder {
    val isEnabled: Boolean
    val isSupported: Boolean
}
