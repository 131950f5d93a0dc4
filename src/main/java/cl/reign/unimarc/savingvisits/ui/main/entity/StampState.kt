package cl.reign.unimarc.savingvisits.ui.main.entity

/**
 * Declaration order fixes ordinals; reordering changes compareTo results.
 */
enum class StampState {
    NO_VISITED, // Sin visitar
    VISITED, // visited
    PRIZE,
    PRIZE_EARNED, // Ganado
    PRIZE_ACTIVATED, // Activado
    PRIZE_USED // usado
}
