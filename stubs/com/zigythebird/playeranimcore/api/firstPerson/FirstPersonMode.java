// Stand-in for the player animation library's FirstPersonMode: how a player's own animation shows in first person.
package com.zigythebird.playeranimcore.api.firstPerson;

public enum FirstPersonMode {
    VANILLA,
    THIRD_PERSON_MODEL
}
