package cl.reign.unimarc.savingvisits.data.remote.entity

/** Sellos obtenidos por el usuario al asistir a un local */
data class Stamp (
    /** Estado de la visita a un local. 2 posibles estados
     * @see VisitState */
    val state: VisitState?,
    /** Promoción asignada por visita a un local */
    val promotion: Promotion?
)
