// Stand-in for the player animation library's FirstPersonConfiguration: what shows in first person.
package com.zigythebird.playeranimcore.api.firstPerson;

public class FirstPersonConfiguration {
    public boolean showRightArm, showLeftArm, showArmor;

    public FirstPersonConfiguration setShowRightArm(boolean value) {
        showRightArm = value;
        return this;
    }

    public FirstPersonConfiguration setShowLeftArm(boolean value) {
        showLeftArm = value;
        return this;
    }

    public FirstPersonConfiguration setShowArmor(boolean value) {
        showArmor = value;
        return this;
    }
}
