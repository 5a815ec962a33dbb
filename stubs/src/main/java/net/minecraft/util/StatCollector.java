// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.util;

import standin.Game;

public class StatCollector {
    /** Translates a key through the loaded lang files; a missing key is reported and returned as is. */
    public static String func_74838_a(String key) {
        return Game.current.translate(key);
    }
}
