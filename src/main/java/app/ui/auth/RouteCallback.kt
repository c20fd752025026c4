package app.ui.auth

typealias RouteCallback =
    (String) -> Unit

// Passes the input on only while it is at most six characters long.
fun limitedCodeInput(onValueChange: RouteCallback): RouteCallback = {
    if (it.length <= 6) {
        // Longer input is dropped rather than truncated.
        onValueChange(it)
    }
}

// Maps a screen route to the home route of its section.
fun homeForRoute(onNavigate: RouteCallback): RouteCallback = { route ->
    when (route) {
        "leader/team" -> onNavigate("leader")
        "referee/matches" -> onNavigate("referee")
        "leader/lineup" -> onNavigate("leader")
        "referee/scoring" -> onNavigate("referee")
        "checkin" -> onNavigate("checkin")
        "/leader/teams" -> onNavigate("leader")
        "/apply/referee" -> onNavigate("referee_apply")
        "/apply/leader/choice" -> onNavigate("leader_apply")
        "/apply/status" -> onNavigate("checkin_apply")
    }
}

/**
 * The id becomes a path segment, so "7" gives "leader/lineup/7".
 */
fun openLineup(onNavigate: RouteCallback): RouteCallback = { matchId ->
    onNavigate("leader/lineup/$matchId")
}

/**
 * The match id is ignored, and every match leads back to the referee home.
 */
fun backToReferee(onNavigate: RouteCallback): RouteCallback = { matchId ->
    onNavigate("referee")
}
