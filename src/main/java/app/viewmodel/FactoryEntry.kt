package app.viewmodel

import androidx.lifecycle.a0_2
import androidx.lifecycle.g0_2

import functions.Mapper

class FactoryEntry<T : g0_2>(
    val modelClass: Class<T>,
    factory: a0_2.d
) {
    /**
     * The cast is unchecked, so a wrong factory type only fails later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    val factory: Mapper<Extras, T> = factory as Mapper<Extras, T>
}
