/*
 * Empty ViewModel for the details screen, holding no state.
 */
package cl.reign.unimarc.savingvisits.ui.details

import androidx.lifecycle.ViewModel

internal class DetailsViewModel : ViewModel() {

}
