/*
 * Shared no-op callback for places that require a () -> Unit.
 */
package com.valrevan.gps.module.home

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
