/*
 * Enumerates three prize states: assigned, unassigned and activated.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

enum class PrizeState {
    ASSIGNED, UNASSIGNED, ACTIVATED
}
