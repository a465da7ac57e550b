// Stand-in for Mojang's InputConstants: the kind of a key code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM
    }
}
