// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;
import standin.Game;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        Game.current.loadImage(location);
    }
}
