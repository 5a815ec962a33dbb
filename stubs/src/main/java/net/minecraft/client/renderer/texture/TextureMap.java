// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import standin.Game;

/** Registers block icons: "domain:name" loads assets/domain/textures/blocks/name.png. */
public class TextureMap implements IIconRegister {
    @Override
    public IIcon func_94245_a(final String name) {
        int colon = name.indexOf(':');
        String domain = colon < 0 ? "minecraft" : name.substring(0, colon);
        Game.current.loadImage(new ResourceLocation(domain, "textures/blocks/" + name.substring(colon + 1) + ".png"));
        return new IIcon() {
            @Override
            public String func_94215_i() {
                return name;
            }
        };
    }
}
