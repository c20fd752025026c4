package com.example.omrg.data.model

import marker.TypeAliasMarker

// --- Match Details ---

@TypeAliasMarker
typealias LineupDetail = TeamMatchDetailItem
