/*
 * Describes a shortcut by id, label, icon name, target route and an optional RoleType.
 */
package com.example.omrg.data.model

data class QuickAction(
    val id: String,
    val label: String,
    val iconName: String,
    val route: String,
    val roleRequired: RoleType?
)
