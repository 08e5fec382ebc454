/*
 * Pairs a ViewModel class with a factory, exposed as a function from Extras to that model.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2

class FactoryEntry<T : ViewModel>(
    val modelClass: Class<T>,
    factory: a0_2.d
) {
    @Suppress("UNCHECKED_CAST")
    val factory: (Extras) -> T = factory as (Extras) -> T
}
