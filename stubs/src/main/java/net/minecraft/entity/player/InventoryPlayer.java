// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.entity.player;

public class InventoryPlayer {
    public InventoryPlayer(EntityPlayer player) {
    }
}
