/*
 * Picks the concrete SportScore subclass from the JSON object's sportCode and lets Gson read the
 * same element as that class.
 */
package com.example.omrg.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the abstract SportScore of a live match or todo into the subclass whose sportCode the JSON
 * names. A score of an unknown sport reads as no score.
 */
object SportScoreDeserializer : JsonDeserializer<SportScore> {
    /**
     * Keys must match the sportCode strings sent in JSON exactly; a sport absent here always reads
     * as null.
     */
    private val types = mapOf(
        "football" to SportScore.FootballScore::class.java,
        "basketball" to SportScore.BasketballScore::class.java,
        "badminton" to SportScore.BadmintonScore::class.java,
        "table_tennis" to SportScore.TableTennisScore::class.java,
        "volleyball" to SportScore.VolleyballScore::class.java,
        "doudizhu" to SportScore.DoudizhuScore::class.java,
        "guandan" to SportScore.GuandanScore::class.java,
        "swimming" to SportScore.SwimmingScore::class.java,
        "tug_of_war" to SportScore.TugOfWarScore::class.java,
    )

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SportScore? {
        // A missing, null or non-primitive sportCode gives a null code; a numeric code becomes its
        // string form and matches no key.
        val code = json.asJsonObject.get("sportCode")?.takeIf { it.isJsonPrimitive }?.asString
        return types[code]?.let { context.deserialize(json, it) }
    }
}
