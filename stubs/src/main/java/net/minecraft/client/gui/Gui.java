// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.client.gui;

public class Gui {
    /** Stand-in: the x of the first textured rectangle since it was last cleared. */
    Integer firstRectX;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        if (firstRectX == null) {
            firstRectX = x;
        }
    }
}
