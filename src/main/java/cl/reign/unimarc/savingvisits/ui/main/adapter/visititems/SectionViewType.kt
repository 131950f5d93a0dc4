package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

/**
 * View types for [Section] items.
 */
enum class SectionViewType {
    /**
     * One entry for each Section subtype.
     */
    MONTH_VISITS, PRIZE, TITLE, VISITS_PRIZE_INFO
}
