/*
 * Pairs a Card with a Plan, both resolved from this same package.
 */
package com.norsavel.modules.mine.storage.bean

data class Orders(
    val card: Card,
    val plan: Plan
)
