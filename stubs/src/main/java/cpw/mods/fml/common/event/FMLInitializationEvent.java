// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
