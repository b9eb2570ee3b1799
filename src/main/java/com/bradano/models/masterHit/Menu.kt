package com.bradano.models.masterHit

import java.io.Serializable

/**
 * The menus of a language, one list for each place on the main screen.
 */
data class Menu(
    val top_menu: List<Menus>,
    val left_menu: List<Menus>,
    val bottom_menu: List<Menus>,
    val left_top_menu: List<Menus>,
    val bottom_top_menu: List<Menus>
) : Serializable
