package app.home.recent;

/**
 * EventBus event of a reported QQ mini-game play: JaltaLorSubjectViewModel.onJaltaLorSubjectUpdate
 * reloads its subjects on it.
 */
public final class JaltaLorSubjectUpdateEvent {
}
